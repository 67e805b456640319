// Stand-in for the host game's scrolling slot list widget: geometry, scrolling, selection and per-row drawing calls; also a holder of string decoders that return their argument.
package unnamed;

import org.lwjgl.input.Mouse;

/**
 * Keeps the list's bounds and a float scroll offset that scrollBy and drawScreen clamp to
 * getMaxScroll, turns mouse positions into row indices for handleMouseInput, and leaves row count,
 * selection and row drawing to subclass overrides.
 */
public abstract class ScrollingList {
    protected final GameClient mc;
    protected final GameClient minecraft;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int left;
    protected int right;
    protected final int slotHeight;
    protected int headerPadding;
    protected float scrollAmount;
    protected boolean allowOverscroll = true;
    protected boolean hasHeader;
    protected boolean selectable = true;
    protected boolean enabled = true;
    protected int mouseX;
    protected int mouseY;
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    protected long lastClicked;
    private int selectedElement = -1;

    public ScrollingList(GameClient mc, int width, int height, int top, int bottom, int slotHeight) {
        this.mc = mc;
        this.minecraft = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        this.left = 0;
        this.right = width;
    }

    /**
     * Gives 0 here, where the game's list leaves the count abstract, so without an override no
     * rows draw and getItemAt always gives -1.
     */
    protected int getItemCount() {
        return 0;
    }

    protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    protected boolean isItemSelected(int index) {
        return false;
    }

    protected void refreshItems() {
    }

    protected void drawItem(int index, int x, int y, int height, int mouseX, int mouseY) {
    }

    protected void drawRow(int index, int x, int y) {
    }

    protected void drawHeader(int x, int y, SharedTessellator tessellator) {
    }

    protected void onHeaderPressed(int x, int y) {
    }

    protected void onSelect(int mouseX, int mouseY) {
    }

    protected int getContentHeight() {
        return this.getItemCount() * this.slotHeight + this.headerPadding;
    }

    protected int getHeaderBottom() {
        return this.left + this.width / 2 + this.getRowWidth() / 2;
    }

    public int getRowWidth() {
        return this.width;
    }

    public void setBounds(int width, int height, int top, int bottom) {
        this.setDimensions(width, height, top, bottom);
    }

    public int getRowHeight() {
        return this.slotHeight;
    }

    public void setDimensions(int width, int height, int top, int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.left = 0;
        this.right = width;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setVisible(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return this.enabled;
    }

    public void setHeaderPadding(boolean hasHeader, int headerPadding) {
        this.hasHeader = hasHeader;
        this.headerPadding = hasHeader ? headerPadding : 0;
    }

    public void setLastMouse(int scrollUpButtonId, int scrollDownButtonId) {
        this.scrollUpButtonId = scrollUpButtonId;
        this.scrollDownButtonId = scrollDownButtonId;
    }

    public void registerScrollButtons(int scrollUpButtonId, int scrollDownButtonId) {
        this.setLastMouse(scrollUpButtonId, scrollDownButtonId);
    }

    public void setLeft(int left) {
        this.left = left;
        this.right = left + this.width;
    }

    public int getScrollInt() {
        return (int) this.scrollAmount;
    }

    public int getMaxScroll() {
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    protected void clampScroll() {
        this.scrollAmount = Math.max(0.0F, Math.min(this.scrollAmount, (float) this.getMaxScroll()));
    }

    public void scrollBy(int amount) {
        this.scrollAmount += (float) amount;
        this.clampScroll();
    }

    public boolean isOverList(int mouseY) {
        return mouseY >= this.top && mouseY <= this.bottom && this.mouseX >= this.left && this.mouseX <= this.right;
    }

    public int getItemAt(int mouseX, int mouseY) {
        int rowLeft = this.left + this.width / 2 - this.getRowWidth() / 2;
        int rowRight = this.left + this.width / 2 + this.getRowWidth() / 2;
        int relativeY = mouseY - this.top - this.headerPadding + (int) this.scrollAmount - 4;
        int index = relativeY / this.slotHeight;
        return mouseX <= this.getHeaderBottom() && mouseX >= rowLeft && mouseX <= rowRight && index >= 0 && relativeY >= 0 && index < this.getItemCount() ? index : -1;
    }

    public void handleScrollButton(ButtonWidget button) {
        if (button.enabled) {
            if (button.id == this.scrollUpButtonId) {
                this.scrollBy(-this.slotHeight * 2 / 3);
            } else if (button.id == this.scrollDownButtonId) {
                this.scrollBy(this.slotHeight * 2 / 3);
            }
        }
    }

    /**
     * Only left clicks and the wheel are handled; the game's list also lets its scroll bar be
     * dragged, which this stub does not.
     */
    public void handleMouseInput() {
        if (!this.isOverList(this.mouseY)) {
            return;
        }
        if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState() && this.enabled) {
            int index = this.getItemAt(this.mouseX, this.mouseY);
            if (index >= 0) {
                boolean doubleClick = index == this.selectedElement && GameClient.getSystemTime() - this.lastClicked < 250L;
                this.selectItem(index, doubleClick, this.mouseX, this.mouseY);
                this.selectedElement = index;
                this.lastClicked = GameClient.getSystemTime();
            } else {
                this.onSelect(this.mouseX - this.left - this.width / 2 + this.getRowWidth() / 2, this.mouseY - this.top + (int) this.scrollAmount - 4);
            }
        }
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            this.scrollBy((wheel > 0 ? -1 : 1) * this.slotHeight / 2);
        }
    }

    public boolean mouseReleased(int mouseX, int mouseY, int button) {
        return false;
    }

    /**
     * Draws only the header and the rows overlapping top..bottom; the game's list also draws its
     * background, edge bands and scroll bar.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.refreshItems();
        this.clampScroll();
        int rowLeft = this.left + this.width / 2 - this.getRowWidth() / 2 + 2;
        int rowTop = this.top + 4 - (int) this.scrollAmount;
        if (this.hasHeader) {
            this.drawHeader(rowLeft, rowTop, SharedTessellator.getInstance());
        }
        for (int index = 0; index < this.getItemCount(); ++index) {
            int y = rowTop + index * this.slotHeight + this.headerPadding;
            int h = this.slotHeight - 4;
            if (y <= this.bottom && y + h >= this.top) {
                this.drawItem(index, rowLeft, y, h, mouseX, mouseY);
            }
        }
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }

    public static String unscrambleString(String s) {
        return s;
    }

    public static String unscrambleStringAlt(String s) {
        return s;
    }
}
