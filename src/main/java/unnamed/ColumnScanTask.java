/*
 * Runnable that walks down the column below a position until it leaves the area above the chunk
 * height map. For each SENSOR_BLOCK it finds, it posts a ColumnUpdateTask back to the world's
 * scheduled tasks rather than touching the block entity itself.
 */
package unnamed;

final class ColumnScanTask implements Runnable {

   final World world;
   final BlockPos2 position;


   ColumnScanTask(World world, BlockPos2 pos) {
      this.world = world;
      this.position = pos;
   }

   @Override
   public void run() {
      Chunk chunk = this.world.getChunkFromBlockCoords(this.position);

      // Starts one block below the given position and stops at y 0 at the latest. For example,
      // from y 64 it checks 63, 62 and so on until isAboveHeightMap fails.
      for(int i = this.position.getY() - 1; i >= 0; --i) {
         BlockPos2 pos;
         if(!chunk.isAboveHeightMap(pos = new BlockPos2(this.position.getX(), i, this.position.getZ()))) {
            return;
         }

         // The cast means the world passed in must be a ServerWorld.
         if(this.world.getBlockState(pos).getBlock() == Registry.SENSOR_BLOCK) {
            ((ServerWorld)this.world).addScheduledTask(new ColumnUpdateTask(this, pos));
         }
      }

   }
}
