/*
 * A 14-pixel panel row for one module. A left click toggles the module and plays a sound, and a
 * right click opens or closes its UIOptions box as long as the box has rows. The open box is
 * recorded as the Panel's selected button, so opening one row's options replaces those of the
 * previous row. While selected, the row places its options box 71 pixels to the right, one pixel
 * past the 70-pixel panel, and forwards clicks and drags to it.
 */
package com.pelroza.client.dev.ui.clickgui.items;

import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.clickgui.ClickGui;
import com.pelroza.client.dev.ui.clickgui.GuiUtils;
import com.pelroza.client.dev.ui.clickgui.Panel;
import com.pelroza.client.dev.ui.clickgui.UIItem;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import java.awt.Color;

import net.minecraft.util.Vec3;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.gen.NoiseGenerator;

import unnamed.CompressionRecipes;
import unnamed.GuiDrawUtils;

public class UIToggleButton extends UIItem
{
    private Color disabledColor;
    private Color enabledColor;
    /**
     * Counts frames while this row is selected and its options exceed the threshold checked in
     * render.
     */
    public int animationTicks;
    private Panel panel;
    private Module module;
    public boolean selected;
    public UIOptions options;
    
    /**
     * The flag decides whether UIOptions adds a key-bind row; the two-argument constructor always
     * adds one.
     */
    public UIToggleButton(final Module module, final Panel panel, final boolean b) {
        this.disabledColor = new Color(255, 140, 140, 255);
        this.enabledColor = new Color(140, 255, 140, 255);
        this.selected = false;
        this.animationTicks = 0;
        this.module = module;
        this.options = new UIOptions(module, b);
        this.panel = panel;
    }
    
    public UIToggleButton(final Module module, final Panel panel) {
        this.disabledColor = new Color(255, 140, 140, 255);
        this.enabledColor = new Color(140, 255, 140, 255);
        this.selected = false;
        this.animationTicks = 0;
        this.module = module;
        this.options = new UIOptions(module, true);
        this.panel = panel;
    }
    
    @Override
    public void render(final int n, final int n2) {
        // The hover highlight is skipped when ClickGui reports the point as obstructed for this
        // panel.
        if (this.isHovered(n, n2) && !this.panel.getClickGui().isObstructed(this.panel, n, n2)) {
            GuiUtils.drawRect((float)this.getPosX(), (float)this.getPosY(), (float)(this.getPosX() + this.getWidth()), (float)(this.getPosY() + this.getHeight()), new Color(0, 150, 200, 200).getRGB());
        }
        // An enabled module gets a filled background, and a disabled one gets a fully transparent
        // fill.
        GuiUtils.drawRect((float)this.getPosX(), (float)this.getPosY(), (float)(this.getPosX() + this.getWidth()), (float)(this.getPosY() + this.getHeight()), (this.module.isEnabled() ? new Color(0, 150, 200, 200) : new Color(0, 0, 0, 0)).getRGB());
        PelrozaTTF.buttonFont.drawString(this.module.getName(), this.getPosX() + this.getWidth() / 2 - PelrozaTTF.buttonFont.getStringWidth(this.module.getName()) / 2, this.getPosY() + 5, this.module.isEnabled() ? new Color(207, 207, 207).getRGB() : new Color(207, 207, 207).getRGB());
        // The threshold is ClickGui.guiScale when modules are expanded and 0 otherwise.
        if (this.options.items.size() > (ClickGui.isModulesExpanded() ? ClickGui.guiScale : 0) && this.panel.getSelectedButton() == this) {
            ++this.animationTicks;
        }
        if (this.panel.getSelectedButton() == this) {
            this.options.setPosition(this.getPosX() + 71, this.getPosY());
            this.options.render(n, n2);
        }
    }
    
    public void drawRect(final int n, final int n2, final float n3, final float n4, final int n5, final int n6, final int n7, final int n8, final float n9, final float n10) {
        GuiDrawUtils.drawScaledTextureRectEx(n, n2, n3, n4, n5, n6, n7, n8, n9, n10);
    }
    
    @Override
    public void mouseClicked(final int n, final int n2, final int n3) {
        // Button 0 inside the row toggles the module and then returns, so the options box never
        // sees this click.
        if (n >= this.getPosX() && n <= this.getPosX() + this.getWidth() && n2 >= this.getPosY() && n2 <= this.getPosY() + this.getHeight() && n3 == 0) {
            this.module.toggle();
            this.mc.player.playSound(Vec3.e(DifficultyInstance.e("")), 0.75f, 1.0f);
            return;
        }
        else if (n >= this.getPosX() && n <= this.getPosX() + this.getWidth() && n2 >= this.getPosY() && n2 <= this.getPosY() + this.getHeight() && n3 == 1 && this.options.items.size() > 0) {
            if (this.panel.getSelectedButton() == this) {
                this.panel.setSelectedButton(null);
                this.selected = false;
            }
            else {
                this.panel.setSelectedButton(this);
                this.selected = true;
            }
            if (this.selected) {
                this.mc.player.playSound(CompressionRecipes.decodeString(NoiseGenerator.H("")), 0.35f, 1.5f);
            }
            else {
                this.mc.player.playSound(Vec3.e(DifficultyInstance.e("")), 0.35f, 1.5f);
            }
        }
        // This runs after the selection changes, so the right click that opened the box is also
        // passed to it.
        if (this.panel.getSelectedButton() == this) {
            this.options.mouseClicked(n, n2, n3);
        }
    }
    
    @Override
    public void mouseDragged(final int n, final int n2) {
        if (this.panel.getSelectedButton() == this) {
            this.options.mouseDragged(n, n2);
        }
    }
    
    public Module getModule() {
        return this.module;
    }
    
    @Override
    public int getHeight() {
        // Taller than the 12-pixel default, and Panel's layout reads this value.
        return 14;
    }
}
