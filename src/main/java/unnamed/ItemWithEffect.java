/*
 * Item whose canHarvestWith override returns true for any stack.
 */
package unnamed;

public class ItemWithEffect extends Block2
{
    @Override
    public boolean canHarvestWith(ItemStack2 stack)
    {
        return true;
    }
}
