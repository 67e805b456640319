// Stand-in for the host game's PlayerCapabilities as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
