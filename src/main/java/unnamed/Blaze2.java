/*
 * Defines a hostile mob that moves freely in water, hops about when stranded on land, and charges
 * a timed beam attack at a target. Two data watcher slots carry shared state: slot 16 is a bit set
 * (bit 2 is the charging flag that BlazeMoveHelper writes, bit 4 is the enraged flag) and slot 17
 * holds the attack target's entity id, or 0 for none. BlazeAttackGoal2 runs the attack on the
 * server and writes slot 17. The client reads that slot in onLivingUpdate to count attackStep up
 * and draw particles toward the target. Enraging enlarges the mob, raises its attributes and makes
 * updateAITasks apply a potion effect to nearby players.
 */
package unnamed;

import java.util.Iterator;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.resources.data.AnimationFrame;

public class Blaze2 extends HostileMob {
   /**
    * Each animated value keeps its previous-tick copy so the getters can interpolate between
    * ticks; both pairs are only advanced on the client.
    */
   private float hoverAngle;
   private float hoverSpeed;
   private float prevHoverAngle;
   private float flameRotation;
   private float prevFlameRotation;
   /**
    * True when the last client tick was falling onto a solid block; the next upward tick then
    * plays a landing sound.
    */
   private boolean wasOnGround;
   RandomWanderGoal wanderGoal;
   /**
    * Client-side cache of the entity resolved from slot 17; handleStatusUpdate(17) clears it.
    */
   private EntityLivingBase2 cachedTarget;
   /**
    * Client-side count of attack ticks, capped at getAttackDuration() and reset to 0 by
    * handleStatusUpdate(17).
    */
   private int attackStep;

   public Blaze2(World world) {
      super(world);
      this.experienceValue = 10;
      this.setSize(0.85F, 0.85F);
      this.goalSelector.addTask(4, new BlazeAttackGoal2(this));
      WanderGoal2 restrictionGoal = new WanderGoal2(this, 1.0D);
      this.goalSelector.addTask(5, restrictionGoal);
      this.goalSelector.addTask(7, this.wanderGoal = new RandomWanderGoal(this, 1.0D, 80));
      this.goalSelector.addTask(8, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
      this.goalSelector.addTask(8, new NearestTargetGoal(this, Blaze2.class, 12.0F, 0.01F));
      this.goalSelector.addTask(9, new LookIdleGoal(this));
      // The wander and restriction goals get mutex mask 3, the same mask BlazeAttackGoal2 sets on
      // itself.
      this.wanderGoal.setMutexFlags(3);
      restrictionGoal.setMutexFlags(3);
      this.targetSelector.addTask(1, new NearestEntityTargetGoal(this, EntityLivingBase2.class, 10, true, false, new TargetPredicate2(this)));
      this.moveHelper = new BlazeMoveHelper(this);
      // Starts the hover cycle at a random phase in [0, 1), with no interpolation jump on the
      // first frame.
      this.prevHoverAngle = this.hoverAngle = this.rand.nextFloat();
   }

   @Override
   protected PathNavigator createNavigator(World world) {
      return new GroundPathNavigator2(this, world);
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(6.0D);
      this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.5D);
      this.getEntityAttribute(AttributeUtil.FOLLOW_RANGE).setBaseValue(16.0D);
      this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(30.0D);
   }

   @Override
   protected void initDataWatcher() {
      super.initDataWatcher();
      this.dataWatcher.addObject(16, Integer.valueOf(0));
      this.dataWatcher.addObject(17, Integer.valueOf(0));
   }

