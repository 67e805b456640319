// Stand-in for the host game's NBTException as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.nbt;

public class NBTException {
    public static String H(String s) {
        return s;
    }
}
