// Stand-in for the host game's RemoveFailureDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class RemoveFailureDecoder {
    public static String decodeStringB(String s) {
        return s;
    }
}
