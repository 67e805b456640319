/*
 * Returns the owner's stored version string unchanged when call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class VersionCallable implements Callable {
    final GameClient owner;

    VersionCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getLaunchedVersion() {
        return this.owner.version;
    }

    @Override
    public Object call() {
        return this.getLaunchedVersion();
    }
}
