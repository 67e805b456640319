package unnamed;

/**
 * Holds a base random selection weight used during selection algorithms.
 */
public class WeightedEntry {

    protected int weight;

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeReversed(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 2 << 3 ^ (3 ^ 5);
        int nextKey = 3 << 3 ^ 5;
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

    public WeightedEntry(final int weight) {
        this.weight = weight;
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeXor(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 1 << 3;
        int nextKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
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
