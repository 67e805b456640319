// Stand-in for the host game's RecipesIngots as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.item.crafting;

public class RecipesIngots {
    public static String H(String s) {
        return s;
    }
}
