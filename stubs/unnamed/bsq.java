// Stand-in for a host game class that the code uses only as a holder of a text decoder, which hands text back unchanged.
package unnamed;

public class bsq {
    public static String H(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }
}
