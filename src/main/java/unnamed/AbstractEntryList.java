/*
 * A scrolling list whose rows come from subclasses through getEntry. It turns screen mouse
 * coordinates into row-relative ones and passes clicks, releases and drawing on to the row
 * objects. When a row accepts a click the list hides itself with setVisible(false), and
 * mouseDragged releases every row and shows the list again, so the two are expected in
 * press-then-release order.
 */
package unnamed;

public abstract class AbstractEntryList extends ScrollingList {
   public boolean mouseClicked(int mouseX, int mouseY, int button) {
      if(this.isOverList(mouseY)) {
         int itemAt = this.getItemAt(mouseX, mouseY);
         if(itemAt >= 0) {
            // The row's left edge is the list's left plus the offset that centres a
            // getRowWidth()-wide row, plus 2; e.g. left 0, width 400, row width 400 gives 2.
            int rowLeft = this.left + (this.width / 2 - this.getRowWidth() / 2 + 2);
            // The row's top is adjusted for scroll and header padding; e.g. top 32, scroll 0,
            // slotHeight 25, row 2 and padding 0 give 32 + 4 + 50 = 86.
            int rowTop = this.top + 4 - this.getScrollInt() + itemAt * this.slotHeight + this.headerPadding;
            if(this.getEntry(itemAt).mouseClicked(itemAt, mouseX, mouseY, button, mouseX - rowLeft, mouseY - rowTop)) {
               this.setVisible(false);
               return true;
            }
         }
      }

      return false;
   }

   public boolean mouseDragged(int x, int y, int b) {
      // Every row is released, not only the one under the pointer, so a button that began a drag
      // is released wherever the pointer ended; the method always returns false.
      for(int i = 0; i < this.getItemCount(); ++i) {
         int rowLeft = this.left + (this.width / 2 - this.getRowWidth() / 2 + 2);
         int rowTop = this.top + 4 - this.getScrollInt() + i * this.slotHeight + this.headerPadding;
         this.getEntry(i).mouseReleased(i, x, y, b, x - rowLeft, y - rowTop);
      }

      this.setVisible(true);
      return false;
   }

   public abstract EntryRow getEntry(int i);

   @Override
   protected void refreshItems() {
   }

   @Override
   protected boolean isItemSelected(int index) {
      return false;
   }

   @Override
   protected void drawRow(int index, int x, int y) {
      EntryRow row = this.getEntry(index);
      row.drawBackground(index, x, y);
   }

   @Override
   protected void selectItem(int index, boolean doubleClick, int mouseX, int mouseY) {
   }

   @Override
   protected void drawItem(int i, int x, int y, int h, int mouseX, int mouseY) {
      EntryRow row = this.getEntry(i);
      // The last argument tells the row whether the pointer is over it, found by comparing this
      // index with the row under the mouse.
      row.drawEntry(i, x, y, this.getRowWidth(), h, mouseX, mouseY, this.getItemAt(mouseX, mouseY) == i);
   }

   public AbstractEntryList(GameClient mc, int w, int h, int top, int bottom, int l) {
      super(mc, w, h, top, bottom, l);
   }
}
