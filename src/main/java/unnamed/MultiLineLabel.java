/*
 * A label that stores localized lines and draws them 10 pixels apart, centred vertically in its
 * box, either left-aligned or centred across maxWidth, over an optional filled and outlined box.
 * Callers add lines with addLine and call drawLines each frame. drawLines draws the box through
 * drawBorder and then the text. The public visible flag is read only by drawLines.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class MultiLineLabel extends GuiDrawUtils {
   private FontRenderer2 fontRenderer;
   public int left;
   public int scrollOffset;
   public int yPos;
   private int borderColor;
   private int textColor;
   private int lineSpacing;
   private int xPos;
   private boolean centered;
   private boolean wrapped;
   private List lines;
   protected int lineHeight = 20;
   protected int maxWidth = 200;
   public boolean visible = true;
   private int padding;

   /**
    * Sets wrapped, the flag drawLines checks to centre each line; the centered flag, which
    * controls the box, is left alone.
    */
   public MultiLineLabel setCentered() {
      this.wrapped = true;
      return this;
   }

   protected void drawBorder(GameClient mc, int mouseX, int mouseY) {
      if(this.centered) {
         // The box covers maxWidth plus padding on each side across and lineHeight plus padding on
         // each side down; the mouseX and mouseY parameters are reused to hold the height and the
         // left edge.
         int width = this.maxWidth + this.padding * 2;
         mouseX = this.lineHeight + this.padding * 2;
         mouseY = this.left - this.padding;
         int y = this.yPos - this.padding;
         // The box is filled with the colour stored in xPos. Two edges are then drawn in
         // lineSpacing's colour and the two opposite edges in borderColor.
         drawRect(mouseY, y, mouseY + width, y + mouseX, this.xPos);
         this.drawVerticalLine(mouseY, mouseY + width, y, this.lineSpacing);
         this.drawVerticalLine(mouseY, mouseY + width, y + mouseX, this.borderColor);
         this.drawHorizontalLine(mouseY, y, y + mouseX, this.lineSpacing);
         this.drawHorizontalLine(mouseY + width, y, y + mouseX, this.borderColor);
      }
   }

   public MultiLineLabel(FontRenderer2 fontRendererIn, int labelId, int x, int y, int widthIn, int heightIn, int color) {
      this.fontRenderer = fontRendererIn;
      // The label id is stored in scrollOffset.
      this.scrollOffset = labelId;
      this.left = x;
      this.yPos = y;
      this.maxWidth = widthIn;
      this.lineHeight = heightIn;
      this.lines = Lists.newArrayList();
      this.wrapped = false;
      this.centered = false;
      this.textColor = color;
      this.xPos = -1;
      this.lineSpacing = -1;
      this.borderColor = -1;
      this.padding = 0;
   }

   public void addLine(String text) {
      // Each line is passed through LocalizedText.format with no arguments before it is stored.
      this.lines.add(LocalizedText.format(text, new Object[0]));
   }

   public void drawLines(GameClient mc, int mouseX, int mouseY) {
      if(this.visible) {
         GlStateManager2.enableBlend();
         // 770 and 771 are the OpenGL SRC_ALPHA and ONE_MINUS_SRC_ALPHA factors, which give
         // ordinary alpha blending for colour.
         GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
         this.drawBorder(mc, mouseX, mouseY);
         // This is the first line's y. E.g. yPos 100, lineHeight 20, padding 0 and two lines give
         // 100 + 10 + 0 - 10 = 100, so the lines sit at 100 and 110.
         int y = this.yPos + this.lineHeight / 2 + this.padding / 2 - this.lines.size() * 10 / 2;
         mouseX = 0;

         for(mouseY = 0; mouseY < this.lines.size(); ++mouseY) {
            // In wrapped mode each line is centred on left + maxWidth / 2; otherwise it starts at
            // left.
            if(this.wrapped) {
               this.drawCenteredString(this.fontRenderer, (String)this.lines.get(mouseY), this.left + this.maxWidth / 2, y + mouseY * 10, this.textColor);
            } else {
               this.drawString(this.fontRenderer, (String)this.lines.get(mouseY), this.left, y + mouseY * 10, this.textColor);
            }
         }

      }
   }
}
