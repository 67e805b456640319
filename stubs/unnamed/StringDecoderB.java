// Stand-in for the host game's StringDecoderB as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringDecoderB {
    public static String decode(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String unscrambleB(String s) {
        return s;
    }
}
