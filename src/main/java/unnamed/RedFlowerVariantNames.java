/*
 * Converts a stack's damage value to a name with PlantType.fromMeta using the SECONDARY source,
 * and applies it through the Guava Function interface.
 */
package unnamed;

import com.google.common.base.Function;

final class RedFlowerVariantNames implements Function
{
	public String getDisplayName(ItemStack2 stack)
	{
        return PlantType.fromMeta(PlantMetaSource.SECONDARY, stack.getItemDamage()).getUnlocalizedName();
    }

	@Override
	public Object apply(Object stack)
	{
		return getDisplayName((ItemStack2) stack);
	}
}
