package unnamed;

/**
 * Applies an exponential smoothing filter with clamping to incremental float input.
 */
public class SmoothFilter {

    private float total;
    private float last;
    private float average;

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeReversed(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = (3 ^ 5) << 4 ^ 1 << 1;
        int nextKey = 2;
        while (k >= 0) {
            cs[k--] ^= key;
            if (k >= 0) {
                cs[k--] ^= nextKey;
                continue;
            }
            break;
        }
        return new String(cs);
    }

    /**
     * Resets the filter to its initial state.
     */
    public void reset() {
        this.total = 0;
        this.last = 0;
        this.average = 0;
    }

    /**
     * Adds a new sample and returns the smoothed delta,
     * limited to the running average.
     */
    public float smooth(final float sample, final float factor) {
        this.total += sample;
        final float delta = (this.total - this.last) * factor;
        this.average += (delta - this.average) * 0.5f;
        final float clamped = (delta > 0.0f && delta > this.average)
            ? this.average
            : ((delta < 0.0f && delta < this.average) ? this.average : delta);
        this.last += clamped;
        return clamped;
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeXor(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = (2 ^ 5) << 3;
        int nextKey = (3 ^ 5) << 3 ^ 5;
        while (k >= 0) {
            cs[k--] ^= key;
            if (k >= 0) {
                cs[k--] ^= nextKey;
                continue;
            }
            break;
        }
        return new String(cs);
    }
}
