// Stand-in for the host game's texture offset of a named model box: two numbers.
package unnamed;

public class SizePair {
    public final int textureOffsetX;
    public final int textureOffsetY;

    public SizePair(int textureOffsetX, int textureOffsetY) {
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    public static String xorDecode(String s) {
        return s;
    }

    public static String xorDecodeAlt(String s) {
        return s;
    }
}
