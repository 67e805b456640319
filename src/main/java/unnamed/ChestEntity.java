/*
 * Stores nine item slots with a stack limit of 64 and an optional custom name, and saves them as a
 * list of slot-tagged item compounds. Slots are filled by insertAt or addItemStack and drained by
 * takeItem or peekItem. insertAt and takeItem call addToWorld after changing a slot. readFromNBT
 * rebuilds the slot array from scratch, so the saved list fully defines the contents after a load.
 */
package unnamed;

import java.util.Random;

import net.minecraft.inventory.Container;
import net.minecraft.world.NextTickListEntry;

public class ChestEntity extends LootableTile implements ItemContainer {
   /**
    * The index is the slot number and null means empty; readFromNBT replaces the whole array.
    */
   private ItemStack2[] items = new ItemStack2[9];
   protected String customName;
   private static final Random random = new Random();

   public ChestEntity() {
   }

   public void setCustomName(String name) {
      this.customName = name;
   }

   @Override
   public String getName() {
      // isEmpty is true exactly when a custom name is set, so the custom name is returned only
      // then and a fixed string otherwise.
      if (this.isEmpty()) {
         return this.customName;
      } else {
         return ChunkPrimer2.decodeReversed(Container.H(""));
      }
   }

   /**
    * Scans from slot 0 and takes the first slot that is null or holds a stack whose item is null,
    * so slot order decides placement. It returns the slot used, or -1 when all nine slots hold
    * real items.
    */
   public int addItemStack(ItemStack2 stack) {
      for(int slot = 0; slot < this.items.length; ++slot) {
         if (this.items[slot] == null || this.items[slot].getItem() == null) {
            this.insertAt(slot, stack);
            return slot;
         }
      }

      return -1;
   }

   @Override
   public String getTitle() {
      return ResourcePackInfo.xorTextPrimary(NextTickListEntry.e(""));
   }

   @Override
   public int getLimitFor(int id) {
      return 0;
   }

   @Override
   public ItemStack2 getItem(int slot) {
      return this.items[slot];
   }

   // Picks a uniformly random non-empty slot, or -1 when all slots are empty
   public int pickRandomFilledSlot() {
      // Uses reservoir sampling, where the k-th filled slot replaces the choice with chance 1/k.
      // With filled slots 2, 5 and 7, slot 7 wins with 1/3, slot 5 with 1/2 × 2/3 = 1/3 and slot 2
      // with 1 × 1/2 × 2/3 = 1/3.
      int chosen = -1;
      int seen = 1;

      for(int slot = 0; slot < this.items.length; ++slot) {
         if (this.items[slot] != null && random.nextInt(seen++) == 0) {
            chosen = slot;
         }
      }

      return chosen;
   }

   @Override
   public boolean isEmpty() {
      if (this.customName != null) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int getFirstSlot() {
      return 0;
   }

   @Override
   public int getLimit() {
      return 64;
   }

   @Override
   public int size2() {
      return 9;
   }

   @Override
   public boolean canAccept(int slot, ItemStack2 stack) {
      return true;
   }

   @Override
   public void removeViewer(PlayerEntity player) {
   }

   @Override
   public void insertAt(int slot, ItemStack2 stack) {
      // The stack is stored first and then clamped in place, so the caller's own object is
      // changed; a stack of 70 becomes 64.
      this.items[slot] = stack;
      if (stack != null && stack.stackSize > this.getLimit()) {
         stack.stackSize = this.getLimit();
      }

      this.addToWorld();
   }

   @Override
   public void setProperty(int id, int value) {
   }

   @Override
   public void writeToNBT(CompoundTag compound) {
      super.writeToNBT(compound);
      ListTag itemList = new ListTag();

      for(int slot = 0; slot < this.items.length; ++slot) {
         if (this.items[slot] != null) {
            CompoundTag itemTag = new CompoundTag();
            // The slot index is saved as a byte next to the item data so readFromNBT can put the
            // item back in the same slot. Empty slots are skipped.
            itemTag.putByte(ChunkPrimer2.decodeReversed(NextTickListEntry.e("")), (byte)slot);
            this.items[slot].writeToNBT(itemTag);
            itemList.add(itemTag);
         }
      }

      compound.put(ResourcePackInfo.xorTextPrimary(Container.H("")), itemList);
      // The name is written only when set, so an unset name is still unset after a reload.
      if (this.isEmpty()) {
         compound.putString(ChunkPrimer2.decodeReversed(NextTickListEntry.e("")), this.customName);
      }

   }

   @Override
   public ItemStack2 takeItem(int slot, int count) {
      if (this.items[slot] != null) {
         ItemStack2 taken;
         // Asking for at least the whole stack hands over the stored object itself and empties the
         // slot. A smaller count splits off a new stack, so taking 10 from 32 leaves 22 behind.
         if (this.items[slot].stackSize <= count) {
            taken = this.items[slot];
            this.items[slot] = null;
            this.addToWorld();
            return taken;
         } else {
            taken = this.items[slot].splitStack(count);
            if (this.items[slot].stackSize == 0) {
               this.items[slot] = null;
            }

            this.addToWorld();
            return taken;
         }
      } else {
         return null;
      }
   }

   @Override
   public void readFromNBT(CompoundTag compound) {
      String itemsKey = NextTickListEntry.e("");
      super.readFromNBT(compound);
      // Type 10 selects compound entries only.
      ListTag itemList = compound.getList(ChunkPrimer2.decodeReversed(itemsKey), 10);
      // A fresh array of size2() slots, so any slot missing from the saved list ends up empty.
      this.items = new ItemStack2[this.size2()];

      for(int index = 0; index < itemList.size(); ++index) {
         CompoundTag itemTag = itemList.getCompound(index);
         // Masking with 255 reads the byte as 0 to 255, and entries for slot 9 or higher are
         // ignored.
         int slot = itemTag.getByte(ResourcePackInfo.xorTextPrimary(Container.H(""))) & 255;
         if (slot >= 0 && slot < this.items.length) {
            this.items[slot] = ItemStack2.loadFromNBT(itemTag);
         }
      }

      if (compound.hasTagOfType(ChunkPrimer2.decodeReversed(NextTickListEntry.e("")), 8)) {
         this.customName = compound.getString(ResourcePackInfo.xorTextPrimary(Container.H("")));
      }

   }

   @Override
   public boolean canStore(PlayerEntity player) {
      // Use needs this tile to still be the one registered at its position, and the player's
      // squared distance to the block centre to be at most 64, that is, within 8 blocks.
      if (this.world.getTileEntity(this.pos) != this) {
         return false;
      } else if (player.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) > 64.0D) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public ItemStack2 peekItem(int slot) {
      // Removes and returns the whole stack without splitting it and without calling addToWorld.
      if (this.items[slot] != null) {
         ItemStack2 removed = this.items[slot];
         this.items[slot] = null;
         return removed;
      } else {
         return null;
      }
   }

   @Override
   public void markDirty() {
      for(int slot = 0; slot < this.items.length; ++slot) {
         this.items[slot] = null;
      }

   }

   @Override
   public Menu createContainer(PlayerInventory playerInventory, PlayerEntity player) {
      return new ChestContainer2(playerInventory, this);
   }

   @Override
   public void addViewer(PlayerEntity player) {
   }
}
