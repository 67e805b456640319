/*
 * Shared contract for crafting recipes: matching a grid, building the result, reporting size and
 * fixed output, and listing leftover items.
 */
package unnamed;

public interface CraftingRecipe {
   ItemStack2[] getRemainingItems(CraftingGrid inventory);

   int getRecipeSize();

   ItemStack2 getCraftingResult(CraftingGrid inventory);

   ItemStack2 getRecipeOutput();

   boolean matches(CraftingGrid inventory, World world);
}
