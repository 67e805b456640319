/*
 * Holds one quad's packed vertex ints, its tint index, with -1 meaning untinted, and the facing it
 * belongs to. It also has two static helpers that turn a string into one of equal length by
 * XOR-ing each character with one of two keys.
 */
package unnamed;

public class BakedQuad {
    protected final int tintIndex;
    protected final EnumFacing2 face;
    protected final int[] vertexData;

    /**
     * Renderers call this before getColor, so an index of -1 skips tinting entirely.
     */
    public boolean hasTintIndex() {
        return this.tintIndex != -1;
    }

    /**
     * Output has the same length as the input; the last character always uses firstKey, and an
     * empty input returns an empty string.
     */
    public static String unscrambleText(String a) {
        int length = a.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 2 << 1;
        int firstKey = 5 << 4 ^ (2 ^ 5) << 1;

        // walks backwards, alternating between the two XOR keys
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (a.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (a.charAt(i) ^ secondKey);
            i--;
        }

        return new String(chars);
    }

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing2 face) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
    }

    public EnumFacing2 getFace() {
        return face;
    }

    public int getTintIndex() {
        return tintIndex;
    }

    public int[] getVertexData() {
        return vertexData;
    }

    /**
     * Same scheme as unscrambleText, but with a different pair of keys.
     */
    public static String unscrambleName(String a) {
        int length = a.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ 4 << 1;
        int firstKey = 4 << 4 ^ (2 << 2 ^ 3);

        // walks backwards, alternating between the two XOR keys
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (a.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (a.charAt(i) ^ secondKey);
            i--;
        }

        return new String(chars);
    }
}
