/*
 * A click-GUI column of UIItem rows that can be dragged and collapsed, with a 16-pixel header
 * showing the title and, when expanded, the items stacked beneath it. On each frame render follows
 * an active drag, keeps the panel inside the current screen, lays the items out from top to bottom
 * and draws them. mouseClicked starts a drag on a left click on the header and toggles expansion
 * on a right click, and mouseReleased ends the drag. The panel also holds its selected
 * UIToggleButton, whose options box isOverItem tests, so each panel ties at most one options box
 * to itself.
 */
package com.pelroza.client.dev.ui.clickgui;

import com.pelroza.client.dev.ui.clickgui.items.UIToggleButton;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.GameClient;
import unnamed.InteractiveScreen;

import org.lwjgl.opengl.GL11;

public class Panel {
    private int posY;
    private String title;
    private int posX;
    private ClickGui clickGui;
    /**
     * Offset from the mouse to posX/posY, captured when a drag starts, so the panel keeps the
     * point where it was grabbed instead of snapping its corner to the cursor.
     */
    private int dragOffsetX;
    private int dragOffsetY;
    private boolean dragging;
    private int width;
    /**
     * extended is set by render when the header is hovered, while expanded decides whether the
     * items are drawn and is flipped by right clicks.
     */
    private boolean extended;
    private int spareInt2;
    private int scroll;
    private boolean visible;
    private int spareInt3;
    private boolean spareFlag;
    private boolean expanded;
    /**
     * The toggle button whose options box is open, or null when none is open; UIToggleButton sets
     * and clears it on right clicks.
     */
    private UIToggleButton selectedButton;
    private List<UIItem> items;
    private int spareInt1;
    
    public void render(final int n, final int n2) {
        // While dragging, the position is the mouse plus the grab offset: grabbing 10 pixels right
        // of posX stores -10, so a mouse at x 200 puts posX at 190.
        if (this.dragging) {
            this.posX = this.dragOffsetX + n;
            this.posY = this.dragOffsetY + n2;
        }
        if (this.clickGui.isEnabled()) {
            // Clamping runs only while the ClickGui reports enabled, and the left and top edges
            // stop at 1.
            if (this.posX <= 1) {
                this.posX = 1;
            }
            if (this.posY <= 1) {
                this.posY = 1;
            }
            // The right-edge clamp uses the widest item rather than the panel width and keeps a
            // one-pixel margin inside the screen width.
            if (this.posX + this.getMaxItemWidth() + 1 >= ((InteractiveScreen)GameClient.getMinecraft().currentScreen).width) {
                this.posX = ((InteractiveScreen)GameClient.getMinecraft().currentScreen).width - this.getMaxItemWidth() - 1;
            }
            // Height used for the bottom clamp is 18 when collapsed; when expanded it is 17 plus
            // each item's height plus a one-pixel gap, so two 12-high items give 17+13+13 = 43.
            int n3 = 18;
            if (this.expanded) {
                --n3;
                final Iterator<UIItem> iterator = this.getItems().iterator();
                while (iterator.hasNext()) {
                    n3 += iterator.next().getHeight() + 1;
                }
            }
            if (this.posY + n3 >= GameClient.getMinecraft().currentScreen.height) {
                this.posY = GameClient.getMinecraft().currentScreen.height - n3;
            }
        }
        // ClickGui deselects panels first, and then this hovered panel is marked extended.
        if (this.isHovered(n, n2)) {
            this.clickGui.deselectPanels();
            this.setExtended(true);
        }
        // Body height is every item's height plus 1 each, minus the final gap, so two 12-high
        // items give 25; with no items it is -1, so an empty panel draws nothing, header included.
        int n4 = 0;
        final Iterator<UIItem> iterator2 = this.getItems().iterator();
        while (iterator2.hasNext()) {
            n4 += iterator2.next().getHeight() + 1;
        }
        --n4;
        if (n4 > 0) {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // The header is drawn 70 by 16 with a fixed width, while the title is centred on
            // getWidth().
            GuiUtils.drawOutlinedRect(this.getPosX(), this.getPosY(), this.getPosX() + 70, this.getPosY() + 16, 1.0f, new Color(0, 150, 200).getRGB(), new Color(0, 150, 200, 200).getRGB());
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            PelrozaTTF.panelFont.drawString(this.getTitle(), this.getPosX() + this.getWidth() / 2 - PelrozaTTF.panelFont.getStringWidth(this.getTitle()) / 2, this.getPosY() + 5, -1);
            int n5 = 0;
            if (this.expanded) {
                GuiUtils.drawOutlinedRect(this.getPosX(), this.getPosY() + 16, this.getPosX() + 70, this.getPosY() + 16 + n4, 1.0f, new Color(0, 0, 0).getRGB(), new Color(10, 10, 10, 200).getRGB());
                int n6 = 0;
                final Iterator<UIItem> iterator3 = this.getItems().iterator();
                while (iterator3.hasNext()) {
                    final UIItem uiItem = iterator3.next();
                    // Each item sits below the header at the summed heights of the earlier items
                    // plus one pixel per earlier item (n6), which matches the gaps counted in n4.
                    uiItem.setPosition(this.getPosX(), this.getPosY() + 16 + n5 + n6);
                    ++n6;
                    uiItem.render(n, n2);
                    n5 += uiItem.getHeight();
                }
            }
        }
        if (n4 > 0 && this.expanded) {
        }
    }
    
