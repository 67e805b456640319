// Stand-in for the host game's special crafting recipe the recipe registry lists beside map copying (it matches nothing).
package unnamed;

public class MapCloningRecipe implements CraftingRecipe {
    public ItemStack2[] getRemainingItems(CraftingGrid inventory) {
        return new ItemStack2[0];
    }

    public int getRecipeSize() {
        return 0;
    }

    public ItemStack2 getCraftingResult(CraftingGrid inventory) {
        return null;
    }

    public ItemStack2 getRecipeOutput() {
        return null;
    }

    public boolean matches(CraftingGrid inventory, World world) {
        return false;
    }
}
