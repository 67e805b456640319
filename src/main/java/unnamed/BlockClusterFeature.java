/*
 * Finds ground by stepping pos with south() while the block there is air or plant and Y is above
 * 1, then tries four random spots one above it for a chest filled from entries. The first spot
 * that is air with soil at its south() neighbour gets the chest and torches, and place returns
 * true; if all four tries fail it returns false.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockClusterFeature extends Feature {

    private final List entries;
    private final int count;

    public BlockClusterFeature(List entries, int count) {
        this.entries = entries;
        this.count = count;
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        Block3 block;
        while (((block = world.getBlockState(pos).getBlock()).getMaterial() == Material2.AIR || block.getMaterial() == Material2.PLANT) && pos.getY() > 1) {
            pos = pos.south();
        }

        if (pos.getY() < 1)
            return false;

        pos = pos.up();

        for (int i = 0; i < 4; i++) {
            // nextInt(4) - nextInt(4) gives X and Z offsets of -3..3 and nextInt(3) - nextInt(3)
            // gives Y offsets of -2..2, both most likely 0.
            BlockPos2 target = pos.add2(random.nextInt(4) - random.nextInt(4), random.nextInt(3) - random.nextInt(3), random.nextInt(4) - random.nextInt(4));

            if (world.isAirBlock(target) && World.isSoil(world, target.south())) {
                world.setBlockState(target, Registry.CHEST.getDefaultState(), 2);
                BlockEntity tileEntity = world.getTileEntity(target);

                if (tileEntity instanceof Chest) {
                    GroupEntry.populateInventory(random, this.entries, (Chest) tileEntity, this.count);
                }

                BlockPos2 blockpos1 = target.north();
                BlockPos2 blockpos2 = target.east();
                BlockPos2 blockpos3 = target.west();
                BlockPos2 blockpos4 = target.down();

                // Each neighbour gets a torch on its own test, air with soil at its south(), so
                // zero to four torches appear.
                if (world.isAirBlock(blockpos2) && (World.isSoil(world, blockpos2.south()))) {
                    world.setBlockState(blockpos2, Registry.TORCH.getDefaultState(), 2);
                }

                if (world.isAirBlock(blockpos1) && (World.isSoil(world, blockpos1.south()))) {
                    world.setBlockState(blockpos1, Registry.TORCH.getDefaultState(), 2);
                }

                if (world.isAirBlock(blockpos3) && (World.isSoil(world, blockpos3.south()))) {
                    world.setBlockState(blockpos3, Registry.TORCH.getDefaultState(), 2);
                }

                if (world.isAirBlock(blockpos4) && (World.isSoil(world, blockpos4.south()))) {
                    world.setBlockState(blockpos4, Registry.TORCH.getDefaultState(), 2);
                }

                return true;
            }
        }

        return false;
    }

}
