// Stand-in for the host game's NbtTagKeys as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class NbtTagKeys {
    public static String unscrambleF(String s) {
        return s;
    }
}
