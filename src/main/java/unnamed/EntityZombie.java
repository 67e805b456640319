/*
 * Defines a hostile undead mob that burns in daylight unless a helmet absorbs it, calls
 * reinforcements on hard difficulty, and can be cured back into a villager. Three data-watcher
 * bytes (12 baby, 13 armored, 14 converting) carry the state that the NBT, spawn and interaction
 * code read and set. Curing runs from processInteract or readEntityFromNBT into startConversion.
 * After that, onUpdate counts conversionTime down on each server tick until convertToVillager
 * swaps the entity. onInitialSpawn rolls spawn-time traits through ZombieGroupData so a whole
 * group can share one roll, and onKillEntityLiving turns killed villagers into armored zombies.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import net.minecraft.pathfinding.PathEntity;

import wellevia.client.SVertexBuilder;

public class EntityZombie extends HostileMob {
   /**
    * Chance from 0 to 1, default 0, that taking damage summons a reinforcement; initAttributes
    * sets each zombie's base value.
    */
   protected static final Attribute SPAWN_REINFORCEMENT = (new RangedAttribute(null, NbtKeyLookup.decodeString(PathEntity.e("")), 0.0D, 0.0D, 1.0D)).setLegacyName(ItemListBuilder.decode(SVertexBuilder.e("")));
   private static final AttributeModifier2 babySpeedModifier;
   private static final UUID BABY_SPEED_UUID;
   /**
    * This goal sits in the goal selector only while aggressive is true; see setAggressive.
    */
   private final BreakDoorTask sweepGoal = new BreakDoorTask(this);
   private boolean aggressive = false;
   /**
    * Starts at -1 so the first setSize call can tell that no size has been stored yet and applies
    * scale 1.
    */
   private float width = -1.0F;
   private float height;
   /**
    * Ticks left until the cure; only meaningful while data-watcher byte 14 is 1.
    */
   private int conversionTime;

   /**
    * Sets the converting flag and swaps weakness for a strength effect that lasts the whole
    * conversion. It then sends status 16 so clients play the cure sound in handleStatusUpdate.
    */
   protected void startConversion(int ticks) {
      this.conversionTime = ticks;
      this.getDataWatcher().updateObject(14, Byte.valueOf((byte)1));
      this.removePotionEffect(Potion2.weakness.id);
      this.addPotionEffect(new PotionEffectState(Potion2.damageBoost.id, ticks, Math.min(this.world.getDifficulty().getDifficultyId() - 1, 0)));
      this.world.setEntityState(this, (byte)16);
   }

   @Override
   public void onLivingUpdate() {
      // Chance to ignite on each tick: at brightness 0.9 the threshold is (0.9 - 0.4) * 2 = 1.0,
      // so rand * 30 < 1 passes about one tick in thirty. At brightness 0.5 or lower it never
      // passes. Babies and client worlds skip this check.
      if (this.world.isDaytime() && !this.world.isRemote && !this.isChild()) {
         float brightness = this.getBrightness(1.0F);
         BlockPos2 pos = new BlockPos2(this.posX, Math.round(this.posY), this.posZ);
         if (brightness > 0.5F && this.rand.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F && this.world.canSeeSky(pos)) {
            boolean burn = true;
            ItemStack2 helmet;
            // Any helmet blocks burning. A damageable helmet gains 0 or 1 damage instead and is
            // removed once its damage reaches its maximum.
            if ((helmet = this.getEquipmentAt(4)) != null) {
               if (helmet.isItemStackDamageable()) {
                  helmet.setItemDamage(helmet.getItemDamage() + this.rand.nextInt(2));
                  if (helmet.getItemDamage() >= helmet.getMaxDamage()) {
                     this.renderBrokenItemStack(helmet);
                     this.setCurrentItemOrArmor(4, null);
                  }
               }

               burn = false;
            }

            if (burn) {
               this.setFire(8);
            }
         }
      }

      // Hands this zombie's current path to a chicken it rides, at speed 1.5, so the mount walks
      // where the rider wants to go.
      if (this.isRiding() && this.getVehicle() != null && this.ridingEntity instanceof Chicken) {
         ((EntityLivingBase3)this.ridingEntity).getNavigator().setPath(this.getNavigator().getPath(), 1.5D);
      }

      super.onLivingUpdate();
   }

   /**
    * Acts only when the value changes, so repeated calls never add sweepGoal twice.
    */
   public void setAggressive(boolean value) {
      if (this.aggressive != value) {
         this.aggressive = value;
         if (value) {
            this.goalSelector.addTask(1, this.sweepGoal);
         } else {
            this.goalSelector.removeTask(this.sweepGoal);
         }

      }
   }

   protected void registerTargetGoals() {
      this.goalSelector.addTask(4, new MeleeChaseGoal(this, TradingVillager.class, 1.0D, true));
      this.goalSelector.addTask(4, new MeleeChaseGoal(this, EntityIronGolem.class, 1.0D, true));
      this.goalSelector.addTask(6, new GoToVillageGoal(this, 1.0D, false));
      this.targetSelector.addTask(1, new AiCallForHelpTask(this, true, new Class[]{AngerableMonster.class}));
      this.targetSelector.addTask(2, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
      this.targetSelector.addTask(2, new NearestEntityTargetGoal(this, TradingVillager.class, false));
      this.targetSelector.addTask(2, new NearestEntityTargetGoal(this, EntityIronGolem.class, true));
   }

   /**
    * Goals are registered before setSize, which stores the adult 0.6 by 1.95 box and scales it
    * through applyScale.
    */
   public EntityZombie(World world) {
      super(world);
      ((PathNavigator)this.getNavigator()).setCanOpenDoors(true);
      this.goalSelector.addTask(0, new RestOnSpotTask(this));
      this.goalSelector.addTask(2, new MeleeChaseGoal(this, PlayerEntity.class, 1.0D, false));
      this.goalSelector.addTask(2, this.meleeAttack);
      this.goalSelector.addTask(5, new WanderGoal2(this, 1.0D));
      this.goalSelector.addTask(7, new RandomWanderGoal(this, 1.0D));
      this.goalSelector.addTask(8, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
      this.goalSelector.addTask(8, new LookIdleGoal(this));
      this.registerTargetGoals();
      setSize(0.6F, 1.95F);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Byte 12 is the baby flag, 13 the armored flag that processInteract checks, and 14 the
      // converting flag; all three start at 0.
      this.getDataWatcher().addObject(12, Byte.valueOf((byte)0));
      this.getDataWatcher().addObject(13, Byte.valueOf((byte)0));
      this.getDataWatcher().addObject(14, Byte.valueOf((byte)0));
   }

   // Iron bars and beds around the zombie can add extra ticks to the conversion.
   protected int countNearbyBlocks() {
      int ticks = 1;
      if (this.rand.nextFloat() < 0.01F) {
         int found = 0;

         for(int x = (int)this.posX - 4; x < (int)this.posX + 4 && found < 14; ++x) {
            for(int y = (int)this.posY - 4; y < (int)this.posY + 4 && found < 14; ++y) {
               for(int z = (int)this.posZ - 4; z < (int)this.posZ + 4 && found < 14; ++z) {
                  Block3 block;
                  if ((block = this.world.getBlockState(new BlockPos2(x, y, z)).getBlock()) == Blocks2.ironBars || block == Blocks2.bed) {
                     if (this.rand.nextFloat() < 0.3F) {
                        ++ticks;
                     }

                     ++found;
                  }
               }
            }
         }
      }

      return ticks;
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      super.writeEntityToNBT(tag);
      if (this.isChild()) {
         tag.setBoolean(ItemListBuilder.decode(PathEntity.e("")), true);
      }

      if (this.isArmored()) {
         tag.setBoolean(NbtKeyLookup.decodeString(SVertexBuilder.e("")), true);
      }

      // Writes -1 when the zombie is not converting, and readEntityFromNBT treats that as no
      // conversion.
      tag.setInteger(ItemListBuilder.decode(PathEntity.e("")), this.isConverting() ? this.conversionTime : -1);
      tag.setBoolean(NbtKeyLookup.decodeString(SVertexBuilder.e("")), this.isAggressive());
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String babyKey = PathEntity.e("");
      super.readEntityFromNBT(tag);
      if (tag.getBoolean(NbtKeyLookup.decodeString(babyKey))) {
         this.setBaby(true);
      }

      if (tag.getBoolean(ItemListBuilder.decode(SVertexBuilder.e("")))) {
         this.setArmored(true);
      }

      // Conversion resumes only when the key exists with the checked tag type and holds a value
      // above -1. startConversion then restores the flag and effects as well as the timer.
      if (tag.hasKey(NbtKeyLookup.decodeString(PathEntity.e("")), 99) && tag.getInteger(ItemListBuilder.decode(SVertexBuilder.e(""))) > -1) {
         this.startConversion(tag.getInteger(NbtKeyLookup.decodeString(PathEntity.e(""))));
      }

      this.setAggressive(tag.getBoolean(ItemListBuilder.decode(SVertexBuilder.e(""))));
   }

   @Override
   public void onUpdate() {
      // Counting runs only on the server. The timer drops by 1 to 15 per tick, taken from
      // countNearbyBlocks, and convertToVillager fires on the first tick it reaches 0 or less.
      if (!this.world.isRemote && this.isConverting()) {
         int ticks = this.countNearbyBlocks();
         this.conversionTime -= ticks;
         if (this.conversionTime <= 0) {
            this.convertToVillager();
         }
      }

      super.onUpdate();
   }

   @Override
   public boolean attackEntityAsMob(Entity2 target) {
      boolean hit = super.attackEntityAsMob(target);
      if (hit) {
         int difficultyId = this.world.getDifficulty().getDifficultyId();
         // Unarmed, burning zombies spread fire when they hit. With difficulty id 3 the chance is
         // 0.9 and the fire value is 6; with id 0 the chance is 0.
         if (this.getHeldItem() == null && this.isBurning() && this.rand.nextFloat() < difficultyId * 0.3F) {
            target.setFire(2 * difficultyId);
         }
      }

      return hit;
   }

   @Override
   protected Block2 getDropItem() {
      return RegistryEntries.rottenFlesh;
   }

   @Override
   public CreatureAttribute getCreatureAttribute() {
      return CreatureAttribute.UNDEAD;
   }

   @Override
   protected void playStepSound(BlockPos2 pos, Block2 block) {
      this.playSound(ItemListBuilder.decode(SVertexBuilder.e("")), 0.15F, 1.0F);
   }

   @Override
   protected String getAmbientSound() {
      return NbtKeyLookup.decodeString(PathEntity.e(""));
   }

   @Override
   protected String getHurtSound() {
      return NbtKeyLookup.decodeString(SVertexBuilder.e(""));
   }

   @Override
   protected String getDeathSound() {
      return ItemListBuilder.decode(PathEntity.e(""));
   }

   @Override
   public int getArmorValue() {
      // Adds 2 natural armor, capped at 20.
      int armor = super.getArmorValue() + 2;
      if (armor > 20) {
         armor = 20;
      }

      return armor;
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getEntityAttribute(AttributeUtil.FOLLOW_RANGE).setBaseValue(35.0D);
      this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
      this.getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(3.0D);
      // Gives each zombie a random base reinforcement chance from 0 up to about 0.1.
      this.getAttributeMap().registerAttribute(SPAWN_REINFORCEMENT).setBaseValue(this.rand.nextDouble() * 0.10000000149011612D);
   }

   @Override
   public boolean isChild() {
      return this.getDataWatcher().getWatchableObjectByte(12) == 1;
   }

   public void setArmored(boolean armored) {
      this.getDataWatcher().updateObject(13, Byte.valueOf((byte)(armored ? 1 : 0)));
   }

   @Override
   public boolean processInteract(PlayerEntity player) {
      ItemStack2 stack;
      // Curing needs a golden apple of metadata 0, the armored flag and an active weakness effect;
      // every other case falls through to false.
      if ((stack = player.getCurrentEquippedItem()) != null && stack.getItem() == RegistryEntries.goldenApple && stack.getMetadata() == 0 && this.isArmored() && this.isPotionActive(Potion2.weakness)) {
         if (!player.abilities.isCreativeMode) {
            --stack.stackSize;
         }

         // Clears the held slot once the stack is used up, which includes a stack that was already
         // at zero in creative mode.
         if (stack.stackSize <= 0) {
            player.inventory.setInventorySlotContents(player.inventory.currentSlot, null);
         }

         if (!this.world.isRemote) {
            // The conversion lasts 3600 to 6000 ticks. Only the server starts it, but true is
            // returned on both sides.
            this.startConversion(this.rand.nextInt(2401) + 3600);
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The villager is placed and initialised before the zombie is removed and the villager spawned.
    * The 200-tick regeneration effect is added after spawning. A baby zombie yields a villager
    * with growing age -24000.
    */
   protected void convertToVillager() {
      TradingVillager villager = new TradingVillager(this.world);
      villager.copyLocationAndAnglesFrom(this);
      villager.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos2(villager)), null);
      villager.requestRestock();
      if (this.isChild()) {
         villager.setGrowingAge(-24000);
      }

      this.world.removeEntity(this);
      this.world.spawnEntityInWorld(villager);
      villager.addPotionEffect(new PotionEffectState(Potion2.regenerationBoost.id, 200, 0));
      this.world.playAuxSFX(null, 1017, new BlockPos2((int)this.posX, (int)this.posY, (int)this.posZ), 0);
   }

   public boolean isConverting() {
      return this.getDataWatcher().getWatchableObjectByte(14) == 1;
   }

   public boolean isArmored() {
      return this.getDataWatcher().getWatchableObjectByte(13) == 1;
   }

   /**
    * The speed modifier is always removed first, so setting baby twice never stacks it. Client
    * worlds skip the attribute change and only resize, and babies get a hitbox scaled by half.
    */
   public void setBaby(boolean baby) {
      this.getDataWatcher().updateObject(12, Byte.valueOf((byte)(baby ? 1 : 0)));
      if (this.world != null && !this.world.isRemote) {
         AttributeMap speed = this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED);
         speed.removeModifier(babySpeedModifier);
         if (baby) {
            speed.addModifier(babySpeedModifier);
         }
      }

      this.setBabySize(baby);
   }

   @Override
   protected boolean canPickUpLoot(ItemStack2 stack) {
      // A baby riding a mount refuses eggs; every other case defers to the parent.
      return stack.getItem() == RegistryEntries.egg && this.isChild() && this.isRiding() ? false : super.canPickUpLoot(stack);
   }

   @Override
   public boolean receiveDamage(DamageSource source, float amount) {
      if (super.receiveDamage(source, amount)) {
         // The attacker comes from getVehicle() when that is non-null, and otherwise from the
         // damage source's entity if that entity is living.
         EntityLivingBase2 attacker = this.getVehicle();
         if (attacker == null && source.getEntity() instanceof EntityLivingBase2) {
            attacker = (EntityLivingBase2)source.getEntity();
         }

         // A reinforcement needs an attacker, hard difficulty and a roll below the attribute
         // value. Any other successful hit just returns true.
         if (attacker == null || this.world.getDifficulty() != GraphicsMode.HARD || !(this.rand.nextFloat() < this.getEntityAttribute(SPAWN_REINFORCEMENT).getAttributeValue())) {
            return true;
         } else {
            int x = MathHelper2.floorDoubleToInt(this.posX);
            int y = MathHelper2.floorDoubleToInt(this.posY);
            int z = MathHelper2.floorDoubleToInt(this.posZ);
            EntityZombie reinforcement = new EntityZombie(this.world);

            int attempt;
            // Up to 50 attempts reuse one new zombie. Each axis offset is 7 to 40 times -1, 0 or
            // 1, so an axis may stay unchanged; for example, 12 * -1 places it 12 blocks back.
            for(attempt = 0; attempt < 50; ++attempt) {
               int spawnX = x + MathHelper2.randomIntInRange(this.rand, 7, 40) * MathHelper2.randomIntInRange(this.rand, -1, 1);
               int spawnY = y + MathHelper2.randomIntInRange(this.rand, 7, 40) * MathHelper2.randomIntInRange(this.rand, -1, 1);
               int spawnZ = z + MathHelper2.randomIntInRange(this.rand, 7, 40) * MathHelper2.randomIntInRange(this.rand, -1, 1);
               // A spot needs a solid block below and light under 10. After positioning, it also
               // needs no player within 7 blocks, no entity or block collision and no liquid.
               if (World.doesBlockHaveSolidTopSurface(this.world, new BlockPos2(spawnX, spawnY - 1, spawnZ)) && this.world.getLightFromNeighbors(new BlockPos2(spawnX, spawnY, spawnZ)) < 10) {
                  reinforcement.setPosition(spawnX, spawnY, spawnZ);
                  if (!this.world.isAnyPlayerWithinRange(spawnX, spawnY, spawnZ, 7.0D) && this.world.checkNoEntityCollision(reinforcement.getEntityBoundingBox(), reinforcement) && this.world.getCollidingBoundingBoxes(reinforcement, reinforcement.getEntityBoundingBox()).isEmpty() && !this.world.isAnyLiquid(reinforcement.getEntityBoundingBox())) {
                     this.world.spawnEntityInWorld(reinforcement);
                     reinforcement.setAttackTarget(attacker);
                     reinforcement.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos2(reinforcement)), null);
                     // Both this zombie and the new one lose 0.05 of reinforcement chance, so long
                     // chains of summons become less likely.
                     this.getEntityAttribute(SPAWN_REINFORCEMENT).addModifier(new AttributeModifier2(ItemListBuilder.decode(PathEntity.e("")), -0.05000000074505806D, 0));
                     reinforcement.getEntityAttribute(SPAWN_REINFORCEMENT).addModifier(new AttributeModifier2(NbtKeyLookup.decodeString(SVertexBuilder.e("")), -0.05000000074505806D, 0));
                     break;
                  }
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord data) {
      data = super.onInitialSpawn(difficulty, data);
      float fraction = difficulty.getFraction();
      this.setCanPickUpLoot(this.rand.nextFloat() < 0.55F * fraction);
      boolean baby;
      boolean converting;
      // Only the first zombie of a spawn group rolls baby and converting, at 5% each; the returned
      // data carries those rolls to later members.
      if (data == null) {
         baby = this.world.rand.nextFloat() < 0.05F;
         converting = this.world.rand.nextFloat() < 0.05F;
         data = new ZombieGroupData(this, baby, converting);
      }

      if (data instanceof ZombieGroupData) {
         ZombieGroupData group;
         // Converting group members become armored, which makes them curable through
         // processInteract.
         if ((group = (ZombieGroupData)data).converting) {
            this.setArmored(true);
         }

         if (group.baby) {
            this.setBaby(true);
            // A baby has a 5% chance to ride the first chicken without a passenger within 5, 3, 5
            // blocks. If that roll fails, a second 5% roll spawns a new chicken for it to ride.
            if (this.world.rand.nextFloat() < 0.05D) {
               List nearby;
               if (!(nearby = this.world.getEntitiesWithinAABB(Chicken.class, this.getEntityBoundingBox().expand(5.0D, 3.0D, 5.0D), Predicates2.noPassengersPredicate)).isEmpty()) {
                  Chicken chicken = (Chicken)nearby.get(0);
                  chicken.setChested(true);
                  this.mountEntity((Entity2)chicken);
               }
            } else if (this.world.rand.nextFloat() < 0.05D) {
               Chicken chicken;
               (chicken = new Chicken(this.world)).setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
               chicken.onInitialSpawn(difficulty, null);
               chicken.setChested(true);
               this.world.spawnEntityInWorld(chicken);
               this.mountEntity((Entity2)chicken);
            }
         }
      }

      // setAggressive may be called again below, so this roll can be overridden to true.
      this.setAggressive(this.rand.nextFloat() < fraction * 0.1F);
      this.addRandomArmor(difficulty);
      this.enchantEquipment(difficulty);
      Calendar calendar;
      // Calendar months are zero-based, so month + 1 == 10 with day 31 means October 31. On that
      // day a zombie with no helmet has a 25% chance of a pumpkin, lit one time in ten, which is
      // never dropped.
      if (this.getEquipmentAt(4) == null && (calendar = this.world.getCurrentDate()).get(2) + 1 == 10 && calendar.get(5) == 31 && this.rand.nextFloat() < 0.25F) {
         this.setCurrentItemOrArmor(4, new ItemStack2(this.rand.nextFloat() < 0.1F ? Blocks2.litPumpkin : Blocks2.pumpkin));
         this.dropChances[4] = 0.0F;
      }

      this.getEntityAttribute(AttributeUtil.KNOCKBACK_RESISTANCE).addModifier(new AttributeModifier2(NbtKeyLookup.decodeString(SVertexBuilder.e("")), this.rand.nextDouble() * 0.05000000074505806D, 0));
      double rangeBonus;
      // Follow range grows only when rand * 1.5 * fraction exceeds 1. With fraction 1 and rand 0.8
      // the bonus is 1.2; with a fraction below 2/3 it never grows.
      if ((rangeBonus = this.rand.nextDouble() * 1.5D * fraction) > 1.0D) {
         this.getEntityAttribute(AttributeUtil.FOLLOW_RANGE).addModifier(new AttributeModifier2(ItemListBuilder.decode(PathEntity.e("")), rangeBonus, 2));
      }

      // With chance fraction * 0.05 the zombie becomes a leader. It gains +0.5 to 0.75
      // reinforcement chance, a max health modifier of 1 to 4 with operation 2, and aggressive
      // mode.
      if (this.rand.nextFloat() < fraction * 0.05F) {
         this.getEntityAttribute(SPAWN_REINFORCEMENT).addModifier(new AttributeModifier2(NbtKeyLookup.decodeString(SVertexBuilder.e("")), this.rand.nextDouble() * 0.25D + 0.5D, 0));
         this.getEntityAttribute(AttributeUtil.MAX_HEALTH).addModifier(new AttributeModifier2(ItemListBuilder.decode(PathEntity.e("")), this.rand.nextDouble() * 3.0D + 1.0D, 2));
         this.setAggressive(true);
      }

      return data;
   }

   /**
    * Scales the stored base size by 0.5 for babies and by 1 otherwise.
    */
   public void setBabySize(boolean baby) {
      float scale;
      if (baby) {
         scale = 0.5F;
      } else {
         scale = 1.0F;
      }

      this.applyScale(scale);
   }

   @Override
   protected int getExperienceAmount(PlayerEntity player) {
      if (this.isChild()) {
         // Multiplies the stored experience value by 2.5 for babies before the parent computes the
         // drop.
         this.experienceValue = (int)(this.experienceValue * 2.5F);
      }

      return super.getExperienceAmount(player);
   }

   @Override
   public float getEyeHeight() {
      float eyeHeight = 1.74F;
      if (this.isChild()) {
         // Babies get an eye height of 1.74 - 0.81 = 0.93.
         eyeHeight = (float)(eyeHeight - 0.81D);
      }

      return eyeHeight;
   }

   @Override
   protected boolean isLeashable() {
      return !this.isConverting();
   }

   @Override
   protected final void setSize(float newWidth, float newHeight) {
      // Only the first call, made while no size is stored, passes scale 1 to the parent. Later
      // calls just update the stored base that applyScale uses.
      boolean sized = this.width > 0.0F && this.height > 0.0F;
      this.width = newWidth;
      this.height = newHeight;
      if (!sized) {
         this.applyScale(1.0F);
      }

   }

   /**
    * The parent size is the stored base times scale; for example, 0.6 by 1.95 at scale 0.5 gives
    * 0.3 by 0.975.
    */
   protected final void applyScale(float scale) {
      super.setSize(this.width * scale, this.height * scale);
   }

   @Override
   public double getMountedYOffset() {
      return super.getMountedYOffset() - 0.5D;
   }

   @Override
   public void onKillEntityLiving(EntityLivingBase2 victim) {
      super.onKillEntityLiving(victim);
      // On normal difficulty half of villager kills are skipped, while on hard every kill
      // converts. The villager is removed and replaced at its position by an armored zombie, which
      // is a baby if the villager was a child.
      if ((this.world.getDifficulty() == GraphicsMode.NORMAL || this.world.getDifficulty() == GraphicsMode.HARD) && victim instanceof TradingVillager) {
         if (this.world.getDifficulty() != GraphicsMode.HARD) {
            if (this.rand.nextBoolean()) {
               return;
            }
         }

         EntityZombie zombie;
         (zombie = new EntityZombie(this.world)).copyLocationAndAnglesFrom(victim);
         this.world.removeEntity(victim);
         zombie.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos2(zombie)), null);
         zombie.setArmored(true);
         if (victim.isChild()) {
            zombie.setBaby(true);
         }

         this.world.spawnEntityInWorld(zombie);
         this.world.playAuxSFX(null, 1016, new BlockPos2((int)this.posX, (int)this.posY, (int)this.posZ), 0);
      }

   }

   public boolean isAggressive() {
      return this.aggressive;
   }

   // Status 16 is sent when the conversion starts.
   @Override
   public void handleStatusUpdate(byte status) {
      if (status == 16) {
         if (!this.isSilent()) {
            this.world.playSoundLocal(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, NbtKeyLookup.decodeString(PathEntity.e("")), 1.0F + this.rand.nextFloat(), this.rand.nextFloat() * 0.7F + 0.3F, false);
         }
      } else {
         super.handleStatusUpdate(status);
      }

   }

   static {
      BABY_SPEED_UUID = UUID.fromString(NbtKeyLookup.decodeString(PathEntity.e("")));
      babySpeedModifier = new AttributeModifier2(BABY_SPEED_UUID, ItemListBuilder.decode(SVertexBuilder.e("")), 0.5D, 1);
   }

   @Override
   protected void addRandomArmor(DaylightLevel difficulty) {
      super.addRandomArmor(difficulty);
      // The weapon roll succeeds 5% of the time on hard and 1% otherwise. One success in three
      // gives an iron sword and the rest give an iron shovel.
      float chance = this.world.getDifficulty() == GraphicsMode.HARD ? 0.05F : 0.01F;
      if (this.rand.nextFloat() < chance) {
         if (this.rand.nextInt(3) == 0) {
            this.setCurrentItemOrArmor(0, new ItemStack2(RegistryEntries.ironSword));
         } else {
            this.setCurrentItemOrArmor(0, new ItemStack2(RegistryEntries.ironShovel));
         }
      }

   }

   @Override
   public void onDeath(DamageSource source) {
      super.onDeath(source);
      // A head drops only when the killer is an EntityMobOwner that reports isPowered and
      // canDropHead, and never for AngerableMonster subclasses. The killer's addRecentHit is
      // called first.
      if (source.getEntity() instanceof EntityMobOwner && !(this instanceof AngerableMonster) && ((EntityMobOwner)source.getEntity()).isPowered() && ((EntityMobOwner)source.getEntity()).canDropHead()) {
         ((EntityMobOwner)source.getEntity()).addRecentHit();
         this.entityDropItem(new ItemStack2(RegistryEntries.skull, 1, 2), 0.0F);
      }

   }

   @Override
   protected void dropLoot() {
      // nextInt(3) gives 0, 1 or 2, so each drop has a one-in-three chance and the default case is
      // never reached.
      switch(this.rand.nextInt(3)) {
      case 0:
         this.dropItem(RegistryEntries.ironIngot, 1);
         break;
      case 1:
         this.dropItem(RegistryEntries.carrot, 1);
         break;
      case 2:
         this.dropItem(RegistryEntries.potato, 1);
         break;
      default:
         break;
      }
   }
}
