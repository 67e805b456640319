/*
 * Returns the canonical class name of the owner's worldRenderer when call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class TerrainClassNameCallable implements Callable {
    final GameClient owner;

    TerrainClassNameCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getTerrainClassName() {
        // getCanonicalName returns null for anonymous or local classes, so the result can be null.
        return this.owner.worldRenderer.getClass().getCanonicalName();
    }

    @Override
    public Object call() {
        return this.getTerrainClassName();
    }
}
