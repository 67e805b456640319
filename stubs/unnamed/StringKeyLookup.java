// Stand-in for the host game's StringKeyLookup as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringKeyLookup {
    public static String decodeStringReversed(String s) {
        return s;
    }
}
