// Stand-in for the host game's StatusCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StatusCipher {
    public static String decryptXor(String s) {
        return s;
    }
}
