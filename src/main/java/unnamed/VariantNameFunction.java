/*
 * Maps a stack's damage value to a name from a fixed array.
 */
package unnamed;

import com.google.common.base.Function;

class VariantNameFunction implements Function
{
    final String[] names;

    VariantNameFunction(String[] names)
    {
        this.names = names;
    }

    @Override
    public Object apply(Object input)
    {
        return this.getName((ItemStack2)input);
    }

    public String getName(ItemStack2 stack)
    {
        int i = stack.getItemDamage();

        // Out-of-range damage, such as -1 or names.length, falls back to names[0], so the array
        // needs at least one entry.
        if (i < 0 || i >= this.names.length)
        {
            i = 0;
        }

        return this.names[i];
    }
}
