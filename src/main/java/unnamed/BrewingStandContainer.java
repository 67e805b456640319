/*
 * Brewing stand menu over a four-slot inventory (three bottles, one ingredient) plus 36 player
 * slots. Property values and full syncs go through to that inventory. detectAndSendChanges also
 * pushes property 0, read through getLimitFor(0), each time its value changes.
 */
package unnamed;

public class BrewingStandContainer extends Menu {

   private ItemContainer brewingInventory;
   /**
    * Last value of getLimitFor(0) sent to listeners, kept so that only changes are sent.
    */
   private int brewTime;
   private final ItemSlot ingredientSlot;


   @Override
   public void setProperty(int id, int data) {
      this.brewingInventory.setProperty(id, data);
   }

   @Override
   public void addListener(ContainerListener listener) {
      super.addListener(listener);
      listener.sendInventory(this, this.brewingInventory);
   }

   @Override
   public ItemStack2 transferStackInSlot(PlayerEntity playerIn, int index) {
      ItemStack2 itemstack = null;
      ItemSlot slot = (ItemSlot)this.slots.get(index);
      if(slot != null && slot.hasStack()) {
         ItemStack2 itemstack1 = slot.getStack();
         itemstack = itemstack1.copy();
         // Player slots (4 and up) are routed below; slots 0 to 3 go back to the player slots,
         // searching from the end.
         if((index < 0 || index > 2) && index != 3) {
            // An accepted ingredient goes to slot 3 only while that slot is empty. Otherwise
            // potions go to bottle slots 0 to 2, and other items move between the main inventory
            // (4 to 30) and the hotbar (31 to 39).
            if(!this.ingredientSlot.hasStack() && this.ingredientSlot.isItemValid(itemstack1)) {
               if(!this.mergeItemStack(itemstack1, 3, 4, false)) {
                  return null;
               }
            } else if(BrewingPotionSlot.isValidPotion(itemstack)) {
               if(!this.mergeItemStack(itemstack1, 0, 3, false)) {
                  return null;
               }
            } else if(index >= 4 && index < 31) {
               if(!this.mergeItemStack(itemstack1, 31, 40, false)) {
                  return null;
               }
            } else if(index >= 31 && index < 40) {
               if(!this.mergeItemStack(itemstack1, 4, 31, false)) {
                  return null;
               }
            } else if(!this.mergeItemStack(itemstack1, 4, 40, false)) {
               return null;
            }
         } else {
            if(!this.mergeItemStack(itemstack1, 4, 40, true)) {
               return null;
            }

            slot.onStackMerge(itemstack1, itemstack);
         }

         if(itemstack1.stackSize == 0) {
            slot.putStack((ItemStack2)null);
         } else {
            slot.onSlotChanged();
         }

         if(itemstack1.stackSize == itemstack.stackSize) {
            return null;
         }

         slot.onSlotUpdate(playerIn, itemstack1);
      }

      return itemstack;
   }

   @Override
   public boolean canInteractWith(PlayerEntity playerIn) {
      return this.brewingInventory.canStore(playerIn);
   }

   @Override
   public void detectAndSendChanges() {
      super.detectAndSendChanges();

      // The comparison must run before brewTime is updated below, or no change would ever be sent.
      for(int i = 0; i < this.listeners.size(); ++i) {
         ContainerListener icontainerlistener = (ContainerListener)this.listeners.get(i);
         if(this.brewTime != this.brewingInventory.getLimitFor(0)) {
            icontainerlistener.sendProgressBar(this, 0, this.brewingInventory.getLimitFor(0));
         }
      }

      this.brewTime = this.brewingInventory.getLimitFor(0);
   }

   /**
    * Slot order: bottles 0 to 2, ingredient 3, main inventory 4 to 30, hotbar 31 to 39.
    */
   public BrewingStandContainer(PlayerInventory playerInventory, ItemContainer itemContainer) {
      this.brewingInventory = itemContainer;
      this.addSlot(new BrewingPotionSlot(playerInventory.player, itemContainer, 0, 56, 46));
      this.addSlot(new BrewingPotionSlot(playerInventory.player, itemContainer, 1, 79, 53));
      this.addSlot(new BrewingPotionSlot(playerInventory.player, itemContainer, 2, 102, 46));
      this.ingredientSlot = this.addSlot(new BrewingIngredientSlot(this, itemContainer, 3, 79, 17));

      int j;
      int l;
      for(j = 0; j < 3; ++j) {
         for(l = 0; l < 9; ++l) {
            this.addSlot(new ItemSlot(playerInventory, l + j * 9 + 9, 8 + l * 18, 84 + j * 18));
         }
      }

      for(j = 0; j < 9; ++j) {
         this.addSlot(new ItemSlot(playerInventory, j, 8 + j * 18, 142));
      }

   }
}
