// Stand-in for the host game's ToggleTextMask as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class ToggleTextMask {
    public static String unmask(String s) {
        return s;
    }
}