   @Override
   protected void updateAITasks() {
      super.updateAITasks();
      if(this.isEnraged()) {
         int checkInterval = 1200;
         int minDuration = 1200;
         int effectDuration = 6000;
         int effectAmplifier = 2;
         // every 1200 ticks, nearby players get the effect unless they already have a strong and long enough one
         if((this.ticksExisted + this.getEntityId()) % 1200 == 0) {
            Potion2 fatigue = Potion2.digSlowdown;
            Iterator iterator = this.world.getPlayers(ServerPlayer.class, new ClosePlayerPredicate(this)).iterator();

            while(iterator.hasNext()) {
               ServerPlayer player = (ServerPlayer)iterator.next();
               // A player is skipped only when they already have the effect at amplifier 2 or more
               // with at least 1200 ticks left; otherwise it is reapplied for 6000 ticks at
               // amplifier 2.
               if(!player.isPotionActive(fatigue) || player.getActivePotionEffect(fatigue).getAmplifier() < 2 || player.getActivePotionEffect(fatigue).getDuration() < 1200) {
                  player.connection.sendPacket(new ExperiencePacket(10, 0.0F));
                  player.addPotionEffect(new PotionEffectState(fatigue.id, 6000, 2));
               }
            }
         }

         if(!this.hasPickUpFlag()) {
            // Re-anchors the home area to the current block with radius 16 on each tick that
            // hasPickUpFlag() is false.
            this.setHome(new BlockPos2(this), 16);
         }
      }
   }

   @Override
   protected String getHurtSound() {
      if (!this.isInWater()) {
         return BlockModelRenderer.unscrambleName(TextDecoder.decode(""));
      } else {
         return this.isEnraged()?PositionTextureVertex.e(AnimationFrame.H("")):BlockModelRenderer.unscrambleName(TextDecoder.decode(""));
      }
   }

   @Override
   protected String getDeathSound() {
      if (!this.isInWater()) {
         return PositionTextureVertex.e(AnimationFrame.H(""));
      } else {
         return this.isEnraged()?BlockModelRenderer.unscrambleName(TextDecoder.decode("")):PositionTextureVertex.e(AnimationFrame.H(""));
      }
   }

   @Override
   protected String getLivingSound() {
      if (!this.isInWater()) {
         return BlockModelRenderer.unscrambleName(AnimationFrame.H(""));
      } else {
         return this.isEnraged()?PositionTextureVertex.e(TextDecoder.decode("")):BlockModelRenderer.unscrambleName(AnimationFrame.H(""));
      }
   }

   @Override
   protected boolean canDespawn2() {
      return false;
   }

   public float getHoverAngle(float partialTicks) {
      // Linear interpolation, e.g. prev 10, current 12, partialTicks 0.5 gives 11.
      return this.prevHoverAngle + (this.hoverAngle - this.prevHoverAngle) * partialTicks;
   }

   public float getFlameRotation(float partialTicks) {
      return this.prevFlameRotation + (this.flameRotation - this.prevFlameRotation) * partialTicks;
   }

   public boolean isCharging() {
      // Bit 2 of slot 16, set by BlazeMoveHelper while it is moving toward a target point.
      return this.hasFlag(2);
   }

   @Override
   public float getEyeHeight() {
      // E.g. 0.85 tall gives 0.425, and 1.9975 tall once enraged gives about 0.999.
      return this.height * 0.5F;
   }

   @Override
   public float getBlockPathWeight(BlockPos2 pos) {
      // On that material the weight is 9.5 plus brightness, so it far outranks the 0.5 minus
      // brightness weight that HostileMob uses elsewhere.
      return this.world.getBlockState(pos).getBlock().getMaterial() == Material2.mushroomIsland?10.0F + this.world.getLightBrightness(pos) - 0.5F:super.getBlockPathWeight(pos);
   }

   public boolean isAttackingSynced() {
      return this.dataWatcher.getWatchableObjectInt(17) != 0;
   }

   /**
    * Returns null when slot 17 is 0. On the client the id is resolved once and cached, and a
    * non-living entity gives null. On the server the result comes from getVehicle(), which
    * BlazeAttackGoal2 uses as its target.
    */
   public EntityLivingBase2 getSyncedTarget() {
      if(!this.isAttackingSynced()) {
         return null;
      } else if(this.world.isRemote) {
         if(this.cachedTarget != null) {
            return this.cachedTarget;
         } else {
            Entity2 entity = this.world.getEntityByID(this.dataWatcher.getWatchableObjectInt(17));
            if(entity instanceof EntityLivingBase2) {
               this.cachedTarget = (EntityLivingBase2)entity;
               return this.cachedTarget;
            } else {
               return null;
            }
         }
      } else {
         return this.getVehicle();
      }
   }

