// Stand-in for the host game's ConnectedUtils as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class ConnectedUtils {
    public static String e(String s) {
        return s;
    }
}
