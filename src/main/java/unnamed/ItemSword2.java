/*
 * Single-stack item in the brewing tab that, when the user rides a Chicken2 whose steer task can
 * boost, starts a boost at a cost of seven durability. If that use empties the stack, a new
 * fishing rod stack carrying the old tag compound is returned instead. Otherwise the use stat is
 * recorded and the same stack comes back.
 */
package unnamed;

public class ItemSword2 extends Block2
{
    public boolean canSpawnOn()
    {
        return true;
    }

    public ItemStack2 onBlockUpdate(ItemStack2 par1ItemStack, World par2World, PlayerEntity par3Result)
    {
        if (par3Result.isRiding() && par3Result.ridingEntity instanceof Chicken2)
        {
            Chicken2 mobchicken = (Chicken2)par3Result.ridingEntity;
            SteerMountTask flapAi = mobchicken.getFlapAI();

            // A boost needs at least 7 durability left. For example, max 30 with damage 23 leaves
            // 7 and is allowed, while damage 24 leaves 6 and is refused.
            if (flapAi.canBoost() && par1ItemStack.getMaxDamage() - par1ItemStack.getItemDamage() >= 7)
            {
                mobchicken.getFlapAI().startBoost();
                par1ItemStack.onPlayerUse(7, par3Result);

                // A stack size of 0 means the 7-point use just used up the item. The replacement
                // rod keeps the tag compound, and this path returns before the stat is added.
                if (par1ItemStack.stackSize == 0)
                {
                    ItemStack2 fishingRodStack = new ItemStack2(RegistryEntries.fishingRod);
                    fishingRodStack.setTagCompound(par1ItemStack.getTagCompound());
                    return fishingRodStack;
                }
            }
        }

        par3Result.addStat(ObjectRegistry.itemStats[getIdFor(this)]);
        return par1ItemStack;
    }

    public boolean getRequiresTool()
    {
        return true;
    }

    public ItemSword2()
    {
        this.setMaterial(CreativeTab.tabBrewing);
        this.setMaxStackSize(1);
        this.setLightOpacity(25);
    }
}
