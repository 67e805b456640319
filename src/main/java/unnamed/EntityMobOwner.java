/*
 * Defines an exploding mob driven by a fuse counter. Each tick, onUpdate adds the watched state in
 * slot 16 to timeSinceIgnited, and reaching maxFuse calls explode. Ignition by flint and steel or
 * from saved data sets slot 18, which forces the state to 1. Lightning sets the powered flag in
 * slot 17, which doubles explosion strength and lets this mob earn a skull drop when it kills
 * another. getFlashIntensity interpolates the counter between ticks, and falls advance it without
 * reaching the fuse.
 */
package unnamed;

import net.minecraft.client.renderer.texture.Stitcher;
import net.minecraft.item.crafting.RecipesCrafting;
import net.minecraft.optifine.PlayerConfiguration;

public class EntityMobOwner extends HostileMob {

   private int timeSinceIgnited;
   private int lastActiveTime;
   private int maxFuse = 30;
   private int explosionRadius = 3;
   /**
    * Counts skull drops credited to this mob; canBeIgnited turns false once it reaches 1.
    */
   private int recentHits = 0;


   public void addRecentHit() {
      ++this.recentHits;
   }

   public boolean isPowered() {
      return this.dataWatcher.getWatchedInt(17) == 1?true:false;
   }

   @Override
   public int getMaxFallHeight() {
      // Without a vehicle the limit is 3; otherwise it grows with health, e.g. health 20 gives 3 +
      // 19 = 22.
      return this.getVehicle() == null?3:3 + (int)(this.getHealth() - 1.0F);
   }

   @Override
   public void onDeath(DamageSource dmgSrc) {
      super.onDeath(dmgSrc);
      Block2 item;
      if(dmgSrc.getTrueSource() instanceof Skeleton) {
         int i = Block2.getIdFor(RegistryEntries.RECORD_13);
         int j = Block2.getIdFor(RegistryEntries.RECORD_WAIT);
         // Uniform pick over the id range from RECORD_13 to RECORD_WAIT, both ends included.
         int k = i + this.rand.nextInt(j - i + 1);
         item = Block2.getById(k);
         this.dropItem(item, 1);
      } else if(dmgSrc.getTrueSource() instanceof EntityMobOwner && dmgSrc.getTrueSource() != this && ((EntityMobOwner)dmgSrc.getTrueSource()).isPowered() && ((EntityMobOwner)dmgSrc.getTrueSource()).canBeIgnited()) {
         ((EntityMobOwner)dmgSrc.getTrueSource()).addRecentHit();
         // Reached only for a powered killer whose canBeIgnited holds. addRecentHit then makes
         // that check fail, so each killer yields at most one SKULL stack built with argument 4.
         this.dropItemStack(new ItemStack2(RegistryEntries.SKULL, 1, 4), 0.0F);
      }

   }

   @Override
   public void writeEntityToNBT(CompoundTag nbtTagCompound1) {
      super.writeEntityToNBT(nbtTagCompound1);
      // The powered flag is written only when slot 17 is 1.
      if(this.dataWatcher.getWatchedInt(17) == 1) {
         nbtTagCompound1.putBoolean(Stitcher.e(VillageSiege2.decryptStringB("")), true);
      }

      String ignitedKey = PlayerConfiguration.e("");
      String radiusKey = VillageSiege2.decryptStringB("");
      nbtTagCompound1.putShort(RecipesCrafting.e(PlayerConfiguration.e("")), (short)this.maxFuse);
      nbtTagCompound1.putByte(Stitcher.e(radiusKey), (byte)this.explosionRadius);
      nbtTagCompound1.putBoolean(RecipesCrafting.e(ignitedKey), this.isIgnited());
   }

   public void setCreeperState(int i) {
      this.dataWatcher.updateWatchedObject(16, Byte.valueOf((byte)i));
   }

   public boolean canBeIgnited() {
      // Requires no earlier credited skull and the game rule to be on.
      return this.recentHits < 1 && this.world.getGameRules().getBoolean(RecipesCrafting.e(VillageSiege2.decryptStringB("")))?true:false;
   }

   @Override
   public void onStruckByLightning(LightningBolt lightningBolt) {
      super.onStruckByLightning(lightningBolt);
      this.dataWatcher.updateWatchedObject(17, Byte.valueOf((byte)1));
   }

