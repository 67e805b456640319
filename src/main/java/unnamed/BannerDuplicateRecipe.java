/*
 * Crafts a single marked copy of a filled map from a 3x3 grid of eight paper around that map.
 * matches first runs the shaped pattern check, then requires the map to have map data with a scale
 * below 4. getCraftingResult copies that map and sets a boolean flag in its tag.
 */
package unnamed;

import net.minecraft.util.Vec3;
import net.minecraft.world.gen.structure.StructureComponent;

public class BannerDuplicateRecipe extends ShapedRecipe {
   @Override
   public boolean matches(CraftingGrid inventory, World world) {
      if (!super.matches(inventory, world)) {
         return false;
      } else {
         ItemStack2 found = null;

         // The found == null test stops the scan at the first filled map, so only that map is used
         // for the scale check.
         for (int slot = 0; slot < inventory.size2() && found == null; slot++) {
            ItemStack2 stack = inventory.getItem(slot);
            if (stack != null && stack.getItem() == RegistryEntries.FILLED_MAP) {
               found = stack;
            }
         }

         if (found == null) {
            return false;
         } else {
            MapData mapData = RegistryEntries.FILLED_MAP.getMapData(found, world);
            if (mapData == null) {
               return false;
            } else {
               // Example: a map with scale 3 matches; one with scale 4 does not.
               return mapData.scale < 4;
            }
         }
      }
   }

   @Override
   public ItemStack2 getCraftingResult(CraftingGrid inventory) {
      // Expects a grid that matches has already accepted, because the found map is copied without
      // a null check.
      ItemStack2 found = null;

      for (int slot = 0; slot < inventory.size2() && found == null; slot++) {
         ItemStack2 stack = inventory.getItem(slot);
         if (stack != null && stack.getItem() == RegistryEntries.FILLED_MAP) {
            found = stack;
         }
      }

      ItemStack2 result = found.copy();
      // The copy keeps the map's damage and tag, but its count is forced to 1 whatever the input
      // count was.
      result.stackSize = 1;
      // A map with no tag gets a fresh compound so that the flag below has somewhere to go.
      if (result.getTagCompound() == null) {
         result.setTagCompound(new CompoundTag());
      }

      result.getTagCompound().putBoolean(StructureComponent.H(Vec3.H("")), true);
      return result;
   }

   public BannerDuplicateRecipe() {
      // Width 3 and height 3, with ingredients listed row by row. The declared output is an empty
      // map, but getCraftingResult returns the marked copy instead.
      super(
         3,
         3,
         new ItemStack2[]{
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.FILLED_MAP, 0, 32767),
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.PAPER),
            new ItemStack2(RegistryEntries.PAPER)
         },
         new ItemStack2(RegistryEntries.MAP, 0, 0)
      );
   }
}
