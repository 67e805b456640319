// Stand-in for the host game's StringResolver as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringResolver {
    public static String resolve(String s) {
        return s;
    }
}
