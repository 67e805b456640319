/*
 * A fixed width-by-height grid of item stacks that a menu uses as an inventory. takeItem and
 * insertAt tell the owning menu through onCraftMatrixChanged so it can recompute. peekItem and
 * markDirty empty slots without that notice. The viewer hooks and setProperty do nothing, and
 * canStore lets any player use it.
 */
package unnamed;

import net.minecraft.client.renderer.StitcherException;
import net.minecraft.village.MerchantRecipe;

public class CraftingGrid implements ItemContainer {
   public ItemStack2 getStackInSlot(int index) { return this.getItem(index); }

   private final ItemStack2[] stackList;
   private final int width;
   private final int height;
   private final Menu eventListener;


   @Override
   public boolean canStore(PlayerEntity playerIn) {
      return true;
   }

   @Override
   public void removeViewer(PlayerEntity player) {}

   @Override
   public int size2() {
      return this.stackList.length;
   }

   public int getWidth() {
      return this.width;
   }

   /**
    * The index is row + column * width, so row runs across the width; with width 3, row 2 and
    * column 1 give index 5.
    */
   public ItemStack2 getStackInRowAndColumn(int row, int column) {
      return row >= 0 && row < this.width && column >= 0 && column <= this.height?this.getItem(row + column * this.width):null;
   }

   @Override
   public void addToWorld() {}

   /**
    * Takes the whole stack when count covers it, and otherwise splits count items off; both paths
    * notify the menu, and an empty slot returns null.
    */
   @Override
   public ItemStack2 takeItem(int index, int count) {
      if(this.stackList[index] != null) {
         ItemStack2 itemstack;
         if(this.stackList[index].stackSize <= count) {
            itemstack = this.stackList[index];
            this.stackList[index] = null;
            this.eventListener.onCraftMatrixChanged(this);
            return itemstack;
         } else {
            itemstack = this.stackList[index].splitStack(count);
            if(this.stackList[index].stackSize == 0) {
               this.stackList[index] = null;
            }

            this.eventListener.onCraftMatrixChanged(this);
            return itemstack;
         }
      } else {
         return null;
      }
   }

   @Override
   public String getName() {
      return MerchantRecipe.H(StitcherException.H(""));
   }

   public int getHeight() {
      return this.height;
   }

   @Override
   public void addViewer(PlayerEntity player) {}

   /**
    * isEmpty always returns false, so this always builds a FormattedComponent from the name.
    */
   @Override
   public Component createNbt() {
      return (Component)(this.isEmpty()?new ConstantTextValue(this.getName()):new FormattedComponent(this.getName()));
   }

   @Override
   public void insertAt(int index, ItemStack2 stack) {
      this.stackList[index] = stack;
      this.eventListener.onCraftMatrixChanged(this);
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public int getFirstSlot() {
      return 0;
   }

   @Override
   public int getLimitFor(int id) {
      return 0;
   }

   public CraftingGrid(Menu eventHandlerIn, int width, int height) {
      this.stackList = new ItemStack2[width * height];
      this.eventListener = eventHandlerIn;
      this.width = width;
      this.height = height;
   }

   @Override
   public int getLimit() {
      return 64;
   }

   /**
    * Removes and returns the stack without notifying the menu.
    */
   @Override
   public ItemStack2 peekItem(int index) {
      if(this.stackList[index] != null) {
         ItemStack2 itemstack = this.stackList[index];
         this.stackList[index] = null;
         return itemstack;
      } else {
         return null;
      }
   }

   @Override
   public boolean canAccept(int index, ItemStack2 stack) {
      return true;
   }

   /**
    * Clears every slot without notifying the menu.
    */
   @Override
   public void markDirty() {
      for(int i = 0; i < this.stackList.length; ++i) {
         this.stackList[i] = null;
      }

   }

   @Override
   public void setProperty(int id, int data) {}

   /**
    * An index at or past the end gives null; a negative index throws
    * ArrayIndexOutOfBoundsException.
    */
   @Override
   public ItemStack2 getItem(int index) {
      return index >= this.size2()?null:this.stackList[index];
   }
}
