/*
 * Registers food and brewing-ingredient recipes, both shaped and shapeless, in the given registry.
 * Shaped calls pass the result, then pattern rows produced by decode helpers, then pairs of a key
 * character and an ingredient, which may be an item, a block or a stack. The two decode helpers
 * turn encoded strings into plain ones by XOR.
 */
package unnamed;

import net.minecraft.inventory.Slot;
import net.minecraft.village.VillageDoorInfo;

public class RecipeLoader {
   // walks the string backwards, XORing characters alternately with the two keys
   public static String decodeString(String encoded) {
      int length = encoded.length();
      char[] decoded = new char[length];
      int secondaryKey = (2 ^ 5) << 3 ^ 3;
      int primaryKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;

      // Each character's key depends on its position counted from the end: the last uses
      // primaryKey and the one before it uses secondaryKey. A 3-character input therefore uses
      // primary, secondary, primary from right to left, and an empty input returns an empty
      // string.
      for (int index = length - 1; index >= 0; index--) {
         decoded[index] = (char)(encoded.charAt(index) ^ primaryKey);
         if (--index < 0) {
            break;
         }

         decoded[index] = (char)(encoded.charAt(index) ^ secondaryKey);
      }

      return new String(decoded);
   }

   // walks the string backwards, XORing characters alternately with the two keys
   public static String decodeStringAlt(String encoded) {
      int unusedKey = 5 << 4 ^ 2 << 1;
      int length = encoded.length();
      char[] decoded = new char[length];
      int secondaryKey = 5 << 4 ^ 3 << 1;
      int primaryKey = (2 ^ 5) << 4 ^ 3;

      // Uses the same backward alternation as decodeString with its own pair of keys, and the
      // output is always as long as the input.
      for (int index = length - 1; index >= 0; index--) {
         decoded[index] = (char)(encoded.charAt(index) ^ primaryKey);
         if (--index < 0) {
            break;
         }

         decoded[index] = (char)(encoded.charAt(index) ^ secondaryKey);
      }

      return new String(decoded);
   }

   public void registerRecipes(RecipeRegistry registry) {
      registry.addShapeless(new ItemStack2(RegistryEntries.MUSHROOM_STEW), Registry.BROWN_MUSHROOM, Registry.RED_MUSHROOM, RegistryEntries.BOWL);
      // Eight cookies from a one-row pattern in which 'X' is brown dye, matched by damage value,
      // and '#' is wheat.
      registry.addShaped(
         new ItemStack2(RegistryEntries.COOKIE, 8),
         Slot.H(SmoothFilter.decodeXor("")),
         'X',
         new ItemStack2(RegistryEntries.DYE, 1, DyeColor.BROWN.getDyeDamage()),
         '#',
         RegistryEntries.WHEAT
      );
      // This rabbit stew recipe uses the brown mushroom as 'M'.
      registry.addShaped(
         new ItemStack2(RegistryEntries.RABBIT_STEW),
         RenderStats.decodeXor(VillageDoorInfo.H("")),
         Slot.H(SmoothFilter.decodeXor("")),
         RenderStats.decodeXor(VillageDoorInfo.H("")),
         'R',
         new ItemStack2(RegistryEntries.COOKED_RABBIT),
         'C',
         RegistryEntries.CARROT,
         'P',
         RegistryEntries.BAKED_POTATO,
         'M',
         Registry.BROWN_MUSHROOM,
         'B',
         RegistryEntries.BOWL
      );
      // This second rabbit stew recipe uses the red mushroom under the key 'D', and its pattern
      // rows come from the helpers in swapped order.
      registry.addShaped(
         new ItemStack2(RegistryEntries.RABBIT_STEW),
         Slot.H(SmoothFilter.decodeXor("")),
         RenderStats.decodeXor(VillageDoorInfo.H("")),
         Slot.H(SmoothFilter.decodeXor("")),
         'R',
         new ItemStack2(RegistryEntries.COOKED_RABBIT),
         'C',
         RegistryEntries.CARROT,
         'P',
         RegistryEntries.BAKED_POTATO,
         'D',
         Registry.RED_MUSHROOM,
         'B',
         RegistryEntries.BOWL
      );
      registry.addShaped(new ItemStack2(Registry.MELON_BLOCK), RenderStats.decodeXor(VillageDoorInfo.H("")), Slot.H(SmoothFilter.decodeXor("")), RenderStats.decodeXor(VillageDoorInfo.H("")), 'M', RegistryEntries.MELON);
      registry.addShaped(new ItemStack2(RegistryEntries.MELON_SEEDS), Slot.H(SmoothFilter.decodeXor("")), 'M', RegistryEntries.MELON);
      // The pumpkin gives a stack of four seeds, while a melon gives one.
      registry.addShaped(new ItemStack2(RegistryEntries.PUMPKIN_SEEDS, 4), RenderStats.decodeXor(VillageDoorInfo.H("")), 'M', Registry.PUMPKIN);
      registry.addShapeless(new ItemStack2(RegistryEntries.PUMPKIN_PIE), Registry.PUMPKIN, RegistryEntries.SUGAR, RegistryEntries.EGG);
      registry.addShapeless(new ItemStack2(RegistryEntries.FERMENTED_SPIDER_EYE), RegistryEntries.SPIDER_EYE, Registry.BROWN_MUSHROOM, RegistryEntries.SUGAR);
      // One blaze rod gives two blaze powder, which the magma cream recipe on the next line can
      // use.
      registry.addShapeless(new ItemStack2(RegistryEntries.BLAZE_POWDER, 2), RegistryEntries.BLAZE_ROD);
      registry.addShapeless(new ItemStack2(RegistryEntries.MAGMA_CREAM), RegistryEntries.BLAZE_POWDER, RegistryEntries.SLIME_BALL);
   }
}
