/*
 * Despite its name, this is a 3x3 crafting menu tied to a block position. Slot 0 shows the result,
 * slots 1-9 are the grid, 10-36 the player's main rows and 37-45 the hotbar. Each grid change
 * recomputes the result from the recipe registry. The constructor adds the slots and then fills
 * the result once. The menu stays usable only while the block at the position is a dispenser and
 * the player is within 8 blocks of its centre. On closing, the server drops the grid items at the
 * player.
 */
package unnamed;

public class DispenserContainer extends Menu {

    private BlockPos2 position;
    public ItemContainer resultInventory;
    private World world;
    public CraftingGrid grid = new CraftingGrid(this, 3, 3);

    @Override
    public boolean canInteractWith(PlayerEntity player) {
        if (world.getBlockState(position).getBlock() != Registry.DISPENSER) {
            return false;
        }
        else if (player.getDistanceSq((double) position.getX() + 0.5D, (double) position.getY() + 0.5D, (double) position.getZ() + 0.5D) > 64.0D) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void onCraftMatrixChanged(ItemContainer inventory) {
        this.resultInventory.insertAt(0, RecipeRegistry.getInstance().getCraftingResult(this.grid, this.world));
    }

    @Override
    public void onContainerClosed(PlayerEntity player) {
        super.onContainerClosed(player);

        // Only the server drops the grid items, so they are not dropped twice.
        if (world.isRemote) {
            return;
        }

        // Only the nine grid slots are emptied; whatever is in the result inventory is not dropped
        // here.
        for (int slot = 0; slot < 9; ++slot) {
            ItemStack2 stack;
            if ((stack = this.grid.peekItem(slot)) != null) {
                player.dropItem(stack, false);
            }
        }
    }

    @Override
    public boolean canMergeSlot(ItemStack2 stack2, ItemSlot slot)
    {
        // The result inventory is kept out of merging, so stacks are never merged into or drawn
        // from the crafted-output slot.
        return slot.inventory != this.resultInventory && super.canMergeSlot(stack2, slot);
    }

    @Override
    public ItemStack2 transferStackInSlot(PlayerEntity player, int slotId)
    {
        ItemStack2 stack2 = null;
        ItemSlot slot;

        if ((slot = (ItemSlot) this.slots.get(slotId)) != null && slot.hasStack()) {
            ItemStack2 stack2Slot = slot.getStack();
            stack2 = stack2Slot.copy();

            // The result goes to the player slots 10-45 and onStackMerge then gets the after and
            // before stacks; main rows and hotbar swap stacks with each other; grid slots 1-9 go
            // to any player slot.
            if (slotId == 0) {
                if (!this.mergeItemStack(stack2Slot, 10, 46, true)) {
                    return null;
                }

                slot.onStackMerge(stack2Slot, stack2);
            }
            else if (slotId >= 10 && slotId < 37) {
                if (!this.mergeItemStack(stack2Slot, 37, 46, false)) {
                    return null;
                }
            }
            else if (slotId >= 37 && slotId < 46) {
                if (!this.mergeItemStack(stack2Slot, 10, 37, false)) {
                    return null;
                }
            }
            else if (!this.mergeItemStack(stack2Slot, 10, 46, false)) {
                return null;
            }

            if (stack2Slot.stackSize == 0) {
                slot.putStack((ItemStack2) null);
            }
            else {
                slot.onSlotChanged();
            }

            // An unchanged size means nothing moved, so null is returned.
            if (stack2Slot.stackSize == stack2.stackSize) {
                return null;
            }

            slot.onSlotUpdate(player, stack2Slot);
        }

        return stack2;
    }

    public DispenserContainer(PlayerInventory playerInventory, World world, BlockPos2 position) {
        this.resultInventory = new SingleSlotInventory();
        this.world = world;
        this.position = position;
        // The result slot is added first so that it is menu slot 0, which is what
        // transferStackInSlot tests for.
        this.addSlot(new FurnaceResultSlot2(playerInventory.player, this.grid, this.resultInventory, 0, 124, 35));
        int i;
        int j;

        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 3; ++j) {
                this.addSlot(new ItemSlot(this.grid, j + i * 3, 30 + j * 18, 17 + i * 18));
            }
        }

        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 9; ++j) {
                this.addSlot(new ItemSlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            this.addSlot(new ItemSlot(playerInventory, i, 8 + i * 18, 142));
        }

        // Sets the result slot for whatever the grid holds when the menu opens.
        this.onCraftMatrixChanged(this.grid);
    }
}
