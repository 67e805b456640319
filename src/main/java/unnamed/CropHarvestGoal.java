/*
 * Walks a ChargingMob to farmland carrying a crop at age 7 and, on arrival, breaks that crop with
 * drops and calls spawnParticles2, which starts the mob's idle timer. It searches only while a
 * game rule is on and the mob is idle. isValidTarget claims one target by setting harvesting,
 * which continueExecuting and updateTask then require.
 */
package unnamed;

import net.minecraft.client.audio.SoundList;

class CropHarvestGoal extends MoveToBlockGoal {
   private final ChargingMob mob2;
   private boolean harvestReady;
   private boolean harvesting = false;

   @Override
   public boolean continueExecuting() {
      return this.harvesting && super.continueExecuting();
   }

   public CropHarvestGoal(ChargingMob mob) {
      super(mob, 0.699999988079071D, 16);
      this.mob2 = mob;
   }

   @Override
   public boolean shouldExecute() {
      // The flags are refreshed only once the base cooldown has run out; a disabled game rule
      // stops the goal there.
      if(super.cooldownTicks <= 0) {
         if(!this.mob2.world.getGameRules().getBoolean(ChunkSerializer.xorDecodeD(SoundList.e("")))) {
            return false;
         }

         this.harvesting = false;
         this.harvestReady = this.mob2.isIdle();
      }

      return super.shouldExecute();
   }

   @Override
   public void updateTask() {
      super.updateTask();
      this.mob2.getLookHelper().setLookPosition(super.targetPos.getX() + 0.5D, super.targetPos.getY() + 1, super.targetPos.getZ() + 0.5D, 10.0F, this.mob2.getTalkInterval());
      // On arrival the crop is checked again, since it may have changed during the walk; either
      // way the goal clears harvesting and waits 10 ticks.
      if(this.isReached()) {
         World world = this.mob2.world;
         BlockPos2 cropPos = super.targetPos.up();
         BlockState cropState = world.getBlockState(cropPos);
         Block3 crop = cropState.getBlock();
         if(this.harvesting && crop instanceof BlockCrops && ((Integer)cropState.getValue(BlockCrops.AGE_PROPERTY)).intValue() == 7) {
            world.setBlockState(cropPos, Registry.AIR.getDefaultState(), 2);
            world.destroyBlock(cropPos, true);
            this.mob2.spawnParticles2();
         }

         this.harvesting = false;
         super.cooldownTicks = 10;
      }

   }

   @Override
   public void resetTask() {
      super.resetTask();
   }

   @Override
   public void startExecuting() {
      super.startExecuting();
   }

   @Override
   protected boolean isValidTarget(World world, BlockPos2 pos) {
      Block3 block = world.getBlockState(pos).getBlock();
      if(block == Registry.FARMLAND) {
         pos = pos.up();
         BlockState cropState = world.getBlockState(pos);
         block = cropState.getBlock();
         // A block is accepted only while harvesting is still false and the mob was idle at the
         // last refresh, so at most one target is claimed per search.
         if(block instanceof BlockCrops && ((Integer)cropState.getValue(BlockCrops.AGE_PROPERTY)).intValue() == 7 && this.harvestReady && !this.harvesting) {
            this.harvesting = true;
            return true;
         }
      }

      return false;
   }
}
