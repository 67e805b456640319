// Stand-in for the host game's Gui as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.gui;

public class Gui {
    public static String H(String s) {
        return s;
    }
}
