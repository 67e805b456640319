// Stand-in for the host game's ConnectedProperties as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class ConnectedProperties {
    public static String D_3(String s) {
        return s;
    }
    public static String e_5(String s) {
        return s;
    }
}
