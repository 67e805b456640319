/*
 * Runnable queued by ServerListEntry on its ping pool: it asks the screen's pinger to fill the
 * entry's ServerData2. If that throws, it marks the ping as failed with -1 and an error-prefixed
 * message, using separate text for an unknown host.
 */
package unnamed;

import java.net.UnknownHostException;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.world.Teleporter;

class ServerPingTask implements Runnable
{

    final ServerListEntry entry;

    ServerPingTask(ServerListEntry entry)
    {
        this.entry = entry;
    }

    @Override
    public void run()
    {
        try
        {
            this.entry.screen.getPinger().ping(this.entry.serverData);
        }
        catch (UnknownHostException unknownhostexception)
        {
            // -1 ends the pending -2 state, and drawEntry then shows the failure sprite.
            this.entry.serverData.pingToServer = -1L;
            this.entry.serverData.serverMOTD = ScoreComparison.ERROR_FORMAT + ModelBox.e(Teleporter.H(""));
        }
        catch (Exception exception)
        {
            this.entry.serverData.pingToServer = -1L;
            this.entry.serverData.serverMOTD = ScoreComparison.ERROR_FORMAT + GeneratorSettings.decodeReversed(EntityAIBase.e(""));
        }
    }

}
