// Stand-in for the host game's WrappedFormat as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class WrappedFormat {
    public static String decryptStringE(String s) {
        return s;
    }
}
