/*
 * Lays out a list row that holds up to two GUI elements, primary and secondary, and routes input
 * to them; either slot may be null. Drawing calls set each element's y to the row's y and then
 * draw it. Clicks and releases go to the primary slot first, then the secondary. Buttons, text
 * fields and multi-line labels are handled, and labels are only drawn; other element types are
 * ignored. The last element that took a click is kept in lastHandled.
 */
package unnamed;

public class DualSlotHandler implements EntryRow {
    private final GuiDrawUtils secondary;
    private final GuiDrawUtils primary;
    private final GameClient client = GameClient.getInstance();
    /**
     * Set only when a button reports a press or a text field is focused after a click, and
     * otherwise keeps the earlier element. If both slots qualify on one click, the secondary wins
     * because it is handled second.
     */
    GuiDrawUtils lastHandled;

    private boolean tryApplyValue(ButtonWidget button, int mouseX, int mouseY, int mouseButton) {
        boolean pressed;
        // mousePressed decides from the pointer position alone; on success the button becomes
        // lastHandled.
        if (pressed = button.mousePressed(this.client, mouseX, mouseY)) {
            this.lastHandled = button;
        }

        return pressed;
    }

    private void applyFlag(TextField field, int y, boolean positionOnly) {
        field.yPosition = y;
        if (!positionOnly) {
            field.drawTextBox();
        }

    }

    private void applySlot(MultiLineLabel label, int y, int mouseX, int mouseY, boolean positionOnly) {
        label.yPos = y;
        if (!positionOnly) {
            label.drawLines(this.client, mouseX, mouseY);
        }

    }

    public GuiDrawUtils getSecondary() {
        return this.secondary;
    }

    private void applyValue(ButtonWidget button, int y, int mouseX, int mouseY, boolean positionOnly) {
        button.yPosition = y;
        if (!positionOnly) {
            button.drawButton(this.client, mouseX, mouseY);
        }

    }

    public GuiDrawUtils getPrimary() {
        return this.primary;
    }

    /**
     * Only y is set; the element's x stays as it is. With positionOnly true nothing is drawn,
     * which lets drawBackground place elements without rendering them.
     */
    private void dispatchTo(GuiDrawUtils element, int y, int mouseX, int mouseY, boolean positionOnly) {
        if (element != null) {
            if (element instanceof ButtonWidget) {
                this.applyValue((ButtonWidget)element, y, mouseX, mouseY, positionOnly);
            } else if (element instanceof TextField) {
                this.applyFlag((TextField)element, y, positionOnly);
            } else if (element instanceof MultiLineLabel) {
                this.applySlot((MultiLineLabel)element, y, mouseX, mouseY, positionOnly);
            }
        }

    }

    /**
     * The field gets every click, even one outside it, so it can lose focus; it is recorded only
     * if it ends up focused.
     */
    private void applyCheck(TextField field, int mouseX, int mouseY, int mouseButton) {
        field.mouseClicked(mouseX, mouseY, mouseButton);
        if (field.isFocused()) {
            this.lastHandled = field;
        }

    }

    @Override
    public void mouseReleased(int index, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
        // Only buttons get the release; dispatchSimple skips text fields and labels.
        this.dispatchSimple(this.primary, mouseX, mouseY, mouseButton);
        this.dispatchSimple(this.secondary, mouseX, mouseY, mouseButton);
    }

    private boolean tryDispatch(GuiDrawUtils element, int mouseX, int mouseY, int mouseButton) {
        if (element == null) {
            return false;
        } else {
            if (element instanceof ButtonWidget) {
                return this.tryApplyValue((ButtonWidget)element, mouseX, mouseY, mouseButton);
            } else {
                if (element instanceof TextField) {
                    this.applyCheck((TextField)element, mouseX, mouseY, mouseButton);
                }

                // A text field click never makes the row report the click as consumed, even when
                // the field gains focus.
                return false;
            }
        }
    }

    public DualSlotHandler(GuiDrawUtils primary, GuiDrawUtils secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean mouseClicked(int index, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
        // Both slots are tried without short-circuiting, so the secondary still sees the click
        // (and a text field can lose focus) when the primary button already took it.
        boolean primaryHandled = this.tryDispatch(this.primary, mouseX, mouseY, mouseButton);
        boolean secondaryHandled = this.tryDispatch(this.secondary, mouseX, mouseY, mouseButton);
        return primaryHandled || secondaryHandled;
    }

    @Override
    public void drawEntry(int index, int x, int y, int width, int height, int mouseX, int mouseY, boolean selected) {
        // Both slots are placed at the row's y and drawn; x, width, height and selected are not
        // used.
        this.dispatchTo(this.primary, y, mouseX, mouseY, false);
        this.dispatchTo(this.secondary, y, mouseX, mouseY, false);
    }

    private void applyValueSimple(ButtonWidget button, int mouseX, int mouseY, int mouseButton) {
        button.mouseReleased(mouseX, mouseY);
    }

    @Override
    public void drawBackground(int index, int x, int y) {
        // only moves the elements to the row's position, nothing is drawn
        this.dispatchTo(this.primary, y, 0, 0, true);
        this.dispatchTo(this.secondary, y, 0, 0, true);
    }

    private void dispatchSimple(GuiDrawUtils element, int mouseX, int mouseY, int mouseButton) {
        if (element != null) {
            if (element instanceof ButtonWidget) {
                this.applyValueSimple((ButtonWidget)element, mouseX, mouseY, mouseButton);
            }

        }
    }
}
