/*
 * Makes 64 tries to place a pumpkin up to 7 blocks away horizontally and 3 vertically, with
 * offsets weighted toward 0. Each try needs canPlaceBlockAt and grass directly below, and place
 * returns true even if nothing was placed.
 */
package unnamed;

import java.util.Random;

public class RandomPatchFeature extends Feature {
    @Override
    public boolean place(World world, Random rand, BlockPos2 pos) {
        for (int i = 0; i < 64; i++) {
            BlockPos2 target = pos.add2(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
            if (Registry.pumpkin.canPlaceBlockAt(world, target) && world.getBlockState(target.down()).getBlock() == Registry.grass) {
                world.setBlockState(target, Registry.pumpkin.getDefaultState(), 2);
            }
        }

        return true;
    }
}
