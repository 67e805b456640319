/*
 * Food item that stacks to one. When getStateForPlacement finishes it, it runs the inherited
 * handling and then returns a new bowl stack in place of the original.
 */
package unnamed;

public class ItemSplashPotion extends ItemFood
{
    public ItemSplashPotion(int amount)
    {
        super(amount, false);
        this.setMaxStackSize(1);
    }

    public ItemStack2 getStateForPlacement(ItemStack2 par1ItemStack, World par2World, PlayerEntity par3Result)
    {
        super.getStateForPlacement(par1ItemStack, par2World, par3Result);
        return new ItemStack2(RegistryEntries.bowl);
    }
}