   public EntityMobOwner(World world) {
      super(world);
      this.goalSelector.addTask(1, new RestOnSpotTask(this));
      this.goalSelector.addTask(2, new AiMoveToTargetTask(this));
      this.goalSelector.addTask(2, this.meleeAttack);
      this.goalSelector.addTask(3, new TargetApproachTask(this, new BomberAvoidOcelotPredicate(this), 6.0F, 1.0D, 1.2D));
      this.goalSelector.addTask(4, new MeleeChaseGoal(this, 1.0D, false));
      this.goalSelector.addTask(5, new RandomWanderGoal(this, 0.8D));
      this.goalSelector.addTask(6, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
      this.goalSelector.addTask(6, new LookIdleGoal(this));
      this.targetSelector.addTask(1, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
      this.targetSelector.addTask(2, new AiCallForHelpTask(this, false));
   }

   public boolean isIgnited() {
      return this.dataWatcher.getWatchedInt(18) != 0?true:false;
   }

   @Override
   public boolean attackEntityAsMob(Entity2 entity2) {
      // Reports success without acting on the entity.
      return true;
   }

   private void explode() {
      if(!this.world.isRemote) {
         boolean b = this.world.getGameRules().getBoolean(RecipesCrafting.e(PlayerConfiguration.e("")));
         float f = this.isPowered()?2.0F:1.0F;
         // Strength is the radius times 1 or 2, so the default 3 becomes 6 when powered; the game
         // rule passed last is read at explosion time.
         this.world.createExplosion(this, this.posX, this.posY, this.posZ, (float)this.explosionRadius * f, b);
         this.setDead();
      }

   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25D);
   }

   @Override
   public void onUpdate() {
      if(this.isAlive()) {
         // The previous counter value is kept for the interpolation in getFlashIntensity.
         this.lastActiveTime = this.timeSinceIgnited;
         if(this.isIgnited()) {
            this.setCreeperState(1);
         }

         int state;
         // The sound plays only when the state is positive and the counter is still 0, that is on
         // the first tick of counting up.
         if((state = this.getCreeperState()) > 0 && this.timeSinceIgnited == 0) {
            this.playSound(RecipesCrafting.e(VillageSiege2.decryptStringB("")), 1.0F, 0.5F);
         }

         // State -1 counts down and 1 counts up, and the counter is clamped to 0..maxFuse.
         // Reaching maxFuse explodes, which by default takes 30 ticks of state 1.
         this.timeSinceIgnited += state;
         if(this.timeSinceIgnited < 0) {
            this.timeSinceIgnited = 0;
         }

         if(this.timeSinceIgnited >= this.maxFuse) {
            this.timeSinceIgnited = this.maxFuse;
            this.explode();
         }
      }

      super.onUpdate();
   }

   @Override
   protected boolean processInteract(PlayerEntity player) {
      ItemStack2 itemStack;
      if((itemStack = player.inventory.getCurrentItemStack()) != null && itemStack.getItem() == RegistryEntries.FLINT_AND_STEEL) {
         // Sound and swing run on both sides. Only the server ignites, damages the item by 1 and
         // returns true, so the client falls through to super.
         this.world.playSound(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, Stitcher.e(PlayerConfiguration.e("")), 1.0F, this.rand.nextFloat() * 0.4F + 0.8F);
         player.swingItem();
         if(!this.world.isRemote) {
            this.ignite();
            itemStack.damageItem(1, player);
            return true;
         }
      }

      return super.processInteract(player);
   }

   public float getFlashIntensity(float partTime) {
      // Divides by maxFuse - 2: with lastActiveTime 13, timeSinceIgnited 14 and partTime 0.5 it
      // gives 13.5 / 28 ≈ 0.48.
      return ((float)this.lastActiveTime + (float)(this.timeSinceIgnited - this.lastActiveTime) * partTime) / (float)(this.maxFuse - 2);
   }

   @Override
   public void onFall(float fallDist, float mistaip) {
      super.onFall(fallDist, mistaip);
      // Each block fallen adds 1.5, capped at maxFuse - 5. A 10-block fall from 0 gives 15, and a
      // 20-block fall gives 30, cut to 25, so a fall alone never reaches the explosion threshold.
      this.timeSinceIgnited = (int)((float)this.timeSinceIgnited + fallDist * 1.5F);
      if(this.timeSinceIgnited > this.maxFuse - 5) {
         this.timeSinceIgnited = this.maxFuse - 5;
      }

   }

   @Override
   protected String getHurtSound() {
      return Stitcher.e(VillageSiege2.decryptStringB(""));
   }

   public void ignite() {
      this.dataWatcher.updateWatchedObject(18, Byte.valueOf((byte)1));
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // 16: fuse state, 17: powered, 18: ignited
      this.dataWatcher.addWatchedObject(16, Byte.valueOf((byte)-1));
      this.dataWatcher.addWatchedObject(17, Byte.valueOf((byte)0));
      this.dataWatcher.addWatchedObject(18, Byte.valueOf((byte)0));
   }

   @Override
   protected String getAmbientSound2() {
      return Stitcher.e(PlayerConfiguration.e(""));
   }

   public int getCreeperState() {
      return this.dataWatcher.getWatchedInt(16);
   }

   @Override
   protected Block2 getDropItem() {
      return RegistryEntries.GUNPOWDER;
   }

   @Override
   public void readEntityFromNBT(CompoundTag nbtTagCompound1) {
      super.readEntityFromNBT(nbtTagCompound1);
      this.dataWatcher.updateWatchedObject(17, Byte.valueOf((byte)(nbtTagCompound1.getBoolean(Stitcher.e(VillageSiege2.decryptStringB("")))?1:0)));
      // maxFuse and explosionRadius change only when their tags pass the type-99 check; otherwise
      // the defaults 30 and 3 remain.
      if(nbtTagCompound1.hasTagOfType(RecipesCrafting.e(PlayerConfiguration.e("")), 99)) {
         this.maxFuse = nbtTagCompound1.getShort(Stitcher.e(VillageSiege2.decryptStringB("")));
      }

      if(nbtTagCompound1.hasTagOfType(RecipesCrafting.e(PlayerConfiguration.e("")), 99)) {
         this.explosionRadius = nbtTagCompound1.getByte(Stitcher.e(VillageSiege2.decryptStringB("")));
      }

      // A saved ignited flag sets slot 18 again, so onUpdate forces state 1, while the counter
      // starts from 0 because it is not saved.
      if(nbtTagCompound1.getBoolean(RecipesCrafting.e(PlayerConfiguration.e("")))) {
         this.ignite();
      }

   }
}
