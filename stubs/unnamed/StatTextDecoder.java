// Stand-in for the host game's StatTextDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StatTextDecoder {
    public static String decryptStringA(String s) {
        return s;
    }
}
