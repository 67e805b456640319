/*
 * Draws a placeholder row in the server list as two centred lines of text: a white label, and
 * below it a grey line whose text changes over time. It ignores clicks and releases and draws no
 * background, and ServerSelectionScreen skips over it when moving the selection with the arrow
 * keys.
 */
package unnamed;

import net.minecraft.util.CombatTracker;

public class ScanningEntry implements EntryRow
{
    private final GameClient minecraft = GameClient.getInstance();

    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected)
    {
        // Baseline of the first line: the vertical centre of the slot minus half a font height, so
        // the two stacked lines sit around the middle of the row.
        int i = y + slotHeight / 2 - this.minecraft.fontRenderer.fontHeight / 2;
        // Centred on the whole scaled screen width rather than on x and listWidth, drawn white
        // (0xFFFFFF).
        this.minecraft.fontRenderer.drawString(LocalizedText.format(PlayerController.unscrambleString(CombatTracker.e("")), new Object[0]), this.minecraft.scaledResolution.getWidth() / 2 - this.minecraft.fontRenderer.getStringWidth(LocalizedText.format(VertexBuffer.decodeStringB(ModelBuilder.decode("")), new Object[0])) / 2, i, 16777215);
        String s;

        // Time is cut into 300-unit steps and taken modulo 4, giving phases 0 to 3 that repeat
        // every 1200 units; phases 1 and 3 share a string, so the text runs A, B, C, B. For
        // example, time 1000 gives 1000 / 300 = 3, which is phase 3.
        switch ((int)(GameClient.getSystemTime() / 300L % 4L))
        {
            case 0:
            default:
                s = PlayerController.unscrambleString(CombatTracker.e(""));
                break;

            case 1:
            case 3:
                s = VertexBuffer.decodeStringB(ModelBuilder.decode(""));
                break;

            case 2:
                s = PlayerController.unscrambleString(CombatTracker.e(""));
        }

        // Second line sits one font height below the first, in grey (8421504 = 0x808080), and is
        // centred on its own measured width.
        this.minecraft.fontRenderer.drawString(s, this.minecraft.scaledResolution.getWidth() / 2 - this.minecraft.fontRenderer.getStringWidth(s) / 2, i + this.minecraft.fontRenderer.fontHeight, 8421504);
    }

    /**
     * Called when the mouse is clicked within this entry.
     */
    @Override
    public boolean mouseClicked(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
    {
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
}
