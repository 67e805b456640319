/*
 * A factory that builds a block's tile entity from the world and a metadata value.
 */
package unnamed;

public interface TileEntityProvider
{
    BlockEntity createTileEntity(World world, int meta);
}
