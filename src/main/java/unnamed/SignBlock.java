package unnamed;

import java.util.Random;

public class SignBlock extends BlockContainerBase
{
    protected SignBlock()
    {
        super(Material2.V);
        float f = 0.25F;
        float f1 = 1.0F;
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f1, 0.5F + f);
    }

    /**
     * Returns a new instance of a block's tile entity class.
     */
    public BlockEntity createTileEntity(World worldIn, int meta)
    {
        return new Sign();
    }

    /**
     * Gets the item for this block at the given position.
     */
    public Block2 getItem(World worldIn, BlockPos2 pos)
    {
        return RegistryEntries.LA;
    }

    public boolean isOpaqueCube()
    {
        return false;
    }

    public AxisAlignedBB2 collisionRayTrace(World worldIn, BlockPos2 pos)
    {
        this.setBlockBoundsBasedOnState(worldIn, pos);
        return super.collisionRayTrace(worldIn, pos);
    }

    public boolean canPlaceBlockAt(SpawnQuery worldIn, BlockPos2 pos)
    {
        return true;
    }

    public boolean isFullCube()
    {
        return false;
    }

    /**
     * Called when a player activates the block; on the server, runs the
     * sign's click events.
     */
    public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity playerIn, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        if (worldIn.isRemote)
        {
            return true;
        }
        else
        {
            BlockEntity tileentity = worldIn.getTileEntity(pos);
            return tileentity instanceof Sign ? ((Sign)tileentity).executeClickEvents(playerIn) : false;
        }
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    public Block2 getItemDropped(BlockState state, Random rand, int fortune)
    {
        return RegistryEntries.LA;
    }

    public AxisAlignedBB2 getSelectedBoundingBox(World worldIn, BlockPos2 pos, BlockState blockState)
    {
        return null;
    }
}
