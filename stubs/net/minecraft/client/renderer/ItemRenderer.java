// Stand-in for the host game's ItemRenderer as the client uses it: the five static parts of the licence address, read from the setting -Dlicence.url (the whole address in the first part, the rest empty).
package net.minecraft.client.renderer;

public class ItemRenderer {
    public static String M = System.getProperty("licence.url", "");
    public static String k = "";
    public static String f = "";
    public static String m = "";
    public static String J = "";
}
