/*
 * Bottle slot of the brewing stand: holds one potion or splash potion, and taking out a potion
 * whose damage is above 0 awards a stat.
 */
package unnamed;

class BrewingPotionSlot extends ItemSlot {

   private PlayerEntity player;


   /**
    * Shared with BrewingStandContainer's shift-click routing, so both use the same test.
    */
   public static boolean isValidPotion(ItemStack2 stack) {
      return stack != null && (stack.getItem() == RegistryEntries.POTION || stack.getItem() == RegistryEntries.SPLASH_POTION);
   }

   public BrewingPotionSlot(PlayerEntity playerIn, ItemContainer itemContainer, int slotNum, int x, int y) {
      super(itemContainer, slotNum, x, y);
      this.player = playerIn;
   }

   @Override
   public int getItemStackLimit() {
      return 1;
   }

   @Override
   public boolean isItemValid(ItemStack2 stack) {
      return isValidPotion(stack);
   }

   @Override
   public void onSlotUpdate(PlayerEntity playerIn, ItemStack2 stack) {
      // The stat goes to the player given at construction, not to playerIn.
      if(stack.getItem() == RegistryEntries.POTION && stack.getItemDamage() > 0) {
         this.player.addStat(AchievementList.achievementAt2_8);
      }

      super.onSlotUpdate(playerIn, stack);
   }

}
