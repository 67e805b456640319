// Stand-in for the host game's StatusKeyCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StatusKeyCipher {
    public static String decryptXor(String s) {
        return s;
    }
}
