/*
 * Holds an index, a BlockPos2 named type, a counter and a level whose setter caps it at 10. It
 * also has static string helpers: two decoders that walk the input backwards two characters at a
 * time, and unscrambleA, which returns its input unchanged.
 */
package unnamed;

public class Slot2
{
    /**
     * Starts at 0; setLevel caps it at 10 but sets no lower bound.
     */
    private int level;
    private final int index;
    private final BlockPos2 type;
    /**
     * Starts at 0 and changes only through setCounter, with no range check.
     */
    private int counter;
    
    public int getCounter() {
        return this.counter;
    }
    
    public Slot2(final int index, final BlockPos2 type) {
        this.index = index;
        this.type = type;
    }
    
    public int getLevel() {
        return this.level;
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeStringReversed(final String s) {
        final int length = s.length();
        final char[] value = new char[length];
        // For a string of length 4, indexes 3 and 1 take the first key, and 2 and 0 take the
        // second.
        for (int i = length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ (0x5 << 3 ^ 0x2));
            // Prevents reading index -1 when the length is odd.
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ ((0x3 ^ 0x5) << 4 ^ 0x3 << 1));
        }
        return new String(value);
    }
    
    public void setCounter(final int counter) {
        this.counter = counter;
    }
    
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
    public static String decodeStringForward(final String s) {
        final int length = s.length();
        final char[] value = new char[length];
        // Same backwards walk as decodeStringReversed, with its own pair of keys.
        for (int i = length - 1; i >= 0; i -= 2) {
            value[i] = (char)(s.charAt(i) ^ (0x2 ^ 0x5) << 4);
            if (i - 1 < 0) {
                break;
            }
            value[i - 1] = (char)(s.charAt(i - 1) ^ (0x5 << 4 ^ 0x2 << 1));
        }
        return new String(value);
    }
    
    public BlockPos2 getType() {
        return this.type;
    }
    
    public void setLevel(int level) {
        // Values above 10 are clamped, so setLevel(15) stores 10. Negative values are stored as
        // given.
        if (level > 10) {
            level = 10;
        }
        this.level = level;
    }

    /**
     * Returns exactly the string it receives, including null.
     */
    public static String unscrambleA(String s) {
        return s;
    }
}
