/*
 * Scrolling list that draws each world as three text lines in a 36-pixel row. It reads the owner's
 * worlds list, and a click writes the owner's selectedIndex and enables or disables the four
 * selection-dependent buttons. A double click on a valid row loads that world through the owner.
 */
package unnamed;

import java.util.Date;

import net.minecraft.client.renderer.WorldRenderer;

import org.apache.commons.lang3.StringUtils;

/**
 * A rendered list of worlds
 */
class WorldSlotList extends ScrollingList
{

    final WorldSelectionScreen owner;

    WorldSlotList(WorldSelectionScreen owner, GameClient mcIn)
    {
        // The list spans y 32 to height - 64, which leaves the bottom strip free for the two rows
        // of buttons.
        super(mcIn, owner.width, owner.height, 32, owner.height - 64, 36);
        this.owner = owner;
    }

    @Override
    protected int getItemCount()
    {
        return this.owner.worlds.size();
    }

    @Override
    protected boolean isItemSelected(int slot)
    {
        return slot == this.owner.selectedIndex;
    }

    @Override
    protected void refreshItems()
    {
        this.owner.refresh2();
    }

    @Override
    protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY)
    {
        this.owner.selectedIndex = index;
        // An index outside 0 to size - 1 counts as no valid selection, so the world buttons are
        // disabled instead of acting on a bad index.
        boolean flag = this.owner.selectedIndex >= 0 && this.owner.selectedIndex < this.getItemCount();
        this.owner.playButton.enabled = flag;
        this.owner.recreateButton.enabled = flag;
        this.owner.renameButton.enabled = flag;
        this.owner.copyButton.enabled = flag;

        // A double click only loads when the row is valid. A single click just selects it.
        if (doubleClick && flag)
        {
            this.owner.loadWorld(index);
        }
    }

    @Override
    protected int getContentHeight()
    {
        // The total height is the row count times the 36-pixel row height passed to the
        // constructor; for example, 5 worlds make 180 pixels.
        return this.owner.worlds.size() * 36;
    }

    @Override
    protected void drawItem(int slotIndex, int x, int y, int slotWidth, int slotHeight, int mouseY)
    {
        LevelSummary summary = (LevelSummary) owner.worlds.get(slotIndex);
        String s = summary.getFolderName();

        // This uses the same empty-name fallback as the owner's getWorldNameOrDefault, with row 0
        // shown as number 1.
        if (StringUtils.isEmpty(s))
        {
            s = owner.worldNamePrefix + CaptionDecoder.decode(TextUnscrambler.unscramble("")) + (slotIndex + 1);
        }

        String levelName = summary.getName();
        levelName = levelName + LookHelper.decodeLabel(WorldRenderer.e(""));
        levelName = levelName + owner.dateFormat.format(new Date(summary.getLastPlayed()));
        levelName = levelName + CaptionDecoder.decode(TextUnscrambler.unscramble(""));
        String modeName = "";

        // When cheats are allowed, the mode line is built from the owner's subtitle, and the
        // per-mode title and flags are skipped.
        if (summary.getCheatsAllowed())
        {
            modeName = owner.subtitle + LookHelper.decodeLabel("") + modeName;
        }
        else
        {
            modeName = owner.slotTitles[summary.getVersionInfo().getIndex()];

            // Hardcore replaces the mode title entirely instead of adding to it, wrapped in
            // highlight and reset codes.
            if (summary.getHardcore())
            {
                modeName = ScoreComparison.HIGHLIGHT + LocalizedText.format(CaptionDecoder.decode(WorldRenderer.e(""))) + ScoreComparison.RESET;
            }

            // The locked suffix is added after the hardcore check, so a locked hardcore world
            // shows both parts.
            if (summary.getLocked())
            {
                modeName = modeName + LookHelper.decodeLabel(TextUnscrambler.unscramble(""));
                modeName = modeName + LocalizedText.format(CaptionDecoder.decode(WorldRenderer.e("")));
            }
        }

        // The three lines are drawn at y + 1, y + 12 and y + 22: the name in white, then the
        // details and mode in gray.
        owner.drawString(owner.fontRenderer, s, x + 2, y + 1, 16777215);
        owner.drawString(owner.fontRenderer, levelName, x + 2, y + 12, 8421504);
        owner.drawString(owner.fontRenderer, modeName, x + 2, y + 12 + 10, 8421504);
    }
}
