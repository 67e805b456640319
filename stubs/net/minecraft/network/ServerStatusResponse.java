// Stand-in for a host game class that the code uses only as a holder of text decoders, which hand text back unchanged.
package net.minecraft.network;

public class ServerStatusResponse {
    public static String e(String s) {
        return s;
    }

    public static String H_6(String s) {
        return s;
    }
}
