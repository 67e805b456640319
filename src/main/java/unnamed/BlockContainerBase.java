/*
 * Base for blocks backed by a block entity: the constructor sets hasTileEntity, block events are
 * forwarded to the entity at the position, and removal deletes that entity after the parent's
 * cleanup. createTileEntity delegates to createNewTileEntity, which returns null here, so without
 * an override no entity is made.
 */
package unnamed;

public abstract class BlockContainerBase extends Block3 implements TileEntityProvider
{
   @Override
   public boolean onBlockEventReceived(World world, BlockPos2 pos, BlockState state, int id, int param) {
      super.onBlockEventReceived(world, pos, state, id, param);
      BlockEntity blockEntity = world.getTileEntity(pos);
      // With no entity at pos the event counts as not handled.
      return blockEntity == null?false:blockEntity.receiveClientEvent(id, param);
   }

   @Override
   public void onBlockRemoved(World world, BlockPos2 pos, BlockState state) {
      super.onBlockRemoved(world, pos, state);
      world.removeTileEntity(pos);
   }

   @Override
   public int getRenderType() {
      return -1;
   }

   protected BlockContainerBase(Material2 material) {
      super(material);
      this.hasTileEntity = true;
   }

   public static String decode(String s) {
      // Returns its argument unchanged.
      return s;
   }

   public BlockEntity createTileEntity(World world, int meta) {
      return this.createNewTileEntity(world, meta);
   }

   public BlockEntity createNewTileEntity(World world, int meta) {
      return null;
   }
}
