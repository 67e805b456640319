/*
 * Grows a branching cluster of planks from an air position below grass: after the first plank it
 * makes 1500 random tries within -7..7 on X and Z and 0..11 above pos, turning an air cell into
 * planks only when exactly one of its neighbours is already planks.
 */
package unnamed;

import java.util.Random;

public class MineshaftFeature extends Feature {

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        if (!world.isAirBlock(pos))
            return false;

        if (world.getBlockState(pos.up()).getBlock() != Registry.GRASS)
            return false;

        world.setBlockState(pos, Registry.PLANKS.getDefaultState(), 2);

        for (int i = 0; i < 1500; i++) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(12), random.nextInt(8) - random.nextInt(8));

            if (world.getBlockState(target).getBlock().getMaterial() == Material2.AIR) {
                int j = 0;

                for (EnumFacing2 facing : EnumFacing2.values()) {
                    if (world.getBlockState(target.offset(facing)).getBlock() == Registry.PLANKS) {
                        ++j;
                    }

                    // Counting stops at two, since a second plank neighbour already rules the cell
                    // out.
                    if (j > 1) {
                        break;
                    }
                }

                if (j == 1) {
                    world.setBlockState(target, Registry.PLANKS.getDefaultState(), 2);
                }
            }
        }

        return true;
    }

}
