// Stand-in for the host game's ShaderGroup as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.shader;

public class ShaderGroup {
    public static String H_3(String s) {
        return s;
    }
    public static String e_4(String s) {
        return s;
    }
}
