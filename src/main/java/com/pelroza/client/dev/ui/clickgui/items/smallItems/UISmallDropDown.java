/*
 * Draws an ArrayValue, whose value is an index into its options, as a drop-down. The header shows
 * the selected option, a left click on it toggles the list, and clicks on the rows below choose an
 * option. Row 0 is the header, so the list has no room to show the selected option twice. Render
 * puts option 0 in the row the selected index would use, and mouseClicked matches that by mapping
 * a click on that row back to index 0. values is assigned only when the constructor receives an
 * ArrayValue.
 */
package com.pelroza.client.dev.ui.clickgui.items.smallItems;

import com.pelroza.client.dev.ui.clickgui.UIItem;
import com.pelroza.client.dev.ui.values.ArrayValue;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.OGLRender;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import java.awt.Color;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.item.crafting.RecipesBanners;
import net.minecraft.optifine.MatchBlock;

import org.lwjgl.opengl.GL11;

import unnamed.RenderStats;

public class UISmallDropDown extends UIItem {

    public ArrayValue values;
    public boolean expanded = false;
    public UIItem parent;

    @Override
    public int getWidth() {
        // Takes the widest option label, measured with the vanilla font. With a 9-pixel margin
        // this wins over the parent's width minus 3, e.g. widest 50 in a parent of 80 gives 77,
        // and widest 75 gives 84.
        int width = 0;
        for (Object object : values.getOptions()) {
            int stringWidth = this.mc.fontRenderer.getStringWidth(object.toString());
            if (width <= stringWidth) width = stringWidth;
        }
        if (width + 9 >= parent.getWidth()) return width + 3 + 3 + 3;
        return parent.getWidth() - 3;
    }

    public int getExpandedHeight() {
        // Expanded height counts one row per option plus 2, e.g. row height 12 with 3 options
        // gives 38.
        if (expanded)
            return getHeight() * values.getOptions().length + 2;
        else return getHeight() + 2;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (mouseX >= getPosX() + 3 && mouseX <= getPosX() + getWidth() && mouseY >= getPosY() + 3 && mouseY <= getPosY() + getHeight() + 3 && button == 0) {
            expanded = !expanded;
            if (expanded) this.mc.player.playSound(MatchBlock.H(RenderStats.decodeXorB("")), .2f, 2.0f);
            else this.mc.player.playSound(TexturedQuad.H(RecipesBanners.H("")), .2f, 2.0f);

        }
        // Runs after the header toggle, so the click that opens the list is also tested against
        // the rows, which start one row below the header.
        if (expanded) {
            int i = 1;
            for (i = 1; i < values.getOptions().length + 1; i++) {
                if (mouseX >= getPosX() + 3 && mouseX <= getPosX() + getWidth() && mouseY >= getPosY() + getHeight() * i + 3 && mouseY <= getPosY() + getHeight() * (i + 1) + 3 && button == 0) {
                    if (i >= values.getOptions().length) return;
                    // Clicking the row of the selected index, which shows option 0, selects index
                    // 0; any other row selects its own index.
                    if (i == (int) values.getValue()) values.setValue(0); else values.setValue(i);
                    this.mc.player.playSound(MatchBlock.H(RenderStats.decodeXorB("")), .45f, 2.0f);
                }
            }
        }
    }

    @Override
    public void render(int mouseX, int i) {
        OGLRender.drawBorderedRect(getPosX() + 3, getPosY() + 3, getPosX() + getWidth(), getPosY() + 3 + (expanded ? getHeight() * values.getOptions().length : getHeight()), .2f, new Color(0, 0, 0).getRGB(), new Color(120, 120, 120).getRGB());
        OGLRender.drawBorderedRect(getPosX() + 3, getPosY() + 3, getPosX() + getWidth(), getPosY() + 3 + getHeight(), .2f, new Color(0, 150, 200).getRGB(), new Color(80, 80, 80).getRGB());

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        String selected = values.getOptions()[(int) values.getValue()].toString();

        PelrozaTTF.fontRenderer18_63.drawString(selected, getPosX() + getWidth() / 2 - PelrozaTTF.fontRenderer18_63.getStringWidth(selected) / 2, getPosY() + this.mc.fontRenderer.FONT_HEIGHT / 2 + 3, 0xffffffff);

        if (expanded) {
            // The mouseY parameter is reused as the option counter. i is restored after each
            // option so that the row swap for option 0 does not shift later rows.
            i = 0;
            for (Object object : values.getOptions()) {
                if (object.toString() != selected) {
                    String option = values.getOptions()[i].toString();

                    // The first option is drawn in the row of the selected one, which is shown in the header
                    int pre_i = i;
                    if (i == 0) i = (int) values.getValue();
                    PelrozaTTF.fontRenderer18_63.drawString(option, getPosX() + getWidth() / 2 - PelrozaTTF.fontRenderer18_63.getStringWidth(option) / 2, getPosY() + this.mc.fontRenderer.FONT_HEIGHT / 2 + 3 + getHeight() * i, 0xffffffff);

                    i = pre_i;
                }
                i++;
            }
        }
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        if (expanded) {
            if (mouseX >= getPosX() + 3 && mouseX <= getPosX() + getWidth() && mouseY >= getPosY() + 3 && mouseY <= getPosY() + getHeight() * values.getOptions().length + 3)
                return true;
            return false;
        } else if (mouseX >= getPosX() + 3 && mouseX <= getPosX() + getWidth() && mouseY >= getPosY() + 3 && mouseY <= getPosY() + getHeight() + 3)
            return true;
        return false;
    }

    public UISmallDropDown(UIItem parent, Value value) {
        this.parent = parent;
        if (value instanceof ArrayValue) this.values = ((ArrayValue) value);
    }
}
