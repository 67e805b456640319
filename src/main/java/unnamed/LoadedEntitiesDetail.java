/*
 * Supplies a crash-report detail lazily: call() builds the count of the world's tracked entities,
 * then a decoded piece of text, then the tracked set's own string form.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.realms.RealmsSimpleScrolledSelectionList;

class LoadedEntitiesDetail implements Callable {
    final WorldClient2 world;

    @Override
    public Object call() {
        return getLoadedEntitiesInfo();
    }

    public String getLoadedEntitiesInfo() {
        return world.trackedEntities.size() +
                IngestTester.unscrambleBackward(RealmsSimpleScrolledSelectionList.H(""))
                 + world.trackedEntities.toString();
    }

    LoadedEntitiesDetail(WorldClient2 world) {
        this.world = world;
    }
}
