/*
 * Grows a two-by-two tree with baseHeight 13, heightRandomness 15 and the SPRUCE variant for both
 * log and leaves. Its leaves form a stack of blobs that widen downward from the top. place checks
 * canGrowTree, builds the leaves, then fills the trunk into blocks whose material is emptyBiome or
 * beach. decorate separately turns grass or dirt around the trunk into the podzol variant of dirt.
 * The large flag sets how many leaf layers there are.
 */
package unnamed;

import java.util.Random;

public class CanopyTreeFeature extends AbstractTreeFeature {
    private boolean large;

    private void placeCanopyLayer(World world, BlockPos2 pos) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // Skipping the four corners leaves 21 of the 25 spots in the 5x5 square.
                if (Math.abs(dx) != 2 || Math.abs(dz) != 2) {
                    placeCanopyEdge(world, pos.add2(dx, 0, dz));
                }
            }
        }
    }

    private void placeCanopyColumn(World world, int x, int z, int topY, int baseRadius, Random rand) {
        // A large tree gets 13 to 17 layers (baseHeight is 13); otherwise it gets 3 to 7.
        int layerCount = rand.nextInt(5) + (large ? baseHeight : 3);
        int previousRadius = 0;

        for (int y = topY - layerCount; y <= topY; y++) {
            int distFromTop = topY - y;
            // The radius grows from baseRadius at the top to baseRadius+3 at the bottom. For
            // example, with layerCount 4 and distFromTop 2, floor(2/4*3.5) = floor(1.75) = 1.
            int radius = baseRadius + MathHelper2.floorToInt(distFromTop / (float) layerCount * 3.5F);
            // A layer whose radius repeats the one above grows by one on even y. The top layer is
            // excluded because its distFromTop is 0.
            placeLeafBlob(world, new BlockPos2(x, y, z), radius + (distFromTop > 0 && radius == previousRadius && (y & 1) == 0 ? 1 : 0));
            previousRadius = radius;
        }
    }

    public CanopyTreeFeature(boolean flag, boolean large) {
        super(flag, 13, 15, LeafVariant.SPRUCE.getMetadata(), LeafVariant.SPRUCE.getMetadata());
        this.large = large;
    }

    @Override
    public void decorate(World world, Random rand, BlockPos2 pos) {
        // These calls centre four layers at (-1,-1), (2,-1), (-1,2) and (2,2) from pos, around the
        // trunk columns at pos through pos+(1,0,1).
        placeCanopyLayer(world, pos.west().north());
        placeCanopyLayer(world, pos.east(2).north());
        placeCanopyLayer(world, pos.west().south(2));
        placeCanopyLayer(world, pos.east(2).south(2));

        // A few more layers at random spots on the border of an 8x8 square.
        for (int i = 0; i < 5; i++) {
            // The sample picks a cell of an 8x8 grid spanning offsets -3 to 4. Only the 28 border
            // cells qualify, so any of the 5 tries may place nothing.
            int sample = rand.nextInt(64);
            int lx = sample % 8;
            int lz = sample / 8;
            if (lx == 0 || lx == 7 || lz == 0 || lz == 7) {
                placeCanopyLayer(world, pos.add2(-3 + lx, 0, -3 + lz));
            }
        }
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos) {
        int height = pickHeight(rand);
        if (!canGrowTree(world, rand, pos, height)) {
            return false;
        } else {
            // The topmost leaf layer sits at pos.y+height, and the trunk filled afterwards is
            // placed only where the material test allows.
            placeCanopyColumn(world, pos.getX(), pos.getZ(), pos.getY() + height, 0, rand);

            for (int y = 0; y < height; y++) {
                Block3 trunk = world.getBlockState(pos.up(y)).getBlock();
                if (trunk.getMaterial() == Material2.emptyBiome || trunk.getMaterial() == Material2.beach) {
                    setBlock(world, pos.up(y), Registry.log, logMetadata);
                }

                if (y < height - 1) {

                    trunk = world.getBlockState(pos.add2(1, y, 0)).getBlock();
                    if (trunk.getMaterial() == Material2.emptyBiome || trunk.getMaterial() == Material2.beach) {
                        setBlock(world, pos.add2(1, y, 0), Registry.log, logMetadata);
                    }

                    trunk = world.getBlockState(pos.add2(1, y, 1)).getBlock();
                    if (trunk.getMaterial() == Material2.emptyBiome || trunk.getMaterial() == Material2.beach) {
                        setBlock(world, pos.add2(1, y, 1), Registry.log, logMetadata);
                    }

                    trunk = world.getBlockState(pos.add2(0, y, 1)).getBlock();
                    if (trunk.getMaterial() == Material2.emptyBiome || trunk.getMaterial() == Material2.beach) {
                        setBlock(world, pos.add2(0, y, 1), Registry.log, logMetadata);
                    }
                }
            }

            return true;
        }
    }

    // Scans down from two blocks above and turns the first grass or dirt found into the podzol variant.
    private void placeCanopyEdge(World world, BlockPos2 pos) {
        // At or above the starting height, non-grass blocks are passed over. Below it, the first
        // block whose material is not emptyBiome ends the scan, so the search stops at the first
        // such block below the start.
        for (int y = 2; y >= -3; y--) {
            BlockPos2 t = pos.up(y);
            Block3 block = world.getBlockState(t).getBlock();
            if (block == Registry.grass || block == Registry.dirt) {
                setBlock(world, t, Registry.dirt, SkullType.PODZOL.getMetadata());
                break;
            }

            if (block.getMaterial() != Material2.emptyBiome && y < 0) {
                break;
            }
        }
    }
}
