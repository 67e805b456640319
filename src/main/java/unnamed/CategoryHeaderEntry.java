package unnamed;

public class CategoryHeaderEntry implements EntryRow {
   private final String label;
   private final int labelWidth;
   final KeyBindingList owner;

   public CategoryHeaderEntry(KeyBindingList parent, String par1Str) {
      this.owner = parent;
      this.label = LocalizedText.format(par1Str, new Object[0]);
      this.labelWidth = parent.parentScreen.fontRenderer.getStringWidth(this.label);
   }

   @Override
   public boolean mouseClicked(int index, int x, int y, int par4, int par5, int par6) {
      return false;
   }

   @Override
   public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
      this.owner.parentScreen.fontRenderer.drawString(this.label, this.owner.parentScreen.scaledResolution.getWidth() / 2 - this.labelWidth / 2, y + slotHeight - this.owner.parentScreen.fontRenderer.lineHeight - 1, 16777215);
   }

   @Override
   public void mouseReleased(int index, int par2, int par3, int par4, int par5, int par6) {}

   @Override
   public void drawBackground(int index, int x, int y) {}
}
