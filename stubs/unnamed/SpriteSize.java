// Stand-in for the host game's SpriteSize as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class SpriteSize {
    public static String unscrambleXor(String s) {
        return s;
    }
}
