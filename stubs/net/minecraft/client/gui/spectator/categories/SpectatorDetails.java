// Stand-in for the host game's SpectatorDetails as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.gui.spectator.categories;

public class SpectatorDetails {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
