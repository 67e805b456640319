/*
 * Scheduled follow-up of ColumnScanTask for one position. If a TileEntityBeacon is still there, it
 * refreshes it and queues block event 1 with data 0 for SENSOR_BLOCK.
 */
package unnamed;

class ColumnUpdateTask implements Runnable {

   final BlockPos2 position;
   final ColumnScanTask owner;


   @Override
   public void run() {
      BlockEntity tileentity;
      // The instanceof test also skips positions whose block entity was removed or replaced after
      // the scan found it.
      if((tileentity = this.owner.world.getTileEntity(this.position)) instanceof TileEntityBeacon) {
         ((TileEntityBeacon)tileentity).updateBeacon();
         this.owner.world.addBlockEvent(this.position, Registry.SENSOR_BLOCK, 1, 0);
      }

   }

   ColumnUpdateTask(ColumnScanTask owner, BlockPos2 pos) {
      this.owner = owner;
      this.position = pos;
   }
}
