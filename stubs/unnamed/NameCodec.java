// Stand-in for the host game's NameCodec as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class NameCodec {
    public static String decode(String s) {
        return s;
    }
    public static String decodeName(String s) {
        return s;
    }
}
