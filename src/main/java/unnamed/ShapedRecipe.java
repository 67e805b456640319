/*
 * A fixed-shape crafting recipe that is checked against a 3x3 grid. matches slides the
 * width-by-height pattern over every offset where it fits, tries it mirrored and as stored, and
 * passes each try to matchesAt, which compares all nine cells. getCraftingResult builds the output
 * and, once withCopyNbt has been called, carries a grid stack's tag onto it. getRemainingItems
 * reports what each slot leaves behind.
 */
package unnamed;

public class ShapedRecipe implements CraftingRecipe
{
    private boolean copyNbt;
    private final ItemStack2 output;
    private final int width;
    private final int height;
    /**
     * Stored row-major with width * height entries; a null entry marks a cell that must stay
     * empty.
     */
    private final ItemStack2[] pattern;
    /**
     * Checks all nine grid cells, so cells outside the placed pattern must be empty too. Mirroring
     * reads each pattern row right to left: for width 3, patternX 0 in row 1 reads index 3 - 0 - 1
     * + 3 = 5.
     */
    private boolean matchesAt(CraftingGrid grid, int offsetX, int offsetY, boolean mirrored)
    {
        for (int x = 0; x < 3; ++x)
        {
            for (int y = 0; y < 3; ++y)
            {
                int patternX = x - offsetX;
                int patternY = y - offsetY;
                ItemStack2 patternStack = null;

                if (patternX >= 0 && patternY >= 0 && patternX < this.width && patternY < this.height)
                {
                    if (mirrored)
                    {
                        patternStack = this.pattern[this.width - patternX - 1 + patternY * this.width];
                    }
                    else
                    {
                        patternStack = this.pattern[patternX + patternY * this.width];
                    }
                }

                ItemStack2 gridStack = grid.getStackInRowAndColumn(x, y);

                // If exactly one side is empty, the cell fails; if both are empty, the cell
                // matches.
                if (gridStack == null || patternStack == null)
                {
                    if (gridStack != null || patternStack != null)
                    {
                        return false;
                    }
                }
                else
                {
                    if (patternStack.getItem() != gridStack.getItem())
                    {
                        return false;
                    }

                    // a damage value of 32767 accepts any damage
                    if (patternStack.getItemDamage() != 32767 && patternStack.getItemDamage() != gridStack.getItemDamage())
                    {
                        return false;
                    }
                }
            }
        }

        return true;
    }
    public ShapedRecipe withCopyNbt()
    {
        this.copyNbt = true;
        return this;
    }
    @Override
    public int getRecipeSize()
    {
        // Returns the area of the pattern, not the number of non-empty cells.
        return this.width * this.height;
    }
    @Override
    public ItemStack2[] getRemainingItems(CraftingGrid grid)
    {
        // Slots that are empty, or whose item has no parent, stay null in the returned array.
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
    public ItemStack2 getRecipeOutput()
    {
        return this.output;
    }
    @Override
    public ItemStack2 getCraftingResult(CraftingGrid grid)
    {
        ItemStack2 result = this.getRecipeOutput().copy();

        if(copyNbt)
        {
            // Each tagged slot overwrites the result's tag in slot order, so the tag of the last
            // tagged stack is the one that remains.
            for (int slot = 0; slot < grid.size2(); ++slot)
            {
                ItemStack2 stack = grid.getItem(slot);

                if(stack != null)
                {
                    if(stack.hasTagCompound())
                    {
                        result.setTagCompound((CompoundTag)stack.getTagCompound().copy());
                    }
                }
            }
        }

        return result;
    }

    public ShapedRecipe(int width, int height, ItemStack2[] pattern, ItemStack2 output)
    {
        this.width = width;
        this.height = height;
        this.pattern = pattern;
        this.output = output;
    }

    @Override
    public boolean matches(CraftingGrid grid, World world)
    {
        // Offsets go up to 3 - width inclusive. A pattern 2 wide and 1 high gives 2 by 3 = 6
        // placements, each tried mirrored first and then as stored.
        for (int x = 0; x <= 3 - this.width; ++x)
        {
            for (int y = 0; y <= 3 - this.height; ++y)
            {
                if (this.matchesAt(grid, x, y, true))
                {
                    return true;
                }

                if (this.matchesAt(grid, x, y, false))
                {
                    return true;
                }
            }
        }

        return false;
    }
}
