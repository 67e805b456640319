// Stand-in for the host game's ConnectedParser as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class ConnectedParser {
    public static String B(String s) {
        return s;
    }
}
