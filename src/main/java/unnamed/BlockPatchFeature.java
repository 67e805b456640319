/*
 * Places up to 64 copies of one precomputed block state at random air spots near pos, keeping each
 * only where the block reports it as supported.
 */
package unnamed;

import java.util.Random;

/**
 * Scatters a block with a fixed property value around a position.
 */
public class BlockPatchFeature extends Feature {

    private BlockFlower block;
    /**
     * Derived in init from the block's default state with its own property set to the given value,
     * so every placement uses the same variant.
     */
    private BlockState state;

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        for (int i = 0; i < 64; i++) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(target)) {
                // With a ceiling, spots at Y 255 or above are skipped.
                if (!world.provider.hasCeiling() || target.getY() < 255) {
                    if (this.block.isSupported(world, target, this.state)) {
                        world.setBlockState(target, this.state, 2);
                    }
                }
            }
        }

        return true;
    }

    public BlockPatchFeature(BlockFlower block, BiomeRandomFeature value) {
        this.init(block, value);
    }

    public void init(BlockFlower block, BiomeRandomFeature value) {
        this.block = block;
        this.state = block.getDefaultState().withProperty(block.getProperty(), value);
    }

}
