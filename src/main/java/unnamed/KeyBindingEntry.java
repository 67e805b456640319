package unnamed;

import com.pelroza.client.dev.ui.clickgui.Panel;

import net.minecraft.command.CommandException;
import net.minecraft.scoreboard.Team;

public class KeyBindingEntry implements EntryRow {
   private final KeyBinding2 keyBinding;
   private final String label;
   private final ButtonWidget bindButton;
   private final ButtonWidget resetButton;
   final KeyBindingList owner;

   KeyBindingEntry(KeyBindingList parent, KeyBinding2 par1KeyBinding) {
      this.owner = parent;
      this.keyBinding = par1KeyBinding;
      this.label = LocalizedText.format(par1KeyBinding.getRegistryKey(), new Object[0]);
      this.bindButton = new ButtonWidget(0, 0, 0, 75, 18, LocalizedText.format(par1KeyBinding.getRegistryKey(), new Object[0]));
      this.resetButton = new ButtonWidget(0, 0, 0, 50, 18, LocalizedText.format(CommandException.e(Team.e("")), new Object[0]));
   }

   @Override
   public boolean mouseClicked(int index, int x, int y, int par4, int par5, int par6) {
      if(this.bindButton.mousePressed(this.owner.parentScreen, x, y)) {
         this.owner.owner.selectedKeyBinding = this.keyBinding;
         return true;
      } else if(this.resetButton.mousePressed(this.owner.parentScreen, x, y)) {
         this.owner.parentScreen.gameSettings.setKeyCode(this.keyBinding, this.keyBinding.getInitialId());
         KeyBinding2.rebuildRegistry();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void mouseReleased(int index, int x, int y, int par4, int par5, int par6) {
      this.bindButton.mouseReleased(x, y);
      this.resetButton.mouseReleased(x, y);
   }

   @Override
   public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
      boolean selected = this.owner.owner.selectedKeyBinding == this.keyBinding;
      this.owner.parentScreen.fontRenderer.drawString(this.label, x + 90 - this.owner.maxWidth, y + slotHeight / 2 - this.owner.parentScreen.fontRenderer.lineHeight / 2, 16777215);
      this.resetButton.xPosition = x + 190;
      this.resetButton.yPosition = y;
      this.resetButton.enabled = this.keyBinding.getId() != this.keyBinding.getInitialId();
      this.resetButton.drawButton(this.owner.parentScreen, mouseX, mouseY);
      this.bindButton.xPosition = x + 105;
      this.bindButton.yPosition = y;
      this.bindButton.displayString = PackConfig.keyCodeToName(this.keyBinding.getId());
      boolean conflicting = false;
      if(this.keyBinding.getId() != 0) {
         KeyBinding2[] allBindings = this.owner.parentScreen.gameSettings.allKeyBindings;
         int count = allBindings.length;

         for(int i = 0; i < count; ++i) {
            KeyBinding2 other = allBindings[i];
            if(other != this.keyBinding && other.getId() == this.keyBinding.getId()) {
               conflicting = true;
               break;
            }
         }
      }

      if(selected) {
         this.bindButton.displayString = ScoreComparison.primaryStyle + AttributeSnapshot.unscrambleOdd(Team.e("")) + ScoreComparison.secondaryStyle + this.bindButton.displayString + ScoreComparison.primaryStyle + CommandException.e(Panel.xorDecodeB(""));
      } else if(conflicting) {
         this.bindButton.displayString = ScoreComparison.highlightStyle + this.bindButton.displayString;
      }

      this.bindButton.drawButton(this.owner.parentScreen, mouseX, mouseY);
   }

   @Override
   public void drawBackground(int index, int x, int y) {}
}
