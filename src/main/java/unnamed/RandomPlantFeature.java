/*
 * Makes 10 random tries near pos and at each air spot stacks up to three flower blocks upward from
 * it.
 */
package unnamed;

import java.util.Random;

public class RandomPlantFeature extends Feature {

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        for (int i = 0; i < 10; i++) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(target)) {
                // The inner roll is 1..3, so j is 1..3 and mostly 1: j = 1 with chance 11/18.
                int j = 1 + random.nextInt(random.nextInt(3) + 1);

                for (int k = 0; k < j; ++k) {
                    if (Registry.FLOWER.canBlockStay(world, target)) {
                        world.setBlockState(target.up(k), Registry.FLOWER.getDefaultState(), 2);
                    }
                }
            }
        }

        return true;
    }

}
