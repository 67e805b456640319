/*
 * Draws a Boolean Value as a small circle with its name beside it, and flips the Boolean on a left
 * click inside its bounds, playing a sound.
 */
package com.pelroza.client.dev.ui.clickgui.items.smallItems;

import com.pelroza.client.dev.ui.clickgui.UIItem;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.OGLRender;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import java.awt.Color;

import net.minecraft.client.renderer.block.model.BlockPart;
import net.minecraft.pathfinding.PathEntity;

import org.lwjgl.opengl.GL11;

public class UISmallButton extends UIItem {

    private Value value;
    private UIItem parent;

    @Override
    public int getHeight() {
        return 12;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        // The hit box starts 3 pixels in from the top-left corner and spans the fixed 11 by 12
        // size; the value is cast to boolean, so the Value must hold a Boolean.
        if (mouseX >= getPosX() + 3 && mouseX <= getPosX() + getWidth() && mouseY >= getPosY() + 3 && mouseY <= getPosY() + getHeight() && button == 0) {
            value.setValue(!(boolean) value.getValue());
            mc.player.playSound(PathEntity.H(BlockPart.H("")), .75f, 2.0f);
        }
    }


    @Override
    public void render(int mouseX, int mouseY) {
        // Values that are not Boolean draw nothing.
        if (value.getValue() instanceof Boolean) {
            if (!(boolean) value.getValue())
                OGLRender.drawCircle(getPosX() - 3 + getWidth(), getPosY() + 8, 5, new Color(0, 0, 0, 150).getRGB());
            else
                OGLRender.drawCircle(getPosX() - 3 + getWidth(), getPosY() + 8, 5, new Color(0, 150, 200, 200).getRGB());

            // Resets the GL colour to opaque white after the circle so the name text is not tinted
            // by it.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            PelrozaTTF.fontRenderer18_63.drawString(value.getName(), getPosX() + 15, getPosY() + 5, 0xffffffff);
        }
    }

    public UISmallButton(UIItem parent, Value value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public int getWidth() {
        return 11;
    }
}
