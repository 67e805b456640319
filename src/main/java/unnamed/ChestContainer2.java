/*
 * Builds a chest-style menu: menu slots 0-8 are a 3x3 grid over the container inventory, slots
 * 9-35 are the player's main rows and slots 36-44 the hotbar. Shift-clicking moves a stack from
 * one side to the other, and the container's canStore decides whether the player may use the menu.
 */
package unnamed;

public class ChestContainer2 extends Menu {

    private ItemContainer inventory;

    public ChestContainer2(ItemContainer playerInventory, ItemContainer inventory) {
        this.inventory = inventory;
        int i;

        // Slot index is j + i * 3, with slots 18 pixels apart; for example i = 1, j = 2 gives
        // container index 5 drawn at (98, 35).
        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                this.addSlot(new ItemSlot(inventory, j + i * 3, 62 + j * 18, 17 + i * 18));
            }
        }

        // Player inventory indices 9-35 are the main rows, after the hotbar's 0-8; they become
        // menu slots 9-35.
        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new ItemSlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // Hotbar indices 0-8 are added last, as menu slots 36-44.
        for (i = 0; i < 9; ++i) {
            this.addSlot(new ItemSlot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public ItemStack2 transferStackInSlot(PlayerEntity player, int slotId) {
        ItemStack2 stack2 = null;
        ItemSlot slot;

        if ((slot = (ItemSlot) this.slots.get(slotId)) != null && slot.hasStack()) {
            ItemStack2 stack2Slot = slot.getStack();
            stack2 = stack2Slot.copy();

            // A container slot sends its stack to the whole player range, 9 up to 45; a player
            // slot sends it to the container range, 0 up to 9.
            if (slotId < 9) {
                if (!this.mergeItemStack(stack2Slot, 9, 45, true)) {
                    return null;
                }
            }
            else if (!this.mergeItemStack(stack2Slot, 0, 9, false)) {
                return null;
            }

            if (stack2Slot.stackSize == 0) {
                slot.putStack((ItemStack2) null);
            }
            else {
                slot.onSlotChanged();
            }

            // Compares the live stack with the copy taken before merging; an equal size means
            // nothing moved, so null is returned.
            if (stack2Slot.stackSize == stack2.stackSize) {
                return null;
            }

            slot.onSlotUpdate(player, stack2Slot);
        }

        return stack2;
    }

    @Override
    public boolean canInteractWith(PlayerEntity player) {
        return this.inventory.canStore(player);
    }
}
