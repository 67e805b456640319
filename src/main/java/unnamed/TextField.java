/*
 * Single-line editable text box that keeps a string, a cursor position, a selection end, a
 * horizontal scroll offset and focus and enable flags. It draws the visible slice with a blinking
 * caret and a selection highlight. Keyboard input enters through textboxKeyTyped and mouse input
 * through mouseClicked, and both end in writeText, deleteChars or the cursor setters. The
 * selection is the range between cursorPosition and selectionEnd, and the caret is drawn at
 * selectionEnd. setSelectionEnd moves both ends together, while setCursorPosition moves only
 * cursorPosition and rescrolls.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import net.minecraft.client.multiplayer.ServerAddress;
import net.minecraft.pathfinding.PathPoint;

public class TextField extends GuiDrawUtils
  {
    private final int height;
    /**
     * Starts as always-true; writeText and setText keep the old text whenever it rejects the
     * resulting string.
     */
    private Predicate validator;
    /**
     * One end of the selection, equal to selectionEnd when nothing is selected; setCursorPosition
     * clamps it to 0..text length.
     */
    private int cursorPosition;

    /**
     * A click inside the box places the caret at the clicked character; with canLoseFocus set, a
     * click outside also removes focus.
     */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
      boolean flag = (mouseX >= this.xPosition) && (mouseX < this.xPosition + this.width) && (mouseY >= this.yPosition) && (mouseY < this.yPosition + this.height);

      if (this.canLoseFocus)
      {
        setFocused(flag);
      }

      if ((this.focused) && (flag) && (mouseButton == 0))
      {
        int i = mouseX - this.xPosition;

        // Subtracts the 4-pixel padding used when the background is drawn, matching where
        // drawTextBox starts the text.
        if (this.enableBackgroundDrawing)
        {
          i -= 4;
        }

        // Only the visible slice starting at scrollOffset is measured. The number of its
        // characters that fit in the click offset is an index within that slice, and adding
        // scrollOffset turns it into a full-text index.
        String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.scrollOffset), getAdjustedWidth());
        setSelectionEnd(this.fontRenderer.trimStringToWidth(s, i).length() + this.scrollOffset);
      }
    }

    /**
     * Kept at or below maxStringLength by setText, writeText and setMaxStringLength.
     */
    private String text = "";



    public void setTextColor(int color)
    {
      this.enabledColor = color;
    }

    /**
     * Clamps pos into 0..text length and moves only this end of the selection; when a font
     * renderer is present, it then scrolls so the position is visible.
     */
    public void setCursorPosition(int pos)
    {
      int i = this.text.length();

      if (pos > i)
      {
        pos = i;
      }

      if (pos < 0)
      {
        pos = 0;
      }

      this.cursorPosition = pos;

      if (this.fontRenderer != null)
      {
        if (this.scrollOffset > i)
        {
          this.scrollOffset = i;
        }

        int j = getAdjustedWidth();
        String s = this.fontRenderer.trimStringToWidth(this.text.substring(this.scrollOffset), j);
        // k is the index just past the last character that fits in the box from the current scroll
        // offset.
        int k = s.length() + this.scrollOffset;

        // When the position sits exactly at the left edge, the offset is first reduced by the
        // length of the string the three-argument trim returns for the whole text; the final clamp
        // keeps the result at zero or above.
        if (pos == this.scrollOffset)
        {
          this.scrollOffset -= this.fontRenderer.trimStringToWidth(this.text, j, true).length();
        }

        // Scrolls right by exactly the overshoot: with text visible up to index 20 and pos 23, the
        // offset moves by 3.
        if (pos > k)
        {
          this.scrollOffset += pos - k;
        }
        else if (pos <= this.scrollOffset)
        {
          // Otherwise a position at or left of the edge becomes the new offset.
          this.scrollOffset -= this.scrollOffset - pos;
        }

        // The final clamp keeps the offset within 0..text length whichever branch ran.
        this.scrollOffset = MathHelper2.clampInt(this.scrollOffset, 0, i);
      }
    }

    public int getCursorPosition()
    {
      return this.cursorPosition;
    }


    /**
     * Returns the index reached after moving |count| words from pos. Forward it goes to the next
     * space and, with skipSpaces, past the run of spaces. Backward it goes past any spaces, then
     * to the start of the word. For "ab cd", forward from 0 gives 3 and backward from 5 gives 3;
     * movement stops at 0 and at text length.
     */
    public int findWordBoundary(int count, int pos, boolean skipSpaces)
    {
      int boundary = pos;
      boolean pivot = count < 0;
      int i = Math.abs(count);

      for (int j = 0; j < i; ++j)
      {
        if (!pivot)
        {
          int length = this.text.length();
          // If the boundary already sits on a space, indexOf returns it unchanged, so only the
          // space skipping advances.
          boundary = this.text.indexOf(32, boundary);

          if (boundary == -1)
          {
            boundary = length;
          }
          else
          {
            while ((skipSpaces) && (boundary < length) && (this.text.charAt(boundary) == 32))
            {
              ++boundary;
            }
          }
        }
        else
        {
          while ((skipSpaces) && (boundary > 0) && (this.text.charAt(boundary - 1) == 32))
          {
            --boundary;
          }

          while ((boundary > 0) && (this.text.charAt(boundary - 1) != 32))
          {
            --boundary;
          }
        }
      }

      return boundary;
    }


    /**
     * Draws the highlight quad behind the selected text. The corners are swapped so left and top
     * hold the larger values, then both horizontal edges are capped at the right border of the
     * box.
     */
    private void drawSelectionBox(int left, int top, int right, int bottom)
    {
      if (left < right)
      {
        int i = left;
        left = right;
        right = i;
      }

      if (top < bottom)
      {
        int j = top;
        top = bottom;
        bottom = j;
      }

      if (right > this.xPosition + this.width)
      {
        right = this.xPosition + this.width;
      }

      if (left > this.xPosition + this.width)
      {
        left = this.xPosition + this.width;
      }

      SharedTessellator tessellator = SharedTessellator.getInstance();
      BufferBuilder buffer = tessellator.getBuffer();
      GlStateManager2.setColor4(0.0F, 0.0F, 255.0F, 255.0F);
      GlStateManager2.disableTexture2D();
      // The quad is drawn with a color logic op and with textures off; both settings are restored
      // after the flush.
      GlStateManager2.enableColorLogicOp();
      GlStateManager2.setLogicOp(5387);
      buffer.beginQuads();
      buffer.addVertex(left, bottom, 0.0D);
      buffer.addVertex(right, bottom, 0.0D);
      buffer.addVertex(right, top, 0.0D);
      buffer.addVertex(left, top, 0.0D);
      tessellator.flush();
      GlStateManager2.disableColorLogicOp();
      GlStateManager2.enableTexture2D();
    }

    /**
     * Lowering the limit cuts the existing text down immediately.
     */
    public void setMaxStringLength(int maxLength)
    {
      this.maxStringLength = maxLength;

      if (this.text.length() > maxLength)
      {
        this.text = this.text.substring(0, maxLength);
      }
    }


    /**
     * Clamps end into 0..text length and passes it to setCursorPosition, so both ends meet and the
     * selection collapses.
     */
    public void setSelectionEnd(int end)
    {
      int i = this.text.length();
      this.selectionEnd = MathHelper2.clampInt(end, 0, i);
      setCursorPosition(this.selectionEnd);
    }

    public void moveCursorToEnd()
    {
      setSelectionEnd(this.text.length());
    }

    public void setChangeListener(OptionSetter listener)
    {
      this.changeListener = listener;
    }

    /**
     * Returns true when the key was consumed. It returns false when the box is unfocused, or when
     * the character is neither a shortcut nor printable, so the caller can handle it. Clipboard
     * and cursor keys are consumed even when editing is disabled.
     */
    public boolean textboxKeyTyped(char typedChar, int keyCode)
    {
      if (!this.focused)
      {
        return false;
      }
      else if (InteractiveScreen.isSelectAllKey(keyCode))
      {
        // Both ends go to the end, then cursorPosition alone moves to 0, which selects the whole
        // text with the caret at the end.
        moveCursorToEnd();
        setCursorPosition(0);
        return true;
      }
      else if (InteractiveScreen.isCopyKey(keyCode))
      {
        InteractiveScreen.setClipboardString(getSelectedText());
        return true;
      }
      else if (InteractiveScreen.isPasteKey(keyCode))
      {
        if (this.enabled)
        {
          writeText(InteractiveScreen.getClipboardString());
        }

        return true;
      }
      else if (InteractiveScreen.isCutKey(keyCode))
      {
        InteractiveScreen.setClipboardString(getSelectedText());

        if (this.enabled)
        {
          writeText("");
        }

        return true;
      }
      else
      {
        switch (keyCode)
        {
          // This key deletes backward: the selection if there is one, otherwise a whole word with
          // Ctrl held or one character without it.
          case 14:

            if (InteractiveScreen.isCtrlKeyDown())
            {
              if (this.enabled)
              {
                deleteFromCursor(-1);
              }
            }
            else if (this.enabled)
            {
              deleteChars(-1);
            }

            return true;
          // Moves to the start; with Shift only cursorPosition moves, so the selection extends
          // from the caret.
          case 199:

            if (InteractiveScreen.isShiftKeyDown())
            {
              setCursorPosition(0);
            }
            else
            {
              moveCursorToStart();
            }

            return true;
          // Steps left. With Shift only cursorPosition moves, by a word if Ctrl is also held;
          // without Shift the caret moves and the selection collapses.
          case 203:

            if (InteractiveScreen.isShiftKeyDown())
            {
              if (InteractiveScreen.isCtrlKeyDown())
              {
                setCursorPosition(getWordBoundary(-1, getCursorPosition()));
              }
              else
              {
                setCursorPosition(getCursorPosition() - 1);
              }
            }
            else if (InteractiveScreen.isCtrlKeyDown())
            {
              setSelectionEnd(getNthWordFromCursor(-1));
            }
            else
            {
              moveCursorBy(-1);
            }

            return true;
          // Mirror of the left step, moving right.
          case 205:

            if (InteractiveScreen.isShiftKeyDown())
            {
              if (InteractiveScreen.isCtrlKeyDown())
              {
                setCursorPosition(getWordBoundary(1, getCursorPosition()));
              }
              else
              {
                setCursorPosition(getCursorPosition() + 1);
              }
            }
            else if (InteractiveScreen.isCtrlKeyDown())
            {
              setSelectionEnd(getNthWordFromCursor(1));
            }
            else
            {
              moveCursorBy(1);
            }

            return true;
          // Moves to the end; with Shift it extends the selection instead.
          case 207:

            if (InteractiveScreen.isShiftKeyDown())
            {
              setCursorPosition(this.text.length());
            }
            else
            {
              moveCursorToEnd();
            }

            return true;
          // Deletes forward: the selection, or a word with Ctrl held, or one character.
          case 211:

            if (InteractiveScreen.isCtrlKeyDown())
            {
              if (this.enabled)
              {
                deleteFromCursor(1);
              }
            }
            else if (this.enabled)
            {
              deleteChars(1);
            }

            return true;
          default:

            // Printable characters are inserted at the caret and replace any selection.
            if (TextSanitizer.isPrintable(typedChar))
            {
              if (this.enabled)
              {
                writeText(Character.toString(typedChar));
              }

              return true;
            }
            else
            {
              return false;
            }
        }
      }
    }
    /**
     * The caret end of the selection; drawTextBox places the caret here.
     */
    private int selectionEnd;
    private int enabledColor;
    private int disabledColor;
    private boolean visible;

    public int getSelectionEnd()
    {
      return this.selectionEnd;
    }

    public void setDisabledColor(int color)
    {
      this.disabledColor = color;
    }

    /**
     * Drives caret blinking: drawTextBox shows the caret while cursorCounter / 6 is even.
     */
    public void updateCursorCounter()
    {
      ++this.cursorCounter;
    }

    public void moveCursorBy(int offset)
    {
      setSelectionEnd(this.cursorPosition + offset);
    }

    /**
     * With the background drawn, 8 pixels are taken off, 4 on each side.
     */
    public int getAdjustedWidth()
    {
      return getEnableBackgroundDrawing() ? this.width - 8 : this.width;
    }

    public String getText()
    {
      return this.text;
    }

    /**
     * Starts enabled, visible and able to lose focus, with the background on, an always-true
     * validator and the default enabled and disabled colors. The text starts empty, limited to 32
     * characters.
     */
    public TextField(int componentId, FontRenderer2 render, int x, int y, int width, int height)
    {
      this.enableBackgroundDrawing = true;
      this.canLoseFocus = true;
      this.enabled = true;
      this.enabledColor = 14737632;
      this.disabledColor = 7368816;
      this.visible = true;
      this.validator = Predicates.alwaysTrue();
      this.id = componentId;
      this.fontRenderer = render;
      this.xPosition = x;
      this.yPosition = y;
      this.width = width;
      this.height = height;
    }

    /**
     * Replaces the whole text if the validator accepts it, cut to maxStringLength, then collapses
     * the selection at the end. No change listener is called here.
     */
    public void setText(String newText)
    {
      if (!this.validator.apply(newText))
      {
        return;
      }
      else
      {
        if (newText.length() > this.maxStringLength)
        {
          this.text = newText.substring(0, this.maxStringLength);
        }
        else
        {
          this.text = newText;
        }

        moveCursorToEnd();
      }
    }

    public void setValidator(Predicate newValidator)
    {
      this.validator = newValidator;
    }

    public void setEnableBackgroundDrawing(boolean enable)
    {
      this.enableBackgroundDrawing = enable;
    }

    public boolean isFocused()
    {
      return this.focused;
    }

    /**
     * Deletes from the caret to the word boundary |count| words away; a non-empty selection is
     * deleted instead.
     */
    public void deleteFromCursor(int count)
    {
      if (this.text.length() != 0)
      {
        if (this.cursorPosition != this.selectionEnd)
        {
          writeText("");
        }
        else
        {
          // Boundary minus caret gives a signed count, negative for backward, which deleteChars
          // uses as its direction.
          deleteChars(getNthWordFromCursor(count) - this.selectionEnd);
        }
      }
    }

    public void setCanLoseFocus(boolean value)
    {
      this.canLoseFocus = value;
    }

    public void setEnabled(boolean value)
    {
      this.enabled = value;
    }

    /**
     * Gaining focus resets the blink counter, so the caret shows at once.
     */
    public void setFocused(boolean value)
    {
      if ((value) && (!this.focused))
      {
        this.cursorCounter = 0;
      }

      this.focused = value;
    }

    public int getWordBoundary(int count, int pos)
    {
      return findWordBoundary(count, pos, true);
    }

    /**
     * Replaces the selected range with newText after stripping formatting. The room for insertion
     * is the free space plus the selected length: limit 32, text 30 and selection 2..5 give 5, so
     * longer input is cut to 5 characters. The result passes the validator before it is stored.
     */
    public void writeText(String newText)
    {
      String s = "";
      newText = TextSanitizer.stripFormatting(newText);
      int j = this.selectionEnd < this.cursorPosition ? this.selectionEnd : this.cursorPosition;
      int k = this.selectionEnd < this.cursorPosition ? this.cursorPosition : this.selectionEnd;
      int l = this.maxStringLength - this.text.length() - (j - k);
      int i1 = 0;

      if (this.text.length() > 0)
      {
        s = s + this.text.substring(0, j);
      }

      if (l < newText.length())
      {
        s = s + newText.substring(0, l);
        i1 = l;
      }
      else
      {
        s = s + newText;
        i1 = newText.length();
      }

      if ((this.text.length() > 0) && (k < this.text.length()))
      {
        s = s + this.text.substring(k);
      }

      if (!this.validator.apply(s))
      {
        return;
      }
      else
      {
        this.text = s;
        // Collapses the selection just after the inserted characters; the call works out to
        // setSelectionEnd(j + i1).
        moveCursorBy(j - this.cursorPosition + i1);

        if (this.changeListener != null)
        {
          this.changeListener.setString(this.id, this.text);
        }
      }
    }

    public boolean isVisible()
    {
      return this.visible;
    }

    public int getId()
    {
      return this.id;
    }

    public int getNthWordFromCursor(int count)
    {
      return getWordBoundary(count, getSelectionEnd());
    }

    public void setVisible(boolean value)
    {
      this.visible = value;
    }

    public void moveCursorToStart()
    {
      setSelectionEnd(0);
    }

    /**
     * Returns the text between the smaller and the larger of the two ends, whichever order they
     * are in.
     */
    public String getSelectedText()
    {
      int start = this.selectionEnd < this.cursorPosition ? this.selectionEnd : this.cursorPosition;
      int end = this.selectionEnd < this.cursorPosition ? this.cursorPosition : this.selectionEnd;
      return this.text.substring(start, end);
    }

    public boolean getEnableBackgroundDrawing()
    {
      return this.enableBackgroundDrawing;
    }

    public int getMaxStringLength()
    {
      return this.maxStringLength;
    }

    /**
     * Deletes |count| characters backward or forward from selectionEnd, or the selection if one
     * exists. For "abcd" with the caret at 3, count -1 gives "abd" with the caret at 2.
     */
    public void deleteChars(int count)
    {
      if (this.text.length() != 0)
      {
        if (this.cursorPosition != this.selectionEnd)
        {
          writeText("");
        }
        else
        {
          boolean flag = count < 0;
          int i = flag ? this.selectionEnd + count : this.selectionEnd;
          int j = flag ? this.selectionEnd : this.selectionEnd + count;
          String s = "";

          // A negative start drops no head text: with the caret at 0 and count -1 the text stays
          // whole and the caret stays clamped at 0.
          if (i >= 0)
          {
            s = this.text.substring(0, i);
          }

          // A forward deletion that reaches the end drops the tail entirely.
          if (j < this.text.length())
          {
            s = s + this.text.substring(j);
          }

          this.text = s;

          if (flag)
          {
            moveCursorBy(count);
          }

          if (this.changeListener != null)
          {
            this.changeListener.setString(this.id, this.text);
          }
        }
      }
    }

    private final FontRenderer2 fontRenderer;
    public int xPosition;
    public int yPosition;
    private final int width;
    private boolean focused;
    private boolean enableBackgroundDrawing;
    private boolean canLoseFocus;
    private boolean enabled;
    private int maxStringLength = 32;
    private int cursorCounter;
    private final int id;
    /**
     * Index of the first visible character; setCursorPosition keeps it within 0..text length.
     */
    private int scrollOffset;
    private OptionSetter changeListener;


    /**
     * Draws the border and background, then the text split at the caret, the caret itself and the
     * selection highlight. Only the slice from scrollOffset that fits in the adjusted width is
     * drawn.
     */
    public void drawTextBox()
    {
        if (this.isVisible())
        {
            if (this.getEnableBackgroundDrawing())
            {
                GuiDrawUtils.drawRect(this.xPosition - 1, this.yPosition - 1, this.xPosition + this.width + 1, this.yPosition + this.height + 1, -6250336);
                GuiDrawUtils.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, -16777216);
            }

            int color = this.enabled ? this.enabledColor : this.disabledColor;
            // relativeCursorPos is selectionEnd, where the caret goes, and relativeDrawPos is the
            // other selection end; both are relative to the first visible character.
            int relativeCursorPos = this.selectionEnd - this.scrollOffset;
            int relativeDrawPos = this.cursorPosition - this.scrollOffset;
            String renderedText = this.fontRenderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getAdjustedWidth());
            boolean withinBorder = relativeCursorPos >= 0 && relativeCursorPos <= renderedText.length();
            // The caret blinks, shown for counter values 0–5 and hidden for 6–11, and only while
            // focused and inside the visible slice.
            boolean shouldRenderCaret = this.focused && this.cursorCounter / 6 % 2 == 0 && withinBorder;
            // yOffset holds the x where the text starts, 4 pixels in with the background.
            // yOffset_1 holds the y, centred vertically: a height of 20 gives yPosition + 6.
            int yOffset = this.enableBackgroundDrawing ? this.xPosition + 4 : this.xPosition;
            int yOffset_1 = this.enableBackgroundDrawing ? this.yPosition + (this.height - 8) / 2 : this.yPosition;
            int xOffset = yOffset;
            if (relativeDrawPos > renderedText.length()) {
                relativeDrawPos = renderedText.length();
            }
            if (renderedText.length() > 0) {
                String scissoredText = withinBorder ? renderedText.substring(0, relativeCursorPos) : renderedText;
                // Text before the caret is drawn first, and the returned value is used as the x
                // where the rest continues.
                xOffset = this.fontRenderer.drawStringWithShadow(scissoredText, (float)yOffset, (float)yOffset_1, color);
            }
            // This is true when the caret is before the end or the text is full; in that case the
            // caret is drawn as a thin rectangle, otherwise as a string.
            boolean atEndOfText = this.selectionEnd < this.text.length() || this.text.length() >= this.getMaxStringLength();
            int selectedText = xOffset;
            // A caret outside the slice is placed at the right edge when past it, or else at the
            // left edge.
            if (!withinBorder) {
                selectedText = relativeCursorPos > 0 ? yOffset + this.width : yOffset;
            } else if (atEndOfText) {
                selectedText = xOffset - 1;
                --xOffset;
            }
            if (renderedText.length() > 0 && withinBorder && relativeCursorPos < renderedText.length()) {
                this.fontRenderer.drawStringWithShadow(renderedText.substring(relativeCursorPos), (float)xOffset, (float)yOffset_1, color);
            }
            if (shouldRenderCaret) {
                if (atEndOfText) {
                    GuiDrawUtils.drawRect(selectedText, yOffset_1 - 1, selectedText + 1, yOffset_1 + 1 + this.fontRenderer.fontHeight, -3092272);
                } else {
                    this.fontRenderer.drawStringWithShadow(ServerAddress.e(PathPoint.e("")), (float)selectedText, (float)yOffset_1, color);
                }
            }

            // A selection exists when the two ends differ; the highlight runs from the caret x to
            // the x of the other end, measured on the visible slice.
            if (relativeDrawPos != relativeCursorPos)
            {
                int k1 = yOffset + this.fontRenderer.getStringWidth(renderedText.substring(0, relativeDrawPos)) - 1;
                this.drawSelectionBox(selectedText, yOffset_1 - 1, k1, yOffset_1 + 1 + this.fontRenderer.fontHeight);
            }
        }
    }


}
