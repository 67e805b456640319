/*
 * Editor for a list of entries held in an ItemListBuilder, opened from a CreateWorldScreen with a
 * string that setAddress parses. The list widget shows the entries in reverse, so its slot indices
 * are turned into entry indices by counting from the end. Done writes the builder's string form
 * into the holder's generatorOptions. Cancel returns without writing, another button opens an
 * EntryListScreen on this screen, and delete removes the selected entry. After every click the
 * builder is refreshed and the button states are recomputed.
 */
package unnamed;

import net.minecraft.optifine.HttpPipelineRequest;

public class ServerListScreen extends InteractiveScreen {
    private ButtonWidget addButton;
    private ButtonWidget deleteButton;
    private String title;
    private String leftLabel;
    /**
     * Package-visible so ServerSlotList can read the entries directly.
     */
    ItemListBuilder servers;
    private String rightLabel;
    private ButtonWidget editButton;
    private final CreateWorldScreen holder;
    /**
     * A new list is built on every initComponents call, and its constructor resets the selection
     * to -1.
     */
    private ServerSlotList serverList;

    public String getAddress() {
        return this.servers.toString();
    }

    public void setAddress(String address) {
        this.servers = ItemListBuilder.fromString(address);
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        this.serverList.handleMouseInput();
    }

    /**
     * Delete follows the selection, while edit and add always end up disabled whatever the
     * selection is.
     */
    public void updateButtons() {
        boolean flag = this.hasSelection();
        this.deleteButton.enabled = flag;
        this.editButton.enabled = flag;
        this.editButton.enabled = false;
        this.addButton.enabled = false;
    }

    public ServerListScreen(CreateWorldScreen holder, String address) {
        this.servers = ItemListBuilder.createDefault();
        this.holder = holder;
        // Replaces the default builder created just above with one parsed from address.
        this.setAddress(address);
    }

    @Override
    public void initComponents() {
        String s = PieceRegistry2.scramble("");
        this.buttonList.clear();
        this.title = LocalizedText.format(HttpPipelineRequest.H(s));
        this.leftLabel = LocalizedText.format(CrashReport2.unscrambleRight(SizePair.xorDecode("")));
        this.rightLabel = LocalizedText.format(HttpPipelineRequest.H(PieceRegistry2.scramble("")));
        this.serverList = new ServerSlotList(this);
        // Add and edit share the bottom row with delete and are hidden right after they are
        // created.
        this.buttonList.add(this.addButton = new ButtonWidget(2, this.width / 2 - 154, this.height - 52, 100, 20, LocalizedText.format(CrashReport2.unscrambleRight(SizePair.xorDecode(""))) + HttpPipelineRequest.H(PieceRegistry2.scramble(""))));
        this.buttonList.add(this.editButton = new ButtonWidget(3, this.width / 2 - 50, this.height - 52, 100, 20, LocalizedText.format(CrashReport2.unscrambleRight(SizePair.xorDecode(""))) + HttpPipelineRequest.H(PieceRegistry2.scramble(""))));
        this.buttonList.add(this.deleteButton = new ButtonWidget(4, this.width / 2 - 155, this.height - 52, 150, 20, LocalizedText.format(CrashReport2.unscrambleRight(SizePair.xorDecode(""))) ));
        this.buttonList.add(new ButtonWidget(0, this.width / 2 - 155, this.height - 28, 150, 20, LocalizedText.format(HttpPipelineRequest.H(PieceRegistry2.scramble(""))) ));
        this.buttonList.add(new ButtonWidget(5, this.width / 2 + 5, this.height - 52, 150, 20, LocalizedText.format(CrashReport2.unscrambleRight(SizePair.xorDecode("")))));
        this.buttonList.add(new ButtonWidget(1, this.width / 2 + 5, this.height - 28, 150, 20, LocalizedText.format(HttpPipelineRequest.H(PieceRegistry2.scramble(""))) ));
        this.addButton.visible = this.editButton.visible = false;
        this.servers.refresh();
        this.updateButtons();
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.refresh2();
        this.serverList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
        // Both labels share this left edge. The right label is right-aligned to end at i + 215, so
        // at width 400, i = 92 and the label ends at 307.
        int i = this.width / 2 - 92 - 16;
        this.drawString(this.fontRenderer, this.leftLabel, i, 32, 16777215);
        this.drawString(this.fontRenderer, this.rightLabel, i + 2 + 213 - this.fontRenderer.getWidth(this.rightLabel), 32, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void onButtonClicked(ButtonWidget button) {
        // Converts the selected slot to an entry index: with 4 entries, slot 0 is entry 3. It is
        // computed before the branch but used only by delete, after hasSelection passes.
        int i = this.servers.getEntries().size() - this.serverList.selectedIndex - 1;
        if (button.id == 1) {
            this.minecraft.displayScreen(this.holder);
        } else if (button.id == 0) {
            this.holder.generatorOptions = this.getAddress();
            this.minecraft.displayScreen(this.holder);
        } else if (button.id == 5) {
            this.minecraft.displayScreen(new EntryListScreen(this));
        } else if (button.id == 4 && this.hasSelection()) {
            this.servers.getEntries().remove(i);
            // Clamps the selection after removal. Three entries with slot 2 selected leave 2
            // entries and slot 1. Removing the only entry gives -1, meaning no selection.
            this.serverList.selectedIndex = Math.min(this.serverList.selectedIndex, this.servers.getEntries().size() - 1);
        }

        // Runs after every button, including ones that have just switched screens.
        this.servers.refresh();
        this.updateButtons();
    }

    private boolean hasSelection() {
        // This bounds check keeps the remove and the index conversion from using a stale
        // selection.
        return this.serverList.selectedIndex > -1 && this.serverList.selectedIndex < this.servers.getEntries().size();
    }

}
