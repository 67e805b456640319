package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.realms.RealmsMth;

class StatusEntryList extends ScrollingList {
   private final List entries = Lists.newArrayList();
   final ModeSelectScreen screen;

   public StatusEntryList(ModeSelectScreen par1StatsGeneral, GameClient par2Minecraft) {
      super(par2Minecraft, par1StatsGeneral.width, par1StatsGeneral.height, 32, par1StatsGeneral.height - 64, par1StatsGeneral.fontRenderer.lineHeight * 4);
      this.screen = par1StatsGeneral;
      this.setSelectable(false);
      Iterator entryIterator = EntityRegistry2.spawnEggs.values().iterator();

      while(true) {
         while(entryIterator.hasNext()) {
            VariantHolder holder = (VariantHolder)entryIterator.next();
            boolean hasPrimary = par1StatsGeneral.inventory.getStatValue(holder.primaryPart) > 0;
            boolean hasSecondary = par1StatsGeneral.inventory.getStatValue(holder.secondaryPart) > 0;
            if(hasPrimary || hasSecondary) {
               this.entries.add(holder);
            }
         }

         return;
      }
   }

   @Override
   protected int getItemCount() {
      return this.entries.size();
   }

   @Override
   protected boolean isItemSelected(int par1) {
      return false;
   }

   @Override
   protected void selectItem(int par1, boolean par2, int par3, int par4) {}

   @Override
   protected int getContentHeight() {
      return this.getItemCount() * this.screen.fontRenderer.lineHeight * 4;
   }

   @Override
   protected void drawItem(int par1, int par2, int par3, int par4, int par5, int par6) {
      VariantHolder holder = (VariantHolder)this.entries.get(par1);
      String name = LocalizedText.format(new StringBuilder().insert(0, RealmsMth.e(ChunkCompileTask.xorDecode(""))).append(EntityRegistry2.getNameById(holder.sizeX)).append(Layer.decodeText(EntityMoveHelper.e(""))).toString(), new Object[0]);
      int primaryValue = this.screen.inventory.getStatValue(holder.primaryPart);
      int secondaryValue = this.screen.inventory.getStatValue(holder.secondaryPart);
      String primaryText = LocalizedText.format(RealmsMth.e(ChunkCompileTask.xorDecode("")), new Object[]{Integer.valueOf(primaryValue), name});
      String secondaryText = LocalizedText.format(Layer.decodeText(EntityMoveHelper.e("")), new Object[]{name, Integer.valueOf(secondaryValue)});
      if(primaryValue == 0) {
         primaryText = LocalizedText.format(RealmsMth.e(ChunkCompileTask.xorDecode("")), new Object[]{name});
      }

      if(secondaryValue == 0) {
         secondaryText = LocalizedText.format(Layer.decodeText(EntityMoveHelper.e("")), new Object[]{name});
      }

      this.screen.drawString(this.screen.fontRenderer, name, par2 + 2 - 10, par3 + 1, 16777215);
      this.screen.drawString(this.screen.fontRenderer, primaryText, par2 + 2, par3 + 1 + this.screen.fontRenderer.lineHeight, primaryValue == 0?6316128:9474192);
      this.screen.drawString(this.screen.fontRenderer, secondaryText, par2 + 2, par3 + 1 + this.screen.fontRenderer.lineHeight * 2, secondaryValue == 0?6316128:9474192);
   }

   @Override
   protected void refreshItems() {
      this.screen.refresh2();
   }
}
