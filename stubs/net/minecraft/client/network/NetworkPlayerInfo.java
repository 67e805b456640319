// Stand-in for the host game's NetworkPlayerInfo as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
    public static String H(String s) {
        return s;
    }
}