    public void mouseClicked(final int n, final int n2, final int n3) {
        // Items see the click first and do their own hit testing, so it reaches them even when the
        // header is clicked too.
        if (this.expanded) {
            final Iterator<UIItem> iterator = this.getItems().iterator();
            while (iterator.hasNext()) {
                iterator.next().mouseClicked(n, n2, n3);
            }
        }
        // Button 0 on the header starts a drag and stores the offset, and returning here keeps the
        // same click from also toggling expansion.
        if (this.isHovered(n, n2) && n3 == 0) {
            this.dragging = true;
            this.dragOffsetX = this.posX - n;
            this.dragOffsetY = this.posY - n2;
            return;
        }
        // Button 1 on the header collapses or expands the item list.
        if (this.isHovered(n, n2) && n3 == 1) {
            this.expanded = !this.expanded;
        }
    }
    
    public boolean isExpanded() {
        return this.expanded;
    }
    
    public int getPosY() {
        return this.posY;
    }
    
    public boolean isHovered(final int n, final int n2) {
        // Only the 16-pixel header counts as the hit area, with inclusive edges.
        return n >= this.getPosX() && n <= this.getPosX() + this.getWidth() && n2 >= this.getPosY() && n2 <= this.getPosY() + 16;
    }
    
    public void setPosX(final int posX) {
        this.posX = posX;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public void setScroll(final int scroll) {
        this.scroll = scroll;
    }
    
    /**
     * Returns 0 for an empty list; render uses the result for the right-edge clamp.
     */
    public int getMaxItemWidth() {
        int width = 0;
        final Iterator<UIItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            final UIItem uiItem = iterator.next();
            if (width < uiItem.getWidth()) {
                width = uiItem.getWidth();
            }
        }
        return width;
    }
    
