// Stand-in for the host game's GuiChat as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.gui;

public class GuiChat {
    public static String e(String s) {
        return s;
    }
}
