// Stand-in for a host class the client uses only as a string decoder holder: each decoder returns its argument.
package unnamed;

public class cxn {
    public static String e(String s) {
        return s;
    }
}
