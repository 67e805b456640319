/*
 * Chest menu: one slot per chest inventory entry in rows of 9, followed by the player's inventory.
 * The constructor registers the player as a viewer of the chest inventory and onContainerClosed
 * removes them, so the two calls stay paired.
 */
package unnamed;

public class ChestContainer extends Menu {

   private ItemContainer chestInventory;
   private int rowCount;


   public ChestContainer(ItemContainer playerInventory, ItemContainer chestInventory, PlayerEntity player) {
      this.chestInventory = chestInventory;
      // Integer division: 27 entries give 3 rows and 54 give 6; entries beyond a multiple of 9 get
      // no slot.
      this.rowCount = chestInventory.size2() / 9;
      chestInventory.addViewer(player);
      // Vertical shift of the player grid relative to a 4-row chest: 3 rows move it up by 18, and
      // 6 rows move it down by 36.
      int i = (this.rowCount - 4) * 18;

      int j;
      int k;
      for(j = 0; j < this.rowCount; ++j) {
         for(k = 0; k < 9; ++k) {
            this.addSlot(new ItemSlot(chestInventory, k + j * 9, 8 + k * 18, 18 + j * 18));
         }
      }

      for(j = 0; j < 3; ++j) {
         for(k = 0; k < 9; ++k) {
            this.addSlot(new ItemSlot(playerInventory, k + j * 9 + 9, 8 + k * 18, 103 + j * 18 + i));
         }
      }

      for(j = 0; j < 9; ++j) {
         this.addSlot(new ItemSlot(playerInventory, j, 8 + j * 18, 161 + i));
      }

   }

   public ItemContainer getChestInventory() {
      return this.chestInventory;
   }

   @Override
   public void onContainerClosed(PlayerEntity playerIn) {
      super.onContainerClosed(playerIn);
      this.chestInventory.removeViewer(playerIn);
   }

   /**
    * Chest slots move to the player slots, searching from the end, and player slots move into the
    * chest. Returns null if mergeItemStack fails, and otherwise the copy made before the move.
    */
   @Override
   public ItemStack2 transferStackInSlot(PlayerEntity playerIn, int index) {
      ItemStack2 slot = null;
      ItemSlot itemstack = (ItemSlot)this.slots.get(index);
      if(itemstack != null && itemstack.hasStack()) {
         ItemStack2 itemstack1 = itemstack.getStack();
         slot = itemstack1.copy();
         if(index < this.rowCount * 9) {
            if(!this.mergeItemStack(itemstack1, this.rowCount * 9, this.slots.size(), true)) {
               return null;
            }
         } else if(!this.mergeItemStack(itemstack1, 0, this.rowCount * 9, false)) {
            return null;
         }

         if(itemstack1.stackSize == 0) {
            itemstack.putStack((ItemStack2)null);
         } else {
            itemstack.onSlotChanged();
         }
      }

      return slot;
   }

   @Override
   public boolean canInteractWith(PlayerEntity playerIn) {
      return this.chestInventory.canStore(playerIn);
   }
}
