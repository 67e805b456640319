// Stand-in for the host game's StringDecryptor as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringDecryptor {
    public static String decryptA(String s) {
        return s;
    }
}
