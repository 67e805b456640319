// Stand-in for the host game's StringCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringCipher {
    public static String decrypt(String s) {
        return s;
    }
    public static String reverseXorDecode(String s) {
        return s;
    }
    public static String unscrambleText(String s) {
        return s;
    }
    public static String xorDecodeA(String s) {
        return s;
    }
}
