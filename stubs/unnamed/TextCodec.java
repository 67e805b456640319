// Stand-in for the host game's TextCodec as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextCodec {
    public static String decode(String s) {
        return s;
    }
    public static String decodeStringA(String s) {
        return s;
    }
    public static String decodeText(String s) {
        return s;
    }
}
