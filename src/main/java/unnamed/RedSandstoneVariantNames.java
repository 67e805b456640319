/*
 * Converts a stack's damage value to a SandstoneType entry's name, and applies it through the
 * Guava Function interface by casting its argument.
 */
package unnamed;

import com.google.common.base.Function;

final class RedSandstoneVariantNames implements Function
{
	public String getDisplayName(ItemStack2 stack)
	{
		return SandstoneType.byMetadata(stack.getItemDamage()).getName();
	}

	@Override
	public Object apply(Object stack)
	{
		return getDisplayName((ItemStack2) stack);
	}
}
