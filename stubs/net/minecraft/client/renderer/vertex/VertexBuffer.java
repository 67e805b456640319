// Stand-in for the host game's VertexBuffer as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.renderer.vertex;

public class VertexBuffer {
    public static String H(String s) {
        return s;
    }
    public static String decodeStringA(String s) {
        return s;
    }
    public static String decodeStringB(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
