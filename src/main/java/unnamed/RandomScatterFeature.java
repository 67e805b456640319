/*
 * Makes 64 random tries around pos, -7..7 on X and Z and -3..3 on Y, and puts the given block's
 * default state on every air spot where the block says it is supported; with a ceiling, Y must be
 * below 255.
 */
package unnamed;

import java.util.Random;

public class RandomScatterFeature extends Feature {

    private Block3 state;

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        for (int i = 0; i < 64; i++) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(target)) {
                if (!world.provider.hasCeiling() || target.getY() < 255) {
                    if (this.state.isSupported(world, target, this.state.getDefaultState())) {
                        world.setBlockState(target, this.state.getDefaultState(), 2);
                    }
                }
            }
        }

        return true;
    }

    public RandomScatterFeature(Block3 state) {
        this.state = state;
    }

}
