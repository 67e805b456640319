/*
 * Enchanting item slot that accepts any stack but holds only one item, which is why
 * EnchantingContainer splits off a single item on shift-click.
 */
package unnamed;

class EnchantingItemSlot extends ItemSlot {

	final EnchantingContainer container;

	EnchantingItemSlot(EnchantingContainer container, ItemContainer inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		this.container = container;
	}

	@Override
	public boolean isItemValid(ItemStack2 stack2) {
		return true;
	}

	@Override
	public int getItemStackLimit() {
		return 1;
	}
}
