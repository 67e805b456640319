// Stand-in for the host game's PositionTextureVertex as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.model;

public class PositionTextureVertex {
    public static String e(String s) {
        return s;
    }
}
