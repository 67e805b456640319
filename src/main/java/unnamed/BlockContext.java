/*
 * A locatable view of one block: its coordinates, position, block, state, metadata and tile
 * entity.
 */
package unnamed;

public interface BlockContext extends Locatable {
   double getZ();

   Block3 getBlock();

   double getY();

   double getX();

   BlockEntity getTileEntity();

   int getMeta();

   BlockPos2 getPos();
   BlockState getBlockState();
}
