/*
 * Gradient lattice noise that adds samples over a regular grid into a caller's buffer. The Random
 * constructor shuffles a 256-entry permutation table, mirrors it into a 512-entry array, and draws
 * three coordinate offsets in [0, 256). For each sample, accumulate floors the shifted coordinate
 * and hashes the cell corners through the table. It picks gradients from the low four hash bits,
 * blends them with a quintic fade and lerp, and adds the result divided by the amplitude. Buffer
 * order is x outermost, then z, then y innermost.
 */
package unnamed;

import java.util.Random;

public class ImprovedNoise extends StringCodec {

    /**
     * grad3 reads gradX, gradY and gradW as x, y and z components. grad2 reads gradZ and gradV as
     * x and z. gradZ holds the same values as gradX and gradV the same as gradW, so grad2(h, x, z)
     * equals grad3(h, x, 0, z).
     */
    private static final double[] gradX = {1.0d, -1.0d, 1.0d, -1.0d, 1.0d, -1.0d, 1.0d, -1.0d, 0.0d, 0.0d, 0.0d,
        0.0d, 1.0d, 0.0d, -1.0d, 0.0d};
    private static final double[] gradY = {1.0d, 1.0d, -1.0d, -1.0d, 0.0d, 0.0d, 0.0d, 0.0d, 1.0d, -1.0d, 1.0d,
        -1.0d, 1.0d, -1.0d, 1.0d, -1.0d};
    private static final double[] gradW = {0.0d, 0.0d, 0.0d, 0.0d, 1.0d, 1.0d, -1.0d, -1.0d, 1.0d, 1.0d, -1.0d, -1.0d,
        0.0d, 1.0d, 0.0d, -1.0d};
    private static final double[] gradZ = {1.0d, -1.0d, 1.0d, -1.0d, 1.0d, -1.0d, 1.0d, -1.0d, 0.0d, 0.0d, 0.0d, 0.0d,
        1.0d, 0.0d, -1.0d, 0.0d};
    private static final double[] gradV = {0.0d, 0.0d, 0.0d, 0.0d, 1.0d, 1.0d, -1.0d, -1.0d, 1.0d, 1.0d, -1.0d, -1.0d,
        0.0d, 1.0d, 0.0d, -1.0d};

    /**
     * The second half repeats the first, so chained lookups stay in range: hashA = p[hashX] +
     * hashY is at most 255 + 255 = 510, and p[hashA + 1] reads index 511 at most.
     */
    private int[] permutation;

    /**
     * Added to every sample coordinate, so instances drawn from one Random sample different
     * regions of the same lattice.
     */
    public double offsetX;
    public double offsetZ;
    public double offsetY;

    public ImprovedNoise() {
        this(new Random());
    }

