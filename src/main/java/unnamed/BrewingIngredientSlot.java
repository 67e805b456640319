/*
 * Ingredient slot of the brewing stand: takes up to 64 of any item whose Item reports
 * isBrewingIngredient for that stack, and rejects null.
 */
package unnamed;

class BrewingIngredientSlot extends ItemSlot {

   final BrewingStandContainer brewingStand;


   @Override
   public int getItemStackLimit() {
      return 64;
   }

   public BrewingIngredientSlot(BrewingStandContainer brewingStand1, ItemContainer itemContainer, int slotNum, int x, int y) {
      super(itemContainer, slotNum, x, y);
      this.brewingStand = brewingStand1;
   }

   @Override
   public boolean isItemValid(ItemStack2 stack) {
      return stack != null?stack.getItem().isBrewingIngredient(stack):false;
   }

}
