/*
 * Makes 64 random tries within -7..7 on X and Z and -3..3 on Y of pos, putting a crop on each air
 * spot whose south() neighbour is grass; returns true even when none is placed.
 */
package unnamed;

import java.util.Random;

public class CropFeature extends Feature {

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        for (int i = 0; i < 64; i++) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(target) && world.getBlockState(target.south()).getBlock() == Registry.GRASS) {
                world.setBlockState(target, Registry.CROP.getDefaultState(), 2);
            }
        }

        return true;
    }

}
