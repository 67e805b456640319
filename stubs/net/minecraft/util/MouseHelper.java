// Stand-in for the host game's MouseHelper as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.util;

public class MouseHelper {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
