/*
 * A 150×20 button that can carry the GameOption it edits. The shorter constructors leave target
 * null, so code that calls getTarget must handle null.
 */
package unnamed;

public class OptionButton extends ButtonWidget {
   private final GameOption target;

   public GameOption getTarget() {
      return this.target;
   }

   public OptionButton(int buttonId, int x, int y, GameOption target, String displayString) {
      super(buttonId, x, y, 150, 20, displayString);
      this.target = target;
   }

   public OptionButton(int buttonId, int x, int y, String displayString) {
      this(buttonId, x, y, (GameOption)null, displayString);
   }

   public OptionButton(int id, int x, int y, int width, int height, String text) {
      super(id, x, y, width, height, text);
      this.target = null;
   }
}
