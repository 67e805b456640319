// Stand-in for the host game's ResourceFormat as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class ResourceFormat {
    public static String resolve(String s) {
        return s;
    }
}
