/*
 * Variant of BlockStorageTile that keeps only its level, written to and read from metadata one to
 * one. It drops itself once the block at pos.south() is no longer of a solid material.
 */
package unnamed;

public class BlockStoneLayer extends BlockStorageTile
{
   @Override
   public BlockState getStateFromMeta(int meta) {
      // Meta goes straight into level, mirroring getMetaFromState.
      return this.getDefaultState().withProperty(level, Integer.valueOf(meta));
   }

   @Override
   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
      if(!world.getTile(pos.south()).getBlock().getMaterial().isSolid()) {
         this.dropBlockAsItem(world, pos, state, 0);
         world.setBlockToAir(pos);
      }

      // super still runs even after the block has just been cleared.
      super.neighborChanged(world, pos, state, neighbor);
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, level);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((Integer)state.getValue(level)).intValue();
   }

   public BlockStoneLayer() {
      this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(level, Integer.valueOf(0)));
   }
}
