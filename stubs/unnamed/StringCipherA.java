// Stand-in for the host game's StringCipherA as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringCipherA {
    public static String decryptString(String s) {
        return s;
    }
    public static String decryptStringLegacy(String s) {
        return s;
    }
}
