// Stand-in for the host game's TextFormatter as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TextFormatter {
    public static String format(String s) {
        return s;
    }
}
