// Stand-in for the host game's TriggerKeyMask as the code uses it here: a holder of string decoders that return their argument.
package unnamed;

public class TriggerKeyMask {
    public static String unmask(String s) {
        return s;
    }
}
