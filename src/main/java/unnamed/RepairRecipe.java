/*
 * Combines two single items of the same kind into one item with their remaining durability added
 * up plus a bonus. An item kind only qualifies if blocksLight() is true, and getLightOpacity()
 * serves as its full durability. matches and getCraftingResult each make the same checks
 * independently; the fixed output is null because the result depends on the inputs.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class RepairRecipe implements CraftingRecipe {
   @Override
   public int getRecipeSize() {
      return 4;
   }

   @Override
   public ItemStack2 getRecipeOutput() {
      return null;
   }

   @Override
   public ItemStack2 getCraftingResult(CraftingGrid inventory) {
      List stacks = Lists.newArrayList();

      for (int slot = 0; slot < inventory.size2(); slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null) {
            stacks.add(stack);
            // Each later stack is checked against the first stack, so the first mismatch ends the
            // scan.
            if (stacks.size() > 1) {
               ItemStack2 first = (ItemStack2)stacks.get(0);
               if (stack.getItem() != first.getItem() || first.stackSize != 1 || stack.stackSize != 1 || !first.getItem().blocksLight()) {
                  return null;
               }
            }
         }
      }

      // Exactly two stacks are needed: a lone item or three matching items both return null.
      if (stacks.size() == 2) {
         ItemStack2 first = (ItemStack2)stacks.get(0);
         ItemStack2 second = (ItemStack2)stacks.get(1);
         if (first.getItem() == second.getItem() && first.stackSize == 1 && second.stackSize == 1 && first.getItem().blocksLight()) {
            Block2 item = first.getItem();
            Block2 sameItem = item;
            // remaining durability of both stacks plus a 5% bonus
            int durability = item.getLightOpacity() - first.getMetadata() + (item.getLightOpacity() - second.getMetadata()) + sameItem.getLightOpacity() * 5 / 100;
            int damage = sameItem.getLightOpacity() - durability;
            // Example: metadata 30 and 50 give 70 + 50 + 5 = 125, so the damage would be -25 and
            // is clamped to 0, a fully repaired item.
            if (damage < 0) {
               damage = 0;
            }

            return new ItemStack2(first.getItem(), 1, damage);
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public boolean matches(CraftingGrid inventory, World world) {
      List stacks = Lists.newArrayList();

      for (int slot = 0; slot < inventory.size2(); slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null) {
            stacks.add(stack);
            if (stacks.size() > 1) {
               ItemStack2 first = (ItemStack2)stacks.get(0);
               if (stack.getItem() != first.getItem() || first.stackSize != 1 || stack.stackSize != 1 || !first.getItem().blocksLight()) {
                  return false;
               }
            }
         }
      }

      // Only the count is checked here; the per-stack checks above have already ensured both
      // stacks are the same qualifying item.
      if (stacks.size() == 2) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public ItemStack2[] getRemainingItems(CraftingGrid inventory) {
      // A slot whose item has a parent gets a new stack of that parent; every other slot stays
      // null.
      ItemStack2[] remaining = new ItemStack2[inventory.size2()];

      for (int slot = 0; slot < remaining.length; slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null && stack.getItem().hasParent()) {
            remaining[slot] = new ItemStack2(stack.getItem().getParent());
         }
      }

      return remaining;
   }
}
