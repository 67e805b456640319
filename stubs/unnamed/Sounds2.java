// Stand-in for the host game's Sounds2 as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class Sounds2 {
    public static String H(String s) {
        return s;
    }
}
