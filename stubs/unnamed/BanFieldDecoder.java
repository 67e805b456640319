// Stand-in for the host game's BanFieldDecoder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class BanFieldDecoder {
    public static String decodeString(String s) {
        return s;
    }
}
