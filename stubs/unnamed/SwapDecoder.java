// Stand-in for the host game's SwapDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class SwapDecoder {
    public static String xorDecodeSwap(String s) {
        return s;
    }
}
