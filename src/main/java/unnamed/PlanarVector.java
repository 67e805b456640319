/*
 * Mutable point or direction in the horizontal X/Z plane, with helpers to randomise, clamp,
 * subtract, measure and normalise it. Two column scans of a World start at height 256 at the point
 * and stop at the first block whose material is not Material2.emptyBiome.
 */
package unnamed;

import java.util.Random;

class PlanarVector {
    double posX;
    double posZ;

    public void randomize(Random rand, double minX, double minZ, double maxX, double maxZ) {
        this.posX = MathHelper2.randomDoubleInRange(rand, minX, maxX);
        this.posZ = MathHelper2.randomDoubleInRange(rand, minZ, maxZ);
    }

    public int getTopSolidY(World world) {
        // Steps position with south() while getY() is above 0; returns one above the first
        // non-empty position, or 257 when none is found.
        BlockPos2 position = new BlockPos2(this.posX, 256.0D, this.posZ);
        while (position.getY() > 0) {
            position = position.south();
            Material2 material = world.getBlockState(position).getBlock().getMaterial2();
            if (material != Material2.emptyBiome) {
                return position.getY() + 1;
            }
        }
        return 257;
    }

    /**
     * Each axis is clamped on its own, and the result tells whether either changed: (5, -3) in a
     * 0..4 box becomes (4, 0) and returns true.
     */
    public boolean clampTo(double minX, double minZ, double maxX, double maxZ) {
        boolean didClamp = false;
        if (this.posX < minX) {
            this.posX = minX;
            didClamp = true;
        } else if (this.posX > maxX) {
            this.posX = maxX;
            didClamp = true;
        }
        if (this.posZ < minZ) {
            this.posZ = minZ;
            didClamp = true;
        } else if (this.posZ > maxZ) {
            this.posZ = maxZ;
            didClamp = true;
        }
        return didClamp;
    }

    public void subtract(PlanarVector other) {
        this.posX -= other.posX;
        this.posZ -= other.posZ;
    }

    public boolean hasClearPath(World world) {
        BlockPos2 position = new BlockPos2(this.posX, 256.0D, this.posZ);
        while (position.getY() > 0) {
            position = position.south();
            Material2 material = world.getBlockState(position).getBlock().getMaterial2();
            // skip empty blocks until the first non-empty one is found
            if (material != Material2.emptyBiome) {
                // The column is blocked when its first non-empty material has special terrain or
                // is ocean; a column with no non-empty block also returns false.
                if ((material.hasSpecialTerrain()) || (material == Material2.ocean)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    double distanceTo(PlanarVector other) {
        double deltaX = this.posX - other.posX;
        double deltaZ = this.posZ - other.posZ;
        return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
    }

    /**
     * Divides in place by length(); a zero vector gives 0/0, so both coordinates become NaN.
     */
    void normalize() {
        double len = length();
        this.posX /= len;
        this.posZ /= len;
    }

    PlanarVector(double x, double z) {
        this.posX = x;
        this.posZ = z;
    }

    PlanarVector() {}

    float length() {
        return MathHelper2.sqrtToFloat(this.posX * this.posX + this.posZ * this.posZ);
    }
}
