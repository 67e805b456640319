/*
 * A breedable mob that moves in timed charges. Each AI tick, updateAITasks picks a ChargeState
 * from the move speed and counts down the cooldown and idle timers. While the mob is moving, it
 * asks the JumpController whether a charge is under way; if not, it faces the next path point or
 * move target and starts a new charge through changeState. changeState and applyState set the
 * speed, play the attack sound and restart attackTick/attackDuration, which onLivingUpdate
 * advances and status byte 1 mirrors on clients. The variant byte in data watcher slot 18, saved
 * to NBT, sets armour and damage, and 99 also installs a hostile goal set.
 */
package unnamed;

import net.minecraft.client.renderer.WorldVertexBufferUploader;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.entity.ai.EntityLookHelper;

public class ChargingMob extends AbstractBreedable {
   /**
    * Current ChargeState, read by getStateDuration for the cooldown length and by
    * getMoveSpeedFactor for the speed multiplier; starts as HOP.
    */
   private ChargeState state;
   /**
    * isMoving as of the previous AI tick; a change from false to true resets charge and cooldown
    * in updateAITasks.
    */
   private boolean wasMoving;
   /**
    * Kept so setVariant(99) can take this goal back out of the goal selector.
    */
   private FindTargetGoal findTargetGoal;
   /**
    * Mirrors the jumping flag last passed to applyState; MoveHelper zeroes the speed of a moving
    * mob while this is false.
    */
   private boolean charged;
   private PlayerEntity target;
   /**
    * attackTick counts up to attackDuration and both return to 0 when they meet; a duration of 0
    * means no charge animation is running.
    */
   private int attackDuration;
   private int attackTick;
   /**
    * Set to 100 after a crop is harvested and lowered by 0 to 2 each AI tick; CropHarvestGoal only
    * looks for crops at 0. Saved to NBT.
    */
   private int idleTimer2;
   /**
    * Ticks left before a new charge may start; loaded from the state's cooldown by resetCooldown
    * and counted down in updateAITasks.
    */
   private int cooldown = 0;

   @Override
   protected void dropLoot() {
      this.dropItemStack(new ItemStack2(RegistryEntries.RABBIT_FOOT, 1), 0.0F);
   }

   @Override
   public int getArmorValue() {
      // Variant 99 gets 8 armour, every other variant the inherited value.
      return this.getVariant() == 99?8:super.getArmorValue();
   }

   @Override
   protected String getAmbientSound() {
      return WorldVertexBufferUploader.H(ItemEntry.decode(""));
   }

