// Stand-in for the host game's StringUtils2 as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class StringUtils2 {
    public static String compress(String s) {
        return s;
    }
}
