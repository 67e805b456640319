// Stand-in for the host game's StringUnscrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringUnscrambler {
    public static String unscramble(String s) {
        return s;
    }
    public static String unscrambleString(String s) {
        return s;
    }
}
