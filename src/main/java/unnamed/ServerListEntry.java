/*
 * One row of the saved-server list: it draws the server's name, message, status text, a ping
 * indicator and an icon, and handles clicks on the icon's join and reorder controls. The first
 * drawEntry call for a server marks it as pinged and queues a ServerPingTask on a shared pool;
 * that task fills the same ServerData2 fields that later draws read, with pingToServer -2 meaning
 * pending and -1 meaning failure. The icon arrives as a base64 string on the server data; each
 * draw compares it with the last one applied and, on change, decodes it into a dynamic texture and
 * saves the server list.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import net.minecraft.optifine.MatchBlock;
import net.minecraft.server.management.ItemInWorldManager;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellevia.client.HFNoiseTexture;

public class ServerListEntry implements EntryRow
{
    /**
     * Five core threads run pings concurrently; daemon threads do not keep the JVM alive on exit.
     */
    private static final ThreadPoolExecutor PING_EXECUTOR = new ScheduledThreadPoolExecutor(5, (new ThreadFactoryBuilder()).setNameFormat(MatchBlock.H(HFNoiseTexture.e(""))).setDaemon(true).build());
    private static final Logger LOGGER = LogManager.getLogger();
    private static final ResourceLocation2 DEFAULT_ICON = new ResourceLocation2(ItemInWorldManager.e(PlayerEntity.decryptB("")));
    private static final ResourceLocation2 OVERLAY_TEXTURE = new ResourceLocation2(MatchBlock.H(HFNoiseTexture.e("")));
    /**
     * Package-visible so ServerPingTask can reach the pinger and the server data.
     */
    final ServerSelectionScreen screen;
    private final GameClient client;
    final ServerData2 serverData;
    /**
     * Texture key built from the server address, so each address gets its own icon texture.
     */
    private final ResourceLocation2 iconLocation;
    /**
     * Icon string last applied, compared on every draw to detect a new icon.
     */
    private String lastIconB64;
    private DynamicTexture iconTexture;
    /**
     * Time of the previous click, used to spot a double click.
     */
    private long lastClickTime;

    protected ServerListEntry(ServerSelectionScreen screen, ServerData2 serverData)
    {
        this.screen = screen;
        this.serverData = serverData;
        this.client = GameClient.getInstance();
        this.iconLocation = new ResourceLocation2(MatchBlock.H(HFNoiseTexture.e("")) + serverData.serverIP + ItemInWorldManager.e(PlayerEntity.decryptB("")));
        // Reuses a texture already registered under this key, or null when none exists yet; the
        // cast assumes any texture found there is a DynamicTexture.
        this.iconTexture = (DynamicTexture)this.client.getTextureManager().getTexture(this.iconLocation);
    }

    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected)
    {
        // The pinged flag keeps later frames from queueing the same ping again.
        if (!this.serverData.pinged)
        {
            this.serverData.pinged = true;
            // -2 marks the ping as in flight; ServerPingTask writes -1 on failure, so the display
            // can tell pending from failed.
            this.serverData.pingToServer = -2L;
            this.serverData.serverMOTD = "";
            this.serverData.populationInfo = "";
            PING_EXECUTOR.submit(new ServerPingTask(this));
        }

        // protocol 47 is the only one this client accepts
        int tooNew = this.serverData.version > 47 ? 1 : 0;
        int tooOld = this.serverData.version < 47 ? 1 : 0;
        // These ints act as booleans; incompatible is 1 whenever the version differs from 47 in
        // either direction.
        int incompatible = tooNew != 0 || tooOld != 0 ? 1 : 0;
        this.client.fontRenderer.drawString(this.serverData.serverName, x + 32 + 3, y + 1, 16777215);
        // The message is wrapped to the row width minus the 32-pixel icon and margin, and at most
        // two lines are drawn.
        List lines = this.client.fontRenderer.listFormattedStringToWidth(this.serverData.serverMOTD, listWidth - 32 - 2);

        for (int i = 0; i < Math.min(lines.size(), 2); ++i)
        {
            this.client.fontRenderer.drawString((String)lines.get(i), x + 32 + 3, y + 12 + this.client.fontRenderer.FONT_HEIGHT * i, 8421504);
        }

        // An incompatible server shows its version string with an error prefix in place of the
        // player count.
        String rightText = incompatible != 0 ? ScoreComparison.ERROR_FORMAT + this.serverData.gameVersion : this.serverData.populationInfo;
        int rightWidth = this.client.fontRenderer.getStringWidth(rightText);
        // Right-aligned, leaving 17 pixels at the right edge for the 10-pixel ping sprite and
        // padding.
        this.client.fontRenderer.drawString(rightText, x + listWidth - rightWidth - 15 - 2, y + 1, 8421504);
        // pingColumn picks the sprite column, 0 for a known state and 1 for the waiting animation,
        // and pingRow picks the bar level.
        int pingColumn = 0;
        String statusTooltip = null;
        int pingRow;
        String pingTooltip;

        if (incompatible != 0)
        {
            // Row 5 is the failure sprite; the tooltip text depends on whether the version is
            // above or below 47.
            pingRow = 5;
            pingTooltip = tooNew != 0 ? ItemInWorldManager.e(PlayerEntity.decryptB("")) : MatchBlock.H(HFNoiseTexture.e(""));
            statusTooltip = this.serverData.playerList;
        }
        else if (this.serverData.pinged && this.serverData.pingToServer != -2L)
        {
            // Thresholds in ms: under 150 gives row 0, under 300 row 1, under 600 row 2, under
            // 1000 row 3, otherwise row 4; for example 420 ms gives row 2.
            if (this.serverData.pingToServer < 0L)
            {
                pingRow = 5;
            }
            else if (this.serverData.pingToServer < 150L)
            {
                pingRow = 0;
            }
            else if (this.serverData.pingToServer < 300L)
            {
                pingRow = 1;
            }
            else if (this.serverData.pingToServer < 600L)
            {
                pingRow = 2;
            }
            else if (this.serverData.pingToServer < 1000L)
            {
                pingRow = 3;
            }
            else
            {
                pingRow = 4;
            }

            // Only a successful ping exposes the player list as the status tooltip; a failure
            // leaves it null.
            if (this.serverData.pingToServer < 0L)
            {
                pingTooltip = ItemInWorldManager.e(PlayerEntity.decryptB(""));
            }
            else
            {
                pingTooltip = this.serverData.pingToServer + "";
                statusTooltip = this.serverData.playerList;
            }
        }
        else
        {
            // animated indicator while the ping is pending
            pingColumn = 1;
            // Steps once per 100 ms and wraps to 0..7, with slotIndex*2 offsetting each row;
            // values 5..7 fold back to 3..1, giving a 0,1,2,3,4,3,2,1 bounce. Example: time 1234
            // ms, slot 1: 12 + 2 = 14, 14 & 7 = 6, folded to 2.
            pingRow = (int)(GameClient.getSystemTime() / 100L + slotIndex * 2 & 7L);

            if (pingRow > 4)
            {
                pingRow = 8 - pingRow;
            }

            pingTooltip = "";
        }

        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        this.client.getTextureManager().bindTexture(GuiDrawUtils.defaultTexture);
        // The sprite is 10x8 at u = column*10, v = 176 + row*8 in a 256x256 sheet; for example row
        // 2 reads from v = 192.
        GuiDrawUtils.drawScaledTextureRect(x + listWidth - 15, y, pingColumn * 10, 176 + pingRow * 8, 10, 8, 256.0F, 256.0F);

        // Re-decode only when a non-null icon string differs from the last one applied, then
        // persist the server list.
        if (this.serverData.getResourcePack() != null && !this.serverData.getResourcePack().equals(this.lastIconB64))
        {
            this.lastIconB64 = this.serverData.getResourcePack();
            this.updateIcon();
            this.screen.getServerList().saveServers();
        }

        // Uses the default icon until a texture exists.
        if (this.iconTexture != null)
        {
            this.drawIcon(x, y, this.iconLocation);
        }
        else
        {
            this.drawIcon(x, y, DEFAULT_ICON);
        }

        int relX = mouseX - x;
        int relY = mouseY - y;

        // Hit box of the ping sprite relative to the row; the next branch covers the right-hand
        // text, whose tooltip may be null.
        if (relX >= listWidth - 15 && relX <= listWidth - 5 && relY >= 0 && relY <= 8)
        {
            this.screen.setTooltip(pingTooltip);
        }
        else if (relX >= listWidth - rightWidth - 15 - 2 && relX <= listWidth - 15 - 2 && relY >= 0 && relY <= 8)
        {
            this.screen.setTooltip(statusTooltip);
        }

        // Controls appear over the icon only when the row is selected or advanced tooltips are on.
        if (this.client.gameSettings.advancedTooltips || isSelected)
        {
            this.client.getTextureManager().bindTexture(OVERLAY_TEXTURE);
            // Shades the 32x32 icon square beneath the control sprites.
            GuiDrawUtils.drawRect(x, y, x + 32, y + 32, -1601138544);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            relX = mouseX - x;
            relY = mouseY - y;

            if (this.isIconVisible())
            {
                // The right half of the icon is the join control; hovering there picks the
                // highlighted variant at v = 32.
                if (relX < 32 && relX > 16)
                {
                    GuiDrawUtils.drawScaledTextureRect(x, y, 0.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                }
                else
                {
                    GuiDrawUtils.drawScaledTextureRect(x, y, 0.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }

            // The top-left quarter is move up and the bottom-left is move down; mouseClicked tests
            // the same regions, so the two must change together.
            if (this.screen.canMoveUp(this, slotIndex))
            {
                if (relX < 16 && relY < 16)
                {
                    GuiDrawUtils.drawScaledTextureRect(x, y, 96.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                }
                else
                {
                    GuiDrawUtils.drawScaledTextureRect(x, y, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }

            if (this.screen.canMoveDown(this, slotIndex))
            {
                if (relX < 16 && relY > 16)
                {
                    GuiDrawUtils.drawScaledTextureRect(x, y, 64.0F, 32.0F, 32, 32, 256.0F, 256.0F);
                }
                else
                {
                    GuiDrawUtils.drawScaledTextureRect(x, y, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
                }
            }
        }
    }

    protected void drawIcon(int x, int y, ResourceLocation2 location)
    {
        this.client.getTextureManager().bindTexture(location);
        GlStateManager2.enableBlend();
        // Draws the whole 32x32 texture at 32x32, with blending enabled for the icon's alpha and
        // disabled afterwards.
        GuiDrawUtils.drawScaledTextureRect(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
        GlStateManager2.disableBlend();
    }

    private boolean isIconVisible()
    {
        // Always true, so the join control is always drawn and clickable.
        return true;
    }

    @Override
    public boolean mouseClicked(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
    {
        // Clicks in the icon column are tested against the join and move controls first; returning
        // true reports the click as consumed.
        if (relativeX <= 32)
        {
            if (relativeX < 32 && relativeX > 16 && this.isIconVisible())
            {
                this.screen.selectIndex(slotIndex);
                this.screen.connectSelected();
                return true;
            }

            if (relativeX < 16 && relativeY < 16 && this.screen.canMoveUp(this, slotIndex))
            {
                // Shift state is passed on to the screen's move methods.
                this.screen.moveServerUp(this, slotIndex, InteractiveScreen.isShiftKeyDown());
                return true;
            }

            // A click at relativeY exactly 16 matches neither move control and falls through to
            // plain selection.
            if (relativeX < 16 && relativeY > 16 && this.screen.canMoveDown(this, slotIndex))
            {
                this.screen.moveServerDown(this, slotIndex, InteractiveScreen.isShiftKeyDown());
                return true;
            }
        }

        this.screen.selectIndex(slotIndex);

        // a second click within 250 ms connects
        if (GameClient.getSystemTime() - this.lastClickTime < 250L)
        {
            this.screen.connectSelected();
        }

        // Recorded after the check, so the comparison above uses the previous click; false reports
        // the click as not consumed.
        this.lastClickTime = GameClient.getSystemTime();
        return false;
    }

    @Override
    public void drawBackground(int slotIndex, int insideLeft, int yPos) {}

    @Override
    public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {}

    public ServerData2 getServerData()
    {
        return this.serverData;
    }

    private void updateIcon()
    {
        // A null string unregisters the texture and clears the field, so draws fall back to the
        // default icon.
        if (this.serverData.getResourcePack() == null)
        {
            this.client.getTextureManager().deleteTexture(this.iconLocation);
            this.iconTexture = null;
        }
        else
        {
            ByteBuf encoded = Unpooled.copiedBuffer(this.serverData.getResourcePack(), Charsets.UTF_8);
            // Netty Base64 decoding of the icon string's UTF-8 bytes.
            ByteBuf decoded = Base64.decode(encoded);
            BufferedImage bufferedimage;

            try
            {
                bufferedimage = PackUtil.readImage(new ByteBufInputStream(decoded));
                // Only 64x64 images pass; a wrong size or unreadable data throws into the catch.
                Validate.validState(bufferedimage.getWidth() == 64, MatchBlock.H(HFNoiseTexture.e("")), new Object[0]);
                Validate.validState(bufferedimage.getHeight() == 64, ItemInWorldManager.e(PlayerEntity.decryptB("")), new Object[0]);
            }
            catch (Exception exception)
            {
                LOGGER.error(MatchBlock.H(HFNoiseTexture.e("")) + this.serverData.serverName + ItemInWorldManager.e(PlayerEntity.decryptB("")) + this.serverData.serverIP + MatchBlock.H(HFNoiseTexture.e("")), exception);
                // Clears the stored icon; lastIconB64 still holds the rejected string and the
                // stored value is now null, so drawEntry does not retry it.
                this.serverData.setResourcePack((String)null);
                return;
            }
            finally
            {
                // Both Netty buffers are released on every path, including the early return; the
                // image has already been read by then.
                encoded.release();
                decoded.release();
            }

            // The texture is created once, sized to the image, and registered under iconLocation;
            // later icons reuse it.
            if (this.iconTexture == null)
            {
                this.iconTexture = new DynamicTexture(bufferedimage.getWidth(), bufferedimage.getHeight());
                this.client.getTextureManager().loadTexture(this.iconLocation, this.iconTexture);
            }

            // Copies ARGB pixels into the texture's pixel array with a scan width equal to the
            // image width, then uploads them.
            bufferedimage.getRGB(0, 0, bufferedimage.getWidth(), bufferedimage.getHeight(), this.iconTexture.getPixels(), 0, bufferedimage.getWidth());
            this.iconTexture.upload();
        }
    }
}
