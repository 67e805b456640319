// Stand-in for the host game's TitleTextCipher as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TitleTextCipher {
    public static String decode(String s) {
        return s;
    }
}
