/*
 * Combines one filled map with one or more empty maps into that many plus one copies of the filled
 * map. matches and getCraftingResult apply the same scan: any item other than the two map kinds
 * fails, and so does a second filled map. The fixed output is null because the result depends on
 * the grid.
 */
package unnamed;

public class ItemAppendRecipe implements CraftingRecipe {
   @Override
   public ItemStack2 getRecipeOutput() {
      return null;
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

   @Override
   public ItemStack2 getCraftingResult(CraftingGrid inventory) {
      // The scan repeats the checks from matches, so the result is also correct when this is
      // called without an earlier match.
      int emptyCount = 0;
      ItemStack2 source = null;

      for (int slot = 0; slot < inventory.size2(); slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null) {
            if (stack.getItem() == RegistryEntries.FILLED_MAP) {
               if (source != null) {
                  return null;
               }

               source = stack;
            } else {
               if (stack.getItem() != RegistryEntries.MAP) {
                  return null;
               }

               emptyCount++;
            }
         }
      }

      if (source != null && emptyCount >= 1) {
         // Example: one filled map and 3 empty maps give 4 filled maps with the source map's
         // damage.
         ItemStack2 copy = new ItemStack2(RegistryEntries.FILLED_MAP, emptyCount + 1, source.getItemDamage());
         // A custom name is carried over to the copies; the rest of the source map's tag is not
         // copied.
         if (source.hasCustomName()) {
            copy.setDisplayName(source.getDisplayName());
         }

         return copy;
      } else {
         return null;
      }
   }

   @Override
   public boolean matches(CraftingGrid inventory, World world) {
      int emptyCount = 0;
      ItemStack2 source = null;

      for (int slot = 0; slot < inventory.size2(); slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null) {
            if (stack.getItem() == RegistryEntries.FILLED_MAP) {
               if (source != null) {
                  return false;
               }

               source = stack;
            } else {
               if (stack.getItem() != RegistryEntries.MAP) {
                  return false;
               }

               emptyCount++;
            }
         }
      }

      // Without any empty map there is nothing to copy into, so a lone filled map does not match.
      if (source != null && emptyCount > 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int getRecipeSize() {
      return 9;
   }
}
