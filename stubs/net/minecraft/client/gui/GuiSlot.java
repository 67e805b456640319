// Stand-in for the host game's GuiSlot as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.gui;

public class GuiSlot {
    public static String H(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
