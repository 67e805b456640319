// Stand-in for the host game's realms disconnected screen: holds the screen to go back to, the title and the reason.
package net.minecraft.realms;

import unnamed.Component;

public class DisconnectedRealmsScreen extends RealmsScreen {
    private final RealmsScreen lastScreen;
    private final String title;
    private final Component reason;

    public DisconnectedRealmsScreen(RealmsScreen lastScreen, String title, Component reason) {
        this.lastScreen = lastScreen;
        this.title = title;
        this.reason = reason;
        this.setProxy(lastScreen == null ? null : lastScreen.getProxy());
    }

    public RealmsScreen getLastScreen() {
        return this.lastScreen;
    }

    public String getTitle() {
        return this.title;
    }

    public Component getReason() {
        return this.reason;
    }
}
