/*
 * Climbs from pos one block per step up to height 127. It places a vine in each air block that can
 * attach on some horizontal side, and shifts sideways at random whenever the block is not air.
 * Always returns true.
 */
package unnamed;

import java.util.Random;

public class HangingVineFeature extends Feature
{
    @Override
    public boolean place(World world, Random random, BlockPos2 pos)
    {
        for (; pos.getY() < 128; pos = pos.up())
        {
            if (world.isAirBlock(pos))
            {
                for (EnumFacing2 enumfacing : Directions.HORIZONTAL.toArray())
                {
                    if (Registry.VINE.canAttachTo(world, pos, enumfacing))
                    {
                        // Only the first direction that passes canAttachTo is set true; the other
                        // three side properties are false.
                        BlockState iblockstate = Registry.VINE.getDefaultState().withProperty(BlockTripwire.NORTH, Boolean.valueOf(enumfacing == EnumFacing2.NORTH)).withProperty(BlockTripwire.EAST, Boolean.valueOf(enumfacing == EnumFacing2.EAST)).withProperty(BlockTripwire.WEST, Boolean.valueOf(enumfacing == EnumFacing2.WEST)).withProperty(BlockTripwire.SOUTH, Boolean.valueOf(enumfacing == EnumFacing2.SOUTH));
                        world.setBlockState(pos, iblockstate, 2);
                        break;
                    }
                }
            }
            else
            {
                // Shifts x and z each by -3 to 3 while y stays the same; the loop step then moves
                // up one block.
                pos = pos.add2(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            }
        }

        return true;
    }
}
