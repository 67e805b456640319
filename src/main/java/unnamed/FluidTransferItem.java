/*
 * Item that, used on an EntityLivingBase3, gives it the stack's custom display name, marks it
 * persistent and consumes one item. A stack without a custom name does nothing; other targets go
 * to the base class.
 */
package unnamed;

public class FluidTransferItem extends Block2
{
    public FluidTransferItem()
    {
        this.setMaterial(CreativeTab.tabRedstone);
    }

    @Override
    public boolean onBlockActivated(ItemStack2 stack, PlayerEntity playerIn, EntityLivingBase2 target)
    {
        if (!stack.hasCustomName())
        {
            return false;
        }
        else if (target instanceof EntityLivingBase3)
        {
            EntityLivingBase3 entitysaddled = (EntityLivingBase3)target;
            entitysaddled.setCustomName(stack.getDisplayName());
            entitysaddled.markPersistent();
            --stack.stackSize;
            return true;
        }
        else
        {
            return super.onBlockActivated(stack, playerIn, target);
        }
    }
}
