/*
 * Shows one toggle button per SkinPart value in a two-column grid, with a done button on the row
 * below. Each toggle's label comes from getOptionLabel, which checks whether that part is in the
 * game settings' flag set. A click on a toggle flips the flag and rebuilds only that button's
 * label. The done button saves the settings and returns to the parent screen.
 */
package unnamed;

import net.minecraft.optifine.FileUploadThread;
import net.minecraft.util.ChatComponentTranslationFormatException;

public class EnumOptionsScreen extends InteractiveScreen
{
    private final InteractiveScreen parentScreen;
    private String title;

    public EnumOptionsScreen(InteractiveScreen parentScreen)
    {
        this.parentScreen = parentScreen;
    }

    /**
     * Returns the option's display name followed by a label for its current state.
     */
    String getOptionLabel(SkinPart option)
    {
        String s;

        // The on/off wording depends only on membership in the flag set, so the label has to be
        // recomputed after every toggleFlag call.
        if (this.minecraft.gameSettings.getFlags().contains(option))
        {
            s = LocalizedText.format(FileUploadThread.H(ChatComponentTranslationFormatException.e("")));
        }
        else
        {
            s = LocalizedText.format(RecipeLoader.decodeStringAlt(SpawnLocation.unscrambleString("")));
        }

        return new StringBuilder(option.getMode().getDisplayString()).append(FileUploadThread.H(ChatComponentTranslationFormatException.e(""))).append(s).toString();
    }

    @Override
    public void initComponents()
    {
        this.title = LocalizedText.format(RecipeLoader.decodeStringAlt(SpawnLocation.unscrambleString("")));
        int i = 0;
        SkinPart[] allOptions = SkinPart.values();
        int count = allOptions.length;

        for (int index = 0; index < count; ++index)
        {
            SkinPart option = allOptions[index];
            // The column is i % 2 and the row is i >> 1. With width 320 and height 240, i = 0
            // lands at (5, 40), i = 1 at (165, 40) and i = 2 at (5, 64).
            this.buttonList.add(new EnumOptionButton(this, option.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), 150, 20, option));
            ++i;
        }

        // An odd count leaves a half-filled last row, and rounding i up puts the done button on
        // the next free row. For example, 7 parts give i = 8, so the button goes to row 4 at
        // height / 6 + 96.
        if (i % 2 == 1)
        {
            ++i;
        }

        this.buttonList.add(new ButtonWidget(200, this.width / 2 - 100, this.height / 6 + 24 * (i >> 1), LocalizedText.format(FileUploadThread.H(ChatComponentTranslationFormatException.e("")))));
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        if (!button.enabled)
        {
            return;
        }

        if (button.id == 200)
        {
            this.minecraft.gameSettings.save();
            this.minecraft.displayScreen(this.parentScreen);
        }
        else if (button instanceof EnumOptionButton)
        {
            SkinPart option = ((EnumOptionButton)button).option;
            // This branch only toggles the flag and relabels the button; the save call is made in
            // the id 200 branch.
            this.minecraft.gameSettings.toggleFlag(option);
            button.displayString = this.getOptionLabel(option);
        }
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        // The background is drawn first so the title and buttons paint over it.
        refresh2();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
