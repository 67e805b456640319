// Stand-in for the host game's WhitelistKeyDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class WhitelistKeyDecoder {
    public static String decodeString(String s) {
        return s;
    }
}
