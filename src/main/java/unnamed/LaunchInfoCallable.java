/*
 * Reports server information from the integrated server while it is running, or a decoded fallback
 * string otherwise.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.optifine.CustomItemsComparator;
import net.minecraft.optifine.Json;

class LaunchInfoCallable implements Callable {
    final GameClient owner;

    LaunchInfoCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getLaunchInfo() {
        // The running flag is read first, so getServerInfo is only called on a running server.
        return this.owner.integratedServer.running
                ? this.owner.integratedServer.getServerInfo()
                : CustomItemsComparator.H(Json.H(""));
    }

    @Override
    public Object call() {
        return this.getLaunchInfo();
    }
}
