// Stand-in for the host game's TextEncoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextEncoder {
    public static String encodeText(String s) {
        return s;
    }
}
