/*
 * Runnable that IntegratedServer.stopServer submits and then waits on; it passes each player in
 * the server's player list to an().D one at a time.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;

class PlayerDisconnectTask implements Runnable
{
    final IntegratedServer server;
    
    PlayerDisconnectTask(final IntegratedServer server) {
        this.server = server;
    }
    
    @Override
    public void run() {
        // Iterates over a copy, since removing changes the player list
        final Iterator iterator = Lists.newArrayList(this.server.an().players).iterator();
        while (iterator.hasNext()) {
            final ServerPlayer player = (ServerPlayer)iterator.next();
            this.server.an().D(player);
        }
    }
}
