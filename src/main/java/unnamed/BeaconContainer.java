/*
 * Beacon menu: one payment slot backed by the beacon inventory, plus 36 player slots. Property
 * values and full-inventory syncs pass straight to that inventory, and its canStore decides who
 * may use the menu.
 */
package unnamed;

public class BeaconContainer extends Menu {

   private final BeaconPaymentSlot beaconPaymentSlot;
   private ItemContainer tileBeacon;


   @Override
   public void addListener(ContainerListener listener) {
      super.addListener(listener);
      listener.sendInventory(this, this.tileBeacon);
   }

   /**
    * Indices: 0 is payment, 1 to 27 the main inventory, 28 to 36 the hotbar. b0 and b1 are the x
    * and y origin of the player grid, so the hotbar sits at y 195.
    */
   public BeaconContainer(ItemContainer playerInventory, ItemContainer tileBeaconIn) {
      this.tileBeacon = tileBeaconIn;
      this.beaconPaymentSlot = new BeaconPaymentSlot(this, tileBeaconIn, 0, 136, 110);
      this.addSlot(this.beaconPaymentSlot);
      byte b0 = 36;
      int b1 = 137;

      int j;
      int k;
      for(j = 0; j < 3; ++j) {
         for(k = 0; k < 9; ++k) {
            this.addSlot(new ItemSlot(playerInventory, k + j * 9 + 9, b0 + k * 18, b1 + j * 18));
         }
      }

      for(j = 0; j < 9; ++j) {
         this.addSlot(new ItemSlot(playerInventory, j, b0 + j * 18, 58 + b1));
      }

   }

   @Override
   public void setProperty(int id, int data) {
      this.tileBeacon.setProperty(id, data);
   }

   /**
    * Shift-click: payment goes back to the player slots, searching from the end. A single item the
    * payment slot accepts goes there while the slot is empty. Otherwise the main inventory moves
    * to the hotbar and the hotbar to the main inventory.
    */
   @Override
   public ItemStack2 transferStackInSlot(PlayerEntity playerIn, int index) {
      ItemStack2 itemstack = null;
      ItemSlot slot = (ItemSlot)this.slots.get(index);
      if(slot != null && slot.hasStack()) {
         ItemStack2 itemstack1 = slot.getStack();
         itemstack = itemstack1.copy();
         if(index == 0) {
            if(!this.mergeItemStack(itemstack1, 1, 37, true)) {
               return null;
            }

            slot.onStackMerge(itemstack1, itemstack);
         } else if(!this.beaconPaymentSlot.hasStack() && this.beaconPaymentSlot.isItemValid(itemstack1) && itemstack1.stackSize == 1) {
            if(!this.mergeItemStack(itemstack1, 0, 1, false)) {
               return null;
            }
         } else if(index >= 1 && index < 28) {
            if(!this.mergeItemStack(itemstack1, 28, 37, false)) {
               return null;
            }
         } else if(index >= 28 && index < 37) {
            if(!this.mergeItemStack(itemstack1, 1, 28, false)) {
               return null;
            }
         } else if(!this.mergeItemStack(itemstack1, 1, 37, false)) {
            return null;
         }

         if(itemstack1.stackSize == 0) {
            slot.putStack((ItemStack2)null);
         } else {
            slot.onSlotChanged();
         }

         // Nothing moved, so returning null ends the caller's repeat.
         if(itemstack1.stackSize == itemstack.stackSize) {
            return null;
         }

         slot.onSlotUpdate(playerIn, itemstack1);
      }

      return itemstack;
   }

   public ItemContainer getTileEntity() {
      return this.tileBeacon;
   }

   @Override
   public boolean canInteractWith(PlayerEntity playerIn) {
      return this.tileBeacon.canStore(playerIn);
   }
}
