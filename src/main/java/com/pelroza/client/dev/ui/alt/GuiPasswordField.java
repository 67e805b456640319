package com.pelroza.client.dev.ui.alt;

import java.util.Arrays;

import unnamed.FontRenderer2;
import unnamed.TextField;

/** A text field that shows a star for each character typed; {@link #getText()} gives the real text. */
public class GuiPasswordField extends TextField {

    public GuiPasswordField(FontRenderer2 fontRenderer, int x, int y, int width, int height) {
        super(0, fontRenderer, x, y, width, height);
    }

    @Override
    public void drawTextBox() {
        String text = this.getText();
        int cursor = this.getCursorPosition();
        int selectionEnd = this.getSelectionEnd();
        char[] stars = new char[text.length()];
        Arrays.fill(stars, '*');
        this.setText(new String(stars));
        this.setCursorPosition(cursor);
        this.setSelectionEnd(selectionEnd);
        super.drawTextBox();
        this.setText(text);
        this.setCursorPosition(cursor);
        this.setSelectionEnd(selectionEnd);
    }
}
