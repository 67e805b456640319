// Stand-in for the host game's TextScrambler as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextScrambler {
    public static String unscramble(String s) {
        return s;
    }
    public static String unscrambleA(String s) {
        return s;
    }
    public static String unscrambleCauseStub(String s) {
        return s;
    }
    public static String unscrambleText(String s) {
        return s;
    }
}
