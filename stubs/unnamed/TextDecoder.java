// Stand-in for the host game's TextDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextDecoder {
    public static String decode(String s) {
        return s;
    }
    public static String decodeString(String s) {
        return s;
    }
    public static String decodeStringB(String s) {
        return s;
    }
    public static String decodeXorReverse(String s) {
        return s;
    }
}
