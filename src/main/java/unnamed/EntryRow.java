/*
 * The contract for one row of AbstractEntryList. Click and release receive the row index, screen
 * coordinates and coordinates relative to the row's top-left corner.
 */
package unnamed;

public interface EntryRow {
   /**
    * Returning true consumes the click, and AbstractEntryList then hides itself.
    */
   boolean mouseClicked(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY);

   void drawEntry(int index, int x, int y, int width, int height, int mouseX, int mouseY, boolean selected);

   void mouseReleased(int index, int x, int y, int button, int relativeX, int relativeY);

   void drawBackground(int index, int x, int y);
}
