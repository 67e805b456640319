/*
 * Places the configured block at pos only when the block above is grass, pos is air or grass, and
 * the five other neighbours fit a grass and air pattern; it returns true even if the pattern test
 * fails.
 */
package unnamed;

import java.util.Random;

public class PlatformFeature extends Feature {

    private final boolean flagFlag;
    private final Block3 block;

    public PlatformFeature(Block3 block, boolean flagFlag) {
        this.block = block;
        this.flagFlag = flagFlag;
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        if (world.getBlockState(pos.up()).getBlock() != Registry.GRASS)
            return false;

        if (world.getBlockState(pos).getBlock().getMaterial() != Material2.AIR && world.getBlockState(pos).getBlock() != Registry.GRASS)
            return false;

        // i counts grass and j counts air among east, north, west, down and south; up is left out
        // because it was already checked.
        int i = 0;

        if (world.getBlockState(pos.east()).getBlock() == Registry.GRASS) {
            ++i;
        }

        if (world.getBlockState(pos.north()).getBlock() == Registry.GRASS) {
            ++i;
        }

        if (world.getBlockState(pos.west()).getBlock() == Registry.GRASS) {
            ++i;
        }

        if (world.getBlockState(pos.down()).getBlock() == Registry.GRASS) {
            ++i;
        }

        if (world.getBlockState(pos.south()).getBlock() == Registry.GRASS) {
            ++i;
        }

        int j = 0;

        if (world.isAirBlock(pos.east())) {
            ++j;
        }

        if (world.isAirBlock(pos.north())) {
            ++j;
        }

        if (world.isAirBlock(pos.west())) {
            ++j;
        }

        if (world.isAirBlock(pos.down())) {
            ++j;
        }

        if (world.isAirBlock(pos.south())) {
            ++j;
        }

        // && binds tighter than ||: with flagFlag false, four grass and one air place the block;
        // five grass places it whatever flagFlag is.
        if (!this.flagFlag && i == 4 && j == 1 || i == 5) {
            world.setBlockState(pos, this.block.getDefaultState(), 2);
            world.setBlock(this.block, pos, random);
        }

        return true;
    }

}