   public float getAttackProgress(float partialTicks) {
      // E.g. attackStep 40, partialTicks 0.5 and duration 80 give 0.50625. Because attackStep
      // stops at the duration, the value can only pass 1.0 by the partial-tick fraction.
      return ((float)this.attackStep + partialTicks) / (float)this.getAttackDuration();
   }

   @Override
   protected void dropFewItems(boolean recentlyHit, int lootingLevel) {
      // Gives 0 to 2 + lootingLevel shards; with looting 2 that is 0 to 4.
      int shardCount = this.rand.nextInt(3) + this.rand.nextInt(lootingLevel + 1);
      if(shardCount > 0) {
         this.entityDropItem(new ItemStack2(RegistryEntries.prismarineShard, shardCount, 0), 1.0F);
      }

      // With looting 0, nextInt(3) exceeds 1 only on 2, a one-in-three chance. The crystal drop is
      // a second, independent roll made only when the first one fails.
      if(this.rand.nextInt(3 + lootingLevel) > 1) {
         this.entityDropItem(new ItemStack2(RegistryEntries.fish, 1, PotionType.COD.getMetadata()), 1.0F);
      } else if(this.rand.nextInt(3 + lootingLevel) > 1) {
         this.entityDropItem(new ItemStack2(RegistryEntries.prismarineCrystals, 1, 0), 1.0F);
      }

      // The extra drop needs both a recent player hit and the enraged flag.
      if(recentlyHit && this.isEnraged()) {
         this.entityDropItem(new ItemStack2(Blocks2.sponge, 1, 1), 1.0F);
      }
   }

   /**
    * Called to update the entity's position/logic.
    */
   @Override
   public void onLivingUpdate() {
      if(this.world.isRemote) {
         // Saving the previous angle first is what lets getHoverAngle interpolate across this
         // tick's change.
         this.prevHoverAngle = this.hoverAngle;
         if(!this.isInWater()) {
            // Out of water the angle advances a fixed 2 per tick.
            this.hoverSpeed = 2.0F;
            if(this.motionY > 0.0D && this.wasOnGround && !this.isSilent()) {
               this.world.playSound(this.posX, this.posY, this.posZ, BlockModelRenderer.unscrambleName(AnimationFrame.H("")), 1.0F, 1.0F, false);
            }

            this.wasOnGround = this.motionY < 0.0D && this.world.isBlockNormalCube(new BlockPos2(this).down(), false);
         } else if(this.isCharging()) {
            // When charging begins from a slow speed, the speed jumps to 4. It then eases 10% per
            // tick toward 0.5, e.g. 4, 3.65, 3.335.
            if(this.hoverSpeed < 0.5F) {
               this.hoverSpeed = 4.0F;
            } else {
               this.hoverSpeed += (0.5F - this.hoverSpeed) * 0.1F;
            }
         } else {
            // When idle in water, the speed eases 20% per tick toward 0.125.
            this.hoverSpeed += (0.125F - this.hoverSpeed) * 0.2F;
         }

         this.hoverAngle += this.hoverSpeed;
         this.prevFlameRotation = this.flameRotation;
         if(!this.isInWater()) {
            // Out of water the value flickers randomly each tick. In water it decays 25% per tick
            // toward 0 while charging, or climbs 6% per tick toward 1 when idle.
            this.flameRotation = this.rand.nextFloat();
         } else if(this.isCharging()) {
            this.flameRotation += (0.0F - this.flameRotation) * 0.25F;
         } else {
            this.flameRotation += (1.0F - this.flameRotation) * 0.06F;
         }

         if(this.isCharging() && this.isInWater()) {
            SpawnLocation look = this.getLook(0.0F);

            for(int i = 0; i < 2; ++i) {
               // Each bubble is offset 1.5 blocks against the look vector, so the bubbles appear
               // behind the mob.
               this.world.spawnParticle(EnumParticleTypes.WATER_BUBBLE, this.posX + (this.rand.nextDouble() - 0.5D) * (double)this.width - look.x * 1.5D, this.posY + this.rand.nextDouble() * (double)this.height - look.y * 1.5D, this.posZ + (this.rand.nextDouble() - 0.5D) * (double)this.width - look.z * 1.5D, 0.0D, 0.0D, 0.0D, new int[0]);
            }
         }

         if(this.isAttackingSynced()) {
            if(this.attackStep < this.getAttackDuration()) {
               ++this.attackStep;
            }

            EntityLivingBase2 target = this.getSyncedTarget();
            if(target != null) {
               this.getLookHelper().setTargetEntity(target, 90.0F, 90.0F);
               this.getLookHelper().updateRotation();
               double progress = (double)this.getAttackProgress(0.0F);
               double dx = target.posX - this.posX;
               double dy = target.posY + (double)(target.height * 0.5F) - (this.posY + (double)this.getEyeHeight());
               double dz = target.posZ - this.posZ;
               double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
               dx /= distance;
               dy /= distance;
               dz /= distance;
               double step = this.rand.nextDouble();

               // particles along the line to the target, denser as the attack progresses
               while(step < distance) {
                  // The step grows by 1.8 - p plus a random part up to 1.7 - p. At progress 0 the
                  // average is about 2.65 blocks, and at progress 1 it is about 1.15. The step
                  // grows before each spawn, so the last bubble can land just beyond the target.
                  step += 1.8D - progress + this.rand.nextDouble() * (1.7D - progress);
                  this.world.spawnParticle(EnumParticleTypes.WATER_BUBBLE, this.posX + dx * step, this.posY + dy * step + (double)this.getEyeHeight(), this.posZ + dz * step, 0.0D, 0.0D, 0.0D, new int[0]);
               }
            }
         }
      }

      // Runs on both sides. Air is kept at 300 while in water. On the ground the mob hops up by
      // 0.5 with a random horizontal push of up to ±0.4 and a random heading.
      if(this.inWater) {
         this.setAir(300);
      } else if(this.onGround) {
         this.motionY += 0.5D;
         this.motionX += (double)((this.rand.nextFloat() * 2.0F - 1.0F) * 0.4F);
         this.motionZ += (double)((this.rand.nextFloat() * 2.0F - 1.0F) * 0.4F);
         this.rotationYaw = this.rand.nextFloat() * 360.0F;
         this.onGround = false;
         this.isAirBorne = true;
      }

      if(this.isAttackingSynced()) {
         // While an attack is running, the body yaw is pinned to the yaw field each tick.
         this.rotationYaw = this.yaw;
      }

      super.onLivingUpdate();
   }

