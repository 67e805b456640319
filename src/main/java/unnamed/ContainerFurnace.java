/*
 * A menu over an ItemContainer and an EntityCat. Slot 0 is a FurnaceInputSlot and slot 1 is a
 * FurnaceFuelSlot. Fifteen container slots in a 5 by 3 grid are added only when hasChest is true,
 * followed by the player's 27 main slots and 9 lower slots. The player is registered as a viewer
 * on open and removed on close. Shift-click sends container stacks to the player slots, and player
 * stacks to slot 1, then slot 0, then the grid.
 */
package unnamed;

public class ContainerFurnace extends Menu
{
    private ItemContainer furnaceInventory;
    private EntityCat furnaceTile;

    @Override
    public boolean canInteractWith(PlayerEntity player)
    {
        // Requires the container to accept the player, isStanding to be true, and the player to be
        // within 8 of the EntityCat.
        return this.furnaceInventory.canStore(player) && this.furnaceTile.isStanding() && this.furnaceTile.distanceTo((Entity2)player) < 8.0F;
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

            if (index < this.furnaceInventory.size2())
            {
                // Stacks from container slots go to every menu slot after them, filled from the
                // end.
                if (!this.mergeItemStack(stack, this.furnaceInventory.size2(), this.slots.size(), true))
                {
                    return null;
                }
            }
            else if (this.getSlot(1).isItemValid(stack) && !this.getSlot(1).hasStack())
            {
                if (!this.mergeItemStack(stack, 1, 2, false))
                {
                    return null;
                }
            }
            else if (this.getSlot(0).isItemValid(stack))
            {
                if (!this.mergeItemStack(stack, 0, 1, false))
                {
                    return null;
                }
            }
            else if (this.furnaceInventory.size2() <= 2 || !this.mergeItemStack(stack, 2, this.furnaceInventory.size2(), false))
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
        }

        return result;
    }

    @Override
    public void onContainerClosed(PlayerEntity player)
    {
        super.onContainerClosed(player);
        this.furnaceInventory.removeViewer(player);
    }

    public ContainerFurnace(ItemContainer playerInventory, ItemContainer furnaceInv, EntityCat furnaceTile, PlayerEntity player)
    {
        this.furnaceInventory = furnaceInv;
        this.furnaceTile = furnaceTile;
        // rows is fixed at 3, so yOffset = (3 - 4) * 18 = -18. The player rows therefore start at
        // y 84, and the bottom row sits at y 142.
        int rows = 3;
        furnaceInv.addViewer(player);
        int yOffset = (rows - 4) * 18;
        this.addSlot(new FurnaceInputSlot(this, furnaceInv, 0, 8, 18));
        this.addSlot(new FurnaceFuelSlot(this, furnaceInv, 1, 8, 36, furnaceTile));
        int row;
        int column;

        if (furnaceTile.hasChest())
        {
            for (row = 0; row < rows; ++row)
            {
                for (column = 0; column < 5; ++column)
                {
                    // Grid indices are 2 + column + row * 5, covering container slots 2 to 16. For
                    // example, row 1, column 3 is index 10 at x 134, y 36.
                    this.addSlot(new ItemSlot(furnaceInv, 2 + column + row * 5, 80 + column * 18, 18 + row * 18));
                }
            }
        }

        for (row = 0; row < 3; ++row)
        {
            for (column = 0; column < 9; ++column)
            {
                this.addSlot(new ItemSlot(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18 + yOffset));
            }
        }

        for (row = 0; row < 9; ++row)
        {
            this.addSlot(new ItemSlot(playerInventory, row, 8 + row * 18, 160 + yOffset));
        }
    }
}
