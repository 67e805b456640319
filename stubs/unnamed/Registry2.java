// Stand-in for the host game's Registry2 as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class Registry2 {
    public static String decode(String s) {
        return s;
    }
}
