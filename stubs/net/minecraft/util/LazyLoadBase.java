// Stand-in for the host game's LazyLoadBase as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.util;

public class LazyLoadBase {
    public static String H(String s) {
        return s;
    }
}
