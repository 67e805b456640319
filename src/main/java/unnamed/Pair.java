package unnamed;

/**
 * A simple data holder for two related values.
 */
public class Pair {

    private Object second;
    private Object first;

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeReversed(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = (3 ^ 5) << 4 ^ 2 << 1;
        int nextKey = 5 << 4 ^ 3 << 1;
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
     * Creates a new pair with the given first and second values.
     */
    public Pair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return this.first;
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeXor(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = (3 ^ 5) << 4 ^ 1;
        int nextKey = (2 ^ 5) << 3;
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

    public Object getSecond() {
        return this.second;
    }
}
