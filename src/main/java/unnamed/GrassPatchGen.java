/*
 * Scatters Registry.pumpkin blocks with random facings on grass around a position, making 64
 * tries, and always returns true.
 */
package unnamed;

import java.util.Random;

public class GrassPatchGen extends Feature
{
    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        for (int i = 0; i < 64; ++i)
        {
            // Each difference of two nextInt calls gives an offset of -7..7 horizontally or -3..3
            // vertically, weighted toward the centre.
            BlockPos2 pos1 = pos.add2(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (world.isAirBlock(pos1) && world.getBlockState(pos1.down()).getBlock() == Registry.grass && Registry.pumpkin.canPlaceBlockAt(world, pos1))
            {
                world.setBlockState(pos1, Registry.pumpkin.getDefaultState().withProperty(GolemSpawner.FACING, Directions.HORIZONTAL.random(rand)), 2);
            }
        }

        return true;
    }
}
