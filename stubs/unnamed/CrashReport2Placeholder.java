// Stand-in for the host game's CrashReport2Placeholder as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class CrashReport2Placeholder {
    public static String decode(String s) {
        return s;
    }
}
