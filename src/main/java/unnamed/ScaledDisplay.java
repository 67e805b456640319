/*
 * Picks a whole-number GUI scale for a window and works out the window size in scaled units. Also
 * holds two string helpers that XOR characters from the end backward, alternating between two
 * keys.
 */
package unnamed;

public class ScaledDisplay {
    private final double scaledWidth;
	private int scaleFactor;
    private final double scaledHeight;
    private int height;
    private int width;

    public int getHeight() {
        return height;
    }

    public double getScaledWidth() {
        return scaledWidth;
    }

    /**
     * Walks from the last character to the first, XORing alternately with t1 and k1. The last
     * character always uses t1, whatever the length.
     */
    public static String decodeLabelA(String input) {
        final int t0 = (3 ^ 5) << 3 ^ 3;
        final int len = input.length();
        final char[] ch = new char[len];
        final int k1 = 5 << 4 ^ 3;
        int i = len - 1;
        int t1 = (3 ^ 5) << 3 ^ (2 ^ 5);

        while (i >= 0) {
            ch[i] = (char) (input.charAt(i--) ^ t1);

            if (i < 0) {
                break;
            }

            ch[i] = (char) (input.charAt(i--) ^ k1);
        }

        return new String(ch);
    }

    public static String decodeLabelB(String input) {
        final int w = 1 << 3;
        final int unused = w ^ 5;
        final int len = input.length();
        final char[] out = new char[len];
        final int k0 = (4) << 4;
        final int f = (3 ^ 5) << 1;
        final int k1 = k0 ^ f;
        int i4 = len - 1;
        final int t0 = (2) << 1;
        final int t1 = (3 ^ 5) << 4;
        final int t2 = t0 ^ t1;

        // Uses the same scheme, with keys t2 and k1.
        while (i4 >= 0) {
            out[i4] = (char) (input.charAt(i4--) ^ t2);

            if (i4 < 0) {
                break;
            }

            out[i4] = (char) (input.charAt(i4--) ^ k1);
        }

        return new String(out);
    }

    public double getScaledHeight() {
        return scaledHeight;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }

    public int getWidth() {
        return width;
    }

    public ScaledDisplay(GameClient mc, int width, int height) {
        this.width = width;
        this.height = height;
        this.scaleFactor = 1;
        final boolean flag = mc.isUnicode();
        int i = mc.gameSettings.mainHandSide;
        // A limit of 0 means no practical limit.
        if (i == 0) {
            i = 1000;
        }

        // Grows the factor while the next one up still leaves at least 320x240. At 1920x1080 it
        // stops at 4, because 1080 / 5 = 216 is under 240.
        while (this.scaleFactor < i && this.width / (this.scaleFactor + 1) >= 320 && this.height / (this.scaleFactor + 1) >= 240) {
            ++this.scaleFactor;
        }

        // With Unicode on, an odd factor above 1 drops by one, so 3 becomes 2.
        if (flag && this.scaleFactor % 2 != 0 && this.scaleFactor != 1) {
            --this.scaleFactor;
        }

        this.scaledWidth = (double) this.width / (double) this.scaleFactor;
        this.scaledHeight = (double) this.height / (double) this.scaleFactor;
        // width and height are overwritten with the scaled size rounded up, so getWidth and
        // getHeight return scaled values, not raw ones.
        this.width = MathHelper2.ceilDoubleToInt(this.scaledWidth);
        this.height = MathHelper2.ceilDoubleToInt(this.scaledHeight);
    }
}
