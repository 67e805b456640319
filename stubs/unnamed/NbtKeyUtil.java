// Stand-in for the host game's NbtKeyUtil as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class NbtKeyUtil {
    public static String decodeXorB(String s) {
        return s;
    }
}
