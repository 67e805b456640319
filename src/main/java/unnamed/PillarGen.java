/*
 * Places the configured block in a gap in end stone. The spot needs Registry.endStone above and
 * below and must itself be air or endStone; its four side neighbours are then counted.
 */
package unnamed;

import java.util.Random;

public class PillarGen extends Feature
{
    private Block3 block;

    public PillarGen(Block3 block)
    {
        this.block = block;
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        if (world.getBlockState(pos.up()).getBlock() != Registry.endStone)
        {
            return false;
        }
        else if (world.getBlockState(pos.down()).getBlock() != Registry.endStone)
        {
            return false;
        }
        else if (world.getBlockState(pos).getBlock().getMaterial() != Material2.air && world.getBlockState(pos).getBlock() != Registry.endStone)
        {
            return false;
        }
        else
        {
            // i counts the endStone neighbours and j counts the air neighbours among east, north,
            // west and south.
            int i = 0;

            if (world.getBlockState(pos.east()).getBlock() == Registry.endStone)
            {
                ++i;
            }

            if (world.getBlockState(pos.north()).getBlock() == Registry.endStone)
            {
                ++i;
            }

            if (world.getBlockState(pos.west()).getBlock() == Registry.endStone)
            {
                ++i;
            }

            if (world.getBlockState(pos.south()).getBlock() == Registry.endStone)
            {
                ++i;
            }

            int j = 0;

            if (world.isAirBlock(pos.east()))
            {
                ++j;
            }

            if (world.isAirBlock(pos.north()))
            {
                ++j;
            }

            if (world.isAirBlock(pos.west()))
            {
                ++j;
            }

            if (world.isAirBlock(pos.south()))
            {
                ++j;
            }

            // Only exactly three endStone sides and one air side qualify, for example endStone
            // east, north and west with air south; the placed block then gets triggerUpdate.
            if (i == 3 && j == 1)
            {
                world.setBlockState(pos, this.block.getDefaultState(), 2);
                world.triggerUpdate(this.block, pos, rand);
            }

            // Returns true whenever the first three checks pass, even if the neighbour test placed
            // nothing.
            return true;
        }
    }
}
