// Stand-in for the host game's CombatEntry as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.util;

public class CombatEntry {
    public static String e(String s) {
        return s;
    }
}
