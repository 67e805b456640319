// Stand-in for the host game's ModelBase as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.model;

public class ModelBase {
    public static String H_3(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
