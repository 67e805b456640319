/*
 * Converts a stack's damage value to a DoublePlantVariant entry's name, and applies it through the
 * Guava Function interface by casting its argument.
 */
package unnamed;

import com.google.common.base.Function;

final class DoublePlantVariantNames implements Function
{
	public String getDisplayName(ItemStack2 stack)
	{
		return DoublePlantVariant.byMetadata(stack.getItemDamage()).getName();
	}

	@Override
	public Object apply(Object stack)
	{
		return getDisplayName((ItemStack2) stack);
	}
}
