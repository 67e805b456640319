/*
 * Defines a hostile mob that carries one block, screams when angered and teleports. Its held block
 * and scream flag live in data watcher slots 16 and 18, and the block goals and attack goal read
 * and change them through setHeldBlock, getHeldBlock and setScreaming. Damage, water and daylight
 * all lead into teleportRandomly or teleportToEntity. Both of those share teleportTo, which moves
 * the entity, checks the landing and puts it back if the landing fails. The provoked flag, set by
 * player hits and by a held stare, stops the scream from being randomly cleared.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.ai.EntitySenses;

public class Enderman extends HostileMob {

   private static final UUID speedModifierUuid = UUID.fromString(OptionEntry.unscramble(ComponentUtil.decodeXor("")));
   /**
    * Speed boost of 0.15 with operation 0; EndermanAttackPlayerGoal applies this one shared
    * instance when it turns aggressive and removes the same instance in resetTask.
    */
   static final AttributeModifier2 speedModifier2 = (new AttributeModifier2(speedModifierUuid, MouseHelper2.decodeStringA(EntitySenses.e("")), 0.15000000596046448D, 0)).setSaved(false);
   /**
    * Identity-based set of the blocks EndermanTakeBlockGoal may pick up, filled once in the static
    * initializer; lookups compare block instances, not equals.
    */
   static final Set carriableBlocks = Sets.newIdentityHashSet();
   /**
    * Set by a player hit or a held stare. While it is set, updateAITasks never randomly ends the
    * scream; indirect hits and daylight teleports clear it.
    */
   boolean provoked;


   @Override
   public void onLivingUpdate() {
      // Client side only: two portal particles per tick, scattered across the body's width and
      // height with random velocities.
      if(this.world.isRemote) {
         for(int i = 0; i < 2; ++i) {
            this.world.spawnParticle(EnumParticleTypes.PORTAL, this.posX + (this.rand.nextDouble() - 0.5D) * (double)this.width, this.posY + this.rand.nextDouble() * (double)this.height - 0.25D, this.posZ + (this.rand.nextDouble() - 0.5D) * (double)this.width, (this.rand.nextDouble() - 0.5D) * 2.0D, -this.rand.nextDouble(), (this.rand.nextDouble() - 0.5D) * 2.0D, new int[0]);
         }
      }

      this.jumping = false;
      super.onLivingUpdate();
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(40.0D);
      this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
      this.getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(7.0D);
      this.getEntityAttribute(AttributeUtil.FOLLOW_RANGE).setBaseValue(64.0D);
   }

   public Enderman(World world1) {
      super(world1);
      this.setSize(0.6F, 2.9F);
      this.stepHeight = 1.0F;
      // The block-moving goals sit at priorities 10 and 11. The target selector combines
      // call-for-help, the stare-triggered player goal, and WanderingMob targets filtered by
      // EndermanTargetPredicate.
      this.goalSelector.addTask(0, new RestOnSpotTask(this));
      this.goalSelector.addTask(2, new MeleeChaseGoal(this, 1.0D, false));
      this.goalSelector.addTask(7, new RandomWanderGoal(this, 1.0D));
      this.goalSelector.addTask(8, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
      this.goalSelector.addTask(8, new LookIdleGoal(this));
      this.goalSelector.addTask(10, new EndermanPlaceBlockGoal(this));
      this.goalSelector.addTask(11, new EndermanTakeBlockGoal(this));
      this.targetSelector.addTask(1, new AiCallForHelpTask(this, false));
      this.targetSelector.addTask(2, new EndermanAttackPlayerGoal(this));
      this.targetSelector.addTask(3, new NearestEntityTargetGoal(this, WanderingMob.class, 10, true, false, new EndermanTargetPredicate(this)));
   }

   @Override
   protected void dropFewItems(boolean bool1, int i2) {
      Block2 item;
      if((item = this.getDropItem()) != null) {
         // Drop count is uniform in 0..1+i2: with i2 = 0 it is 0 or 1, with i2 = 2 it is 0 to 3;
         // nothing drops when getDropItem returns null.
         i2 = this.rand.nextInt(2 + i2);

         for(int j = 0; j < i2; ++j) {
            this.dropItem(item, 1);
         }
      }

   }

   @Override
   protected String getHurtSound() {
      return MouseHelper2.decodeStringA(EntitySenses.e(""));
   }

   protected boolean teleportRandomly() {
      // Picks a point within ±32 horizontally and -32..31 vertically of the current position;
      // teleportTo may still reject it.
      double d = this.posX + (this.rand.nextDouble() - 0.5D) * 64.0D;
      double d2 = this.posY + (double)(this.rand.nextInt(64) - 32);
      double d4 = this.posZ + (this.rand.nextDouble() - 0.5D) * 64.0D;
      return this.teleportTo(d, d2, d4);
   }

   protected boolean teleportToEntity(Entity2 entity2) {
      // Unit vector pointing from the target's eye level toward this mob's mid-height.
      SpawnLocation vec3 = new SpawnLocation(this.posX - entity2.posX, this.getBoundingBox().minY + (double)(this.height / 2.0F) - entity2.posY + (double)entity2.getEyeHeight(), this.posZ - entity2.posZ);
      vec3 = vec3.normalize();
      double d = 16.0D;
      // Subtracting 16 times that vector lands about 16 blocks closer to the target, plus ±4
      // horizontal and -8..7 vertical jitter.
      double d2 = this.posX + (this.rand.nextDouble() - 0.5D) * 8.0D - vec3.x * d;
      double d4 = this.posY + (double)(this.rand.nextInt(16) - 8) - vec3.y * d;
      double d6 = this.posZ + (this.rand.nextDouble() - 0.5D) * 8.0D - vec3.z * d;
      return this.teleportTo(d2, d4, d6);
   }

   public void setHeldBlock(BlockState iBlockState1) {
      // The state id is masked to 16 bits and stored as a short in slot 16; getHeldBlock masks it
      // again, so ids above 32767 survive the signed short.
      this.dataWatcher.updateWatchedObject(16, Short.valueOf((short)(Block3.getStateId(iBlockState1) & '\uffff')));
   }

   public boolean isScreaming() {
      return this.dataWatcher.getWatchedInt(18) > 0?true:false;
   }

   @Override
   public float getEyeHeight() {
      return 2.55F;
   }

   @Override
   protected String getAmbientSound2() {
      return MouseHelper2.decodeStringA(ComponentUtil.decodeXor(""));
   }

   @Override
   public boolean attackEntityFrom(DamageSource damageSource, float damageAmount) {
      if(this.isInvulnerableTo(damageSource)) {
         return false;
      } else {
         // Damage whose true source is a WanderingMob skips the scream, provoke and dodge logic
         // and goes straight to normal damage.
         if(damageSource.getTrueSource() == null || !(damageSource.getTrueSource() instanceof WanderingMob)) {
            if(!this.world.isRemote) {
               this.setScreaming(true);
            }

            if(damageSource instanceof EntityDamageSource && damageSource.getTrueSource() instanceof PlayerEntity) {
               // A creative-mode server player cancels the scream instead of provoking.
               if(damageSource.getTrueSource() instanceof ServerPlayer && ((ServerPlayer)damageSource.getTrueSource()).abilities.isCreativeMode()) {
                  this.setScreaming(false);
               } else {
                  this.provoked = true;
               }
            }

            // Indirect damage is dodged and never reaches super. Up to 64 random teleports are
            // tried, returning true on the first success and false if all 64 fail.
            if(damageSource instanceof EntityDamageSourceIndirect) {
               this.provoked = false;

               for(int i = 0; i < 64; ++i) {
                  if(this.teleportRandomly()) {
                     return true;
                  }
               }

               return false;
            }
         }

         boolean flag1 = super.attackEntityFrom(damageSource, damageAmount);
         // After ordinary damage, a source flagged absolute triggers a teleport 9 times in 10.
         if(damageSource.isDamageAbsolute() && this.rand.nextInt(10) != 0) {
            this.teleportRandomly();
         }

         return flag1;
      }
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      // 16: held block state id, 18: screaming
      this.dataWatcher.addWatchedObject(16, new Short((short)0));
      this.dataWatcher.addWatchedObject(17, new Byte((byte)0));
      this.dataWatcher.addWatchedObject(18, new Byte((byte)0));
   }

   @Override
   protected Block2 getDropItem() {
      return RegistryEntries.ENDER_PEARL;
   }

   @Override
   protected void updateAITasks() {
      // Getting wet deals 1 damage per AI tick through the starvation source. That call runs
      // through attackEntityFrom above, so it also sets the scream and may teleport.
      if(this.isWet()) {
         this.attackEntityFrom(DamageSource.starvation, 1.0F);
      }

      // An unprovoked scream ends with a 1 in 100 chance per tick.
      if(this.isScreaming() && !this.provoked && this.rand.nextInt(100) == 0) {
         this.setScreaming(false);
      }

      if(this.world.isDaytime()) {
         float f = this.getBrightness(1.0F);
         // Under open sky in daylight, brightness 1.0 gives the test rand*30 < 1.2, about 4% per
         // tick, and 0.6 gives 0.4/30, about 1.3%. Fleeing drops the vehicle, calms the mob and
         // teleports it.
         if(f > 0.5F && this.world.canSeeSky(new BlockPos2(this)) && this.rand.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) {
            this.setVehicle((EntityLivingBase2)null);
            this.setScreaming(false);
            this.provoked = false;
            this.teleportRandomly();
         }
      }

      super.updateAITasks();
   }

   @Override
   public void readEntityFromNBT(CompoundTag nbtTagCompound1) {
      String minecraftKey = EntitySenses.e("");
      super.readEntityFromNBT(nbtTagCompound1);
      // Tag type 8 is an NBT string, so the block is looked up by name. Otherwise it is looked up
      // by the numeric id stored as a short. Metadata is read as a short either way and masked to
      // 0..65535.
      if(nbtTagCompound1.hasTagOfType(OptionEntry.unscramble(minecraftKey), 8)) {
         this.setHeldBlock(Block3.getBlockByName(nbtTagCompound1.getString(MouseHelper2.decodeStringA(ComponentUtil.decodeXor(""))))
                 .getStateFromMeta(nbtTagCompound1.getShort(OptionEntry.unscramble(EntitySenses.e(""))) & '\uffff'));
      } else {
         this.setHeldBlock(Block3.getBlockById(nbtTagCompound1.getShort(MouseHelper2.decodeStringA(ComponentUtil.decodeXor(""))))
                 .getStateFromMeta(nbtTagCompound1.getShort(OptionEntry.unscramble(EntitySenses.e(""))) & '\uffff'));
      }

   }

   /**
    * True when the player looks almost straight at this mob's mid-height and can see it; a worn
    * pumpkin rules it out first.
    */
   final boolean hasClearLineTo(PlayerEntity player) {
      ItemStack2 itemStack2;
      // A pumpkin worn on the head hides the player
      if((itemStack2 = player.inventory.armorInventory[3]) != null && itemStack2.getItem() == Block2.getBlock(Blocks2.PUMPKIN)) {
         return false;
      } else {
         SpawnLocation vec = player.getLook(1.0F).normalize();
         SpawnLocation vec2 = new SpawnLocation(this.posX - player.posX, this.getBoundingBox().minY + (double)(this.height / 2.0F) - (player.posY + (double)player.getEyeHeight()), this.posZ - player.posZ);
         double d = vec2.length();
         // The allowed deviation shrinks with distance: at 10 blocks the dot product must exceed
         // 0.9975, at 50 blocks 0.9995.
         return vec.dotProduct(vec2.normalize()) > 1.0D - 0.025D / d?player.canEntityBeSeen(this):false;
      }
   }

   @Override
   protected String getAmbientSound() {
      return this.isScreaming()?MouseHelper2.decodeStringA(ComponentUtil.decodeXor("")):OptionEntry.unscramble(EntitySenses.e(""));
   }

   @Override
   public void writeEntityToNBT(CompoundTag nbtTagCompound1) {
      super.writeEntityToNBT(nbtTagCompound1);
      BlockState iBlockState2 = this.getHeldBlock();
      String minecraftKey = ComponentUtil.decodeXor("");
      // Saved as numeric block id and metadata, each as a short; readEntityFromNBT accepts this
      // form as well as a name-based one.
      nbtTagCompound1.putShort(OptionEntry.unscramble(EntitySenses.e("")), (short)Block3.getIdFromBlock(iBlockState2.getBlock()));
      nbtTagCompound1.putShort(MouseHelper2.decodeStringA(minecraftKey), (short)iBlockState2.getBlock().getMetaFromState(iBlockState2));
   }

   protected boolean teleportTo(double v1, double v3, double v5) {
      // The old position is kept so a failed attempt can be undone and the particle trail can
      // start from it.
      double d = this.posX;
      double d2 = this.posY;
      double d4 = this.posZ;
      this.posX = v1;
      this.posY = v3;
      this.posZ = v5;
      boolean flag = false;
      // In an unloaded area nothing is probed and the old position is restored below.
      BlockPos2 blockpos = new BlockPos2(this.posX, this.posY, this.posZ);
      boolean flag2;
      if(this.world.isBlockLoaded(blockpos)) {
         flag2 = false;

         // Sink down until standing on a solid block
         while(!flag2 && blockpos.getY() > 0) {
            // Each step checks the block at blockpos.south(); a non-solid one lowers posY by one
            // and moves the probe there. The loop stops at a solid block or once Y reaches 0.
            BlockPos2 blockpos2 = blockpos.south();
            Block3 block;
            if((block = this.world.getBlockState(blockpos2).getBlock()).getMaterial().isSolid()) {
               flag2 = true;
            } else {
               --this.posY;
               blockpos = blockpos2;
            }
         }

         if(flag2) {
            super.setPositionAndUpdate(this.posX, this.posY, this.posZ);
            // The landing counts only if the box, after setPositionAndUpdate, collides with no
            // blocks and touches no liquid.
            if(this.world.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty() && !this.world.isAnyLiquid(this.getBoundingBox())) {
               flag = true;
            }
         }
      }

      if(flag) {
         // Particle trail between the old and the new position
         for(int i = 0; i < 128; ++i) {
            // 128 particles spread evenly along the path as j runs from 0 to 1, each with random
            // offsets and a velocity within ±0.1.
            double j = (double)i / 127.0D;
            float f = (this.rand.nextFloat() - 0.5F) * 0.2F;
            float f2 = (this.rand.nextFloat() - 0.5F) * 0.2F;
            float f3 = (this.rand.nextFloat() - 0.5F) * 0.2F;
            v1 = d + (this.posX - d) * j + (this.rand.nextDouble() - 0.5D) * (double)this.width * 2.0D;
            v3 = d2 + (this.posY - d2) * j + this.rand.nextDouble() * (double)this.height;
            v5 = d4 + (this.posZ - d4) * j + (this.rand.nextDouble() - 0.5D) * (double)this.width * 2.0D;
            this.world.spawnParticle(EnumParticleTypes.PORTAL, v1, v3, v5, (double)f, (double)f2, (double)f3, new int[0]);
         }

         String object = ComponentUtil.decodeXor("");
         // One sound at the departure point and one at the new position.
         this.world.playSound(d, d2, d4, MouseHelper2.decodeStringA(EntitySenses.e("")), 1.0F, 1.0F);
         this.playSound(OptionEntry.unscramble(object), 1.0F, 1.0F);
         return true;
      } else {
         // The coordinates saved at the start are restored, including when the loaded check or the
         // solid-ground search failed.
         this.setPosition(d, d2, d4);
         return false;
      }
   }

   public BlockState getHeldBlock() {
      // The mask undoes sign extension: a stored short of -1 yields state id 65535.
      return Block3.getStateById(this.dataWatcher.getWatchedShort(16) & '\uffff');
   }

   public void setScreaming(boolean screaming) {
      this.dataWatcher.updateWatchedObject(18, Byte.valueOf((byte)(screaming?1:0)));
   }

   static {
      carriableBlocks.add(Blocks2.GRASS);
      carriableBlocks.add(Blocks2.DIRT);
      carriableBlocks.add(Blocks2.SAND);
      carriableBlocks.add(Blocks2.GRAVEL);
      carriableBlocks.add(Blocks2.YELLOW_FLOWER);
      carriableBlocks.add(Blocks2.RED_FLOWER);
      carriableBlocks.add(Blocks2.BROWN_MUSHROOM);
      carriableBlocks.add(Blocks2.RED_MUSHROOM);
      carriableBlocks.add(Blocks2.TNT);
      carriableBlocks.add(Blocks2.CACTUS);
      carriableBlocks.add(Blocks2.CLAY);
      carriableBlocks.add(Blocks2.PUMPKIN);
      carriableBlocks.add(Blocks2.MELON_BLOCK);
      carriableBlocks.add(Blocks2.MYCELIUM);
   }
}
