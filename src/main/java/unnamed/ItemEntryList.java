package unnamed;

class ItemEntryList extends ScrollingList {
   final ModeSelectScreen screen;

   public ItemEntryList(ModeSelectScreen par1StatsGeneral, GameClient par2Minecraft) {
      super(par2Minecraft, par1StatsGeneral.width, par1StatsGeneral.height, 32, par1StatsGeneral.height - 64, 10);
      this.screen = par1StatsGeneral;
      this.setSelectable(false);
   }

   @Override
   protected int getItemCount() {
      return ObjectRegistry.generalStats.size();
   }

   @Override
   protected boolean isItemSelected(int par1) {
      return false;
   }

   @Override
   protected void selectItem(int par1, boolean par2, int par3, int par4) {}

   @Override
   protected int getContentHeight() {
      return this.getItemCount() * 10;
   }

   @Override
   protected void drawItem(int par1, int par2, int par3, int par4, int par5, int par6) {
      StatBase stat = (StatBase)ObjectRegistry.generalStats.get(par1);
      String name = stat.createPacketBase().getName();
      this.screen.drawString(this.screen.fontRenderer, name, par2 + 2, par3 + 1, par1 % 2 == 0?16777215:9474192);
      String valueText = stat.format(this.screen.inventory.getStatValue(stat));
      this.screen.drawString(this.screen.fontRenderer, valueText, par2 + 2 + 213 - this.screen.fontRenderer.getStringWidth(valueText), par3 + 1, par1 % 2 == 0?16777215:9474192);
   }

   @Override
   protected void refreshItems() {
      this.screen.refresh2();
   }
}
