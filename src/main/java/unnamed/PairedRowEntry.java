/*
 * One list row holding up to two buttons side by side. A click is tried on rightButton first and
 * then on leftButton. An OptionButton that takes the click steps its GameOption by 1 in the game
 * settings and relabels itself from the new option text. Drawing moves both buttons to the row's y
 * every frame, so their yPosition follows scrolling.
 */
package unnamed;

public class PairedRowEntry implements EntryRow {
   private final ButtonWidget leftButton;
   private final ButtonWidget rightButton;
   private final GameClient mc = GameClient.getInstance();

   @Override
   public boolean mouseClicked(int index, int x, int y, int button, int relativeX, int relativeY) {
      // rightButton is used without a null check, so it must be non-null; leftButton may be null
      // for an odd trailing option.
      if(this.rightButton.mousePressed(this.mc, x, y)) {
         if(this.rightButton instanceof OptionButton) {
            this.mc.gameSettings.setOptionValue(((OptionButton)this.rightButton).getTarget(), 1);
            // The label is looked up from the button id through GameOption.byId; PairedRowList
            // gives each button its option's id, so this matches the target.
            this.rightButton.displayString = this.mc.gameSettings.getOptionText(GameOption.byId(this.rightButton.id));
         }

         return true;
      } else if(this.leftButton != null && this.leftButton.mousePressed(this.mc, x, y)) {
         if(this.leftButton instanceof OptionButton) {
            this.mc.gameSettings.setOptionValue(((OptionButton)this.leftButton).getTarget(), 1);
            this.leftButton.displayString = this.mc.gameSettings.getOptionText(GameOption.byId(this.leftButton.id));
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void mouseReleased(int index, int x, int y, int button, int relativeX, int relativeY) {
      if(this.rightButton != null) {
         this.rightButton.mouseReleased(x, y);
      }

      if(this.leftButton != null) {
         this.leftButton.mouseReleased(x, y);
      }

   }

   @Override
   public void drawEntry(int index, int x, int y, int bw, int height, int mx, int my, boolean highlight) {
      if(this.rightButton != null) {
         // Only y is updated; x keeps its value from construction, so the horizontal position
         // never changes.
         this.rightButton.yPosition = y;
         this.rightButton.drawButton(this.mc, mx, my);
      }

      if(this.leftButton != null) {
         this.leftButton.yPosition = y;
         this.leftButton.drawButton(this.mc, mx, my);
      }

   }

   @Override
   public void drawBackground(int index, int x, int y) {
   }

   /**
    * The first argument is stored as rightButton and the second as leftButton; PairedRowList
    * passes its button at x = width/2 - 155 first.
    */
   public PairedRowEntry(ButtonWidget button1, ButtonWidget button2) {
      this.rightButton = button1;
      this.leftButton = button2;
   }
}
