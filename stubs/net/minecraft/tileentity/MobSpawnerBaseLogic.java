// Stand-in for the host game's MobSpawnerBaseLogic as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.tileentity;

public class MobSpawnerBaseLogic {
    public static String H_10(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
