// Stand-in for a host class the client uses only as a string decoder holder: each decoder returns its argument.
package unnamed;

public class aqq {
    public static String H_4(String s) {
        return s;
    }
}
