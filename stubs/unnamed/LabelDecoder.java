// Stand-in for the host game's LabelDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class LabelDecoder {
    public static String decode(String s) {
        return s;
    }
    public static String decodeLabel(String s) {
        return s;
    }
    public static String decodeLabelA(String s) {
        return s;
    }
    public static String decodeLabelB(String s) {
        return s;
    }
}
