package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.optifine.ClearWater;
import net.minecraft.pathfinding.PathEntity;

import wellevia.client.ShadersRender;

class ItemColumnList extends SortableListBase {
   final ModeSelectScreen screen2;

   public ItemColumnList(ModeSelectScreen par1StatsGeneral, GameClient par2Minecraft) {
      super(par1StatsGeneral, par2Minecraft);
      this.screen2 = par1StatsGeneral;
      this.items = Lists.newArrayList();
      Iterator entryIterator = ObjectRegistry.itemStatList.iterator();

      while(true) {
         while(entryIterator.hasNext()) {
            ItemStat stat = (ItemStat)entryIterator.next();
            boolean hasValue = par1StatsGeneral.inventory.getStatValue(stat) > 0;
            int itemId = Block2.getIdFor(stat.getItem());
            if(!hasValue && ObjectRegistry.extraItemStats[itemId] != null && par1StatsGeneral.inventory.getStatValue(ObjectRegistry.extraItemStats[itemId]) > 0) {
               hasValue = true;
            }

            if(!hasValue && ObjectRegistry.craftStats[itemId] != null && par1StatsGeneral.inventory.getStatValue(ObjectRegistry.craftStats[itemId]) > 0) {
               hasValue = true;
            }

            if(hasValue) {
               this.items.add(stat);
            }
         }

         this.comparator = new ItemSlotComparator(this, par1StatsGeneral);
         return;
      }
   }

   @Override
   protected String getColumnTitle(int par1) {
      return par1 == 1?ClearWater.e(ShadersRender.H("")):(par1 == 2?PathEntity.H(BlockFluidRenderer.e("")):ClearWater.e(ShadersRender.H("")));
   }

   @Override
   protected void drawItem(int par1, int par2, int par3, int par4, int par5, int par6) {
      ItemStat stat = this.getItem(par1);
      Block2 item = stat.getItem();
      this.screen2.drawItemSlot(par2 + 40, par3, item);
      int itemId = Block2.getIdFor(item);
      this.drawItemName(ObjectRegistry.extraItemStats[itemId], par2 + 115, par3, par1 % 2 == 0);
      this.drawItemName(ObjectRegistry.craftStats[itemId], par2 + 165, par3, par1 % 2 == 0);
      this.drawItemName(stat, par2 + 215, par3, par1 % 2 == 0);
   }

   @Override
   protected void drawHeader(int par1, int par2, SharedTessellator par3Tessellator) {
      super.drawHeader(par1, par2, par3Tessellator);
      if(this.hoveredColumn == 0) {
         this.screen2.drawIconQuad(par1 + 115 - 18 + 1, par2 + 1 + 1, 72, 18);
      } else {
         this.screen2.drawIconQuad(par1 + 115 - 18, par2 + 1, 72, 18);
      }

      if(this.hoveredColumn == 1) {
         this.screen2.drawIconQuad(par1 + 165 - 18 + 1, par2 + 1 + 1, 18, 18);
      } else {
         this.screen2.drawIconQuad(par1 + 165 - 18, par2 + 1, 18, 18);
      }

      if(this.hoveredColumn == 2) {
         this.screen2.drawIconQuad(par1 + 215 - 18 + 1, par2 + 1 + 1, 36, 18);
      } else {
         this.screen2.drawIconQuad(par1 + 215 - 18, par2 + 1, 36, 18);
      }

   }
}
