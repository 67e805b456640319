// Stand-in for a host game class that the code uses only as a holder of text decoders, which hand text back unchanged.
package net.minecraft.server.management;

public class ItemInWorldManager {
    public static String e(String s) {
        return s;
    }

    public static String H(String s) {
        return s;
    }
}
