/*
 * Converts a stack's damage value to a name through GlassColor.byMetadata, and applies it through
 * the Guava Function interface by casting the argument.
 */
package unnamed;

import com.google.common.base.Function;

final class CobblestoneWallVariantNames implements Function
{
	public String getDisplayName(ItemStack2 stack)
	{
		return GlassColor.byMetadata(stack.getItemDamage()).getUnlocalizedName();
	}

	@Override
	public Object apply(Object stack)
	{
		return getDisplayName((ItemStack2) stack);
	}
}
