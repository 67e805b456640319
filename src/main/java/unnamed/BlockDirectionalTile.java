/*
 * Wall-mounted variant of BlockStorageTile that keeps only its facing, stored in metadata as the
 * facing's index. Its box is a thin slab, 0.125 thick and 0.78125 high, laid against one edge
 * chosen by the facing. It drops itself when the block at pos offset by the reverse of its facing
 * is not of a solid material.
 */
package unnamed;

public class BlockDirectionalTile extends BlockStorageTile
{
   @Override
   public int getMetaFromState(BlockState state) {
      return ((EnumFacing2)state.getValue(facing)).getIndex();
   }

   @Override
   public void setBlockBoundsBasedOnState(SpawnQuery access, BlockPos2 pos) {
      EnumFacing2 side = (EnumFacing2)access.getTile(pos).getValue(facing);
      float minY = 0.0F;
      float maxY = 0.78125F;
      float minEdge = 0.0F;
      float maxEdge = 1.0F;
      float thickness = 0.125F;
      // Reset to a full cube first; each switch branch then replaces it.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      switch(side) {
      case SOUTH:
         this.setBlockBounds(minEdge, minY, 0.0F, maxEdge, maxY, thickness);
         break;
      case WEST:
         this.setBlockBounds(1.0F - thickness, minY, minEdge, 1.0F, maxY, maxEdge);
         break;
      case EAST:
         this.setBlockBounds(0.0F, minY, minEdge, thickness, maxY, maxEdge);
         break;
      // NORTH and any other value put the slab at the high-Z edge.
      default:
         this.setBlockBounds(minEdge, minY, 1.0F - thickness, maxEdge, maxY, 1.0F);
      }

   }

   public BlockDirectionalTile() {
      this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(facing, EnumFacing2.NORTH));
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      EnumFacing2 side = EnumFacing2.byIndex(meta);
      // Up and down indexes have no place in the horizontal property, so they fall back to NORTH.
      if(side.getAxis() == EnumAxis.Y) {
         side = EnumFacing2.NORTH;
      }

      return this.getDefaultState().withProperty(facing, side);
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, facing);
   }

   @Override
   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
      if(!world.getTile(pos.offset(((EnumFacing2)state.getValue(facing)).getReverse())).getBlock().getMaterial().isSolid()) {
         this.dropBlockAsItem(world, pos, state, 0);
         world.setBlockToAir(pos);
      }

      // super still runs even after the block has just been cleared.
      super.neighborChanged(world, pos, state, neighbor);
   }
}
