// Stand-in for a host class the code uses here only as a holder of a string decoder that returns its argument.
package unnamed;

public class XorStringDecoder {
    public static String decodeReverseXorA(String s) {
        return s;
    }
}
