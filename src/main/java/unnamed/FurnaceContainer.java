/*
 * Builds the furnace menu over a furnace inventory: slot 0 is the input, 1 the fuel, 2 the output,
 * 3-29 the player's main rows and 30-38 the hotbar. Four furnace properties, ids 0-3, are read
 * with getLimitFor and cached. detectAndSendChanges sends only the ones that changed, and the
 * client stores them back through setProperty in updateProgressBar. A newly added listener
 * receives the whole furnace inventory first.
 */
package unnamed;

public class FurnaceContainer extends Menu {

	/**
	 * The four cached fields are the values last sent: cachedBurnTime tracks property 0,
	 * cachedBurnTimeTotal 1, cachedCookTime 2 and cachedCookTimeTotal 3.
	 */
	private int cachedCookTime;
	private int cachedBurnTime;
	private final ItemContainer furnace;
	private int cachedBurnTimeTotal;
	private int cachedCookTimeTotal;

	@Override
	public void updateProgressBar(int id, int value) {
		// Ids are passed through unchanged, so they must match the ids that detectAndSendChanges
		// sends.
		this.furnace.setProperty(id, value);
	}

	@Override
	public ItemStack2 transferStackInSlot(PlayerEntity player, int slotId) {
		ItemStack2 stack2 = null;
		ItemSlot slot;

		if ((slot = (ItemSlot)this.slots.get(slotId)) != null && slot.hasStack()) {
			ItemStack2 stack2Slot = slot.getStack();
			stack2 = stack2Slot.copy();

			// The output goes to the player range 3-38, then onStackMerge gets the after and
			// before stacks.
			if (slotId == 2) {
				if (!this.mergeItemStack(stack2Slot, 3, 39, true)) {
					return null;
				}

				slot.onStackMerge(stack2Slot, stack2);
			}
			else if (slotId != 1 && slotId != 0) {
				if (FurnaceRecipes.getInstance().getSmeltingResult(stack2Slot) != null) {
					if (!this.mergeItemStack(stack2Slot, 0, 1, false)) {
						return null;
					}
				}
				else if (FurnaceBlockEntity.isFuel(stack2Slot)) {
					if (!this.mergeItemStack(stack2Slot, 1, 2, false)) {
						return null;
					}
				}
				else if (slotId >= 3 && slotId < 30) {
					if (!this.mergeItemStack(stack2Slot, 30, 39, false)) {
						return null;
					}
				}
				else if (slotId >= 30 && slotId < 39 && !this.mergeItemStack(stack2Slot, 3, 30, false)) {
					return null;
				}
			}
			else if (!this.mergeItemStack(stack2Slot, 3, 39, false)) {
				return null;
			}

			if (stack2Slot.stackSize == 0) {
				slot.putStack((ItemStack2)null);
			}
			else {
				slot.onSlotChanged();
			}

			if (stack2Slot.stackSize == stack2.stackSize) {
				return null;
			}

			slot.onSlotUpdate(player, stack2Slot);
		}

		return stack2;
	}

	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();

		// Each listener is compared against the same cached values, so all of them receive the
		// same set of changes.
		for (int i = 0; i < this.listeners.size(); ++i) {
			ContainerListener watcher = (ContainerListener)this.listeners.get(i);

			if (this.cachedCookTime != this.furnace.getLimitFor(2)) {
				watcher.sendProgressBar(this, 2, this.furnace.getLimitFor(2));
			}

			if (this.cachedBurnTime != this.furnace.getLimitFor(0)) {
				watcher.sendProgressBar(this, 0, this.furnace.getLimitFor(0));
			}

			if (this.cachedBurnTimeTotal != this.furnace.getLimitFor(1)) {
				watcher.sendProgressBar(this, 1, this.furnace.getLimitFor(1));
			}

			if (this.cachedCookTimeTotal != this.furnace.getLimitFor(3)) {
				watcher.sendProgressBar(this, 3, this.furnace.getLimitFor(3));
			}
		}

		// The cache is updated only after the loop; updating it inside the loop would leave later
		// listeners seeing no change.
		this.cachedCookTime = this.furnace.getLimitFor(2);
		this.cachedBurnTime = this.furnace.getLimitFor(0);
		this.cachedBurnTimeTotal = this.furnace.getLimitFor(1);
		this.cachedCookTimeTotal = this.furnace.getLimitFor(3);
	}

	@Override
	public boolean canInteractWith(PlayerEntity player) {
		return this.furnace.canStore(player);
	}

	public FurnaceContainer(PlayerInventory playerInventory, ItemContainer furnace) {
		this.furnace = furnace;
		this.addSlot(new ItemSlot(furnace, 0, 56, 17));
		this.addSlot(new FuelSlot(furnace, 1, 56, 53));
		this.addSlot(new FurnaceResultSlot(playerInventory.player, furnace, 2, 116, 35));
		int i;

		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				this.addSlot(new ItemSlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i) {
			this.addSlot(new ItemSlot(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void addListener(ContainerListener listener) {
		super.addListener(listener);
		listener.sendInventory(this, this.furnace);
	}
}
