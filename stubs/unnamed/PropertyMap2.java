// Stand-in for the host game's PropertyMap2 as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class PropertyMap2 {
    public static String unscramble(String s) {
        return s;
    }

    public static String decodeKeyedSecond(String s) {
        return s;
    }
}
