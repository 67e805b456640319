// Stand-in for the host game's FoodStats as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.util;

public class FoodStats {
    public static String H(String s) {
        return s;
    }
}
