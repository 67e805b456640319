// Stand-in for the host game's ProfileCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class ProfileCipher {
    public static String decryptXorAlt(String s) {
        return s;
    }
}
