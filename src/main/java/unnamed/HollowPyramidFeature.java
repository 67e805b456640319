/*
 * Steps pos with south() while it is air or plant and Y is above 0; when the block there is dirt
 * or air it sets a base block one above and three stepped layers, 5x5, 3x3 and 1x1, replacing only
 * cells that are not air. place returns true either way.
 */
package unnamed;

import java.util.Random;

public class HollowPyramidFeature extends FancyTreeFeature {

    private int width;
    private int height;

    public HollowPyramidFeature(int width, int height) {
        super(false);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        Block3 current;
        while (((current = world.getBlockState(pos).getBlock()).getMaterial() == Material2.AIR || current.getMaterial() == Material2.PLANT) && pos.getY() > 0) {
            pos = pos.south();
        }

        Block3 ground = world.getBlockState(pos).getBlock();

        if (ground == Registry.DIRT || ground == Registry.AIR) {
            pos = pos.up();
            // width is passed as the meta of the base block and height as the meta of the layer
            // blocks; neither sets a size.
            this.setBlock(world, pos, Registry.STONE_BRICK, this.width);

            for (int i = pos.getY(); i <= pos.getY() + 2; ++i) {
                int j = 2 - (i - pos.getY());

                for (int k = pos.getX() - j; k <= pos.getX() + j; ++k) {
                    int l = k - pos.getX();

                    for (int i1 = pos.getZ() - j; i1 <= pos.getZ() + j; ++i1) {
                        int j1 = i1 - pos.getZ();

                        // Corner cells of each layer, where both offsets equal j, are dropped
                        // about half the time; other cells always pass this test.
                        if (Math.abs(l) != j || Math.abs(j1) != j || random.nextInt(2) != 0) {
                            BlockPos2 blockpos = new BlockPos2(k, i, i1);

                            if (!world.getBlockState(blockpos).getBlock().isAir()) {
                                this.setBlock(world, blockpos, Registry.MOSSY_STONE_BRICK, this.height);
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

}
