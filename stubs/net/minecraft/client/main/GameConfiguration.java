// Stand-in for the host game's GameConfiguration as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.main;

public class GameConfiguration {
    public static String e(String s) {
        return s;
    }
}
