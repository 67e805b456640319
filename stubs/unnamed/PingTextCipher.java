// Stand-in for the host game's PingTextCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class PingTextCipher {
    public static String decode(String s) {
        return s;
    }
}
