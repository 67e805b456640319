// Stand-in for the host game's ShadersRender as the code uses it here: a holder of string decoders that return their argument.
package wellevia.client;

public class ShadersRender {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
