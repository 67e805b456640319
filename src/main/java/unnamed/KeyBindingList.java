package unnamed;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class KeyBindingList extends AbstractEntryList {
   private final EntryRow[] entries;
   int maxWidth = 0;
   final GameClient parentScreen;
   final ControlsScreen owner;

   public KeyBindingList(ControlsScreen parent, GameClient par1GuiControls) {
      super(par1GuiControls, parent.width, parent.height, 63, parent.height - 32, 20);
      this.owner = parent;
      this.parentScreen = par1GuiControls;
      KeyBinding2[] keyBindings = (KeyBinding2[])ArrayUtils.clone(par1GuiControls.gameSettings.allKeyBindings);
      this.entries = new EntryRow[keyBindings.length + KeyBinding2.getAllNames().size()];
      Arrays.sort(keyBindings);
      int index = 0;
      String lastCategory = null;
      KeyBinding2[] sortedBindings = keyBindings;
      int count = keyBindings.length;

      for(int i = 0; i < count; ++i) {
         KeyBinding2 keyBinding = sortedBindings[i];
         String category = keyBinding.getDisplayName();
         if(!category.equals(lastCategory)) {
            lastCategory = category;
            this.entries[index++] = new CategoryHeaderEntry(this, category);
         }

         int width = par1GuiControls.fontRenderer.getStringWidth(LocalizedText.format(keyBinding.getRegistryKey(), new Object[0]));
         if(width > this.maxWidth) {
            this.maxWidth = width;
         }

         this.entries[index++] = new KeyBindingEntry(this, keyBinding);
      }

   }

   @Override
   protected int getHeaderBottom() {
      return super.getHeaderBottom() + 15;
   }

   @Override
   public EntryRow getEntry(int par1) {
      return this.entries[par1];
   }

   @Override
   protected int getItemCount() {
      return this.entries.length;
   }

   @Override
   public int getRowWidth() {
      return super.getRowWidth() + 32;
   }
}
