/*
 * A thin, non-solid block whose tile entity is an EndPortalTileEntity. It has no collision boxes,
 * drops nothing and gives off smoke for display. On the server it sends any unmounted entity that
 * touches it to dimension 1. It can only be placed through the DOWN side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CarpetBlock extends BlockContainerBase
{
    @Override
    public BlockEntity createTileEntity(World world, int meta)
    {
        return new EndPortalTileEntity();
    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos)
    {
        return null;
    }

    @Override
    public void addCollisionBoxes(World world, BlockPos2 pos, BlockState state, AxisAlignedBB2 mask, List boxes, Entity2 entity) {}

    protected CarpetBlock(Material2 materialIn)
    {
        super(materialIn);
        setHardness(1.0F);
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        // Smoke starts at a random x and z inside the block, 0.8 above its base, with zero
        // velocity.
        double x = pos.getX() + random.nextFloat();
        double y = pos.getY() + 0.8F;
        double z = pos.getZ() + random.nextFloat();
        world.spawnParticle(EnumParticleTypes.SMOKE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    public boolean canPlaceAt(SpawnQuery access, BlockPos2 pos, EnumFacing2 side)
    {
        // Only the DOWN side defers to the superclass check; every other side refuses placement.
        return side == EnumFacing2.DOWN ? super.canPlaceAt(access, pos, side) : false;
    }

    @Override
    public void updateBoundingBox(SpawnQuery access, BlockPos2 pos)
    {
        // With edge 0 the box covers the full 1x1 footprint and is 0.0625 (one sixteenth) of a
        // block tall.
        byte edge = 0;
        float height = 0.0625F;
        this.setBlockBounds(edge, edge, edge, 1 - edge, height, 1 - edge);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public MapColor getPushReaction(BlockState state)
    {
        return MapColor.BLACK;
    }

    @Override
    public void onEntityCollision(World world, BlockPos2 pos, BlockState state, Entity2 entity)
    {
        // Entities that ride or are ridden are skipped, and the transfer runs only when isRemote
        // is false.
        if (entity.ridingEntity == null && entity.riddenByEntity == null && !world.isRemote)
        {
            entity.travelToDimension(1);
        }
    }
}
