// Stand-in for the host game's SystemUtils as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class SystemUtils {
    public static String xorTextB(String s) {
        return s;
    }
}
