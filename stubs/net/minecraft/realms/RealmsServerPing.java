// Stand-in for the host game's realms server ping result: the player count it heard; its decoders hand text back unchanged.
package net.minecraft.realms;

public class RealmsServerPing {
    public volatile String i = H("");

    public static String e(String s) {
        return s;
    }

    public static String H(String s) {
        return s;
    }
}
