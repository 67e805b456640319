/*
 * A TitleSender whose title, subtitle, action bar and clear methods do nothing. Only setTimes has
 * an effect: it logs its argument through the server logger, but only when MinecraftServer.ax()
 * has advanced at least 1000 since the last entry.
 */
package unnamed;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.realms.RealmsSimpleScrolledSelectionList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.CombatTracker;

public class ThrottledLogReporter implements TitleSender
{
    final MinecraftServer server;
    private long lastLogTime;
    
    @Override
    public void clear() {
    }
    
    @Override
    public void setActionBar(final String actionBar) {
    }
    
    @Override
    public void setTitle(final String title) {
    }
    
    public ThrottledLogReporter(final MinecraftServer server) {
        this.server = server;
        // The window starts at construction, so setTimes calls within 1000 of creation log
        // nothing.
        this.lastLogTime = MinecraftServer.ax();
    }
    
    @Override
    public void setSubtitle(final String subtitle) {
    }
    
    // Logs the value at most once per second.
    @Override
    public void setTimes(final int n) {
        // Calls inside the window are dropped, not queued. ax() is read again to mark the new
        // start.
        if (MinecraftServer.ax() - this.lastLogTime >= 1000L) {
            this.lastLogTime = MinecraftServer.ax();
            MinecraftServer.aL().info(FaceBakery.decodeStringA(BlockModelShapes.e("")) + n + RealmsSimpleScrolledSelectionList.e(CombatTracker.e("")));
        }
    }
}
