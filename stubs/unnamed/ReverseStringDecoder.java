// Stand-in for a host class the code uses here only as a holder of a string decoder that returns its argument.
package unnamed;

public class ReverseStringDecoder {
    public static String decodeStringReverse(String s) {
        return s;
    }
}
