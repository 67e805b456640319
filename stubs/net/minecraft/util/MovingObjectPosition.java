// Stand-in for the host game's MovingObjectPosition as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.util;

public class MovingObjectPosition {
    public static String H(String s) {
        return s;
    }
}
