/*
 * Holds build, version, and target-version constants as compile-time values. Classes that read the
 * three primitive or String constants get them inlined at compile time, so changing them here
 * means recompiling those readers. The class also has two end-first alternating XOR unscramblers
 * and two methods, H and e, that return their argument unchanged.
 */
package wellevia.common;

public class SMCVersion
{
    public static final int BUILD_NUMBER = 132108;
    public static final String VERSION = "2.4.12";
    public static final int VERSION_CODE = 83;
    public static final String MC_VERSION = "1.8";

    // Decodes a string XOR-ed with two alternating keys, working from the end.
    public static String unscrambleA(String s)
    {
        // The last character is XORed with s0i, the one before with y, and so on toward index 0.
        // Length is preserved, and an empty string comes back empty.
        int m = 2 << 3 ^ 1;
        int n = s.length();
        char[] chars = new char[n];
        int y = 4 << 3 ^ 3;
        int x = n - 1;
        int s0i = (3 ^ 5) << 4 ^ 5 << 1;
        while (x >= 0)
        {
            int i = x--;
            char c = s.charAt(i);
            c ^= s0i;
            chars[i] = c;

            if (x < 0)
            {
                break;
            }

            i = x--;
            c = s.charAt(i);
            c ^= y;
            chars[i] = c;
        }

        return new String(chars);
    }

    // Decodes a string XOR-ed with two alternating keys, working from the end.
    public static String unscrambleB(String s)
    {
        // Same walk from the end as unscrambleA, but with different keys for s0i and y.
        int m = 5 << 4 ^ 3;
        int n = s.length();
        char[] chars = new char[n];
        int y = 1 << 3 ^ 1;
        int x = n - 1;
        int s0i = 5 << 4 ^ 2 ^ 5;
        while (x >= 0)
        {
            int i = x--;
            char c = s.charAt(i);
            c ^= s0i;
            chars[i] = c;

            if (x < 0)
            {
                break;
            }

            i = x--;
            c = s.charAt(i);
            c ^= y;
            chars[i] = c;
        }

        return new String(chars);
    }

    /**
     * Returns its argument as is.
     */
    public static String H(String s) {
        return s;
    }

    /**
     * Returns its argument as is.
     */
    public static String e(String s) {
        return s;
    }
}
