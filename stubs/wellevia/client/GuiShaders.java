// Stand-in for the shaders renderer's pack selection screen: it lists the packs and centres their names.
package wellevia.client;

import unnamed.GameClient;
import unnamed.InteractiveScreen;

public class GuiShaders extends InteractiveScreen {
    private GuiSlotShaders shaderList;

    public GameClient getMinecraft() {
        return this.minecraft;
    }

    @Override
    public void initComponents() {
        this.shaderList = new GuiSlotShaders(this, this.width, this.height, 32, this.height - 50, 16);
    }

    public void refreshControls() {
        if (this.shaderList != null) {
            this.shaderList.updateShaderList();
        }
    }

    public void drawCenteredString(String text, int x, int y, int color) {
        this.drawCenteredString(this.fontRenderer, text, x, y, color);
    }
}
