/*
 * A three-slot inventory: slots 0 and 1 hold inputs, and slot 2 holds a result derived from them.
 * A change to an input slot through insertAt or takeItem calls updateBrewing. That method asks the
 * Merchant for the player's recipe list, finds a recipe from the inputs and brewTime, puts a copy
 * of its output in slot 2, and reports slot 2 to the Merchant through setOutput. The chosen recipe
 * is kept in currentRecipe for the result slot to consume. Only the player the Merchant reports
 * may use this inventory.
 */
package unnamed;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.world.Teleporter;

public class BrewingStandInventory implements ItemContainer
{
    private MerchantOffer currentRecipe;
    /**
     * Indices 0 and 1 are inputs; index 2 is the computed result.
     */
    private ItemStack2[] slots = new ItemStack2[3];
    private int brewTime;
    private final Merchant recipeRegistry;
    private final PlayerEntity player;

    @Override
    public int getLimitFor(int i)
    {
        return 0;
    }

    @Override
    public int getFirstSlot()
    {
        return 0;
    }

    @Override
    public void insertAt(int index, ItemStack2 stack)
    {
        this.slots[index] = stack;

        // The array holds the caller's own stack object, so trimming to 64 changes that stack as
        // well.
        if (stack != null && stack.stackSize > this.getLimit())
        {
            stack.stackSize = this.getLimit();
        }

        // Only input slots trigger a recompute. updateBrewing itself writes slot 2 through this
        // method, so recomputing on slot 2 would recurse without end.
        if (this.isPotionSlot(index))
        {
            this.updateBrewing();
        }
    }

    public MerchantOffer getCurrentRecipe()
    {
        return this.currentRecipe;
    }

    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int size2()
    {
        return this.slots.length;
    }

    @Override
    public boolean canAccept(int slotIndex, ItemStack2 stackInserting)
    {
        return true;
    }

    public void updateBrewing()
    {
        // Cleared first, so a failed lookup leaves no earlier recipe for the result slot to
        // consume.
        this.currentRecipe = null;
        ItemStack2 itemstack = this.slots[0];
        ItemStack2 itemstack1 = this.slots[1];

        // If slot 0 is empty, slot 1's stack is used as the first input, so a single item works
        // from either slot.
        if (itemstack == null)
        {
            itemstack = itemstack1;
            itemstack1 = null;
        }

        if (itemstack == null)
        {
            this.insertAt(2, (ItemStack2)null);
        }
        else
        {
            MerchantOfferList lookup = this.recipeRegistry.getRecipeLookup(this.player);

            // When the Merchant returns no list, slot 2 keeps its old content and currentRecipe
            // stays null.
            if (lookup != null)
            {
                // The lookup is tried first with the inputs in slot order, then swapped if a
                // second input exists. For example, A in slot 0 and B in slot 1 still find a
                // recipe listed as B then A.
                MerchantOffer recipe = lookup.findRecipe(itemstack, itemstack1, this.brewTime);

                if (recipe != null && !recipe.isEmpty())
                {
                    this.currentRecipe = recipe;
                    this.insertAt(2, recipe.getOutput().copy());
                }
                else if (itemstack1 != null)
                {
                    recipe = lookup.findRecipe(itemstack1, itemstack, this.brewTime);

                    if (recipe != null && !recipe.isEmpty())
                    {
                        this.currentRecipe = recipe;
                        this.insertAt(2, recipe.getOutput().copy());
                    }
                    else
                    {
                        this.insertAt(2, (ItemStack2)null);
                    }
                }
                else
                {
                    this.insertAt(2, (ItemStack2)null);
                }
            }
        }

        // Runs on every path, including when no list was returned, so the Merchant is given
        // whatever slot 2 now holds.
        this.recipeRegistry.setOutput(this.getItem(2));
    }

    public void setBrewTime(int time)
    {
        // A new brewTime can change which recipe matches, so the result is recomputed at once.
        this.brewTime = time;
        this.updateBrewing();
    }

    @Override
    public ItemStack2 getItem(int slotIndex)
    {
        return this.slots[slotIndex];
    }

    @Override
    public void markDirty()
    {
        int index = 0;

        // Empties all three slots directly, without calling updateBrewing.
        for (ItemStack2 contents[] = this.slots; index < contents.length; ++index)
        {
            contents[index] = null;
        }
    }

    @Override
    public void addToWorld()
    {
        this.updateBrewing();
    }

    @Override
    public ItemStack2 takeItem(int index, int count)
    {
        if (this.slots[index] != null)
        {
            ItemStack2 taken;

            // The result slot is always taken whole, whatever count is asked for, and taking it
            // does not recompute.
            if (index == 2)
            {
                taken = this.slots[index];
                this.slots[index] = null;
                return taken;
            }
            else if (this.slots[index].stackSize <= count)
            {
                taken = this.slots[index];
                this.slots[index] = null;

                if (this.isPotionSlot(index))
                {
                    this.updateBrewing();
                }

                return taken;
            }
            else
            {
                taken = this.slots[index].splitStack(count);

                if (this.slots[index].stackSize == 0)
                {
                    this.slots[index] = null;
                }

                if (this.isPotionSlot(index))
                {
                    this.updateBrewing();
                }

                return taken;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the inventory name as a text component.
     */
    @Override
    public ComponentBase createNbt()
    {
        // isEmpty returns false here, so this builds a FormattedComponent from the name.
        return (ComponentBase)(this.isEmpty() ? new ConstantTextValue(this.getName()) : new FormattedComponent(this.getName()));
    }

    @Override
    public ItemStack2 peekItem(int index)
    {
        // Removes and returns the whole stack without recomputing. ContainerBrewingStand uses it
        // to hand inputs back on close.
        if (this.slots[index] != null)
        {
            ItemStack2 stack = this.slots[index];
            this.slots[index] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public void removeViewer(PlayerEntity player)
    {
    }

    @Override
    public void addViewer(PlayerEntity player)
    {
    }

    @Override
    public boolean canStore(PlayerEntity player)
    {
        return this.recipeRegistry.getPlayer() == player;
    }

    @Override
    public void setProperty(int id, int value)
    {
    }

    /**
     * Gets the name of this inventory.
     */
    @Override
    public String getName()
    {
        return Teleporter.e(EntityMoveHelper.e(""));
    }

    public BrewingStandInventory(PlayerEntity player, Merchant recipeRegistry)
    {
        this.player = player;
        this.recipeRegistry = recipeRegistry;
    }

    private boolean isPotionSlot(int index)
    {
        return index == 0 || index == 1;
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public int getLimit()
    {
        return 64;
    }
}
