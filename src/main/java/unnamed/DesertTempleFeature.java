/*
 * Builds a small cobblestone and sandstone shrine on desert ground: place steps pos with south()
 * while it is air and Y is above 2, validates the site, then lays a two-layer 5x5 floor, sand on
 * top, a wall ring at Y+1, four pillars and a 3x3 roof at Y+4.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.Random;

public class DesertTempleFeature extends Feature {

    private final BlockState wallBlock;
    private final BlockState topBlock;

    public DesertTempleFeature() {
        this.wallBlock = Registry.COBBLESTONE.getDefaultState();
        this.topBlock = Registry.SAND.getDefaultState();
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        while (world.isAirBlock(pos) && pos.getY() > 2) {
            pos = pos.south();
        }

        // The ground test fails when the block found is not DESERT_GROUND with the DEFAULT
        // variant, and then nothing is placed.
        if (!validGround.matchesState(world.getBlockState(pos))) {
            return false;
        } else {
            for (int i = -2; i <= 2; ++i) {
                for (int j = -2; j <= 2; ++j) {
                    // A column is rejected only when both blocks below it are air; a single air
                    // block under a column is tolerated.
                    if (world.isAirBlock(pos.add2(i, -1, j)) && world.isAirBlock(pos.add2(i, -2, j))) {
                        return false;
                    }
                }
            }

            // Layers at Y offsets -1 and 0 over the 5x5 area, 50 blocks, form the floor before
            // sand is set on the centre layer.
            for (int k = -1; k <= 0; ++k) {
                for (int l = -2; l <= 2; ++l) {
                    for (int k1 = -2; k1 <= 2; ++k1) {
                        world.setBlockState(pos.add2(l, k, k1), this.wallBlock, 2);
                    }
                }
            }

            world.setBlockState(pos, this.topBlock, 2);

            for (EnumFacing2 facing : Directions.HORIZONTAL) {
                world.setBlockState(pos.offset(facing), this.topBlock, 2);
            }

            for (int x = -2; x <= 2; ++x) {
                for (int z = -2; z <= 2; ++z) {
                    // Only the 16 edge cells of the 5x5 ring at Y+1 get walls; the next four lines
                    // replace each side's midpoint with roofBlock.
                    if (x == -2 || x == 2 || z == -2 || z == 2) {
                        world.setBlockState(pos.add2(x, 1, z), this.wallBlock, 2);
                    }
                }
            }

            world.setBlockState(pos.add2(2, 1, 0), this.roofBlock, 2);
            world.setBlockState(pos.add2(-2, 1, 0), this.roofBlock, 2);
            world.setBlockState(pos.add2(0, 1, 2), this.roofBlock, 2);
            world.setBlockState(pos.add2(0, 1, -2), this.roofBlock, 2);

            for (int x1 = -1; x1 <= 1; ++x1) {
                for (int z1 = -1; z1 <= 1; ++z1) {
                    if (x1 == 0 && z1 == 0) {
                        world.setBlockState(pos.add2(x1, 4, z1), this.wallBlock, 2);
                    } else {
                        world.setBlockState(pos.add2(x1, 4, z1), this.roofBlock, 2);
                    }
                }
            }

            for (int y = 1; y <= 3; ++y) {
                world.setBlockState(pos.add2(-1, y, -1), this.wallBlock, 2);
                world.setBlockState(pos.add2(-1, y, 1), this.wallBlock, 2);
                world.setBlockState(pos.add2(1, y, -1), this.wallBlock, 2);
                world.setBlockState(pos.add2(1, y, 1), this.wallBlock, 2);
            }

            return true;
        }
    }

    /**
     * Field initializers run before the constructor body, so roofBlock is set before place can use
     * it although it is declared last.
     */
    private final BlockState roofBlock = Registry.SANDSTONE.getDefaultState().withProperty(TypedBlock2.TYPE, PropertyKeys.DEFAULT).withProperty(SlabBase.half, SlabHalf.BOTTOM);

    private static final BlockStatePredicate validGround = BlockStatePredicate.forBlock(Registry.DESERT_GROUND).withProperty(VariantBlock5.VARIANT, Predicates.equalTo(BlockVariant.DEFAULT));

}
