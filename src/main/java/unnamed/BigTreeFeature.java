/*
 * Grows a tall two-by-two tree once canGrowTree accepts the spot, using a height from pickHeight
 * so the checked volume matches what is built. place first lays a three-layer leaf cap at the top.
 * It then walks down the upper half of the trunk, adding short log branches that each end in small
 * leaf disks. Last, it fills the four trunk columns with logs and scatters vines on their outer
 * faces.
 */
package unnamed;

import java.util.Random;

public class BigTreeFeature extends AbstractTreeFeature {
    public BigTreeFeature(boolean flag, int baseHeight, int extraHeight, int logMetadata, int leafMetadata) {
        super(flag, baseHeight, extraHeight, logMetadata, leafMetadata);
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos) {
        int height = pickHeight(rand);
        if (!canGrowTree(world, rand, pos, height)) {
            return false;
        } else {
            // Through placeLeafCap, the cap layers use halfSize 5, 4 and 3 from bottom to top
            // (capRadius + 1 - dy for dy -2, -1, 0).
            placeLeafCap(world, pos.up(height), 2);
            // The first branch sits 2 to 5 blocks below the top, and each later one steps down
            // another 2 to 5. Branching stops at the trunk's midpoint. For height 20 at y 64, capY
            // starts at 79 to 82 and branches continue while capY > 74.
            int capY = pos.getY() + height - 2 - rand.nextInt(4);
            BlockPos2 base = pos;

            // Side branches with small leaf disks, going down the trunk.
            while (capY > pos.getY() + height / 2) {
                float angle = rand.nextFloat() * 3.1415927F * 2.0F;
                int fx = pos.getX() + (int) (0.5F + MathHelper2.sinTable(angle) * 4.0F);
                int fz = pos.getZ() + (int) (0.5F + MathHelper2.cosTable(angle) * 4.0F);

                for (int i = 0; i < 5; i++) {
                    // Each branch is 5 logs stepping outward along angle and rising one block
                    // every two steps, from capY-3 to capY-1. The leaf disks use the final fx and
                    // fz, from step 4.
                    fx = pos.getX() + (int) (1.5F + MathHelper2.sinTable(angle) * i);
                    fz = pos.getZ() + (int) (1.5F + MathHelper2.cosTable(angle) * i);
                    setBlock(world, new BlockPos2(fx, capY - 3 + i / 2, fz), Registry.log, logMetadata);
                }

                // pad is 1 or 2. halfSize is 1 + (capY - y), so the disk at capY has halfSize 1,
                // one below has 2, and two below has 3.
                int pad = 1 + rand.nextInt(2);

                for (int y = capY - pad; y <= capY; y++) {
                    int distFromTop = y - capY;
                    placeLeafDisk(world, new BlockPos2(fx, y, fz), 1 - distFromTop);
                }

                capY -= 2 + rand.nextInt(4);
            }

            // 2x2 trunk with vines on its outer faces.
            for (int y = 0; y < height; y++) {
                BlockPos2 trunkPos = pos.up(y);
                // A log replaces only a block that isSoil accepts. Vine attempts start at y 1,
                // never on the lowest layer.
                if (isSoil(world.getBlockState(trunkPos).getBlock().getMaterial())) {
                    setBlock(world, trunkPos, Registry.log, logMetadata);
                    if (y > 0) {
                        // Each vine goes on the block outside the trunk and carries the flag of
                        // the side facing the trunk; for example, the block west of the pos column
                        // gets EAST_FLAG.
                        maybePlaceVine(world, rand, trunkPos.west(), BlockTripwire.EAST_FLAG);
                        maybePlaceVine(world, rand, trunkPos.north(), BlockTripwire.SOUTH_FLAG);
                    }
                }

                // The three other columns stop at height-2, one block below the top of the pos
                // column.
                if (y < height - 1) {
                    BlockPos2 eastPos = trunkPos.east();
                    if (isSoil(world.getBlockState(eastPos).getBlock().getMaterial())) {
                        setBlock(world, eastPos, Registry.log, logMetadata);
                        if (y > 0) {
                            maybePlaceVine(world, rand, eastPos.east(), BlockTripwire.WEST_FLAG);
                            maybePlaceVine(world, rand, eastPos.north(), BlockTripwire.SOUTH_FLAG);
                        }
                    }

                    BlockPos2 cornerPos = trunkPos.south().east();
                    if (isSoil(world.getBlockState(cornerPos).getBlock().getMaterial())) {
                        setBlock(world, cornerPos, Registry.log, logMetadata);
                        if (y > 0) {
                            maybePlaceVine(world, rand, cornerPos.east(), BlockTripwire.WEST_FLAG);
                            maybePlaceVine(world, rand, cornerPos.south(), BlockTripwire.NORTH_FLAG);
                        }
                    }

                    BlockPos2 southPos = trunkPos.south();
                    if (isSoil(world.getBlockState(southPos).getBlock().getMaterial())) {
                        setBlock(world, southPos, Registry.log, logMetadata);
                        if (y > 0) {
                            maybePlaceVine(world, rand, southPos.west(), BlockTripwire.EAST_FLAG);
                            maybePlaceVine(world, rand, southPos.south(), BlockTripwire.NORTH_FLAG);
                        }
                    }
                }
            }

            return true;
        }
    }

    private boolean isSoil(Material2 biome) {
        return biome == Material2.emptyBiome || biome == Material2.beach;
    }

    private void maybePlaceVine(World world, Random rand, BlockPos2 pos, int metadata) {
        // The vine chance is 2 in 3. The random draw comes before the air test, so every call uses
        // one random value.
        if (rand.nextInt(3) > 0 && world.isAirBlock(pos)) {
            setBlock(world, pos, Registry.vine, metadata);
        }
    }

    private void placeLeafCap(World world, BlockPos2 pos, int capRadius) {
        for (int dy = -2; dy <= 0; dy++) {
            placeLeafBlob(world, pos.up(dy), capRadius + 1 - dy);
        }
    }
}
