// Stand-in for the host game's CacheLocal as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class CacheLocal {
    public static String e(String s) {
        return s;
    }
}
