package unnamed;

public interface CraftingRecipe {
   ItemStack2[] getRemainingItems(CraftingInventory inventory);

   int getRecipeSize();

   ItemStack2 getCraftingResult(CraftingInventory inventory);

   ItemStack2 getRecipeOutput();

   boolean matches(CraftingInventory inventory, World world);
}
