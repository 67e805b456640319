// Stand-in for the host game's RenderManager as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
