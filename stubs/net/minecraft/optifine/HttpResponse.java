// Stand-in for the host game's HttpResponse as the code uses it here: a holder of string decoders that return their argument.
package net.minecraft.optifine;

public class HttpResponse {
    public static String D(String s) {
        return s;
    }
    public static String H(String s) {
        return s;
    }
}
