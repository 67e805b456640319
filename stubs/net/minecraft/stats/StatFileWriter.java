// Stand-in for the host game's StatFileWriter as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.stats;

public class StatFileWriter {
    public static String e(String s) {
        return s;
    }
}
