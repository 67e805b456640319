// Stand-in for the host game's client screen that stands for a realms screen: holds the realms screen it shows.
package unnamed;

import net.minecraft.realms.RealmsScreen;

public class ServerInfoScreen extends InteractiveScreen {
    private final RealmsScreen realmsScreen;

    public ServerInfoScreen(RealmsScreen realmsScreen) {
        this.realmsScreen = realmsScreen;
    }

    public RealmsScreen getRealmsScreen() {
        return this.realmsScreen;
    }
}
