// Stand-in for the host game's I18n as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.client.resources;

public class I18n {
    public static String e(String s) {
        return s;
    }
}
