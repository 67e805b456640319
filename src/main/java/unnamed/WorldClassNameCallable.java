/*
 * Returns the canonical class name of the owner's worldRenderer when call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class WorldClassNameCallable implements Callable {
    final GameClient owner;

    WorldClassNameCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getWorldClassName() {
        // The result is null if the renderer's class is anonymous or local.
        return this.owner.worldRenderer.getClass().getCanonicalName();
    }

    @Override
    public Object call() {
        return this.getWorldClassName();
    }
}
