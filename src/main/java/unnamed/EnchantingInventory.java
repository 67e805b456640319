/*
 * Slot inventory for the enchanting menu, with a stack limit of 64. It keeps its owning
 * EnchantingContainer so that each addToWorld call also re-rolls that menu's offers.
 */
package unnamed;

class EnchantingInventory extends SlotInventory {

	final EnchantingContainer container;

	@Override
	public int getLimit() {
		return 64;
	}

	EnchantingInventory(EnchantingContainer container, String name, boolean stackable, int size) {
		super(name, stackable, size);
		this.container = container;
	}

	@Override
	public void addToWorld() {
		super.addToWorld();
		this.container.onCraftMatrixChanged(this);
	}
}
