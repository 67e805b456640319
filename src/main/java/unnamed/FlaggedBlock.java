/*
 * Non-opaque block whose canAttachToSide refuses a side when the block at the queried position is
 * this same block, unless persistent (taken from the constructor's isTopBlock argument) is true;
 * in every other case the base rule decides.
 */
package unnamed;

public class FlaggedBlock extends Block3 {

   protected boolean persistent;


   @Override
   public boolean isVisuallyOpaque() {
      return false;
   }

   @Override
   public boolean canAttachToSide(SpawnQuery iblockaccess, BlockPos2 blockpos, EnumFacing2 enumfacing) {
      if (!this.persistent && iblockaccess.getBlockState(blockpos).getBlock() == this) {
         return false;
      } else {
         return super.canAttachToSide(iblockaccess, blockpos, enumfacing);
      }
   }

   protected FlaggedBlock(Material2 material, boolean isTopBlock) {
      super(material);
      this.persistent = isTopBlock;
   }
}
