// Stand-in for the host game's TextCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextCipher {
    public static String decode(String s) {
        return s;
    }
    public static String decrypt(String s) {
        return s;
    }
}
