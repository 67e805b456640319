// Stand-in for the host game's BanKeyDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class BanKeyDecoder {
    public static String xorDecodeA(String s) {
        return s;
    }
}
