/*
 * Enchanting lapis slot that accepts only the lapis item whose damage maps to blue, the same test
 * EnchantingContainer uses when routing shift-clicks.
 */
package unnamed;

class LapisSlot extends ItemSlot {

	final EnchantingContainer container;

	LapisSlot(EnchantingContainer container, ItemContainer inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
		this.container = container;
	}

	@Override
	public boolean isItemValid(ItemStack2 stack2) {
		return stack2.getItem() == RegistryEntries.LAPIS && DyeColor.fromMetadata(stack2.getItemDamage()) == DyeColor.BLUE;
	}
}
