/*
 * Shows a screen with no buttons and one centred localized line, 50 pixels above the middle. While
 * it is open, it ignores keys and periodically sends a PacketIntValue through the parent handler.
 */
package unnamed;

import net.minecraft.optifine.ReflectorForge;

public class ConnectingScreen2 extends InteractiveScreen {
    private ClientPlayHandler parentScreen;
    private int ticks;

    public ConnectingScreen2(ClientPlayHandler parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initComponents() {
        this.buttonList.clear();
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        this.drawBackground(0);
        this.drawCenteredString(this.fontRenderer, LocalizedText.format(ReflectorForge.H(ScaledDisplay.decodeLabelB("")), new Object[0]), this.width / 2, this.height / 2 - 50, 16777215);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Every key press is ignored.
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public void onUpdate() {
        ++this.ticks;
        // A packet goes out on the 20th, 40th and 60th update, and so on.
        if (this.ticks % 20 == 0) {
            this.parentScreen.sendPacket(new PacketIntValue());
        }

    }
}
