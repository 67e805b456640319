// Stand-in for the host game's SoundPoolEntry as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.audio;

public class SoundPoolEntry {
    public static String H(String s) {
        return s;
    }
}
