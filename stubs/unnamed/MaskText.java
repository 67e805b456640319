// Stand-in for the host game's MaskText as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class MaskText {
    public static String decode(String s) {
        return s;
    }
    public static String reveal(String s) {
        return s;
    }
}
