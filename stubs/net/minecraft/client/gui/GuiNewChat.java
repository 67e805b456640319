// Stand-in for the host game's GuiNewChat as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.gui;

public class GuiNewChat {
    public static String e(String s) {
        return s;
    }
}
