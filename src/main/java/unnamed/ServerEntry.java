/*
 * Renders one LAN server found on the network and turns a quick second click into a join. Each row
 * shows a label, the server's address, and either a second label (when the advanced display
 * setting is on) or the server's message of the day. Clicks report back to the owning
 * ServerSelectionScreen, which tracks the selection and opens the connection.
 */
package unnamed;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class ServerEntry implements EntryRow
{
    private final ServerSelectionScreen owner;
    protected final GameClient mc;
    protected final LanServerInfo server;
    /**
     * Time of the previous click, on the same clock as GameClient.getSystemTime. Starting at 0
     * means a first click counts as a double click only if that clock reads below 250.
     */
    private long lastClickTime = 0L;

    protected ServerEntry(ServerSelectionScreen owner, LanServerInfo serverInfo)
    {
        this.owner = owner;
        this.server = serverInfo;
        this.mc = GameClient.getInstance();
    }

    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected)
    {
        // Text is indented by x + 35, a 32 px gap plus 3 px of padding. The three lines sit at y +
        // 1, y + 12 and y + 23, stepping down by 11 px.
        this.mc.fontRenderer.drawString(LocalizedText.format(WindowSettings.reverseXorDecode(ComponentScatteredFeaturePieces.e("")), new Object[0]), x + 32 + 3, y + 1, 16777215);
        this.mc.fontRenderer.drawString(this.server.getAddress(), x + 32 + 3, y + 12, 8421504);

        // Either way, the third line is drawn in dark grey (3158064 = 0x303030).
        if (this.mc.gameSettings.showAdvanced)
        {
            this.mc.fontRenderer.drawString(LocalizedText.format(ToolRecipes.decodeTextAlt(BlockModelShapes.e("")), new Object[0]), x + 32 + 3, y + 12 + 11, 3158064);
        }
        else
        {
            this.mc.fontRenderer.drawString(this.server.getMotd(), x + 32 + 3, y + 12 + 11, 3158064);
        }
    }

    /**
     * Called when the mouse is clicked within this entry; a second click within 250 ms connects.
     */
    @Override
    public boolean mouseClicked(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
    {
        // The row is selected before the timing check, so connectSelected acts on this row and not
        // on the one selected before.
        this.owner.selectIndex(slotIndex);

        if (GameClient.getSystemTime() - this.lastClickTime < 250L)
        {
            this.owner.connectSelected();
        }

        // The timestamp is updated after the check, so each click is compared only with the one
        // just before it. Clicks at 0, 100 and 200 connect on both the second and the third click.
        this.lastClickTime = GameClient.getSystemTime();
        return false;
    }

    /**
     * Fired when the mouse button is released. Arguments: index, x, y, mouseEvent, relativeX, relativeY
     */
    @Override
    public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
    {
    }

    @Override
    public void drawBackground(int index, int x, int y)
    {
    }

    public LanServerInfo getServer()
    {
        // connectSelected reads the address and motd from this object to build the data for the
        // connection.
        return this.server;
    }
}
