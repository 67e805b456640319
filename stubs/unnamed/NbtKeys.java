// Stand-in for the host game's NbtKeys as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class NbtKeys {
    public static String toKey(String s) {
        return s;
    }
}
