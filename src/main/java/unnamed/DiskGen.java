/*
 * Replaces grass and dirt with a configured block inside a disc around a water position, scanning
 * five layers centred on the start height.
 */
package unnamed;

import java.util.Random;

public class DiskGen extends Feature
{
    /**
     * Exclusive upper bound for the random radius; it must exceed 2, or nextInt throws.
     */
    private int maxRadius;
    private Block3 block;

    public DiskGen(Block3 block, int radius)
    {
        this.block = block;
        this.maxRadius = radius;
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        if (world.getBlockState(pos).getBlock().getMaterial() != Material2.water)
        {
            return false;
        }
        else
        {
            // The radius i is 2 to maxRadius-1, for example 2..5 when maxRadius is 6; j is a fixed
            // half-height, so layers y-2..y+2 are scanned.
            int i = rand.nextInt(maxRadius - 2) + 2;
            int j = 2;

            for (int k = pos.getX() - i; k <= pos.getX() + i; ++k)
            {
                for (int l = pos.getZ() - i; l <= pos.getZ() + i; ++l)
                {
                    int i1 = k - pos.getX();
                    int j1 = l - pos.getZ();

                    if (i1 * i1 + j1 * j1 <= i * i)
                    {
                        for (int k1 = pos.getY() - j; k1 <= pos.getY() + j; ++k1)
                        {
                            BlockPos2 pos1 = new BlockPos2(k, k1, l);
                            Block3 block = world.getBlockState(pos1).getBlock();

                            if (block == Registry.dirt || block == Registry.grass)
                            {
                                world.setBlockState(pos1, this.block.getDefaultState(), 2);
                            }
                        }
                    }
                }
            }

            // Returns true once the water check passes, even if no block was replaced.
            return true;
        }
    }
}
