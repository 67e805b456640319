// Stand-in for the host game's StringUnwrapper as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringUnwrapper {
    public static String decode(String s) {
        return s;
    }
}
