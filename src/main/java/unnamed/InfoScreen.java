/*
 * Shows a wrapped introductory text, a scrolling two-column table of report entries and two
 * buttons. One button cycles the DATA_SHARING option; the other saves the options and returns to
 * the parent screen. initComponents builds the parallel labels and values lists from the client
 * stats report, and also from the level report when an integrated server with level info exists.
 * InfoSlotList reads both lists by index to draw each row. Mouse input goes to the screen first
 * and then to the list.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.optifine.CompactArrayList;
import net.minecraft.util.WeightedRandom;
import net.minecraft.village.MerchantRecipe;

public class InfoScreen extends InteractiveScreen
{
    /** Reference to the previous GuiScreen. */
    private final InteractiveScreen parentScreen;
    private InfoSlotList infoList;
    /** A reference to the game options that this screen manages. */
    private final PackConfig options;
    /** Lines are wrapped so that they would not get cut off the sides of the screen. */
    private String[] wrappedLines;
    private String title;
    /**
     * These are parallel lists: InfoSlotList pairs labels[i] with values[i] and takes its row
     * count from labels alone, so the two must always be filled together.
     */
    final List labels = Lists.newArrayList();
    final List values = Lists.newArrayList();
    private ButtonWidget optionButton;

    public InfoScreen(InteractiveScreen parentScreen, PackConfig options)
    {
        this.parentScreen = parentScreen;
        this.options = options;
    }

    @Override
    public void initComponents()
    {
        this.title = LocalizedText.format(ItemModelMesher.e(WeightedRandom.H("")));
        String s = LocalizedText.format(MerchantRecipe.H(CompactArrayList.H("")));
        List<String> list = Lists.newArrayList();

        // Wraps the intro text at width - 30, which leaves room for a 15-pixel margin on each side
        // when it is drawn centred.
        for (String s1 : this.fontRenderer.splitLines(s, this.width - 30))
        {
            list.add(s1);
        }

        this.wrappedLines = (String[])list.toArray(new String[0]);
        this.labels.clear();
        this.values.clear();
        // The field keeps a reference so that onButtonClicked can replace this button's label
        // after cycling the option.
        this.buttonList.add(this.optionButton = new ButtonWidget(1, this.width / 2 - 152, this.height - 30, 150, 20, this.options.getDisplayString(GameOption.DATA_SHARING)));
        this.buttonList.add(new ButtonWidget(2, this.width / 2 + 2, this.height - 30, 150, 20, LocalizedText.format(ItemModelMesher.e(WeightedRandom.H("")))));
        // True only when both the integrated server and its level info exist; it decides the label
        // prefix and whether the level report is added.
        boolean flag = this.minecraft.getIntegratedServer() != null && this.minecraft.getIntegratedServer().getLevelInfo() != null;

        // Copying into a TreeMap sorts the rows by key, so the table order does not depend on the
        // report map's own ordering.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>((Map<String, String>) this.minecraft.getStats().buildReport()).entrySet())
        {
            this.labels.add((flag ? MerchantRecipe.H(CompactArrayList.H("")) : "") + (String)entry.getKey());
            // Values are wrapped at width - 220 because InfoSlotList draws them starting at x 230.
            this.values.add(this.fontRenderer.wrapText((String)entry.getValue(), this.width - 220));
        }

        if (flag)
        {
            for (Map.Entry<String, String> entry1 : new TreeMap<String, String>((Map<String, String>) this.minecraft.getIntegratedServer().getLevelInfo().buildReport()).entrySet())
            {
                this.labels.add(new StringBuilder(ItemModelMesher.e(WeightedRandom.H(""))).append((String)entry1.getKey()).toString());
                this.values.add(this.fontRenderer.wrapText((String)entry1.getValue(), this.width - 220));
            }
        }

        // The list is built last because its row count comes from labels, and its bounds come from
        // this screen's width, height and font.
        this.infoList = new InfoSlotList(this);
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
        this.infoList.handleMouseInput();
    }

    @Override
    protected void onButtonClicked(ButtonWidget button)
    {
        if (!button.enabled)
        {
            return;
        }

        if (button.id == 2)
        {
            this.options.save();
            this.options.save();
            this.minecraft.displayScreen(this.parentScreen);
        }

        if (button.id == 1)
        {
            this.options.cycleOption(GameOption.DATA_SHARING, 1);
            // The label is read back from the options after cycling, so it always shows the stored
            // value.
            this.optionButton.displayString = this.options.getDisplayString(GameOption.DATA_SHARING);
        }
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks)
    {
        refresh2();
        this.infoList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
        // The intro lines start at y 22, under the title drawn at y 8, and are spaced one font
        // height apart in gray.
        int i = 22;

        for (String s : this.wrappedLines)
        {
            this.drawCenteredString(this.fontRenderer, s, this.width / 2, i, 8421504);
            i += this.fontRenderer.fontHeight;
        }

        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
