// Stand-in for a host class the code uses here only as a holder of string decoders that return their argument.
package unnamed;

public class FontNameDecoder {
    public static String decode(String s) {
        return s;
    }

    public static String decodeName(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }
}