    protected void mouseReleased(final int n, final int n2, final int n3) {
        // Items are notified through mouseDragged with the release position, the button is not
        // passed on, and the panel's own drag ends.
        final Iterator<UIItem> iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().mouseDragged(n, n2);
        }
        this.dragging = false;
    }
    
    public boolean isOverItem(final int n, final int n2) {
        // Returns true only when a button is selected and the point lies on that button's options
        // box or on one of the box's items.
        if (this.getSelectedButton() == null) {
            return false;
        }
        boolean b = this.getSelectedButton().options.isHovered(n, n2);
        if (!b) {
            final Iterator<UIItem> iterator = this.getSelectedButton().options.items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isHovered(n, n2)) {
                    return true;
                }
            }
        }
        return b;
    }
    
    /**
     * Takes an explicit visible flag and does not assign clickGui, unlike the ClickGui constructor
     * further down, which starts hidden.
     */
    public Panel(final String title, final boolean visible, final int posX, final int posY) {
        this.spareInt1 = 0;
        this.spareInt2 = 0;
        this.spareInt3 = 0;
        this.spareFlag = false;
        this.items = new ArrayList<UIItem>();
        this.title = title;
        this.visible = visible;
        this.width = 70;
        this.posX = posX;
        this.posY = posY;
    }
    
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
    
    public void setExtended(final boolean extended) {
        this.extended = extended;
    }
    
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }
    
    public boolean isExtended() {
        return this.extended;
    }
    
    public void setDragging(final boolean dragging) {
        this.dragging = dragging;
    }
    
    public List<UIItem> getItems() {
        return this.items;
    }

    // XORs the characters from the end backwards with two alternating keys
    public static String decode(final String encoded) {
        final int seed = 5 << 4 ^ (2 << 2 ^ 3);
        final int length = encoded.length();
        final char[] chars = new char[length];
        final int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        final int firstKey = 4 << 4 ^ 5 << 1;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            --index;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
            --index;
        }
        return new String(chars);
    }

    public boolean isDragging() {
        return this.dragging;
    }
    
    public UIToggleButton getSelectedButton() {
        return this.selectedButton;
    }
    
    public void setSelectedButton(final UIToggleButton selectedButton) {
        this.selectedButton = selectedButton;
    }
    
    public ClickGui getClickGui() {
        return this.clickGui;
    }
    
    public void keyTyped(final char c, final int n) {
    }
    
    public boolean isVisible() {
        return this.visible;
    }
    
    public int getPosX() {
        return this.posX;
    }

    // XORs the characters from the end backwards with two alternating keys
    public static String unscramble(final String encoded) {
        final int seed = 3 << 3 ^ 2;
        final int length = encoded.length();
        final char[] chars = new char[length];
        final int secondKey = 1 << 3 ^ 4;
        final int firstKey = (3 ^ 5) << 4 ^ (2 ^ 5);
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            --index;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
            --index;
        }
        return new String(chars);
    }
    
    public boolean isHoveredWithItems(final int n, final int n2) {
        // When expanded, the hit area runs from the header top to 16 plus the summed item heights,
        // without the one-pixel gaps that render adds; when collapsed it is the header alone.
        int n3 = 0;
        final Iterator<UIItem> iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            n3 += iterator.next().getHeight();
        }
        return this.expanded ? (n >= this.getPosX() && n <= this.getPosX() + this.getWidth() && n2 >= this.getPosY() && n2 <= this.getPosY() + 16 + n3) : this.isHovered(n, n2);
    }
    
    /**
     * Keeps the owning ClickGui, which render and UIToggleButton consult, and starts hidden with a
     * width of 70.
     */
    public Panel(final ClickGui clickGui, final String title, final int posX, final int posY) {
        this.spareInt1 = 0;
        this.spareInt2 = 0;
        this.spareInt3 = 0;
        this.spareFlag = false;
        this.items = new ArrayList<UIItem>();
        this.title = title;
        this.visible = false;
        this.width = 70;
        this.posX = posX;
        this.posY = posY;
        this.clickGui = clickGui;
    }
    
    /**
     * Items render in insertion order, from top to bottom.
     */
    public void addItem(final UIItem uiItem) {
        this.items.add(uiItem);
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public int getScroll() {
        return this.scroll;
    }
    
    public void setPosY(final int posY) {
        this.posY = posY;
    }

    // string decoders the host files call on this class: each returns its argument
    public static String xorDecodeA(String s) {
        return s;
    }

    public static String xorDecodeB(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
