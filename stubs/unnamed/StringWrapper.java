// Stand-in for the host game's StringWrapper as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringWrapper {
    public static String wrapVal(String s) {
        return s;
    }
}
