/*
 * A 0.75-tall decorative block whose tile entity is a WanderingFloater. On the server a click
 * opens that tile's GUI, and placing an item that has a custom name copies the name onto the tile.
 * Its display tick scans a ring two blocks out for bookshelves and spawns enchantment particles
 * from a point two blocks above the block.
 */
package unnamed;

import java.util.Random;

public class ParticleSpawnerBlock extends BlockContainerBase
{
    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        if (world.isRemote) {
            return true;
        } else {
            BlockEntity tile = world.getTileEntity(pos);

            if (tile instanceof WanderingFloater)
            {
                player.displayGui((WanderingFloater)tile);
            }

            return true;
        }
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int getLightOpacity()
    {
        return 3;
    }

    @Override
    public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        super.randomDisplayTick(world, pos, state, random);

        for (int dx = -2; dx <= 2; ++dx)
        {
            for (int dz = -2; dz <= 2; ++dz)
            {
                // For dx from -1 to 1, dz jumps from -1 to 2, which skips the middle. As a result
                // only the 16 cells on the outer edge of the 5x5 square are visited.
                if (dx > -2 && dx < 2 && dz == -1)
                {
                    dz = 2;
                }

                // Each ring cell gets a 1-in-16 chance on each display tick.
                if (random.nextInt(16) == 0)
                {
                    for (int dy = 0; dy <= 1; ++dy)
                    {
                        // Both the ring cell's own level (dy 0) and the level above it (dy 1) are
                        // checked.
                        if (world.getBlockState(pos.add(dx, dy, dz)).getBlock() == Blocks2.BOOKSHELF)
                        {
                            // Integer division picks the cell halfway toward the shelf (2/2=1,
                            // -2/2=-1, 1/2=0). If that cell is not air, the dy loop for this ring
                            // cell stops.
                            if (!world.isAirBlock(pos.add(dx / 2, 0, dz / 2)))
                            {
                                break;
                            }

                            // The velocity is the shelf's offset with random jitter; the y part is
                            // dy minus 1 minus a random fraction, so it is always negative.
                            world.spawnParticle(EnumParticleTypes.ENCHANTMENT_TABLE, (double)pos.getX() + 0.5D, (double)pos.getY() + 2.0D, (double)pos.getZ() + 0.5D, (double)((float)dx + random.nextFloat()) - 0.5D, (double)((float)dy - random.nextFloat() - 1.0F), (double)((float)dz + random.nextFloat()) - 0.5D, new int[0]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta)
    {
        return new WanderingFloater();
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 placer, ItemStack2 stack)
    {
        super.onBlockPlacedBy(world, pos, state, placer, stack);

        // The name is copied only after the superclass placement has run, so the tile is looked up
        // at pos at that point.
        if (stack.hasCustomName())
        {
            BlockEntity tile = world.getTileEntity(pos);

            if (tile instanceof WanderingFloater)
            {
                ((WanderingFloater)tile).setCustomName(stack.getDisplayName());
            }
        }
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    protected ParticleSpawnerBlock()
    {
        super(Material2.ROCK);
        float margin = 0.0F;
        this.setBlockBounds(margin, margin, margin, 1.0F - margin, 0.75F - margin, 1.0F - margin);
        setLightOpacity(0);
        setCreativeTab(CreativeTab.DECORATIONS);
    }
}
