// Stand-in for the host game's XorCodec as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class XorCodec {
    public static String decodeXorThree(String s) {
        return s;
    }
    public static String xorDecodeB(String s) {
        return s;
    }
}
