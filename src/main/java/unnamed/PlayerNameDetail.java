/*
 * Supplies a crash-report detail lazily; call() returns the message of the client player of the
 * given world.
 */
package unnamed;

import java.util.concurrent.Callable;

class PlayerNameDetail implements Callable {
    final WorldClient2 world;

    public String getPlayerInfo() {
        return world.minecraft.player.getMessage();
    }

    PlayerNameDetail(WorldClient2 world) {
        this.world = world;
    }

    @Override
    public Object call() {
        return getPlayerInfo();
    }
}
