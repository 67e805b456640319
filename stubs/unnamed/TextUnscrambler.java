// Stand-in for the host game's TextUnscrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextUnscrambler {
    public static String unscramble(String s) {
        return s;
    }
}
