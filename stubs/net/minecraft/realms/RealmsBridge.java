// Stand-in for the host game's bridge to the realms screens: there are no realms here, so switching leaves the current screen as it is.
package net.minecraft.realms;

import unnamed.InteractiveScreen;

public class RealmsBridge {
    public void switchToRealms(InteractiveScreen parent) {
    }
}
