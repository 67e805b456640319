// Stand-in for the host game's ClippingHelper as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.renderer.culling;

public class ClippingHelper {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
