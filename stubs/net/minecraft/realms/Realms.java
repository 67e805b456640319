// Stand-in for the host game's realms helper: shows a realms screen through the client, gives the time; its decoders hand text back unchanged.
package net.minecraft.realms;

import unnamed.GameClient;

public class Realms {
    public static String D(String s) {
        return s;
    }

    public static String H(String s) {
        return s;
    }

    public static long H_4() {
        return System.currentTimeMillis();
    }

    public static void H(RealmsScreen screen) {
        GameClient.getInstance().displayScreen(screen.getProxy());
    }
}
