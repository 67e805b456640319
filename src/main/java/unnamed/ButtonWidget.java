/*
 * Draws a clickable button from a shared texture, tracks whether the mouse is over it and reports
 * presses inside its rectangle. drawButton recomputes the hovered flag from the mouse position on
 * every draw. It then picks a texture row and a text color from getHoverState and the enabled
 * flag, and draws the face as two halves taken from the two ends of the texture strip.
 * mousePressed repeats the rectangle test without reading hovered, so it does not depend on the
 * button having been drawn since the mouse moved. mouseDragged, mouseReleased and onClick do
 * nothing here and are left for subclasses.
 */
package unnamed;

import net.minecraft.item.crafting.RecipesDyes;
import net.minecraft.world.gen.ChunkProviderSettings;

public class ButtonWidget extends GuiDrawUtils {
    public int xPosition;
    public int yPosition;
    protected int width = 200;
    protected boolean hovered;
    /**
     * Shared by every button; drawButton binds it before both halves are drawn.
     */
    protected static final ResourceLocation2 buttonTextures = new ResourceLocation2(ChunkProviderSettings.e(NetworkPlayerInfo2.decodeXor("")));
    public boolean visible;
    protected int height = 20;
    public boolean enabled = true;
    public int id;
    public String displayString;

    public ButtonWidget(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    /**
     * Returns 0 when disabled whatever the mouse does, 2 when enabled and hovered, and 1
     * otherwise; drawButton multiplies this by 20 to step down one 20-pixel texture row per state.
     */
    protected int getHoverState(boolean mouseOver) {
        int i = 1;

        if (!this.enabled) {
            final int unused = 0;
            return 0;
        } else if (mouseOver) {
            i = 2;
        }

        return i;
    }

    /**
     * Every button starts visible, and enabled keeps its initializer value of true. The 200 and 20
     * field initializers run first but are always overwritten here, so the shorter constructor is
     * what actually supplies those defaults.
     */
    public ButtonWidget(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.visible = true;
        this.id = buttonId;
        this.xPosition = x;
        this.yPosition = y;
        this.width = widthIn;
        this.height = heightIn;
        this.displayString = buttonText;
    }

    public boolean isHovered() {
        return this.hovered;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int btnWidth) {
        this.width = btnWidth;
    }

    public void drawButton(GameClient mc, int mouseX, int mouseY) {
        if (this.visible) {
            final FontRenderer2 fontrenderer = mc.fontRenderer;
            mc.getTextureManager().bindTexture(buttonTextures);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            // Left and top edges are inclusive, right and bottom exclusive: at xPosition 10 and
            // width 200, x values from 10 to 209 count as over the button.
            this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            final int i = this.getHoverState(this.hovered);
            GlStateManager2.enableBlend();
            // 770 and 771 are the OpenGL source-alpha and one-minus-source-alpha factors, giving
            // ordinary alpha blending for the texture.
            GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
            GlStateManager2.setBlendFunc(770, 771);
            // Texture row v is 46, 66 or 86 for states 0, 1 and 2, and the left half is copied
            // from the texture's left edge.
            this.drawTexturedQuad(this.xPosition, this.yPosition, 0, 46 + i * 20, this.width / 2, this.height);
            // The right half ends at texture u 200. For width 100, the left half copies u 0 to 50
            // and the right half copies u 150 to 200, so both edges of the strip appear.
            this.drawTexturedQuad(this.xPosition + this.width / 2, this.yPosition, 200 - this.width / 2, 46 + i * 20, this.width / 2, this.height);
            this.mouseDragged(mc, mouseX, mouseY);
            int j = 14737632;

            // Only the color differs between the three branches. The text is centered horizontally
            // and placed (height - 8) / 2 down, which is 6 for height 20.
            if (!this.enabled) {
                j = 10526880;
                this.drawCenteredString(fontrenderer, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, j);
            } else if (this.hovered) {
                j = 16777120;
                this.drawCenteredString(fontrenderer, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, j);
            } else {
                this.drawCenteredString(fontrenderer, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, j);
            }
        }
    }

    /**
     * Uses the same rectangle as the hover test but also requires the button to be enabled and
     * visible.
     */
    public boolean mousePressed(GameClient mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }

    protected void mouseDragged(GameClient mc, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public void addInformation(ResourceCache cache) {
        cache.release(OverlayLayer2.ofScale(new ResourceLocation2(RecipesDyes.e(QuadDistanceComparator.decodeStringB(""))), 1.0f));
    }

    public void onClick(int mouseX, int mouseY) {
    }

    public void playPressSound(ResourceCache soundHandler) {
        soundHandler.playSound(OverlayLayer2.ofScale(new ResourceLocation2(NetworkPlayerInfo2.decodeXor("")), 1.0F));
    }
}
