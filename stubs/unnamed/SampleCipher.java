// Stand-in for the host game's SampleCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class SampleCipher {
    public static String decryptXorAlt(String s) {
        return s;
    }
}
