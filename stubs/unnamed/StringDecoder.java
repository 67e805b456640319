// Stand-in for the host game's StringDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
    public static String decodeString(String s) {
        return s;
    }
    public static String decodeText(String s) {
        return s;
    }
    public static String decryptStringB(String s) {
        return s;
    }
    public static String xorDecode(String s) {
        return s;
    }
}