   @Override
   public boolean attackEntityFrom(DamageSource source, float amount) {
      // The attacker takes 2 thorns damage only when the mob isn't charging, the hit isn't magic
      // or an explosion, and the source entity is living.
      if(!this.isCharging() && !source.isMagicDamage() && source.getSourceOfDamage() instanceof EntityLivingBase2) {
         EntityLivingBase2 attacker = (EntityLivingBase2)source.getSourceOfDamage();
         if(!source.isExplosion()) {
            attacker.attackEntityFrom(DamageSource.causeThornsDamage((Entity2)this), 2.0F);
            attacker.playSound(BlockModelRenderer.unscrambleName(TextDecoder.decode("")), 0.5F, 1.0F);
         }
      }

      // Every hit, including a deflected one, forces the wander goal to run before damage is
      // applied.
      this.wanderGoal.forceExecute();
      return super.attackEntityFrom(source, amount);
   }

   public int getAttackDuration() {
      // Enraged mobs attack in 60 ticks instead of 80. The same value sets BlazeAttackGoal2's
      // firing tick and the denominator of getAttackProgress.
      return this.isEnraged()?60:80;
   }

   public boolean isEnraged() {
      return this.hasFlag(4);
   }

   public void enrageInstantly() {
      // Setting both flame values to 1 skips the 6%-per-tick climb, so rendering starts fully at
      // 1.
      this.setEnraged(true);
      this.flameRotation = 1.0F;
      this.prevFlameRotation = 1.0F;
   }

   @Override
   public int getAmbientSoundInterval() {
      return 160;
   }

   @Override
   protected boolean isValidSpawnLocation() {
      return true;
   }

   @Override
   protected void dropRandomLoot() {
      FishingLoot loot = (FishingLoot)WeightedRandom2.pick(this.rand, FishingHook.getFishLoot());
      this.entityDropItem(loot.generateLoot(this.rand), 1.0F);
   }

