// Stand-in for the host game's PlayerItemRenderer as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class PlayerItemRenderer {
    public static String H(String s) {
        return s;
    }
}
