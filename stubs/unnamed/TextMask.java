// Stand-in for the host game's TextMask as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextMask {
    public static String unmask(String s) {
        return s;
    }
}
