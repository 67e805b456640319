/*
 * Returns the LWJGL library version from Sys.getVersion whenever call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

class LwjglVersionCallable implements Callable {
    final GameClient owner;

    LwjglVersionCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getLwjglVersion() {
        return Sys.getVersion();
    }

    @Override
    public Object call() {
        return this.getLwjglVersion();
    }
}
