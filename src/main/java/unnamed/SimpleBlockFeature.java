/*
 * Steps pos with south() while it is air or plant and Y is above 0, then makes four random tries
 * around that point, placing snow on each air spot where the snow block reports itself supported.
 */
package unnamed;

import java.util.Random;

public class SimpleBlockFeature extends Feature {

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        Block3 block;
        while (((block = world.getBlockState(pos).getBlock()).getMaterial() == Material2.AIR || block.getMaterial() == Material2.PLANT) && pos.getY() > 0) {
            pos = pos.south();
        }

        for (int i = 0; i < 4; i++) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(target)) {
                if (Registry.SNOW.isSupported(world, target, Registry.SNOW.getDefaultState())) {
                    world.setBlockState(target, Registry.SNOW.getDefaultState(), 2);
                }
            }
        }

        // Returns true even when no snow is placed.
        return true;
    }

}