    public void accumulate(double[] buffer, double noiseX, double noiseY, double noiseZ, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ, double amplitude) {
        int curIdx = 0;
        // Samples are divided by amplitude, so an amplitude of 0.5 doubles a sample's
        // contribution.
        double scale = 1.0d / amplitude;
        // With a single layer, noiseY, scaleY and offsetY are not read, and the y fraction is
        // fixed at 0.
        if (sizeY == 1) {
            // Single layer: the y lattice coordinate is always 0
            int hashY = 0;
            double noise = 0.0D;
            for (int stX = 0; stX < sizeX; ++stX) {
                double fracX = noiseX + stX * scaleX + this.offsetX;
                // A cast truncates toward zero, so negative values need one subtracted: fracX =
                // -0.3 casts to 0, is lowered to -1, and leaves a fraction of 0.7.
                int floorX = (int) fracX;

                if (fracX < (double) floorX) {
                    --floorX;
                }

                // Masking wraps the lattice with period 256; floorX = -1 gives hash 255.
                int hashX = floorX & 255;
                fracX -= floorX;
                // Quintic fade curve 6t^5 - 15t^4 + 10t^3
                double fadeX = fracX * fracX * fracX * (fracX * (fracX * 6.0D - 15.0D) + 10.0D);

                for (int stZ = 0; stZ < sizeZ; ++stZ) {
                    double fracZ = noiseZ + stZ * scaleZ + this.offsetZ;
                    int floorZ = (int) fracZ;

                    if (fracZ < (double) floorZ) {
                        --floorZ;
                    }

                    int hashZ = floorZ & 255;
                    fracZ -= floorZ;
                    double fadeZ = fracZ * fracZ * fracZ * (fracZ * (fracZ * 6.0D - 15.0D) + 10.0D);
                    int hashA = this.permutation[hashX] + hashY;
                    int hashAA = this.permutation[hashA] + hashZ;
                    int hashB = this.permutation[hashX + 1] + hashY;
                    int hashBA = this.permutation[hashB] + hashZ;
                    // Bilinear blend across the x and z cell corners at y = 0; the grad2 call
                    // matches grad3 with a zero y term.
                    noise = this.lerp(fadeZ, this.lerp(fadeX, this.grad2(this.permutation[hashAA], fracX, fracZ), this.grad3(this.permutation[hashBA], fracX - 1.0D, 0.0D, fracZ)), this.lerp(fadeX, this.grad3(this.permutation[hashAA + 1], fracX, 0.0D, fracZ - 1.0D), this.grad3(this.permutation[hashBA + 1], fracX - 1.0D, 0.0D, fracZ - 1.0D)));
                    // Samples are added, not stored, so the caller must zero the buffer first; it
                    // needs sizeX * sizeZ entries.
                    buffer[curIdx++] += noise * scale;
                }
            }
        } else {
            // -1 never equals a masked hash, and the cached hashes and corner blends below carry
            // over between y samples.
            int lastHashY = -1;
            int hashA = 0;
            int hashAA = 0;
            int hashAB = 0;
            int hashB = 0;
            int hashBA = 0;
            double lerpY0Z0 = 0.0D;
            double lerpY1Z0 = 0.0D;
            double lerpY0Z1 = 0.0D;
            double lerpY1Z1 = 0.0D;

            for (int posX = 0; posX < sizeX; ++posX) {
                double fracX = noiseX + posX * scaleX + this.offsetX;
                int floorX = (int) fracX;

                if (fracX < (double) floorX) {
                    --floorX;
                }

                int hashX = floorX & 255;
                fracX -= floorX;
                double fadeX = fracX * fracX * fracX * (fracX * (fracX * 6.0D - 15.0D) + 10.0D);

                for (int posZ = 0; posZ < sizeZ; ++posZ) {
                    double fracZ = noiseZ + posZ * scaleZ + this.offsetZ;
                    int floorZ = (int) fracZ;

                    if (fracZ < (double) floorZ) {
                        --floorZ;
                    }

                    int hashZ = floorZ & 255;
                    fracZ -= floorZ;
                    double fadeZ = fracZ * fracZ * fracZ * (fracZ * (fracZ * 6.0D - 15.0D) + 10.0D);

                    for (int posY = 0; posY < sizeY; ++posY) {
                        double fracY = noiseY + posY * scaleY + this.offsetY;
                        int floorY = (int) fracY;

                        if (fracY < (double) floorY) {
                            --floorY;
                        }

                        int hashY = floorY & 255;
                        fracY -= floorY;
                        double fadeY = fracY * fracY * fracY * (fracY * (fracY * 6.0D - 15.0D) + 10.0D);

                        // Corner values are recomputed only when entering a new y cell
                        if (posY == 0 || hashY != lastHashY) {
                            // posY == 0 forces a recompute for each new x, z column, because hashX
                            // and hashZ change there even when hashY matches the previous column.
                            lastHashY = hashY;
                            hashA = this.permutation[hashX] + hashY;
                            hashAA = this.permutation[hashA] + hashZ;
                            hashAB = this.permutation[hashA + 1] + hashZ;
                            hashB = this.permutation[hashX + 1] + hashY;
                            hashBA = this.permutation[hashB] + hashZ;
                            int hashBB = this.permutation[hashB + 1] + hashZ;
                            lerpY0Z0 = this.lerp(fadeX, this.grad3(this.permutation[hashAA], fracX, fracY, fracZ), this.grad3(this.permutation[hashBA], fracX - 1.0D, fracY, fracZ));
                            lerpY1Z0 = this.lerp(fadeX, this.grad3(this.permutation[hashAB], fracX, fracY - 1.0D, fracZ), this.grad3(this.permutation[hashBB], fracX - 1.0D, fracY - 1.0D, fracZ));
                            lerpY0Z1 = this.lerp(fadeX, this.grad3(this.permutation[hashAA + 1], fracX, fracY, fracZ - 1.0D), this.grad3(this.permutation[hashBA + 1], fracX - 1.0D, fracY, fracZ - 1.0D));
                            lerpY1Z1 = this.lerp(fadeX, this.grad3(this.permutation[hashAB + 1], fracX, fracY - 1.0D, fracZ - 1.0D), this.grad3(this.permutation[hashBB + 1], fracX - 1.0D, fracY - 1.0D, fracZ - 1.0D));
                        }

                        // Blends the four cached x-interpolated values first along y, then along
                        // z.
                        double noise = this.lerp(fadeZ, this.lerp(fadeY, lerpY0Z0, lerpY1Z0), this.lerp(fadeY, lerpY0Z1, lerpY1Z1));
                        // The sample lands at index (posX * sizeZ + posZ) * sizeY + posY.
                        buffer[curIdx++] += noise * scale;
                    }
                }
            }
        }
    }

    public ImprovedNoise(Random rand) {
        this.permutation = new int[512];
        // Three doubles are drawn before the 256 shuffle ints, so one seed always reproduces the
        // same offsets and table; reordering these draws changes every output.
        this.offsetX = rand.nextDouble() * 256.0D;
        this.offsetY = rand.nextDouble() * 256.0D;
        this.offsetZ = rand.nextDouble() * 256.0D;

        int index;

        for (index = 0; index < 256; this.permutation[index] = index++) {
            ;
        }

        // Each position swaps with a random position from itself to 255. A slot is final once
        // visited, because later swaps touch only higher positions, so copying it into the upper
        // half right away is correct.
        for (index = 0; index < 256; ++index) {
            int swap = rand.nextInt(256 - index) + index;
            int tmp = this.permutation[index];
            this.permutation[index] = this.permutation[swap];
            this.permutation[swap] = tmp;
            this.permutation[index + 256] = this.permutation[index];
        }
    }

    /**
     * Returns from at t = 0 and to at t = 1; lerp(0.25, 2, 6) = 3.
     */
    public final double lerp(double t, double from, double to) {
        return from + t * (to - from);
    }

    /**
     * Only the low four bits choose the gradient; hash 13 gives (0, 1), which returns z.
     */
    public final double grad2(int hash, double x, double z) {
        int index = hash & 15;
        return gradZ[index] * x + gradV[index] * z;
    }

    public final double grad3(int index, double x, double y, double z) {
        int hash = index & 15;
        return gradX[hash] * x + gradY[hash] * y + gradW[hash] * z;
    }
}
