/*
 * An output slot tied to a BrewingStandInventory and a Merchant; players can take from it but not
 * place into it. Amounts taken build up in pendingExperience, which onTake passes to the taken
 * stack and then resets. After a take, onSlotUpdate gets the inventory's current recipe and
 * subtracts its ingredient counts from input slots 0 and 1, in whichever order matches. It then
 * marks the recipe used on the Merchant, awards a stat, and writes the inputs back, replacing
 * emptied stacks with null.
 */
package unnamed;

public class BrewingResultSlot extends ItemSlot
{
    private PlayerEntity player;
    private int pendingExperience;
    private final BrewingStandInventory brewingInventory;
    private final Merchant recipeRegistry;

    @Override
    public ItemStack2 takeStack(int count)
    {
        if (this.hasStack())
        {
            // Counts only what can actually leave the slot: asking for 10 from a stack of 3 adds
            // 3.
            this.pendingExperience += Math.min(count, this.getStack().stackSize);
        }

        return super.takeStack(count);
    }

    @Override
    public void onSlotUpdate(PlayerEntity player, ItemStack2 stack)
    {
        this.onTake(stack);
        MerchantOffer recipe = this.brewingInventory.getCurrentRecipe();

        if (recipe != null)
        {
            ItemStack2 first = this.brewingInventory.getItem(0);
            ItemStack2 second = this.brewingInventory.getItem(1);

            // The inputs may sit in either slot, so the recipe is tried with slots 0 and 1 in
            // order and then swapped. The first order that matches consumes the ingredients.
            if (this.tryConsumeIngredients(recipe, first, second) || this.tryConsumeIngredients(recipe, second, first))
            {
                this.recipeRegistry.markRecipeUsed(recipe);
                player.addStat(ObjectRegistry.TRADED_WITH_VILLAGER);

                if (first != null && first.stackSize <= 0)
                {
                    first = null;
                }

                if (second != null && second.stackSize <= 0)
                {
                    second = null;
                }

                // Writing back through insertAt makes the inventory run updateBrewing for the new
                // input counts, which refreshes slot 2.
                this.brewingInventory.insertAt(0, first);
                this.brewingInventory.insertAt(1, second);
            }
        }
    }

    @Override
    public boolean isItemValid(ItemStack2 stack)
    {
        return false;
    }

    @Override
    protected void onTake(ItemStack2 stack)
    {
        stack.onItemStartUsing(this.player.world, this.player, this.pendingExperience);
        this.pendingExperience = 0;
    }

    public BrewingResultSlot(PlayerEntity player, Merchant recipeRegistry, BrewingStandInventory inventory, int slotIndex, int xPosition, int yPosition)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.player = player;
        this.recipeRegistry = recipeRegistry;
        this.brewingInventory = inventory;
    }

    @Override
    protected void onCrafting(ItemStack2 stack, int amount)
    {
        this.pendingExperience += amount;
        this.onTake(stack);
    }

    private boolean tryConsumeIngredients(MerchantOffer recipe, ItemStack2 first, ItemStack2 second)
    {
        ItemStack2 firstIngredient = recipe.getFirstIngredient();
        ItemStack2 secondIngredient = recipe.getSecondIngredient();

        // The first ingredient must match by item. The second must also match by item, or else
        // both the recipe's second ingredient and the second input must be absent. Counts are not
        // compared here; onSlotUpdate later clears any stack left at zero or less.
        if (first != null && first.getItem() == firstIngredient.getItem())
        {
            if (secondIngredient != null && second != null && secondIngredient.getItem() == second.getItem())
            {
                first.stackSize -= firstIngredient.stackSize;
                second.stackSize -= secondIngredient.stackSize;
                return true;
            }

            if (secondIngredient == null && second == null)
            {
                first.stackSize -= firstIngredient.stackSize;
                return true;
            }
        }

        return false;
    }
}
