/*
 * Supplies a crash-report detail lazily: the number of pending entities, then a decoded piece of
 * text, then the pending set's own string form.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.resources.data.AnimationFrame;

class UnloadedEntitiesDetail implements Callable {
    final WorldClient2 world;

    UnloadedEntitiesDetail(WorldClient2 world) {
        this.world = world;
    }

    public String getUnloadedEntitiesInfo() {
        return world.pendingEntities.size() +
                AnimationFrame.e(PortalSize.decodeText(""))
                 + world.pendingEntities.toString();
    }

    @Override
    public Object call() {
        return getUnloadedEntitiesInfo();
    }
}
