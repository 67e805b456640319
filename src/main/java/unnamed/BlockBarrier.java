/*
 * Block with no collision box, render type -1, no drops from dropBlockAsItemWithChance, and a
 * state that placement can never replace.
 */
package unnamed;

public class BlockBarrier extends Block3
{
   protected BlockBarrier() {
      super(Material2.barrier);
   }

   @Override
   public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state) {
      return null;
   }

   @Override
   public int getRenderType() {
      return -1;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   /**
    * Empty on purpose, so breaking it spawns no item.
    */
   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
   }

   @Override
   public boolean canBeReplaced(BlockState state, boolean value) {
      return false;
   }
}
