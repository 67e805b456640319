// Stand-in for the host game's StringScrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringScrambler {
    public static String decode(String s) {
        return s;
    }
    public static String unscramble(String s) {
        return s;
    }
    public static String unscrambleText(String s) {
        return s;
    }
}
