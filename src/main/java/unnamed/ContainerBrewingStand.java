/*
 * A menu over its own BrewingStandInventory: menu slots 0 and 1 are the inputs and 2 is the
 * result. Slots 3 to 29 are the player's inventory indices 9 to 35, and slots 30 to 38 are player
 * indices 0 to 8. Every reported inventory change recomputes the result, and shift-click moves
 * stacks between these ranges. On close, the menu clears the Merchant's player and, when
 * world.isRemote is false, drops any input stacks to the player.
 */
package unnamed;

public class ContainerBrewingStand extends Menu
{
    public BrewingStandInventory getContainerInventory() { return this.getBrewingStand(); }
    private BrewingStandInventory brewingStand;
    private Merchant brewingTile;
    private final World world;

    @Override
    public void updateContainer()
    {
        super.updateContainer();
    }

    @Override
    public boolean canInteractWith(PlayerEntity player)
    {
        // Usable only while the Merchant reports this player.
        return this.brewingTile.getPlayer() == player;
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    @Override
    public ItemStack2 transferStackInSlot(PlayerEntity player, int index)
    {
        ItemStack2 result = null;
        ItemSlot slot = (ItemSlot)this.slots.get(index);

        if (slot != null && slot.hasStack())
        {
            ItemStack2 stack = slot.getStack();
            result = stack.copy();

            // The result goes into menu slots 3 to 38, filled from the end. onStackMerge then
            // reports the moved amount to the result slot's onCrafting. For example, moving all 3
            // of 3 leaves 0, so a difference of 3 is added to pendingExperience.
            if (index == 2)
            {
                if (!this.mergeItemStack(stack, 3, 39, true))
                {
                    return null;
                }

                slot.onStackMerge(stack, result);
            }
            else if (index != 0 && index != 1)
            {
                // Stacks from slots 3 to 29 go to slots 30 to 38, and the reverse. Shift-clicking
                // from the player side never places anything into the inputs.
                if (index >= 3 && index < 30)
                {
                    if (!this.mergeItemStack(stack, 30, 39, false))
                    {
                        return null;
                    }
                }
                else if (index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false))
                {
                    return null;
                }
            }
            else if (!this.mergeItemStack(stack, 3, 39, false))
            {
                return null;
            }

            if (stack.stackSize == 0)
            {
                slot.putStack((ItemStack2)null);
            }
            else
            {
                slot.onSlotChanged();
            }

            // Returns null when nothing moved.
            if (stack.stackSize == result.stackSize)
            {
                return null;
            }

            // Runs the slot's take handling; for slot 2 this consumes the ingredients through
            // BrewingResultSlot.onSlotUpdate.
            slot.onSlotUpdate(player, stack);
        }

        return result;
    }

    /**
     * Callback for when the inventory is changed.
     */
    @Override
    public void onInventoryChanged(ItemContainer inventory)
    {
        // Each reported change recomputes slot 2 before the base class's handling runs.
        this.brewingStand.updateBrewing();
        super.onInventoryChanged(inventory);
    }

    @Override
    public void onCraftMatrixChanged(ItemContainer listener)
    {
        super.onCraftMatrixChanged(listener);
    }

    public void setBrewTime(int time)
    {
        this.brewingStand.setBrewTime(time);
    }

    @Override
    public void updateProgressBar(int slotIndex, int value)
    {
    }

    @Override
    public void onContainerClosed(PlayerEntity player)
    {
        super.onContainerClosed(player);
        this.brewingTile.setPlayer((PlayerEntity)null);
        super.onContainerClosed(player);

        // Only the two input stacks are handed back. Slot 2 is derived from them and is not
        // dropped.
        if (!this.world.isRemote)
        {
            ItemStack2 stack = this.brewingStand.peekItem(0);

            if (stack != null)
            {
                player.dropItem(stack, false);
            }

            stack = this.brewingStand.peekItem(1);

            if (stack != null)
            {
                player.dropItem(stack, false);
            }
        }
    }

    public BrewingStandInventory getBrewingStand()
    {
        return this.brewingStand;
    }

    public ContainerBrewingStand(PlayerInventory playerInventory, Merchant brewingTile, World world)
    {
        this.brewingTile = brewingTile;
        this.world = world;
        // The inventory is created here for each menu, tied to the opening player and the
        // Merchant.
        this.brewingStand = new BrewingStandInventory(playerInventory.player, brewingTile);
        this.addSlot(new ItemSlot(this.brewingStand, 0, 36, 53));
        this.addSlot(new ItemSlot(this.brewingStand, 1, 62, 53));
        this.addSlot(new BrewingResultSlot(playerInventory.player, brewingTile, this.brewingStand, 2, 120, 53));
        int row;

        for (row = 0; row < 3; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                // column + row * 9 + 9 starts at player index 9, so the three rows cover indices 9
                // to 35. Indices 0 to 8 are added by the next loop at y 142. For example, row 2,
                // column 4 is index 31 at x 80, y 120.
                this.addSlot(new ItemSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (row = 0; row < 9; ++row)
        {
            this.addSlot(new ItemSlot(playerInventory, row, 8 + row * 18, 142));
        }
    }
}
