// Stand-in for the host game's KeyDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class KeyDecoder {
    public static String decode(String s) {
        return s;
    }
}
