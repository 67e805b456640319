// Stand-in for the host game's HttpUtils as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class HttpUtils {
    public static String H_3(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
