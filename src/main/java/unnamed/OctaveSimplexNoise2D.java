/*
 * Sums several SimplexNoise octaves, each built in turn from one shared Random. sampleGrid2D fills
 * a grid: each octave receives step sizes multiplied by frequency and scale and an amplitude of
 * 0.55 / scale, then frequency is multiplied by frequencyStep and scale by scaleStep. noise2D and
 * getValue sum single-point samples instead, halving the frequency and dividing each sample by it,
 * so the weights run 1, 2, 4.
 */
package unnamed;

import java.util.Random;

public class OctaveSimplexNoise2D extends StringCodec {

    private SimplexNoise[] octaves;
    private int octaveCount;

    public OctaveSimplexNoise2D(Random rand, int octaveCount) {
        this.octaveCount = octaveCount;
        this.octaves = new SimplexNoise[octaveCount];

        for (int i = 0; i < octaveCount; ++i) {
            this.octaves[i] = new SimplexNoise(rand);
        }
    }

    public double[] sample2D(double[] buffer, double x, double z, int sX, int sZ, double offsetX, double offsetZ, double weirdness) {
        // weirdness becomes the per-octave frequency multiplier, and the scale halves each octave.
        return this.sampleGrid2D(buffer, x, z, sX, sZ, offsetX, offsetZ, weirdness, 0.5D);
    }

    public double[] sampleGrid2D(double[] buffer, double x, double z, int sX, int sZ, double offsetX, double offsetZ, double frequencyStep, double scaleStep) {
        // A buffer is reused only if it holds at least sX * sZ entries; a reused one is zeroed
        // because fillGrid adds into it.
        if ((buffer == null || buffer.length < sX * sZ)) {
            buffer = new double[sX * sZ];
        } else {
            for (int i = 0; i < buffer.length; ++i) {
                buffer[i] = 0.0D;
            }
        }

        double scale = 1.0D;
        double frequency = 1.0D;

        for (int i = 0; i < this.octaveCount; ++i) {
            // The grid runs z outer and x inner, at index z * sX + x. With scaleStep 0.5 the
            // amplitude goes 0.55, 1.1, 2.2, and so on.
            this.octaves[i].fillGrid(buffer, x, z, sX, sZ, offsetX * frequency * scale, offsetZ * frequency * scale, 0.55D / scale);
            frequency *= frequencyStep;
            scale *= scaleStep;
        }

        return buffer;
    }

    public double noise2D(double x, double z) {
        double total = 0.0D;
        double frequency = 1.0D;

        for (int i = 0; i < this.octaveCount; ++i) {
            total += this.octaves[i].noise2D(x * frequency, z * frequency) / frequency;
            frequency /= 2.0D;
        }

        return total;
    }

    public double getValue(double x, double z) {
        return this.noise2D(x, z);
    }
}
