/*
 * Builds the anvil menu and computes its single result from two inputs: the first item, and a
 * second item that is repair material, the same item, or an enchanted book. When the input
 * inventory reports a change, onCraftMatrixChanged calls updateRepairOutput. That method writes
 * the result into the one-slot output inventory and stores its price in maximumCost.
 * updateItemName feeds rename text into the same computation. AnvilOutputSlot reads maximumCost
 * and materialCount to charge the player and use up the inputs when the result is taken, and
 * listeners receive maximumCost as property 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AnvilContainer extends Menu {
   private static final Logger LOGGER = LogManager.getLogger();
   private ItemContainer outputInventory = new SingleSlotInventory();
   /**
    * Two-slot input inventory that calls back into this menu; it is built in a field initializer,
    * so it receives this container before the constructor body has set world, pos and player.
    */
   ItemContainer inputInventory = new AnvilInputInventory(this, ConfigStore.decryptD(TypedName.decodeReverse("")), true, 2);
   private World world;
   private BlockPos2 pos;
   /**
    * Total price of the current result; 0 means there is nothing to pay for, and the output slot
    * then refuses the item. Values of 40 or more block the result unless the player's
    * abilities.needsNewTarget is set.
    */
   public int maximumCost;
   /**
    * How many items of the second input a material repair used up; AnvilOutputSlot removes exactly
    * this many, and when it is 0 the whole second slot is cleared instead.
    */
   int materialCount;
   /**
    * Rename text set by updateItemName; when blank or null, any custom name is stripped from the
    * result.
    */
   private String itemName;
   private final PlayerEntity player;

   /**
    * Only property 0 is handled: the cost that addListener sends, stored so both ends show the
    * same price.
    */
   @Override
   public void setProperty(int id, int data) {
      if(id == 0) {
         this.maximumCost = data;
      }

   }

   /**
    * On the server side only, each input item is dropped at the player; the output is not dropped,
    * because it is derived from those inputs.
    */
   @Override
   public void onContainerClosed(PlayerEntity playerIn) {
      super.onContainerClosed(playerIn);
      if(!this.world.isRemote) {
         for(int i = 0; i < this.inputInventory.size2(); ++i) {
            ItemStack2 itemstack = this.inputInventory.peekItem(i);
            if(itemstack != null) {
               playerIn.dropItem(itemstack, false);
            }
         }

      }
   }

   /**
    * Shift-click routing over 39 slots: 0 and 1 are inputs, 2 is the result, 3 to 29 are the main
    * inventory and 30 to 38 the hotbar. The result goes to the player slots searching from the
    * end, player slots go into the inputs, and inputs go back to the player. Returns null when the
    * merge fails or nothing moved; otherwise returns the copy made before the move.
    */
   @Override
   public ItemStack2 transferStackInSlot(PlayerEntity playerIn, int index) {
      ItemStack2 itemstack = null;
      ItemSlot slot = (ItemSlot)this.slots.get(index);
      if(slot != null && slot.hasStack()) {
         ItemStack2 itemstack1 = slot.getStack();
         itemstack = itemstack1.copy();
         if(index == 2) {
            if(!this.mergeItemStack(itemstack1, 3, 39, true)) {
               return null;
            }

            // Lets the slot react to the amount actually merged, compared with the copy taken
            // before.
            slot.onStackMerge(itemstack1, itemstack);
         } else if(index != 0 && index != 1) {
            if(index >= 3 && index < 39 && !this.mergeItemStack(itemstack1, 0, 2, false)) {
               return null;
            }
         } else if(!this.mergeItemStack(itemstack1, 3, 39, false)) {
            return null;
         }

         if(itemstack1.stackSize == 0) {
            slot.putStack((ItemStack2)null);
         } else {
            slot.onSlotChanged();
         }

         if(itemstack1.stackSize == itemstack.stackSize) {
            return null;
         }

         // For the result slot this runs AnvilOutputSlot.onSlotUpdate, which charges the cost and
         // uses up the inputs.
         slot.onSlotUpdate(playerIn, itemstack1);
      }

      return itemstack;
   }

   /**
    * The order of addSlot calls fixes the indices used in transferStackInSlot: inputs 0 and 1,
    * result 2, then 27 main-inventory slots (inventory indices 9 to 35) and 9 hotbar slots (0 to
    * 8).
    */
   public AnvilContainer(PlayerInventory playerInventoryIn, World worldIn, BlockPos2 blockPosIn, PlayerEntity player) {
      this.pos = blockPosIn;
      this.world = worldIn;
      this.player = player;
      this.addSlot(new ItemSlot(this.inputInventory, 0, 27, 47));
      this.addSlot(new ItemSlot(this.inputInventory, 1, 76, 47));
      this.addSlot(new AnvilOutputSlot(this, this.outputInventory, 2, 134, 47, worldIn, blockPosIn));

      int i;
      for(i = 0; i < 3; ++i) {
         for(int j = 0; j < 9; ++j) {
            // Adding 9 skips the hotbar indices; for example, row 1, column 2 is inventory index
            // 20, drawn at x 44, y 102.
            this.addSlot(new ItemSlot(playerInventoryIn, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
         }
      }

      for(i = 0; i < 9; ++i) {
         this.addSlot(new ItemSlot(playerInventoryIn, i, 8 + i * 18, 142));
      }

   }

   /**
    * The menu stays usable only while the block at pos is still an anvil and the player is within
    * 8 blocks of its centre, tested as a squared distance against 64.
    */
   @Override
   public boolean canInteractWith(PlayerEntity playerIn) {
      return this.world.getBlockState(this.pos).getBlock() != Blocks2.ANVIL?false:playerIn.getDistanceSq((double)this.pos.getX() + 0.5D, (double)this.pos.getY() + 0.5D, (double)this.pos.getZ() + 0.5D) <= 64.0D;
   }

   /**
    * A new listener gets the current cost at once as property 0, which setProperty picks up on the
    * other end.
    */
   @Override
   public void addListener(ContainerListener listener) {
      super.addListener(listener);
      listener.sendProgressBar(this, 0, this.maximumCost);
   }

   /**
    * Only changes to the inputs recompute the result; changes to the output inventory do not.
    */
   @Override
   public void onCraftMatrixChanged(ItemContainer inventoryIn) {
      super.onCraftMatrixChanged(inventoryIn);
      if(inventoryIn == this.inputInventory) {
         this.updateRepairOutput();
      }

   }

   /**
    * k adds up the cost of what this operation does, and l1 holds the repair costs the inputs
    * already carry; maximumCost ends as their sum. itemstack1 is a working copy that becomes the
    * result, and map holds its enchantments, which are written back only if a result survives.
    */
   public void updateRepairOutput() {
      byte i = 0;
      char j = 1;
      int i1 = 1;
      boolean flag = true;
      boolean flag1 = true;
      int j1 = 1;
      int k1 = 1;
      ItemStack2 itemstack = this.inputInventory.getItem(0);
      this.maximumCost = 1;
      int k = 0;
      int l = 0;
      int i2 = 0;
      // An empty first slot clears both the result and the cost.
      if(itemstack == null) {
         this.outputInventory.insertAt(0, (ItemStack2)null);
         this.maximumCost = 0;
      } else {
         ItemStack2 itemstack1 = itemstack.copy();
         ItemStack2 itemstack2 = this.inputInventory.getItem(1);
         Map map = EnchantmentHelper.getEnchantments(itemstack1);
         boolean flag2 = false;
         // l is always 0 here, so l1 is just the sum of the two inputs' stored repair costs.
         int l1 = l + itemstack.getRepairCost() + (itemstack2 == null?0:itemstack2.getRepairCost());
         this.materialCount = 0;
         if(itemstack2 != null) {
            // flag2 marks a second item that is an enchanted book with at least one stored
            // enchantment; such a book halves enchantment costs and skips the durability merge.
            flag2 = itemstack2.getItem() == RegistryEntries.ENCHANTED_BOOK && RegistryEntries.ENCHANTED_BOOK.getStoredEnchantments(itemstack2).size() > 0;
            // Material repair: each consumed item restores up to a quarter of max durability and
            // adds 1 to k.
            if(itemstack1.isStackValid() && itemstack1.getItem().isRepairable(itemstack, itemstack2)) {
               int j2 = Math.min(itemstack1.getMetadata(), itemstack1.getMaxDamage() / 4);
               // An item with damage 0 has nothing to repair, so there is no result.
               if(j2 <= 0) {
                  this.outputInventory.insertAt(0, (ItemStack2)null);
                  this.maximumCost = 0;
                  return;
               }

               int k2;
               // Example: max damage 100, damage 60 and 5 materials. The repair steps are 25, 25
               // and 10, so damage reaches 0 after 3 items; k becomes 3 and materialCount 3.
               for(k2 = 0; j2 > 0 && k2 < itemstack2.stackSize; ++k2) {
                  int l2 = itemstack1.getMetadata() - j2;
                  itemstack1.setItemDamage(l2);
                  ++k;
                  j2 = Math.min(itemstack1.getMetadata(), itemstack1.getMaxDamage() / 4);
               }

               this.materialCount = k2;
            } else {
               // Without a book, both items must be the same item and isStackValid must hold for
               // the first; otherwise there is no result.
               if(!flag2 && (itemstack1.getItem() != itemstack2.getItem() || !itemstack1.isStackValid())) {
                  this.outputInventory.insertAt(0, (ItemStack2)null);
                  this.maximumCost = 0;
                  return;
               }

               // Adds the remaining durability of both items plus a bonus of 12% of max
               // durability. Example: max 100, damage 70 and 50 gives 30 + 50 + 12 = 92 left, so
               // damage becomes 8; since 8 is below 70, k grows by 2.
               if(itemstack1.isStackValid() && !flag2) {
                  int i3 = itemstack.getMaxDamage() - itemstack.getMetadata();
                  int j3 = itemstack2.getMaxDamage() - itemstack2.getMetadata();
                  int k3 = j3 + itemstack1.getMaxDamage() * 12 / 100;
                  int l3 = i3 + k3;
                  int i4 = itemstack1.getMaxDamage() - l3;
                  // Clamped so that surplus durability never produces negative damage.
                  if(i4 < 0) {
                     i4 = 0;
                  }

                  if(i4 < itemstack1.getItemDamage()) {
                     itemstack1.setItemDamage(i4);
                     k += 2;
                  }
               }

               Map map1 = EnchantmentHelper.getEnchantments(itemstack2);
               Iterator iterator1 = map1.keySet().iterator();

               while(iterator1.hasNext()) {
                  int j4 = ((Integer)iterator1.next()).intValue();
                  Enchantment2 enchantment = Enchantment2.getById(j4);
                  if(enchantment != null) {
                     // Merged level: equal levels go up by one (2 and 2 give 3), and unequal
                     // levels keep the higher one.
                     int k4 = map.containsKey(Integer.valueOf(j4))?((Integer)map.get(Integer.valueOf(j4))).intValue():0;
                     int l4 = ((Integer)map1.get(Integer.valueOf(j4))).intValue();
                     if(k4 == l4) {
                        ++l4;
                     } else {
                        l4 = Math.max(l4, k4);
                     }

                     boolean flag5 = enchantment.canApply(itemstack);
                     // Applicability is forced when abilities.needsNewTarget is set or the first
                     // item is itself an enchanted book.
                     if(this.player.abilities.needsNewTarget || itemstack.getItem() == RegistryEntries.ENCHANTED_BOOK) {
                        flag5 = true;
                     }

                     Iterator iterator = map.keySet().iterator();

                     // Each enchantment already in map that conflicts with this one blocks it and
                     // adds 1 to k, even though nothing is applied. map also holds enchantments
                     // added earlier in this loop.
                     while(iterator.hasNext()) {
                        int i5 = ((Integer)iterator.next()).intValue();
                        if(i5 != j4 && !enchantment.isCompatible(Enchantment2.getById(i5))) {
                           flag5 = false;
                           ++k;
                        }
                     }

                     if(flag5) {
                        if(l4 > enchantment.getMaxLevel()) {
                           l4 = enchantment.getMaxLevel();
                        }

                        map.put(Integer.valueOf(j4), Integer.valueOf(l4));
                        // cost per level depends on the enchantment's rarity; other rarities cost nothing
                        int j5 = 0;
                        switch(enchantment.getRarity()) {
                        case 1:
                           j5 = 8;
                           break;
                        case 2:
                           j5 = 4;
                           break;
                        case 5:
                           j5 = 2;
                           break;
                        case 10:
                           j5 = 1;
                        }

                        // Book enchantments cost half per level, with a minimum of 1. For example,
                        // rarity 1 costs 8 per level, or 4 from a book, so level 3 from a book
                        // adds 12 to k.
                        if(flag2) {
                           j5 = Math.max(1, j5 / 2);
                        }

                        k += j5 * l4;
                     }
                  }
               }
            }
         }

         // Renaming adds 1 to k, either by clearing an existing custom name when the text is blank
         // or by setting a name that differs from the current display name; i2 records this share
         // of k.
         if(StringUtils.isBlank(this.itemName)) {
            if(itemstack.hasCustomName()) {
               i2 = 1;
               k += i2;
               itemstack1.removeCustomName();
            }
         } else if(!this.itemName.equals(itemstack.getDisplayName())) {
            i2 = 1;
            k += i2;
            itemstack1.setDisplayName(this.itemName);
         }

         this.maximumCost = l1 + k;
         // With no chargeable change there is no result, though maximumCost still keeps the
         // carried repair costs.
         if(k <= 0) {
            itemstack1 = null;
         }

         // A pure rename is never refused for its price; its cost is capped at 39 instead.
         if(i2 == k && i2 > 0 && this.maximumCost >= 40) {
            this.maximumCost = 39;
         }

         // Any other cost of 40 or more refuses the result unless abilities.needsNewTarget is set;
         // the cost itself stays.
         if(this.maximumCost >= 40 && !this.player.abilities.needsNewTarget) {
            itemstack1 = null;
         }

         if(itemstack1 != null) {
            // New repair cost: the larger of the two inputs' repair costs, doubled plus one, so 0
            // becomes 1, 1 becomes 3 and 3 becomes 7. It feeds l1 the next time this result is
            // used.
            int repairCost = itemstack1.getRepairCost();
            if(itemstack2 != null && repairCost < itemstack2.getRepairCost()) {
               repairCost = itemstack2.getRepairCost();
            }

            repairCost = repairCost * 2 + 1;
            itemstack1.setRepairCost(repairCost);
            EnchantmentHelper.setEnchantments(map, itemstack1);
         }

         // Writing null here empties the output slot, which is how the refusals above take effect;
         // detectAndSendChanges then pushes the changes to listeners.
         this.outputInventory.insertAt(0, itemstack1);
         this.detectAndSendChanges();
      }
   }

   /**
    * Uses BlockPos2.ORIGIN as the position, so canInteractWith checks the block at the origin.
    */
   public AnvilContainer(PlayerInventory playerInventoryIn, World worldIn, PlayerEntity player) {
      this(playerInventoryIn, worldIn, BlockPos2.ORIGIN, player);
   }

   /**
    * Applies the name to the current result right away, then recomputes, which replaces the output
    * and updates the cost for the new name.
    */
   public void updateItemName(String newName) {
      this.itemName = newName;
      if(this.getSlot(2).hasStack()) {
         ItemStack2 itemstack = this.getSlot(2).getStack();
         if(StringUtils.isBlank(newName)) {
            itemstack.removeCustomName();
         } else {
            itemstack.setDisplayName(this.itemName);
         }
      }

      this.updateRepairOutput();
   }

}
