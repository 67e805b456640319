/*
 * Shows a key binding as a button and rebinds it. A left click puts the widget into listening
 * mode; the next render that sees a key-down event stores that key code in the Value and plays a
 * sound. While not listening, render rebuilds the label from the stored code, so the listening
 * flag decides whether the label follows the Value or keeps the prompt set on click.
 */
package com.pelroza.client.dev.ui.clickgui.items.smallItems;

import com.pelroza.client.dev.ui.clickgui.UIItem;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.OGLRender;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import java.awt.Color;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.world.chunk.storage.NibbleArrayReader;

import org.lwjgl.input.Keyboard;

import unnamed.BlockSelector;
import unnamed.ComponentUtil;

public class UIKeyBind extends UIItem {

    private Value<Integer> value;
    private UIItem parent;
    private boolean listening = false;
    private String keyLabel;

    @Override
    public int getWidth() {
        // Width is at least 70; a wider parent gives its own width minus 1, e.g. parent 100 gives
        // 99, parent 60 gives 70.
        int width = 70;
        if (width >= parent.getWidth()) return width;
        return parent.getWidth() - 1;
    }

    public UIKeyBind(UIItem parent, Value<Integer> value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public void render(int mouseX, int mouseY) {
        OGLRender.drawBorderedRect(getPosX() + 3, getPosY() + 3, getPosX() + getWidth(), getPosY() + getHeight(), .4f, new Color(0, 150, 200).getRGB(), new Color(0, 0, 0).getRGB());

        if (!listening)
            keyLabel = GuiUtilRenderComponents.H(NibbleArrayReader.H("")) + Keyboard.getKeyName(value.getValue());

        // Key capture is done in render, not in an input handler, so a key is stored only when
        // render runs while a key-down event is current.
        if (Keyboard.getEventKeyState() && listening) {
            value.setValue(Keyboard.getEventKey());
            listening = false;
            mc.player.playSound(ComponentUtil.decodeReverse(BlockSelector.decode("")), .12f, 1.5f);
        }

        PelrozaTTF.fontRenderer18_63.drawString(keyLabel, getPosX() + getWidth() / 2 - PelrozaTTF.fontRenderer18_63.getStringWidth(keyLabel) / 2, getPosY() + 8, 0xffffffff);
    }

    @Override
    public int getHeight() {
        return super.getHeight() + 4;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (isHovered(mouseX, mouseY)) {
            // A non-left click acts only while listening: it cancels and resets the binding to key
            // code 0.
            if (button == 0) {
                keyLabel = NibbleArrayReader.H("");
                listening = true;
            } else if (listening) {
                listening = false;
                value.setValue(0);
                mc.player.playSound(GuiUtilRenderComponents.H(BlockSelector.decode("")), .12f, 1.5f);
            }
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        if (mouseX >= getPosX() + 3 && mouseX <= getPosX() + getWidth() && mouseY >= getPosY() + 3 && mouseY <= getPosY() + getHeight())
            return true;
        return false;
    }
}
