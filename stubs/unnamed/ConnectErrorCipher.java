// Stand-in for the host game's ConnectErrorCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class ConnectErrorCipher {
    public static String decode(String s) {
        return s;
    }
}
