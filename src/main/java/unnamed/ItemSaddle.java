/*
 * Single-stack item that, applied to an adult chicken that is not already a jockey, marks it as a
 * chicken jockey, plays a sound and consumes the item.
 */
package unnamed;

import net.minecraft.optifine.RangeInt;

public class ItemSaddle extends Block2
{
    @Override
    public boolean canConnectSide(ItemStack2 stack, EntityLivingBase2 target, EntityLivingBase2 attacker)
    {
        // Reuses the activation logic with no player and discards its result, so this always
        // reports true.
        this.onBlockActivated(stack, null, target);
        return true;
    }

    public ItemSaddle()
    {
        this.maxStackSize = 1;
        this.setMaterial(CreativeTab.tabBrewing);
    }

    @Override
    public boolean onBlockActivated(ItemStack2 stack, PlayerEntity playerIn, EntityLivingBase2 target)
    {
        if (target instanceof Chicken2)
        {
            Chicken2 chicken = (Chicken2)target;

            if (!chicken.isChickenJockey() && !chicken.isChild())
            {
                chicken.setChickenJockey(true);
                chicken.world.playSound(chicken, ChunkBuffer.xorDecodeSecond(RangeInt.e("")),
                        0.5F, 1.0F);
                --stack.stackSize;
            }

            // Any chicken returns true, even when the checks above left it unchanged.
            return true;
        }
        else
        {
            return false;
        }
    }
}
