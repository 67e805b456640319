/*
 * Tries ten random spots within 7 blocks across and 3 blocks vertically of pos.
 * Registry.SCATTER_BLOCK goes into each spot that is air and passes canPlaceBlockAt. Returns true
 * even when nothing is placed.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature extends Feature
{
    @Override
    public boolean place(World world, Random random, BlockPos2 pos)
    {
        for (int i1 = 0; i1 < 10; ++i1)
        {
            int x1 = pos.getX() + random.nextInt(8) - random.nextInt(8);
            int y1 = pos.getY() + random.nextInt(4) - random.nextInt(4);
            int z1 = pos.getZ() + random.nextInt(8) - random.nextInt(8);

            if (world.isAirBlock(new BlockPos2(x1, y1, z1)))
            {
                if (Registry.SCATTER_BLOCK.canPlaceBlockAt(world, new BlockPos2(x1, y1, z1)))
                {
                    world.setBlockState(new BlockPos2(x1, y1, z1), Registry.SCATTER_BLOCK.getDefaultState(), 2);
                }
            }
        }
        return true;
    }
}
