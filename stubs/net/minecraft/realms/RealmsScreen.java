// Stand-in for the host game's realms screen: a realms-side screen and the client screen that stands for it; its decoders hand text back unchanged.
package net.minecraft.realms;

import unnamed.InteractiveScreen;

public class RealmsScreen {
    private InteractiveScreen proxy;

    public static String D(String s) {
        return s;
    }

    public static String H_5(String s) {
        return s;
    }

    public InteractiveScreen getProxy() {
        return this.proxy;
    }

    public void setProxy(InteractiveScreen proxy) {
        this.proxy = proxy;
    }
}
