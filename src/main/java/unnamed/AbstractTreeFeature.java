/*
 * Builds trees with a two-by-two trunk, and leaves subclasses to place the actual blocks. A
 * subclass calls pickHeight, then canGrowTree, then builds. canGrowTree first checks the whole
 * volume with hasClearSpace and only then turns the soil under the trunk to dirt through
 * prepareGround. The leaf helpers fill flat layers with leaves of leafMetadata. They write only
 * into blocks whose material is emptyBiome or beach. The constructor sets the height and metadata
 * fields, and subclasses read them.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractTreeFeature extends WorldGenAbstractTree {
    protected int heightRandomness;
    protected final int baseHeight;
    protected final int logMetadata;
    protected final int leafMetadata;

    protected int pickHeight(Random rand) {
        // The result is baseHeight plus 0 to 2, plus 0 to heightRandomness-1 more when
        // heightRandomness exceeds 1. For example, base 13 with randomness 15 gives 13 to 29.
        int height = rand.nextInt(3) + baseHeight;
        if (heightRandomness > 1) {
            height += rand.nextInt(heightRandomness);
        }
        return height;
    }

    // Needs grass or dirt below; prepares the 2x2 patch under the trunk.
    private boolean prepareGround(BlockPos2 pos, World world) {
        // Only the block directly under pos is tested. The other three soil spots become dirt
        // whatever they held. Requiring y of at least 2 keeps all four soil blocks at y 1 or
        // above.
        BlockPos2 below = pos.down();
        Block3 soilType = world.getBlockState(below).getBlock();
        if ((soilType == Registry.grass || soilType == Registry.dirt) && pos.getY() >= 2) {
            setDirtAt(world, below);
            setDirtAt(world, below.east());
            setDirtAt(world, below.south());
            setDirtAt(world, below.south().east());
            return true;
        } else {
            return false;
        }
    }

    protected void placeLeafDisk(World world, BlockPos2 pos, int halfSize) {
        // Squared distances avoid a square root. With halfSize 2, radiusSq is 4, so (1,1) and
        // (2,0) are kept but (2,1) is dropped because 5 > 4.
        int radiusSq = halfSize * halfSize;
        for (int dx = -halfSize; dx <= halfSize; dx++) {
            for (int dz = -halfSize; dz <= halfSize; dz++) {
                if (dx * dx + dz * dz <= radiusSq) {
                    BlockPos2 leafPos = pos.add2(dx, 0, dz);
                    Material2 biome = world.getBlockState(leafPos).getBlock().getMaterial();
                    // Blocks of any other material are left as they are.
                    if (biome == Material2.emptyBiome || biome == Material2.beach) {
                        setBlock(world, leafPos, Registry.leaves, leafMetadata);
                    }
                }
            }
        }
    }

    // Checks that every block the tree would occupy can be grown into and lies within the height limits.
    private boolean hasClearSpace(World world, BlockPos2 pos, int height) {
        boolean clear = true;
        // This rejects the spot before any scan when the base is below y 1 or when the top plus
        // one block of headroom would pass 256.
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
            return false;
        } else {
            // Layers run from the base (dy 0) to one above the top (dy height+1). The base layer
            // checks a 3x3 square and each other layer a 5x5 square.
            for (int dy = 0; dy <= 1 + height; dy++) {
                int halfX = 2;
                if (dy == 0) {
                    halfX = 1;
                } else if (dy >= 1 + height - 2) {
                    halfX = 2;
                }
                int dx;
                // Testing clear in both inner conditions stops at the first blocked spot. The dy
                // loop keeps running, but nothing can set clear back to true.
                for (dx = -halfX; dx <= halfX && clear; dx++) {
                    for (int dz = -halfX; dz <= halfX && clear; dz++) {
                        if (pos.getY() + dy < 0 || pos.getY() + dy >= 256 || !canGrowInto(world.getBlockState(pos.add2(dx, dy, dz)).getBlock())) {
                            clear = false;
                        }
                    }
                }
            }
            return clear;
        }
    }

    public AbstractTreeFeature(boolean flag, int baseHeight, int heightRandomness, int logMetadata, int leafMetadata) {
        super(flag);
        this.baseHeight = baseHeight;
        this.heightRandomness = heightRandomness;
        this.logMetadata = logMetadata;
        this.leafMetadata = leafMetadata;
    }

    protected void placeLeafBlob(World world, BlockPos2 pos, int halfSize) {
        int radiusSq = halfSize * halfSize;
        // A point is kept if it lies in any of four circles centred at (0,0), (1,1), (0,1) and
        // (1,0), so the layer centres on the middle of the trunk. With halfSize 1, (2,0) passes
        // through the (1,0) circle, since 1*1+0*0 <= 1.
        for (int dx = -halfSize; dx <= halfSize + 1; dx++) {
            for (int dz = -halfSize; dz <= halfSize + 1; dz++) {
                int xm1 = dx - 1;
                int zm1 = dz - 1;
                if (dx * dx + dz * dz <= radiusSq || xm1 * xm1 + zm1 * zm1 <= radiusSq || dx * dx + zm1 * zm1 <= radiusSq
                        || xm1 * xm1 + dz * dz <= radiusSq) {
                    BlockPos2 leafPos = pos.add2(dx, 0, dz);
                    Material2 biome = world.getBlockState(leafPos).getBlock().getMaterial();
                    if (biome == Material2.emptyBiome || biome == Material2.beach) {
                        setBlock(world, leafPos, Registry.leaves, leafMetadata);
                    }
                }
            }
        }
    }

    protected boolean canGrowTree(World world, Random rand, BlockPos2 pos, int height) {
        // The order matters because the || skips prepareGround when the space check fails, so the
        // ground stays untouched.
        if (!hasClearSpace(world, pos, height) || !prepareGround(pos, world)) {
            return false;
        }
        return true;
    }
}
