// Stand-in for the host game's Stitcher as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.renderer.texture;

public class Stitcher {
    public static String e(String s) {
        return s;
    }
}
