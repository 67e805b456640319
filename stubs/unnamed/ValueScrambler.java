// Stand-in for the host game's ValueScrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class ValueScrambler {
    public static String unscrambleValue(String s) {
        return s;
    }
}
