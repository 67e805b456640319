// Stand-in for the host game's StringCipherD as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringCipherD {
    public static String decryptText(String s) {
        return s;
    }
}
