// Stand-in for the host game's EncodedText as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class EncodedText {
    public static String decode(String s) {
        return s;
    }
    public static String unpack(String s) {
        return s;
    }
}
