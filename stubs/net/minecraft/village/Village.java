// Stand-in for the host game's Village as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.village;

public class Village {
    public static String H_10(String s) {
        return s;
    }
    public static String e(String s) {
        return s;
    }
}
