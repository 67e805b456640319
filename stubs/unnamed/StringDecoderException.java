// Stand-in for the host game's StringDecoderException as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringDecoderException {
    public static String decode(String s) {
        return s;
    }
    public static String unscrambleCause(String s) {
        return s;
    }
    public static String unscrambleMessage(String s) {
        return s;
    }
}
