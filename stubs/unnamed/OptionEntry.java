// Stand-in for the host game's OptionEntry as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class OptionEntry {
    public static String scramble(String s) {
        return s;
    }
    public static String unscramble(String s) {
        return s;
    }
}
