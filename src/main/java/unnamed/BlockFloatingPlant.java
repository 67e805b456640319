/*
 * A single block that falls under gravity and jumps to a random empty spot when clicked or used.
 * Being added or having a neighbour change schedules a tick 5 ticks later, and that tick calls
 * tryFall. Both kinds of click go to triggerSpread, which moves the block on the server and only
 * shows particles on the client.
 */
package unnamed;

import java.util.Random;

public class BlockFloatingPlant extends Block3
{
    public BlockFloatingPlant()
    {
        super(Material2.mesa);
        // Inset by 1/16 on each horizontal side, full height.
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
    }

    @Override
    public void onBlockClicked(World worldIn, BlockPos2 pos, PlayerEntity playerIn)
    {
        this.triggerSpread(worldIn, pos);
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    private void tryFall(World worldIn, BlockPos2 pos)
    {
        // Nothing happens if pos.south() cannot be fallen into or y is negative.
        if (!FallingBlock.canFallThrough(worldIn, pos.south()) || pos.getY() < 0)
        {
            return;
        }

        int i = 32;

        // With falling enabled and the whole area within 32 blocks loaded, a FallingBlockEntity is
        // spawned centred on the block; otherwise the block moves instantly.
        if (!FallingBlock.disableFalling && worldIn.isAreaLoaded(pos.add2(-i, -i, -i), pos.add2(i, i, i)))
        {
            worldIn.spawnEntityInWorld(new FallingBlockEntity(worldIn, (double)((float)pos.getX() + 0.5F), (double)pos.getY(), (double)((float)pos.getZ() + 0.5F), this.getDefaultState()));
        }
        else
        {
            worldIn.setBlockToAir(pos);
            BlockPos2 blockpos2;

            // Walks through south() until canFallThrough fails or y reaches 0, then places the
            // block where the walk stopped, but only if y is above 0; e.g. starting at y 10 with
            // the walk stopping at y 4, the block is set at y 4.
            for (blockpos2 = pos; FallingBlock.canFallThrough(worldIn, blockpos2) && blockpos2.getY() > 0; blockpos2 = blockpos2.south())
            {
                ;
            }

            if (blockpos2.getY() > 0)
            {
                worldIn.setBlockState(blockpos2, this.getDefaultState(), 2);
            }
        }
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state)
    {
        worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
    }

    @Override
    public int tickRate(World worldIn)
    {
        return 5;
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        this.triggerSpread(worldIn, pos);
        return true;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isSideSolid(SpawnQuery world, BlockPos2 pos, EnumFacing2 side)
    {
        // Every side reports as solid.
        return true;
    }

    /**
     * Tries up to 1000 random nearby spots and moves the block to the first empty one,
     * showing particles on the client instead.
     */
    private void triggerSpread(World worldIn, BlockPos2 pos)
    {
        BlockState iblockstate = worldIn.getTile(pos);

        if (iblockstate.getBlock() != this)
        {
            return;
        }

        for (int i = 0; i < 1000; ++i)
        {
            // Each offset is a difference of two random ints: -15 to 15 on x and z, -7 to 7 on y.
            // The target must have material emptyBiome.
            BlockPos2 blockpos = pos.add2(worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16), worldIn.rand.nextInt(8) - worldIn.rand.nextInt(8), worldIn.rand.nextInt(16) - worldIn.rand.nextInt(16));

            if (((Block3)worldIn.getTile(blockpos).getBlock()).material == Material2.emptyBiome)
            {
                if (worldIn.isRemote)
                {
                    for (int j = 0; j < 128; ++j)
                    {
                        double d0 = worldIn.rand.nextDouble();
                        float f = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
                        float f1 = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
                        float f2 = (worldIn.rand.nextFloat() - 0.5F) * 0.2F;
                        // The particles are spread along the line from the target back to pos,
                        // with d0 picking the fraction and up to half a block of jitter.
                        double d1 = (double)blockpos.getX() + (double)(pos.getX() - blockpos.getX()) * d0 + (worldIn.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
                        double d2 = (double)blockpos.getY() + (double)(pos.getY() - blockpos.getY()) * d0 + worldIn.rand.nextDouble() * 1.0D - 0.5D;
                        double d3 = (double)blockpos.getZ() + (double)(pos.getZ() - blockpos.getZ()) * d0 + (worldIn.rand.nextDouble() - 0.5D) * 1.0D + 0.5D;
                        worldIn.spawnParticle(EnumParticleTypes.PORTAL, d1, d2, d3, (double)f, (double)f1, (double)f2);
                    }
                }
                else
                {
                    // The block moves with its current state and the origin is cleared. The method
                    // then returns on either side, so at most one move happens per call, and after
                    // 1000 misses nothing changes.
                    worldIn.setBlockState(blockpos, iblockstate, 2);
                    worldIn.setBlockToAir(pos);
                }

                return;
            }
        }
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
    }

    @Override
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        this.tryFall(worldIn, pos);
    }

    @Override
    public Block2 getPickBlock(World worldIn, BlockPos2 pos)
    {
        // No pick-block item.
        return null;
    }
}
