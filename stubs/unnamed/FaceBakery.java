// Stand-in for the host game's FaceBakery as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class FaceBakery {
    public static String decodeStringA(String s) {
        return s;
    }
}
