// Stand-in for the host game's AddFailureDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class AddFailureDecoder {
    public static String decodeText(String s) {
        return s;
    }
}
