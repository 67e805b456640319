// Stand-in for the host game's ClientBrandRetriever: the client's brand name, and string decoders that return their argument.
package net.minecraft.client;

public class ClientBrandRetriever {
    public static String getClientModName() {
        return e("");
    }

    public static String H() {
        return getClientModName();
    }

    public static String H(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }
}
