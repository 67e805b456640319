/*
 * Orders crafting recipes so that shaped recipes come before shapeless ones and, when neither rule
 * applies, larger recipe sizes come first.
 */
package unnamed;

import java.util.Comparator;

class RecipeComparator implements Comparator {
   final RecipeRegistry registry;

   /**
    * Recipes that are neither shaped nor shapeless are ordered by size alone. Example: sizes 9 and
    * 4 give -1, so the size-9 recipe sorts first, and equal sizes give 0.
    */
   public int compareRecipes(CraftingRecipe first, CraftingRecipe second) {
      if (first instanceof ShapelessRecipe && second instanceof ShapedRecipe) {
         return 1;
      } else if (second instanceof ShapelessRecipe && first instanceof ShapedRecipe) {
         return -1;
      } else if (second.getRecipeSize() < first.getRecipeSize()) {
         return -1;
      } else {
         return second.getRecipeSize() > first.getRecipeSize() ? 1 : 0;
      }
   }

   RecipeComparator(RecipeRegistry registry) {
      this.registry = registry;
   }

   @Override
   public int compare(Object first, Object second) {
      // Both casts throw ClassCastException if the sorted list holds anything other than
      // CraftingRecipe objects.
      return this.compareRecipes((CraftingRecipe)first, (CraftingRecipe)second);
   }
}
