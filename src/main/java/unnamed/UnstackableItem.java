/*
 * Accepts only stacks of exactly one item for canPlaceIn and always reports a light level of 1.
 */
package unnamed;

public class UnstackableItem extends Block2 {
	@Override
	public boolean canPlaceIn(ItemStack2 stack) {
		if(stack.stackSize == 1) {
			return true;
		}

		return false;
	}

	@Override
	public int getLightLevel() {
		return 1;
	}
}
