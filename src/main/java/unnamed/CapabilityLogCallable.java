/*
 * Returns the capability log from GlCompat whenever call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class CapabilityLogCallable implements Callable {
    final GameClient owner;

    CapabilityLogCallable(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return this.getCapabilityLog();
    }

    public String getCapabilityLog() {
        return GlCompat.getCapabilityLog();
    }
}
