/*
 * Picks one of two names by the lowest bit of a stack's damage value, and applies it through the
 * Guava Function interface by casting its argument.
 */
package unnamed;

import com.google.common.base.Function;

import net.minecraft.optifine.PlayerItemModel;
import net.minecraft.util.AxisAlignedBB;

final class SpongeVariantNames implements Function
{
	public String getDisplayName(ItemStack2 stack)
	{
		// Odd damage such as 1 or 3 gives the first name, and even damage such as 0 or 2 gives the
		// second.
		return (stack.getItemDamage() & 1) == 1 ? EffectEntry.xorDecodeA(PlayerInteractionManager.decodeString("")) : PlayerItemModel.H(AxisAlignedBB.H(""));
	}

	@Override
	public Object apply(Object stack)
	{
		return getDisplayName((ItemStack2) stack);
	}
}
