/*
 * Returns the owner's server list from its game settings, converted with toString, whenever call()
 * runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class SessionInfoCallable implements Callable {
    final GameClient owner;

    SessionInfoCallable(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return this.getSessionInfo();
    }

    public String getSessionInfo() {
        return this.owner.gameSettings.serverList.toString();
    }
}
