// Stand-in for the host game's ResourcePackInfo as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class ResourcePackInfo {
    public static String xorTextPrimary(String s) {
        return s;
    }

    public static String xorTextSecondary(String s) {
        return s;
    }
}
