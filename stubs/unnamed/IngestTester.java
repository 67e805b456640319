// Stand-in for the host game's IngestTester as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class IngestTester {
    public static String unscrambleBackward(String s) {
        return s;
    }
    public static String unscrambleForward(String s) {
        return s;
    }
}
