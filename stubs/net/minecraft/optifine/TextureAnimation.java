// Stand-in for the host game's TextureAnimation as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class TextureAnimation {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
