package unnamed;

/**
 * Associates a string label with a priority and weight for sorting.
 */
public final class PrioritizedLabel implements Comparable {

    public String label;
    public double priority;
    public double weight;

    /**
     * Masks the hash code of the label string and adds a fixed offset.
     */
    public int labelHash() {
        return (this.label.hashCode() & 0xAAAAAA) + 0x444444;
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeReversed(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 3 << 3;
        int nextKey = 5 << 3;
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
     * Compares this label with another by descending priority, then by label in reverse order.
     */
    public int compareByPriority(final PrioritizedLabel other) {
        if (other.priority < this.priority) {
            return -1;
        }
        if (other.priority > this.priority) {
            return 1;
        }
        return other.label.compareTo(this.label);
    }

    /**
     * XORs the characters, from the last one backwards, with two alternating keys.
     */
    public static String decodeXor(String encoded) {
        char[] cs = encoded.toCharArray();
        int k = cs.length - 1;
        int key = 5 << 4 ^ 4 << 1;
        int nextKey = (2 ^ 5) << 3 ^ 5;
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

    @Override
    public int compareTo(final Object o) {
        return this.compareByPriority((PrioritizedLabel)o);
    }

    public PrioritizedLabel(final String label, final double priority, final double weight) {
        this.label = label;
        this.priority = priority;
        this.weight = weight;
    }
}
