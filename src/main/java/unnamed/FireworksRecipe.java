/*
 * Recognises three firework grids: a rocket (gunpowder, one paper, optional charges), a new charge
 * (one gunpowder, dyes, optional shape and effect items), and a recoloured charge (one charge plus
 * dyes only). matches first counts each ingredient kind, then picks a case from the counts and
 * builds the result in a second pass. The result is kept in a field, so getCraftingResult and
 * getRecipeOutput only reflect the latest matches call, and getCraftingResult needs a successful
 * match before it is called.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.block.state.pattern.BlockPattern;

public class FireworksRecipe implements CraftingRecipe {
   /**
    * Output of the last successful match; every matches call resets it to null first.
    */
   private ItemStack2 result;

   @Override
   public ItemStack2 getCraftingResult(CraftingGrid inventory) {
      return this.result.copy();
   }

   @Override
   public int getRecipeSize() {
      // RecipeComparator orders recipes of the same kind by this size, with larger sizes first.
      return 10;
   }

   @Override
   public boolean matches(CraftingGrid inventory, World world) {
      // Clearing the field first keeps a failed match from leaving an old output behind.
      this.result = null;
      int paperCount = 0;
      int gunpowderCount = 0;
      int dyeCount = 0;
      int chargeCount = 0;
      int effectCount = 0;
      int shapeCount = 0;

      // Any stack outside the listed kinds ends the match at once. Glowstone and diamond count as
      // effects; fire charge, feather, gold nugget and skull count as shapes.
      for (int slot = 0; slot < inventory.size2(); slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null) {
            if (stack.getItem() == RegistryEntries.GUNPOWDER) {
               gunpowderCount++;
            } else if (stack.getItem() == RegistryEntries.FIREWORK_CHARGE) {
               chargeCount++;
            } else if (stack.getItem() == RegistryEntries.DYE) {
               dyeCount++;
            } else if (stack.getItem() == RegistryEntries.PAPER) {
               paperCount++;
            } else if (stack.getItem() == RegistryEntries.GLOWSTONE_DUST) {
               effectCount++;
            } else if (stack.getItem() == RegistryEntries.DIAMOND) {
               effectCount++;
            } else if (stack.getItem() == RegistryEntries.FIRE_CHARGE) {
               shapeCount++;
            } else if (stack.getItem() == RegistryEntries.FEATHER) {
               shapeCount++;
            } else if (stack.getItem() == RegistryEntries.GOLD_NUGGET) {
               shapeCount++;
            } else {
               if (stack.getItem() != RegistryEntries.SKULL) {
                  return false;
               }

               shapeCount++;
            }
         }
      }

      // from here on effectCount holds every ingredient besides paper, gunpowder and charges
      effectCount += dyeCount + shapeCount;
      // This bound applies to every case. Example: 2 gunpowder, 1 paper and 3 charges with nothing
      // else gives effectCount 0, so the rocket case builds a rocket with flight byte 2 and three
      // charge tags.
      if (gunpowderCount > 3 || paperCount > 1) {
         return false;
      } else if (gunpowderCount >= 1 && paperCount == 1 && effectCount == 0) {
         this.result = new ItemStack2(RegistryEntries.FIREWORKS);
         // A rocket with no charges gets no tag at all.
         if (chargeCount > 0) {
            CompoundTag outerTag = new CompoundTag();
            CompoundTag innerTag = new CompoundTag();
            ListTag chargeTags = new ListTag();

            for (int slot = 0; slot < inventory.size2(); slot++) {
               ItemStack2 stack = inventory.getItem(slot);
               // Only charges whose tag holds a compound (type 10, the type that getCompound then
               // reads) are copied; charges without it still counted toward chargeCount.
               if (stack != null && stack.getItem() == RegistryEntries.FIREWORK_CHARGE && stack.hasTagCompound() && stack.getTagCompound().hasTagOfType(BlockPattern.e(LazyValue.xorDecodeA("")), 10)) {
                  chargeTags.add(stack.getTagCompound().getCompound(QuadDistanceComparator.decodeStringA(WorldBorder2.decodeString(""))));
               }
            }

            String key = LazyValue.xorDecodeA("");
            innerTag.put(BlockPattern.e(WorldBorder2.decodeString("")), chargeTags);
            // The flight value is the gunpowder count, which the earlier checks limit to 1 through
            // 3.
            innerTag.putByte(QuadDistanceComparator.decodeStringA(key), (byte)gunpowderCount);
            outerTag.put(BlockPattern.e(LazyValue.xorDecodeA("")), innerTag);
            this.result.setTagCompound(outerTag);
         }

         return true;
      } else if (gunpowderCount == 1 && paperCount == 0 && chargeCount == 0 && dyeCount > 0 && shapeCount <= 1) {
         this.result = new ItemStack2(RegistryEntries.FIREWORK_CHARGE);
         CompoundTag outerTag = new CompoundTag();
         CompoundTag innerTag = new CompoundTag();
         // The shape stays 0 without a shape item; because shapeCount is at most 1, only one
         // assignment below can happen.
         byte shape = 0;
         List colors = Lists.newArrayList();

         for (int slot = 0; slot < inventory.size2(); slot++) {
            ItemStack2 stack = inventory.getItem(slot);
            if (stack != null) {
               if (stack.getItem() == RegistryEntries.DYE) {
                  // Masking the damage with 15 keeps the table index in the range 0 to 15.
                  colors.add(Integer.valueOf(ItemDye.VALID_META[stack.getItemDamage() & 15]));
               } else if (stack.getItem() == RegistryEntries.GLOWSTONE_DUST) {
                  // Glowstone and diamond each set a boolean flag, so a second copy of either
                  // simply sets the same flag again.
                  innerTag.putBoolean(QuadDistanceComparator.decodeStringA(WorldBorder2.decodeString("")), true);
               } else if (stack.getItem() == RegistryEntries.DIAMOND) {
                  innerTag.putBoolean(BlockPattern.e(LazyValue.xorDecodeA("")), true);
               } else if (stack.getItem() == RegistryEntries.FIRE_CHARGE) {
                  shape = 1;
               } else if (stack.getItem() == RegistryEntries.FEATHER) {
                  shape = 4;
               } else if (stack.getItem() == RegistryEntries.GOLD_NUGGET) {
                  shape = 2;
               } else if (stack.getItem() == RegistryEntries.SKULL) {
                  shape = 3;
               }
            }
         }

         // The boxed list is copied into an int array because putIntArray takes int[].
         int[] colorArray = new int[colors.size()];
         int index = 0;

         for (int count = colorArray.length; index < count; index++) {
            colorArray[index] = ((Integer)colors.get(index)).intValue();
         }

         String key = WorldBorder2.decodeString("");
         innerTag.putIntArray(QuadDistanceComparator.decodeStringA(LazyValue.xorDecodeA("")), colorArray);
         innerTag.putByte(BlockPattern.e(key), (byte)shape);
         outerTag.put(QuadDistanceComparator.decodeStringA(WorldBorder2.decodeString("")), innerTag);
         this.result.setTagCompound(outerTag);
         return true;
      } else if (gunpowderCount == 0 && paperCount == 0 && chargeCount == 1 && dyeCount > 0 && dyeCount == effectCount) {
         List colors = Lists.newArrayList();

         for (int slot = 0; slot < inventory.size2(); slot++) {
            ItemStack2 stack = inventory.getItem(slot);
            if (stack != null) {
               if (stack.getItem() == RegistryEntries.DYE) {
                  colors.add(Integer.valueOf(ItemDye.VALID_META[stack.getItemDamage() & 15]));
               } else if (stack.getItem() == RegistryEntries.FIREWORK_CHARGE) {
                  // The result is a copy with count 1, so the charge in the grid is not changed by
                  // the recolouring.
                  this.result = stack.copy();
                  this.result.stackSize = 1;
               }
            }
         }

         int[] colorArray = new int[colors.size()];
         int index = 0;

         for (int count = colorArray.length; index < count; index++) {
            colorArray[index] = ((Integer)colors.get(index)).intValue();
         }

         // The charge must already carry its inner compound; the new dye array is then written
         // into the copy's compound.
         if (this.result != null && this.result.hasTagCompound()) {
            CompoundTag innerTag = this.result.getTagCompound().getCompound(BlockPattern.e(LazyValue.xorDecodeA("")));
            if (innerTag == null) {
               return false;
            } else {
               innerTag.putIntArray(QuadDistanceComparator.decodeStringA(WorldBorder2.decodeString("")), colorArray);
               return true;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public ItemStack2 getRecipeOutput() {
      return this.result;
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
