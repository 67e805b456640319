// Stand-in for the host game's BlockModelShapes as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.renderer;

public class BlockModelShapes {
    public static String e(String s) {
        return s;
    }
}
