// Stand-in for the host game's ModelRenderer as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.model;

public class ModelRenderer {
    public static String H(String s) {
        return s;
    }
}
