/*
 * Replaces the blocks matching targetPredicate (stone by default) with blockState inside a chain
 * of ellipsoids along a random line segment near pos. Other blocks are left unchanged, and place
 * always returns true. radius sets both the segment length and the number of steps.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

public class LakeFeature2 extends Feature {
    private final BlockState blockState;
    private final Predicate targetPredicate;
    private final int radius;

    public LakeFeature2(BlockState blockState, int radius, Predicate targetPredicate) {
        this.blockState = blockState;
        this.radius = radius;
        this.targetPredicate = targetPredicate;
    }

    public LakeFeature2(BlockState blockState, int radius) {
        this(blockState, radius, BlockTypePredicate.forBlock(Registry.stone));
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos) {
        // The angle lies between 0 and π. The endpoints sit radius/8 either side of the point 8
        // blocks east and south of pos, giving a segment radius/4 long. Each endpoint's y is
        // between pos.y-2 and pos.y.
        float angle = rand.nextFloat() * 3.1415927F;
        double x1 = pos.getX() + 8 + MathHelper2.cosTable(angle) * radius / 8.0F;
        double x2 = pos.getX() + 8 - MathHelper2.cosTable(angle) * radius / 8.0F;
        double z1 = pos.getZ() + 8 + MathHelper2.sinTable(angle) * radius / 8.0F;
        double z2 = pos.getZ() + 8 - MathHelper2.sinTable(angle) * radius / 8.0F;
        double y1 = pos.getY() + rand.nextInt(3) - 2;
        double y2 = pos.getY() + rand.nextInt(3) - 2;

        // Sweep an ellipsoid along the line between the two end points.
        for (int i = 0; i < radius; i++) {
            // t goes from 0 to (radius-1)/radius in equal steps; a radius of 0 runs no steps.
            float t = (float) i / radius;
            double cx = x1 + (x2 - x1) * t;
            double cy = y1 + (y2 - y1) * t;
            double cz = z1 + (z2 - z1) * t;
            double v = rand.nextDouble() * radius / 16.0;
            // The size is 1 + (cos(πt)+1)*v with v from 0 to radius/16. It can reach 1 + 2v at the
            // start and tapers toward 1 at the far end. sizeY uses the same formula, but its
            // product is computed separately.
            double sizeXZ = (MathHelper2.cosTable(3.1415927F * t) + 1.0F) * v + 1.0;
            double sizeY = (MathHelper2.cosTable(3.1415927F * t) + 1.0F) * v + 1.0;
            int minX = MathHelper2.floorDoubleToInt(cx - sizeXZ / 2.0D);
            int minY = MathHelper2.floorDoubleToInt(cy - sizeY / 2.0D);
            int minZ = MathHelper2.floorDoubleToInt(cz - sizeXZ / 2.0D);
            int maxX = MathHelper2.floorDoubleToInt(cx + sizeXZ / 2.0D);
            int maxY = MathHelper2.floorDoubleToInt(cy + sizeY / 2.0D);
            int maxZ = MathHelper2.floorDoubleToInt(cz + sizeXZ / 2.0D);

            for (int gx = minX; gx <= maxX; gx++) {
                // Checking the axes one by one skips inner loops early. A block counts when its
                // centre lies strictly inside the ellipsoid.
                double nx = (gx + 0.5D - cx) / (sizeXZ / 2.0D);
                if (nx * nx < 1.0D) {
                    for (int gy = minY; gy <= maxY; gy++) {
                        double ny = (gy + 0.5D - cy) / (sizeY / 2.0D);
                        if (nx * nx + ny * ny < 1.0D) {
                            for (int gz = minZ; gz <= maxZ; gz++) {
                                double nz = (gz + 0.5D - cz) / (sizeXZ / 2.0D);
                                if (nx * nx + ny * ny + nz * nz < 1.0D) {
                                    BlockPos2 target = new BlockPos2(gx, gy, gz);
                                    if (targetPredicate.apply(world.getBlockState(target))) {
                                        world.setBlockState(target, blockState, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }
}
