package unnamed;

public interface TileEntityProvider
{
    TileEntity2 createTileEntity(World world, int meta);
}
