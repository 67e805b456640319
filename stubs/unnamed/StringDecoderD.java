// Stand-in for the host game's StringDecoderD as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringDecoderD {
    public static String decodeString(String s) {
        return s;
    }
    public static String decodeStringB(String s) {
        return s;
    }
}
