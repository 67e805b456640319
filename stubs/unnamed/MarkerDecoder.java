// Stand-in for the host game's MarkerDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class MarkerDecoder {
    public static String decodeMarker(String s) {
        return s;
    }
}
