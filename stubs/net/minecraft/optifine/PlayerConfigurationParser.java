// Stand-in for the host game's PlayerConfigurationParser as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class PlayerConfigurationParser {
    public static String H_4(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
