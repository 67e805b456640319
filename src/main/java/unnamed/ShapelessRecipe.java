/*
 * A crafting recipe that ignores positions. matches copies the ingredient list, lets each
 * non-empty grid cell consume one matching entry, and succeeds only when every cell found a match
 * and no entry is left over. getRecipeSize counts ingredients rather than grid slots.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ShapelessRecipe implements CraftingRecipe
{
    private final ItemStack2 output;
    private final List ingredients;
    @Override
    public ItemStack2[] getRemainingItems(CraftingGrid grid)
    {
        ItemStack2[] remaining = new ItemStack2[grid.size2()];

        for (int slot = 0; slot < remaining.length; ++slot)
        {
            ItemStack2 stack = grid.getItem(slot);

            if (stack != null && stack.getItem().hasParent())
            {
                remaining[slot] = new ItemStack2(stack.getItem().getParent());
            }
        }

        return remaining;
    }
    @Override
    public int getRecipeSize()
    {
        return this.ingredients.size();
    }
    @Override
    public ItemStack2 getCraftingResult(CraftingGrid grid)
    {
        // Returns what copy() gives rather than the stored output field that getRecipeOutput hands
        // out.
        return this.output.copy();
    }
    @Override
    public boolean matches(CraftingGrid grid, World world)
    {
        // Working on a new list leaves the stored ingredients intact for the next check.
        List list = Lists.newArrayList(this.ingredients);

        for (int row = 0; row < grid.getHeight(); ++row)
        {
            for (int col = 0; col < grid.getWidth(); ++col)
            {
                ItemStack2 gridStack = grid.getStackInRowAndColumn(col, row);

                if (gridStack != null)
                {
                    boolean flag = false;
                    Iterator iterator = list.iterator();

                    // The first matching entry is taken with no backtracking. The remove is
                    // followed at once by break, so the iterator is not used after the list
                    // changes.
                    while (iterator.hasNext())
                    {
                        ItemStack2 ingredient = (ItemStack2)iterator.next();

                        // a damage value of 32767 accepts any damage
                        if (gridStack.getItem() == ingredient.getItem() && (ingredient.getItemDamage() == 32767 || gridStack.getItemDamage() == ingredient.getItemDamage()))
                        {
                            flag = true;
                            list.remove(ingredient);
                            break;
                        }
                    }

                    if (!flag)
                    {
                        return false;
                    }
                }
            }
        }

        // Example: ingredients stonebrick and vine with a grid holding both leave the list empty,
        // giving true; a grid holding only stonebrick leaves vine, giving false.
        return list.isEmpty();
    }
    @Override
    public ItemStack2 getRecipeOutput()
    {
        return this.output;
    }
    public ShapelessRecipe(ItemStack2 output, List ingredients)
    {
        this.output = output;
        this.ingredients = ingredients;
    }
}
