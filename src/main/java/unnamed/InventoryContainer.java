/*
 * Builds a menu over an inventory of any size, laid out as a single row, followed by 27 main-row
 * slots and 9 hotbar slots. The player is added as a viewer when the menu is built and removed
 * when it closes. Shift-click moves stacks between the inventory range and the player range. It
 * returns the pre-merge copy whenever a merge succeeds, without comparing stack sizes.
 */
package unnamed;

public class InventoryContainer extends Menu {

	private final ItemContainer inventory;

	@Override
	public boolean canInteractWith(PlayerEntity player) {
		return this.inventory.canStore(player);
	}

	@Override
	public void onContainerClosed(PlayerEntity player) {
		super.onContainerClosed(player);
		this.inventory.removeViewer(player);
	}

	public InventoryContainer(PlayerInventory playerInventory, ItemContainer inventory, PlayerEntity player) {
		this.inventory = inventory;
		inventory.addViewer(player);
		// Base height of the player rows: the main rows sit at 51, 69 and 87 and the hotbar at
		// 109.
		int y = 51;

		// One slot per inventory index, 18 pixels apart starting at x 44.
		for (int slotCount = 0; slotCount < inventory.size2(); ++slotCount) {
			this.addSlot(new ItemSlot(inventory, slotCount, 44 + slotCount * 18, 20));
		}

		int row;

		for (row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.addSlot(new ItemSlot(playerInventory, col + row * 9 + 9, 8 + col * 18, row * 18 + y));
			}
		}

		for (row = 0; row < 9; ++row) {
			this.addSlot(new ItemSlot(playerInventory, row, 8 + row * 18, 58 + y));
		}
	}

	@Override
	public ItemStack2 transferStackInSlot(PlayerEntity player, int slotId) {
		ItemStack2 stack2 = null;
		ItemSlot slot;

		if ((slot = (ItemSlot)this.slots.get(slotId)) != null && slot.hasStack()) {
			ItemStack2 stack2Slot = slot.getStack();
			stack2 = stack2Slot.copy();

			// Menu indices below the inventory size belong to the inventory, and everything from
			// there to the end of the slot list is the player's.
			if (slotId < this.inventory.size2()) {
				if (!this.mergeItemStack(stack2Slot, this.inventory.size2(), this.slots.size(), true)) {
					return null;
				}
			}
			else if (!this.mergeItemStack(stack2Slot, 0, this.inventory.size2(), false)) {
				return null;
			}

			if (stack2Slot.stackSize == 0) {
				slot.putStack((ItemStack2)null);
			}
			else {
				slot.onSlotChanged();
			}
		}

		return stack2;
	}
}
