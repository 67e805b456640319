/*
 * Sums several ImprovedNoise octaves, each built in turn from one shared Random, into one grid
 * buffer. sampleGrid3D allocates or zeroes the buffer and then, for each octave, multiplies the
 * start coordinates and step sizes by a factor that halves each octave. It passes that factor as
 * the amplitude, and accumulate divides by it, so successive octaves are weighted 1, 2, 4 and so
 * on.
 */
package unnamed;

import java.util.Random;

public class OctaveNoise3D extends StringCodec {

    private ImprovedNoise[] octaves;
    private int octaveCount;

    public OctaveNoise3D(Random rand, int octaveCount) {
        this.octaveCount = octaveCount;
        this.octaves = new ImprovedNoise[octaveCount];

        for (int i = 0; i < octaveCount; ++i) {
            this.octaves[i] = new ImprovedNoise(rand);
        }
    }

    public double[] sample3D(double[] buffer, int x, int z, int sX, int sZ, double offsetX, double offsetZ, double weirdness) {
        // A single-layer call at y = 10; weirdness is not used, and accumulate ignores y when sY
        // is 1.
        return this.sampleGrid3D(buffer, x, 10, z, sX, 1, sZ, offsetX, 1.0D, offsetZ);
    }

    public double[] sampleGrid3D(double[] buffer, int x, int y, int z, int sX, int sY, int sZ, double offsetX, double offsetY, double offsetZ) {
        if (buffer == null) {
            // A reused buffer is zeroed because accumulate adds into it.
            buffer = new double[sX * sY * sZ];
        } else {
            for (int i = 0; i < buffer.length; ++i) {
                buffer[i] = 0.0D;
            }
        }

        double scale = 1.0D;

        for (int octave = 0; octave < this.octaveCount; ++octave) {
            double stX = x * scale * offsetX;
            double stY = y * scale * offsetY;
            double stZ = z * scale * offsetZ;
            // Splits each start into an integer part and a fraction and reduces the integer part
            // modulo 2^24. For example, 16777217.5 becomes 1 + 0.5 = 1.5. The y start is not
            // reduced.
            long lX = MathHelper2.floorDoubleToLong(stX);
            long lZ = MathHelper2.floorDoubleToLong(stZ);
            stX -= lX;
            stZ -= lZ;
            // Wrap the integer part to keep precision for large coordinates
            lX %= 16777216L;
            lZ %= 16777216L;
            stX += lX;
            stZ += lZ;
            this.octaves[octave].accumulate(buffer, stX, stY, stZ, sX, sY, sZ, offsetX * scale, offsetY * scale, offsetZ * scale, scale);
            scale /= 2.0D;
        }

        return buffer;
    }
}