   @Override
   public boolean canDespawn() {
      // The mob may despawn on a 1-in-20 roll, or whenever its block can't see the sky, and in
      // both cases only if the HostileMob conditions also hold.
      return (this.rand.nextInt(20) == 0 || !this.world.canSeeSky(new BlockPos2(this))) && super.canDespawn();
   }

   @Override
   public boolean canSpawnHere() {
      // The mob may spawn only where its bounding box overlaps no entity and no block collision
      // box.
      return this.world.checkNoEntityCollision(this.getEntityBoundingBox(), this) && this.world.getCollidingBoundingBoxes(this, this.getEntityBoundingBox()).isEmpty();
   }

   @Override
   public int getTalkInterval() {
      return 180;
   }

   final void setShootingFire(boolean shooting) {
      this.setFlag(2, shooting);
   }

   /**
    * Stores the given entity id in slot 17. A non-zero id starts the client-side attack display,
    * and 0 ends it.
    */
   final void setAttackTimer(int entityId) {
      this.dataWatcher.updateObject(17, Integer.valueOf(entityId));
   }

   public void setEnraged(boolean enraged) {
      // Only the true branch changes size, speed, damage, max health, persistence and wander
      // chance. Passing false just clears bit 4 and leaves those values as they were.
      this.setFlag(4, enraged);
      if(enraged) {
         this.setSize(1.9975F, 1.9975F);
         this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
         this.getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(8.0D);
         this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(80.0D);
         this.enablePersistence();
         this.wanderGoal.setChance(400);
      }

   }

   // flags are stored as bits in data watcher slot 16
   private boolean hasFlag(int flag) {
      // Each flag is a power of two, so several flags share one int.
      int flags = this.dataWatcher.getWatchableObjectInt(16);
      return (flags & flag) != 0;
   }

   private void setFlag(int flag, boolean value) {
      int flags = this.dataWatcher.getWatchableObjectInt(16);
      if(value) {
         // OR sets the bit and AND-NOT clears it. E.g. flags 6 with bit 2 cleared gives 4.
         this.dataWatcher.updateObject(16, Integer.valueOf(flags | flag));
      } else {
         this.dataWatcher.updateObject(16, Integer.valueOf(flags & ~flag));
      }

   }

   @Override
   public void handleStatusUpdate(int id) {
      super.handleStatusUpdate(id);
      if(id == 16) {
         // Re-applies the enraged size on the client when the flag arrives while the width is
         // still small.
         if(this.isEnraged() && this.width < 1.0F) {
            this.setSize(1.9975F, 1.9975F);
         }
      } else if(id == 17) {
         // A new value in slot 17 restarts the attack count and drops the cached target, so the
         // next getSyncedTarget call resolves it again.
         this.attackStep = 0;
         this.cachedTarget = null;
      }

   }

   @Override
   public void readEntityFromNBT(CompoundTag tag) {
      String key = TextDecoder.decode("");
      super.readEntityFromNBT(tag);
      // setEnraged runs after the base read, so its size and attribute base values are applied
      // last.
      this.setEnraged(tag.getBoolean(PositionTextureVertex.e(key)));
   }

   @Override
   public void writeEntityToNBT(CompoundTag tag) {
      String key = TextDecoder.decode("");
      super.writeEntityToNBT(tag);
      tag.putBoolean(PositionTextureVertex.e(key), this.isEnraged());
   }

   @Override
   public void travel(float strafe, float forward) {
      // On the client, or out of water, the inherited movement is used.
      if(this.isServerSide()) {
         if(!this.isInWater()) {
            super.travel(strafe, forward);
            return;
         }

         // In water the mob applies input with factor 0.1, moves, then damps each axis to about
         // 0.9 of its value.
         this.moveFlying(strafe, forward, 0.1F);
         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         this.motionX *= 0.8999999761581421D;
         this.motionY *= 0.8999999761581421D;
         this.motionZ *= 0.8999999761581421D;
         // The mob sinks 0.005 per tick only when it is neither charging nor holding a target.
         if(!this.isCharging() && this.getVehicle() == null) {
            this.motionY -= 0.005D;
         }
      } else {
         super.travel(strafe, forward);
      }

   }
}
