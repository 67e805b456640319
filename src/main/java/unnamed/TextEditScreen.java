/*
 * Renames a saved world. A text field starts with the world's current name from the save loader.
 * Confirming, by button or by Enter, saves the trimmed text as the new name and returns to the
 * parent screen, while the other button returns without renaming. Key repeat is turned on in
 * initComponents and off in onClose.
 */
package unnamed;

import net.minecraft.command.CommandException;
import net.minecraft.world.Teleporter;
import net.minecraft.world.pathfinder.NodeProcessor;

import org.lwjgl.input.Keyboard;

public class TextEditScreen extends InteractiveScreen {
    private InteractiveScreen parentScreen;
    private final String worldName;
    private TextField nameField;

    public TextEditScreen(InteractiveScreen parentScreen, String worldName) {
        this.parentScreen = parentScreen;
        this.worldName = worldName;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        // After each key, the confirm button at list index 0 is enabled only if the trimmed text
        // is non-empty, so "   " disables it.
        this.nameField.textboxKeyTyped(typedChar, keyCode);
        ((ButtonWidget)this.buttonList.get(0)).enabled = this.nameField.getText().trim().length() > 0;
        // LWJGL key codes 28 and 156 are the main and keypad Enter keys. They go through
        // onButtonClicked, which still checks enabled, so Enter on blank text does nothing.
        if (keyCode == 28 || keyCode == 156) {
            this.onButtonClicked((ButtonWidget)this.buttonList.get(0));
        }

    }

    @Override
    public void initComponents() {
        Keyboard.enableRepeatEvents(true);
        // Clearing first keeps exactly two buttons if init runs again. Confirm must stay at index
        // 0 because keyTyped reads it by position.
        this.buttonList.clear();
        this.buttonList.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 96 + 12, LocalizedText.format(CommandException.e(CleanupThread.reverseXorDecode("")), new Object[0])));
        this.buttonList.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 120 + 12, LocalizedText.format(NodeProcessor.H(Teleporter.H("")), new Object[0])));
        // The field starts with the name the save loader reports for worldName.
        String s = this.minecraft.getSaveLoader().get(this.worldName).getName();
        this.nameField = new TextField(2, this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.nameField.setFocused(true);
        this.nameField.setText(s);
    }

    @Override
    public void onClose() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.nameField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void onUpdate() {
        this.nameField.updateCursorCounter();
    }

    @Override
    protected void onButtonClicked(ButtonWidget button) {
        // Disabled buttons are ignored.
        if (button.enabled) {
            if (button.id == 1) {
                this.minecraft.displayGuiScreen(this.parentScreen);
            } else if (button.id == 0) {
                // The trimmed text becomes the new name, so leading and trailing spaces are never
                // saved.
                this.minecraft.getSaveLoader().rename(this.worldName, this.nameField.getText().trim());
                this.minecraft.displayGuiScreen(this.parentScreen);
            }
        }

    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.refresh2();
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(CommandException.e(CleanupThread.reverseXorDecode("")), new Object[0]), this.width / 2, 20, 16777215);
        // 10526880 is 0xA0A0A0, a mid grey, used for the label above the field.
        this.drawString(this.fontRenderer, LocalizedText.format(NodeProcessor.H(Teleporter.H("")), new Object[0]), this.width / 2 - 100, 47, 10526880);
        this.nameField.drawTextBox();
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
