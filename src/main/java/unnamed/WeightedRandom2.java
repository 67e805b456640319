package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

/**
 * Selects entries randomly based on their relative weights.
 */
public class WeightedRandom2 {

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeReversed(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 1 << 3 ^ 4;
        int nextKey = 4 << 3 ^ (3 ^ 5);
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
     * Returns a random weighted entry from the collection.
     */
    public static WeightedEntry pick(final Random random, final Collection entries) {
        return pickWeighted(random, entries, totalWeight(entries));
    }

    /**
     * Sums up the weights of all entries.
     */
    public static int totalWeight(final Collection entries) {
        int total = 0;
        final Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            total += ((WeightedEntry) iter.next()).weight;
        }
        return total;
    }

    /**
     * Selects a random element based on the total weight.
     */
    public static WeightedEntry pickWeighted(final Random random, final Collection entries, final int totalWeight) {
        if (totalWeight <= 0) {
            throw new IllegalArgumentException();
        }
        final int i = random.nextInt(totalWeight);
        return pickAt(entries, i);
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeXor(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 1;
        int nextKey = (3 ^ 5) << 4 ^ 5;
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
     * Selects an element based on the given value.
     */
    public static WeightedEntry pickAt(final Collection entries, int n) {
        for (final WeightedEntry obj : (Collection<WeightedEntry>) entries) {
            if ((n -= obj.weight) < 0) {
                return obj;
            }
        }
        return null;
    }
}
