// Stand-in for the host game's Unscrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class Unscrambler {
    public static String unscrambleFirst(String s) {
        return s;
    }
}
