/*
 * A 150×20 on/off button whose label is the localized prefix, a separator and one of two localized
 * state words. Each press flips the state, relabels the button and sends the new boolean to the
 * OptionSetter under the button id; setEnabled does the same for a given value. The constructor
 * labels the button from the initial state without notifying.
 */
package unnamed;

import net.minecraft.pathfinding.PathFinder;
import net.minecraft.util.LongHashMap;

public class ToggleButton extends ButtonWidget {
   private String prefix;
   private final OptionSetter options;
   /**
    * The toggle state, kept separate from the inherited enabled field.
    */
   private boolean enabled2;

   private String getDisplayString() {
      return LocalizedText.format(this.prefix, new Object[0]) + JsonHelper.unscramble(LongHashMap.e("")) + (this.enabled2?LocalizedText.format(PathFinder.e(BinaryHeap.unscrambleA("")), new Object[0]):LocalizedText.format(JsonHelper.unscramble(LongHashMap.e("")), new Object[0]));
   }

   @Override
   public boolean mousePressed(GameClient mc, int mouseX, int mouseY) {
      if(super.mousePressed(mc, mouseX, mouseY)) {
         this.enabled2 = !this.enabled2;
         this.displayString = this.getDisplayString();
         this.options.setBoolean(this.id, this.enabled2);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Sets the toggle state, not the inherited enabled field, and notifies even when the value has
    * not changed.
    */
   public void setEnabled(boolean enabled) {
      this.enabled2 = enabled;
      this.displayString = this.getDisplayString();
      this.options.setBoolean(this.id, enabled);
   }

   public ToggleButton(OptionSetter options, int buttonID, int x, int y, String ini, boolean enabled) {
      super(buttonID, x, y, 150, 20, "");
      this.prefix = ini;
      this.enabled2 = enabled;
      this.displayString = this.getDisplayString();
      this.options = options;
   }
}
