// Stand-in for the host game's StringDecoderC as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringDecoderC {
    public static String xorDecodeA(String s) {
        return s;
    }
    public static String xorDecodeB(String s) {
        return s;
    }
}
