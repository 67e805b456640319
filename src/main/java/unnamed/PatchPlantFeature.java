/*
 * Places a patch of one Registry.PLANT variant. place moves pos along south() past blocks of
 * material Material2.emptyBiome or Material2.beach, stopping at height 0, then makes 128 random
 * tries around that point. Always returns true.
 */
package unnamed;

import java.util.Random;

public class PatchPlantFeature extends Feature
{
    private final BlockState plantState;

    public PatchPlantFeature(ModRegistry variant)
    {
        // The state is built once per instance and reused by every placement.
        this.plantState = Registry.PLANT.getDefaultState().withProperty(TallGrassBlock.TYPE, variant);
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos)
    {
        Block3 block;

        while (((block = world.getBlockState(pos).getBlock()).getMaterial() == Material2.emptyBiome || block.getMaterial() == Material2.beach) && pos.getY() > 0)
        {
            pos = pos.south();
        }

        for (int i = 0; i < 128; ++i)
        {
            // Offsets span -7 to 7 in x and z and -3 to 3 in y; a repeated offset just retries the
            // same block.
            BlockPos2 blockpos = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(blockpos) && Registry.PLANT.canPlaceAt(world, blockpos, this.plantState))
            {
                world.setBlockState(blockpos, this.plantState, 2);
            }
        }

        return true;
    }
}
