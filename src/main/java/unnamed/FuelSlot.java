/*
 * Furnace fuel slot that accepts whatever FurnaceBlockEntity treats as fuel, plus buckets; a
 * bucket is limited to one per slot.
 */
package unnamed;

public class FuelSlot extends ItemSlot {

	@Override
	public int getSlotStackLimit(ItemStack2 stack2) {
		// Items other than the bucket keep the parent's stack limit.
		return isFuelItem(stack2) ? 1 : super.getSlotStackLimit(stack2);
	}

	@Override
	public boolean isItemValid(ItemStack2 stack2) {
		return FurnaceBlockEntity.isFuel(stack2) || isFuelItem(stack2);
	}

	public FuelSlot(ItemContainer inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
	}

	public static boolean isFuelItem(ItemStack2 stack2) {
		// A null stack or item is never a bucket.
		return stack2 != null && stack2.getItem() != null && stack2.getItem() == RegistryEntries.BUCKET;
	}
}
