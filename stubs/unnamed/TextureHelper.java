// Stand-in for the host game's TextureHelper as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextureHelper {
    public static String resolveTexture(String s) {
        return s;
    }
}
