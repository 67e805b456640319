/*
 * Replaces dirt and stone in a flat disk, three blocks thick, around a water position with the
 * configured block.
 */
package unnamed;

import java.util.Random;

public class DiskFeature extends Feature {

    private Block3 block = Registry.STONE;
    private int radius;

    public DiskFeature(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        if (world.getBlockState(pos).getBlock().getMaterial() != Material2.WATER)
            return false;

        // i is the disk radius, 2..radius-1; radius must exceed 2 or Random.nextInt throws. For
        // radius 6 the disk radius is 2..5.
        int i = random.nextInt(this.radius - 2) + 2;
        int j = 1;

        for (int k = pos.getX() - i; k <= pos.getX() + i; ++k) {
            for (int l = pos.getZ() - i; l <= pos.getZ() + i; ++l) {
                int i1 = k - pos.getX();
                int j1 = l - pos.getZ();

                // Cells with squared horizontal distance up to i*i are kept, so i = 2 covers 13
                // columns.
                if (i1 * i1 + j1 * j1 <= i * i) {
                    for (int k1 = pos.getY() - j; k1 <= pos.getY() + j; ++k1) {
                        BlockPos2 blockpos = new BlockPos2(k, k1, l);
                        Block3 existing = world.getBlockState(blockpos).getBlock();

                        if (existing == Registry.DIRT || existing == Registry.STONE) {
                            world.setBlockState(blockpos, this.block.getDefaultState(), 2);
                        }
                    }
                }
            }
        }

        return true;
    }

}
