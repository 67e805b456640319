// Stand-in for a host game class that the code uses only as a holder of text decoders, which hand text back unchanged.
package net.minecraft.realms;

public class RealmsMth {
    public static String e(String s) {
        return s;
    }

    public static String H_3(String s) {
        return s;
    }
}
