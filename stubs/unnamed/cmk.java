// Stand-in for the host game's cmk as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class cmk {
    public static String e(String s) {
        return s;
    }
}
