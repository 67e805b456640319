/*
 * Names a stack through LeafVariant using its damage plus 4, so damage 0 maps to metadata 4 and
 * damage 1 to metadata 5.
 */
package unnamed;

import com.google.common.base.Function;

final class Log2VariantNames implements Function
{
    public String getDisplayName(ItemStack2 stack)
    {
        return LeafVariant.byMetadata(stack.getItemDamage() + 4).getName();
    }

    @Override
    public Object apply(Object stack)
    {
        return getDisplayName((ItemStack2) stack);
    }
}
