// Stand-in for the host game's GuiInventory as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.gui.inventory;

public class GuiInventory {
    public static String e(String s) {
        return s;
    }
}
