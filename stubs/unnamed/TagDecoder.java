// Stand-in for the host game's TagDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TagDecoder {
    public static String decode(String s) {
        return s;
    }
}
