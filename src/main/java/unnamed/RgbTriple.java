/*
 * An immutable holder of three colour components.
 */
package unnamed;

public class RgbTriple
{
    public final int green;
    public final int blue;
    public final int red;
    
    /**
     * The arguments are taken in red, green, blue order; the first parameter becomes red despite
     * its name.
     */
    RgbTriple(final int rgb, final int gIn, final int bIn) {
        this.red = rgb;
        this.green = gIn;
        this.blue = bIn;
    }
    
    /**
     * Applies i2 to the last character and every second one before it, and i to the others,
     * working back to front.
     */
    public static String decodeXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 2 ^ 5;
        i = (i << 3 ^ (3 ^ 5));
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 2 ^ 5;
        i2 = (i2 << 3 ^ 2);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = 5 << 4 ^ 3;
        return s;
    }
    
    /**
     * Same alternating back-to-front XOR as decodeXor, with keys built from different constants.
     */
    public static String decodeReversedXor(final String name) {
        final char[] array = name.toCharArray();
        int i = 4;
        i = (i << 4);
        final int l = array.length;
        final char[] array2 = new char[l];
        int i2 = 3 ^ 5;
        i2 = (i2 << 4 ^ 3 << 1);
        for (int k = l - 1; k >= 0; --k) {
            array2[k] = (char)(array[k] ^ i2);
            if (--k < 0) {
                break;
            }
            array2[k] = (char)(array[k] ^ i);
        }
        String s = new String(array2);
        final int j = 4 << 4 ^ (3 << 2 ^ 1);
        return s;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }
}
