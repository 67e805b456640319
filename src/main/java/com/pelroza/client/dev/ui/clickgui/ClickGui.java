package com.pelroza.client.dev.ui.clickgui;

import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.clickgui.items.UIToggleButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.InteractiveScreen;

/** The click GUI: one dragable {@link Panel} a category, a {@link UIToggleButton} a module. */
public class ClickGui extends InteractiveScreen {
    public static int guiScale = 0;
    private static boolean modulesExpanded = false;
    private final List<Panel> panels = new ArrayList<Panel>();

    public static boolean isModulesExpanded() {
        return modulesExpanded;
    }

    public static void setModulesExpanded(boolean expanded) {
        modulesExpanded = expanded;
    }

    /** Builds the panels anew from the modules' categories. */
    public void reload() {
        this.panels.clear();
        int posX = 5;
        for (Category category : Category.values()) {
            Panel panel = new Panel(this, category.name(), posX, 5);
            for (Module module : ModManager.getModules()) {
                if (module.getCategory() == category) {
                    panel.addItem(new UIToggleButton(module, panel));
                }
            }
            this.panels.add(panel);
            posX += panel.getWidth() + 5;
        }
    }

    public List<Panel> getPanels() {
        return this.panels;
    }

    /** True while this screen is the one shown. */
    public boolean isEnabled() {
        return this.minecraft != null && this.minecraft.currentScreen == this;
    }

    public void deselectPanels() {
        for (Panel panel : this.panels) {
            panel.setExtended(false);
        }
    }

    /** True when another panel, or the options of another panel's selected button, covers the point. */
    public boolean isObstructed(Panel panel, int mouseX, int mouseY) {
        boolean above = false;
        for (Panel other : this.panels) {
            if (other == panel) {
                above = true;
                continue;
            }
            if (other.isOverItem(mouseX, mouseY)) {
                return true;
            }
            if (above && other.isHoveredWithItems(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        for (Panel panel : this.panels) {
            panel.render(mouseX, mouseY);
        }
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        for (int i = this.panels.size() - 1; i >= 0; i--) {
            Panel panel = this.panels.get(i);
            if (panel.isHoveredWithItems(mouseX, mouseY) || panel.isOverItem(mouseX, mouseY)) {
                panel.mouseClicked(mouseX, mouseY, mouseButton);
                this.panels.remove(i);
                this.panels.add(panel);
                return;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        for (Panel panel : this.panels) {
            panel.mouseReleased(mouseX, mouseY, state);
        }
        super.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        for (Panel panel : this.panels) {
            panel.keyTyped(typedChar, keyCode);
        }
        super.keyTyped(typedChar, keyCode);
    }
}