   @Override
   public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord spawnData) {
      // A VariantData record, such as the one returned here, makes the mob reuse its variant and
      // start as a baby at age -24000; otherwise a random variant 0 to 5 is picked and handed back
      // in a new VariantData, so 99 never comes from this roll.
      SpawnRecord record = super.onInitialSpawn(difficulty, spawnData);
      int variant = this.random.nextInt(6);
      boolean fromGroup = false;
      if(record instanceof VariantData) {
         variant = ((VariantData)record).variant;
         fromGroup = true;
      } else {
         record = new VariantData(variant);
      }

      this.setVariant(variant);
      if(fromGroup) {
         this.setAge(-24000);
      }

      return record;
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(10.0D);
      this.getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
   }

   /**
    * Cooldown length of the current state, copied into cooldown by resetCooldown.
    */
   protected int getStateDuration() {
      return this.state.getCooldown();
   }

   public boolean isCharged() {
      return this.charged;
   }

   @Override
   protected String getHurtSound() {
      return WorldVertexBufferUploader.H(BlockFaceUV.H(""));
   }

   @Override
   public void onLivingUpdate() {
      super.onLivingUpdate();
      // While attackTick lags attackDuration the animation advances one tick; on its first tick
      // the server sends status byte 1 so clients start their own 10-tick run in
      // handleStatusUpdate. When the two meet with a nonzero duration, both reset to 0.
      if(this.attackTick != this.attackDuration) {
         if(this.attackTick == 0 && !this.world.isRemote) {
            this.world.setEntityState(this, (byte)1);
         }

         ++this.attackTick;
      } else if(this.attackDuration != 0) {
         this.attackTick = 0;
         this.attackDuration = 0;
      }

   }

   public float getAttackProgress(float partialTicks) {
      // Fraction of the charge animation done, smoothed by partialTicks; e.g. tick 4 of 10 at
      // partialTicks 0.5 gives 4.5 / 10 = 0.45. A zero duration gives 0.
      return this.attackDuration == 0?0.0F:((float)this.attackTick + partialTicks) / (float)this.attackDuration;
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      return this.isInvulnerableTo(source)?false:super.attackEntityFrom(source, amount);
   }

   public int getVariant() {
      // The variant is a byte in data watcher slot 18, registered in entityInit, so clients see
      // the same value.
      return this.dataWatcher.getWatchableObjectByte(18);
   }

   public void setVariant(int variant) {
      // variant 99 is the hostile kind
      if(variant == 99) {
         // Swap the wolf-seeking FindTargetGoal for a melee chase, and add target tasks that call
         // for help and pick players and wolves.
         this.goalSelector.removeTask(this.findTargetGoal);
         this.goalSelector.addTask(4, new NearestMobTargetGoal(this));
         super.targetSelector.addTask(1, new AiCallForHelpTask(this, false));
         super.targetSelector.addTask(2, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
         super.targetSelector.addTask(2, new NearestEntityTargetGoal(this, Wolf.class, true));
         // A name is set only when none exists, so a name given earlier is kept.
         if(!this.hasCustomName()) {
            this.setCustomNameTag(Translations.translate(EntityLookHelper.e(ItemEntry.decode(""))));
         }
      }

      this.dataWatcher.updateObject(18, Byte.valueOf((byte)variant));
   }

   private void resetCooldown() {
      this.cooldown = this.getStateDuration();
   }

   @Override
   public ChargingMob createChild(AgeableMob mate) {
      ChargingMob child = new ChargingMob(this.world);
      if(mate instanceof ChargingMob) {
         // With a ChargingMob mate the child takes either parent's variant at even odds; any other
         // mate leaves it at the default variant 0 from entityInit.
         child.setVariant(this.random.nextBoolean()?this.getVariant():((ChargingMob)mate).getVariant());
      }

      return child;
   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String idleKey = BlockFaceUV.H("");
      String variantKey = ItemEntry.decode("");
      super.readEntityFromNBT(tag);
      // Loading goes through setVariant, so a saved variant 99 also installs its hostile goals.
      this.setVariant(tag.getInt(EntityLookHelper.e(variantKey)));
      this.idleTimer2 = tag.getInt(WorldVertexBufferUploader.H(idleKey));
   }

   final boolean isIdle() {
      // True once idleTimer2 has run out; CropHarvestGoal reads it before searching for crops.
      return this.idleTimer2 == 0;
   }

   @Override
   public boolean isBreedingItem(ItemStack2 stack) {
      // A null stack is rejected; otherwise the item must be carrot, golden carrot or yellow
      // flower, as isValidSpawnBlock checks.
      return stack != null && this.isValidSpawnBlock(stack.getItem());
   }

   public void moveTo(double speed) {
      // Applies the speed to both the navigator and the move helper while keeping the helper's
      // current target, so moveTo(0) halts motion without dropping the target.
      this.getNavigator().setSpeed(speed);
      this.moveHelper.setTarget(this.moveHelper.getTargetX(), this.moveHelper.getTargetY(), this.moveHelper.getTargetZ(), speed);
   }

   private boolean isValidSpawnBlock(Block2 item) {
      return item == RegistryEntries.CARROT || item == RegistryEntries.GOLDEN_CARROT || item == Block2.getBlock(Registry.YELLOW_FLOWER);
   }

   @Override
   public void handleStatusUpdate(byte status) {
      // Status 1 comes from onLivingUpdate on the server; clients play a fixed 10-tick animation
      // whatever the state's duration.
      if(status == 1) {
         this.startAttackAnimation();
         this.attackDuration = 10;
         this.attackTick = 0;
      } else {
         super.handleStatusUpdate(status);
      }

   }

   public void setState(ChargeState newState) {
      this.state = newState;
   }

   public void applyState(boolean jumping, ChargeState newState) {
      // jumping true starts a charge: speed becomes 1.5 times the new state's move speed and the
      // attack sound plays at a pitch between 0.64 and 0.96. jumping false ends it and turns an
      // ATTACK state back into HOP.
      super.setJumping(jumping);
      if(!jumping) {
         if(this.state == ChargeState.ATTACK) {
            this.state = ChargeState.HOP;
         }
      } else {
         this.moveTo(1.5D * newState.getMoveSpeed());
         this.playSound(this.getAttackSound(), this.getSoundVolume(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 0.8F);
      }

      this.charged = jumping;
   }

   @Override
   public void spawnRunningParticles() {
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      super.writeEntityToNBT(tag);
      tag.putInt(EntityLookHelper.e(BlockFaceUV.H("")), this.getVariant());
      tag.putInt(WorldVertexBufferUploader.H(ItemEntry.decode("")), this.idleTimer2);
   }

   @Override
   protected void dropEquipment(boolean recentlyHit, int lootingLevel) {
      // Hide count is 0 or 1 plus 0 to lootingLevel, so looting 2 gives up to 3; meat is 0 or 1
      // piece, cooked when the mob is burning.
      int hideCount = this.random.nextInt(2) + this.random.nextInt(1 + lootingLevel);

      for(int i = 0; i < hideCount; ++i) {
         this.dropItem(RegistryEntries.RABBIT_HIDE, 1);
      }

      int meatCount = this.random.nextInt(2);

      for(int i = 0; i < meatCount; ++i) {
         if(this.isBurning()) {
            this.dropItem(RegistryEntries.COOKED_RABBIT, 1);
         } else {
            this.dropItem(RegistryEntries.RABBIT, 1);
         }
      }

   }

   protected void spawnParticles2() {
      // One crack particle of a crop at growth stage 7, placed within width of the mob
      // horizontally and 0.5 to 0.5 + height above its feet; then idleTimer2 = 100 holds off the
      // next harvest.
      this.world.spawnParticle(EnumParticleTypes.BLOCK_CRACK, super.posX + (double)(this.random.nextFloat() * super.width * 2.0F) - (double)super.width, super.posY + 0.5D + (double)(this.random.nextFloat() * super.height), super.posZ + (double)(this.random.nextFloat() * super.width * 2.0F) - (double)super.width, 0.0D, 0.0D, 0.0D, new int[]{Block3.getStateId(Registry.CARROTS.getStateFromMeta(7))});
      this.idleTimer2 = 100;
   }

   @Override
   protected String getDeathSound() {
      return EntityLookHelper.e(BlockFaceUV.H(""));
   }

   public ChargingMob(World world) {
      super(world);
      this.attackDuration = 0;
      this.charged = false;
      this.wasMoving = false;
      this.cooldown = 0;
      this.state = ChargeState.HOP;
      this.idleTimer2 = 0;
      this.target = null;
      this.setSize(0.6F, 0.7F);
      // bodyHelper must stay a JumpController, because updateAITasks, startController and
      // stopController cast it.
      super.bodyHelper = new JumpController(this, this);
      super.moveHelper = new MoveHelper(this);
      ((GroundPathNavigator)this.getNavigator()).setCanPassDoors(true);
      this.navigator.setSpeedMultiplier(2.5F);
      // Goals run by priority, lower numbers first; FindTargetGoal is kept in a field so
      // setVariant can remove it, and moveTo(0) starts the mob at rest.
      super.goalSelector.addTask(1, new RestOnSpotTask(this));
      super.goalSelector.addTask(1, new WanderGoal(this, 1.33D));
      super.goalSelector.addTask(2, new AiFollowTemptedTask(this, 1.0D, RegistryEntries.CARROT, false));
      super.goalSelector.addTask(3, new BreedTask(this, 0.8D));
      super.goalSelector.addTask(5, new CropHarvestGoal(this));
      super.goalSelector.addTask(5, new RandomWanderGoal(this, 0.6D));
      super.goalSelector.addTask(11, new NearestTargetGoal(this, PlayerEntity.class, 10.0F));
      this.findTargetGoal = new FindTargetGoal(this, new TargetFilter(this), 16.0F, 1.33D, 1.33D);
      super.goalSelector.addTask(4, this.findTargetGoal);
      this.moveTo(0.0D);
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // Slot 18 holds the variant byte, default 0.
      this.dataWatcher.addObject(18, Byte.valueOf((byte)0));
   }

   @Override
   public void updateAITasks() {
      // Move speeds above 0.8 select SPRINT; slower speeds select HOP, unless an ATTACK is still
      // in progress.
      if(this.moveHelper.getSpeed() > 0.8D) {
         this.setState(ChargeState.SPRINT);
      } else if(this.state != ChargeState.ATTACK) {
         this.setState(ChargeState.HOP);
      }

      if(this.cooldown > 0) {
         --this.cooldown;
      }

      if(this.idleTimer2 > 0) {
         // A random 0 to 2 is subtracted and the result clamped at 0, so a start of 100 lasts
         // about 100 ticks on average.
         this.idleTimer2 -= this.random.nextInt(3);
         if(this.idleTimer2 < 0) {
            this.idleTimer2 = 0;
         }
      }

      if(this.isMoving) {
         // On the first moving tick after standing still, end any charge, reload the cooldown and
         // clear the ready flag.
         if(!this.wasMoving) {
            this.applyState(false, ChargeState.NONE);
            this.resetAttackState();
         }

         EntityLivingBase2 attackTarget;
         // A hostile mob with its cooldown over and getVehicle within 4 blocks (squared distance
         // under 16) faces that entity, aims the move target at it and starts an ATTACK charge.
         if(this.getVariant() == 99 && this.cooldown == 0 && (attackTarget = this.getVehicle()) != null && this.getDistanceSqToEntity(attackTarget) < 16.0D) {
            this.faceTowards(attackTarget.posX, attackTarget.posZ);
            this.moveHelper.setTarget(attackTarget.posX, attackTarget.posY, attackTarget.posZ, this.moveHelper.getSpeed());
            this.changeState(ChargeState.ATTACK);
            this.wasMoving = true;
         }

         JumpController jumpController = (JumpController)this.bodyHelper;
         if(!jumpController.isJumping()) {
            // With no charge under way, a new one starts only when there is a move target and the
            // cooldown is 0. It heads for the current path point if the path has points left, else
            // for the raw move target.
            if(this.moveHelper.hasTarget() && this.cooldown == 0) {
               Path2 path = this.navigator.getPath();
               SpawnLocation destination = new SpawnLocation(this.moveHelper.getTargetX(), this.moveHelper.getTargetY(), this.moveHelper.getTargetZ());
               if(path != null && path.getCurrentIndex() < path.getPathLength()) {
                  destination = path.getCurrentPosition(this);
               }

               this.faceTowards(destination.x, destination.z);
               this.changeState(this.state);
            }
         } else {
            // Mid-charge: mark the controller ready, record wasMoving and skip the rest of the
            // tick.
            if(!jumpController.isReadyToJump()) {
               this.startController();
            }

            this.wasMoving = this.isMoving;
            return;
         }
      }

      this.wasMoving = this.isMoving;
   }

   protected String getAttackSound() {
      return WorldVertexBufferUploader.H(ItemEntry.decode(""));
   }

   private void resetAttackState() {
      this.resetCooldown();
      this.stopController();
   }

   @Override
   protected float getMoveSpeedFactor() {
      // A move target more than half a block above the mob forces a factor of 0.5 whatever the
      // state.
      if(this.moveHelper.hasTarget() && this.moveHelper.getTargetY() > super.posY + 0.5D) {
         return 0.5F;
      } else {
         return this.state.getSpeedMultiplier();
      }
   }

   private void stopController() {
      ((JumpController)this.bodyHelper).setReadyToJump(false);
   }

   @Override
   public boolean canAttackEntity(Entity2 entity) {
      // Variant 99 hits for 8 damage and plays a sound; every other variant hits for 3.
      boolean hostile = this.getVariant() == 99;
      if(hostile) {
         this.playSound(EntityLookHelper.e(BlockFaceUV.H("")), 1.0F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
         return entity.attackEntityFrom(DamageSource.mobAttack(this), 8.0F);
      } else {
         return entity.attackEntityFrom(DamageSource.mobAttack(this), 3.0F);
      }
   }

   private void startController() {
      ((JumpController)this.bodyHelper).setReadyToJump(true);
   }

   public void changeState(ChargeState newState) {
      // Starts a charge through applyState(true) and restarts the animation counters with the new
      // state's duration; JumpController.deactivate calls this with STEP.
      this.applyState(true, newState);
      this.attackDuration = newState.getDuration();
      this.attackTick = 0;
   }

   private void faceTowards(double x, double z) {
      // atan2 gives the heading from the mob to the point in radians; converted to degrees minus
      // 90. E.g. a point straight along +z gives 90 - 90 = yaw 0, and one along +x gives yaw -90.
      super.rotationYaw = (float)(Math.atan2(z - super.posZ, x - super.posX) * 180.0D / 3.1415927410125732D) - 90.0F;
   }
}
