/*
 * Wraps an item stack so that call() returns its display name; PlayerInventory attaches one as a
 * crash-report detail.
 */
package unnamed;

import java.util.concurrent.Callable;

class ItemNameCallable implements Callable {
	final ItemStack2 stack;

	final PlayerInventory inventory;

	@Override
	public Object call() {
		return this.getDisplayName();
	}

	ItemNameCallable(PlayerInventory inventory, ItemStack2 stack) {
		this.inventory = inventory;
		this.stack = stack;
	}

	public String getDisplayName() {
		return this.stack.getDisplayName();
	}
}
