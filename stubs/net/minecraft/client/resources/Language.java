// Stand-in for the host game's Language as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.resources;

public class Language {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
