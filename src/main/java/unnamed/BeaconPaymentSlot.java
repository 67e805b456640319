/*
 * Payment slot of the beacon menu: holds one item at a time and accepts only emeralds, diamonds,
 * gold ingots and iron ingots, rejecting null.
 */
package unnamed;

class BeaconPaymentSlot extends ItemSlot {

   final BeaconContainer beaconContainer;


   @Override
   public int getItemStackLimit() {
      return 1;
   }

   public BeaconPaymentSlot(BeaconContainer beaconContainer1, ItemContainer itemContainer, int slotNum, int x, int y) {
      super(itemContainer, slotNum, x, y);
      this.beaconContainer = beaconContainer1;
   }

   @Override
   public boolean isItemValid(ItemStack2 stack) {
      return stack == null?false:stack.getItem() == RegistryEntries.EMERALD || stack.getItem() == RegistryEntries.DIAMOND || stack.getItem() == RegistryEntries.GOLD_INGOT || stack.getItem() == RegistryEntries.IRON_INGOT;
   }

}
