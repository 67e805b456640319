// Stand-in for a host class used here only to hold string decoders (each returns its argument).
package net.minecraft.client.gui;

public class ScaledResolution {
    public static String e(String s) {
        return s;
    }

    public static String H(String s) {
        return s;
    }
}
