// Stand-in for the host game's ServerAddress as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.multiplayer;

public class ServerAddress {
    public static String H_5(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
