package unnamed;

import java.util.Comparator;

class ItemStatComparator implements Comparator {
   final ModeSelectScreen screen;
   final SlotListWidget sorter;

   ItemStatComparator(SlotListWidget par1WidgetStats, ModeSelectScreen par2GuiStats) {
      this.screen = par2GuiStats;
      this.sorter = par1WidgetStats;
   }

   @Override
   public int compare(Object par1Obj, Object par2Obj) {
      return this.compareItems((ItemStat)par1Obj, (ItemStat)par2Obj);
   }

   public int compareItems(ItemStat par1GuiSlotStats, ItemStat par2GuiSlotStats) {
      int firstId = Block2.getIdFor(par1GuiSlotStats.getItem());
      int secondId = Block2.getIdFor(par2GuiSlotStats.getItem());
      StatBase firstStat = null;
      StatBase secondStat = null;

      StatBase checkedStat;
      if(this.sorter.sortColumn == 2) {
         firstStat = ObjectRegistry.blockStats[firstId];
         secondStat = ObjectRegistry.blockStats[secondId];
         checkedStat = firstStat;
      } else if(this.sorter.sortColumn == 0) {
         firstStat = ObjectRegistry.craftStats[firstId];
         secondStat = ObjectRegistry.craftStats[secondId];
         checkedStat = firstStat;
      } else {
         if(this.sorter.sortColumn == 1) {
            firstStat = ObjectRegistry.itemStats[firstId];
            secondStat = ObjectRegistry.itemStats[secondId];
         }

         checkedStat = firstStat;
      }

      if(checkedStat != null || secondStat != null) {
         if(firstStat == null) {
            return 1;
         }

         if(secondStat == null) {
            return -1;
         }

         int firstValue = this.sorter.owner.inventory.getStatValue(firstStat);
         int secondValue = this.sorter.owner.inventory.getStatValue(secondStat);
         if(firstValue != secondValue) {
            return (firstValue - secondValue) * this.sorter.sortDirection;
         }
      }

      return firstId - secondId;
   }
}
