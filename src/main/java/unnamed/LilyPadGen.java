/*
 * Makes 20 tries at the start height. Where a spot is air and a side neighbour of the block below
 * it is water, it stacks Registry.waterLily blocks upward. Always returns true.
 */
package unnamed;

import java.util.Random;

public class LilyPadGen extends Feature
{
    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        for (int i = 0; i < 20; ++i)
        {
            BlockPos2 pos1 = pos.add2(rand.nextInt(4) - rand.nextInt(4), 0, rand.nextInt(4) - rand.nextInt(4));

            if (world.isAirBlock(pos1))
            {
                BlockPos2 pos2 = pos1.down();

                if (world.getBlockState(pos2.east()).getBlock().getMaterial() == Material2.water || world.getBlockState(pos2.north()).getBlock().getMaterial() == Material2.water || world.getBlockState(pos2.west()).getBlock().getMaterial() == Material2.water || world.getBlockState(pos2.south()).getBlock().getMaterial() == Material2.water)
                {
                    // j is 2 to 4. The inner bound is 1..3, so j = 2 has probability 11/18.
                    int j = 2 + rand.nextInt(rand.nextInt(3) + 1);

                    for (int k = 0; k < j; ++k)
                    {
                        // The stay check always tests pos1 rather than pos1.up(k), so it passes or
                        // fails for the whole stack.
                        if (Registry.waterLily.canBlockStay(world, pos1))
                        {
                            world.setBlockState(pos1.up(k), Registry.waterLily.getDefaultState(), 2);
                        }
                    }
                }
            }
        }

        return true;
    }
}
