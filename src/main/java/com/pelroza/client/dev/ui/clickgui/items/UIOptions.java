/*
 * Settings box for one module, shown beside its toggle button. The constructor builds a small
 * button for each Boolean value and a drop-down for each ArrayValue, optionally adds a key-bind
 * row, and widens the box to fit its widest row. Rendering stacks the rows down from the box
 * position and draws the drop-downs in a second pass after the other rows, so expanded lists
 * appear above them. Clicks that land on any drop-down are held back from the other rows.
 */
package com.pelroza.client.dev.ui.clickgui.items;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.clickgui.UIItem;
import com.pelroza.client.dev.ui.clickgui.items.smallItems.UIKeyBind;
import com.pelroza.client.dev.ui.clickgui.items.smallItems.UISmallButton;
import com.pelroza.client.dev.ui.clickgui.items.smallItems.UISmallDropDown;
import com.pelroza.client.dev.ui.values.ArrayValue;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.OGLRender;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.village.MerchantRecipe;

import wellevia.client.ShadersRender;

public class UIOptions extends UIItem
{
    public Module module;
    /**
     * The constructor fits this to the widest row, and getWidth reports one less.
     */
    public int width;
    public ArrayList<UIItem> items;
    
    @Override
    public boolean isHovered(final int n, final int n2) {
        return n >= this.getPosX() && n <= this.getPosX() + this.getWidth() && n2 >= this.getPosY() && n2 <= this.getPosY() + this.getHeight();
    }
    
    @Override
    public int getWidth() {
        return this.width - 1;
    }
    
    @Override
    public void render(final int n, final int n2) {
        // Background height gives each drop-down its expanded height plus 2 and every other row
        // its height plus 1, then adds 2 more; a 12-high button and a drop-down expanded to 40
        // give 13+42+2 = 57.
        int n3 = 0;
        final Iterator<UIItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            final UIItem uiItem = iterator.next();
            if (uiItem instanceof UISmallDropDown) {
                n3 += ((UISmallDropDown)uiItem).getExpandedHeight() + 2;
            }
            else {
                n3 += uiItem.getHeight() + 1;
            }
        }
        OGLRender.drawRect(this.getPosX(), this.getPosY(), this.getPosX() + this.width, this.getPosY() + (n3 += 2), 1, new Color(1, 0, 0, 150).getRGB());
        int n4 = 0;
        // The first pass places and draws every row except the drop-downs, but still advances the
        // offset past them so later rows leave room.
        final Iterator<UIItem> iterator2 = this.items.iterator();
        while (iterator2.hasNext()) {
            final UIItem uiItem2 = iterator2.next();
            if (!(uiItem2 instanceof UISmallDropDown)) {
                uiItem2.setPosition(this.getPosX(), this.getPosY() + n4);
                uiItem2.render(n, n2);
            }
            if (uiItem2 instanceof UISmallDropDown) {
                n4 += ((UISmallDropDown)uiItem2).getExpandedHeight() + 2;
            }
            else {
                n4 += uiItem2.getHeight() + 1;
            }
        }
        int n5 = 0;
        // The second pass draws only the drop-downs and draws them last, so an expanded list
        // covers the rows below it; this pass advances by expanded height plus 1.
        final Iterator<UIItem> iterator3 = this.items.iterator();
        while (iterator3.hasNext()) {
            final UIItem uiItem3 = iterator3.next();
            if (uiItem3 instanceof UISmallDropDown) {
                uiItem3.setPosition(this.getPosX(), this.getPosY() + n5);
                uiItem3.render(n, n2);
            }
            if (uiItem3 instanceof UISmallDropDown) {
                n5 += ((UISmallDropDown)uiItem3).getExpandedHeight() + 1;
            }
            else {
                n5 += uiItem3.getHeight() + 1;
            }
        }
    }
    
    @Override
    public void mouseClicked(final int n, final int n2, final int n3) {
        // Drop-downs are gathered first so each row can check whether the click falls on any of
        // them.
        final ArrayList<UISmallDropDown> list = new ArrayList<UISmallDropDown>();
        for (final UIItem uiItem : this.items) {
            if (uiItem instanceof UISmallDropDown) {
                list.add((UISmallDropDown)uiItem);
            }
        }
        for (final UIItem uiItem2 : this.items) {
            boolean b = false;
            // A drop-down row receives the click inside this loop; if any drop-down is hovered,
            // the click is not passed to rows again below, so an open list takes it instead of a
            // button beneath it.
            for (final UISmallDropDown uiSmallDropDown : list) {
                if (uiSmallDropDown == uiItem2) {
                    uiItem2.mouseClicked(n, n2, n3);
                }
                if (uiSmallDropDown.isHovered(n, n2)) {
                    b = true;
                }
            }
            if (!b) {
                uiItem2.mouseClicked(n, n2, n3);
            }
        }
    }
    
    public UIOptions(final Module module, final boolean b) {
        this.items = new ArrayList<UIItem>();
        this.width = 0;
        this.module = module;
        // Values are looked up by the module's name and become rows in the order returned.
        final Iterator<Value> iterator = Client.getValueManager().getValues(module.getName()).iterator();
        while (iterator.hasNext()) {
            final Value value = iterator.next();
            if (value.getValue() instanceof Boolean && !value.getName().equals(MerchantRecipe.H(ShadersRender.H("")))) {
                this.items.add(new UISmallButton(this, value));
                // A button's width is its name width plus 18, so a 40-pixel name gives 58.
                final int n = this.mc.fontRenderer.getStringWidth(value.getName()) + 10 + 6 + 2;
                if (n > this.width) {
                    this.width = n;
                }
            }
            if (value instanceof ArrayValue) {
                final UISmallDropDown uiSmallDropDown = new UISmallDropDown(this, value);
                this.items.add(uiSmallDropDown);
                // A drop-down wider than the box sets the width to its own width plus 3.
                if (uiSmallDropDown.getWidth() <= this.width) {
                    continue;
                }
                this.width = uiSmallDropDown.getWidth() + 3;
            }
        }
        // With the flag set, a key-bind row is added last, after the box is widened for it.
        if (b) {
            final UIKeyBind uiKeyBind = new UIKeyBind(this, module.getKeyValue());
            if (uiKeyBind.getWidth() > this.width) {
                this.width = uiKeyBind.getWidth() + 3;
            }
            this.items.add(uiKeyBind);
        }
    }
    
    @Override
    public void mouseDragged(final int n, final int n2) {
        final Iterator<UIItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().mouseDragged(n, n2);
        }
    }
    
    @Override
    public int getHeight() {
        // Sums the rows the way the second render pass does: expanded height plus 1 for drop-downs
        // and height plus 1 for other rows, then adds 2.
        int n = 0;
        final Iterator<UIItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            final UIItem uiItem = iterator.next();
            if (uiItem instanceof UISmallDropDown) {
                n += ((UISmallDropDown)uiItem).getExpandedHeight() + 1;
            }
            else {
                n += uiItem.getHeight() + 1;
            }
        }
        return n + 2;
    }
}
