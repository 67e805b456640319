/*
 * Food item with two variants told apart by damage value. Damage 0 is rare and damage above 0 is
 * epic. Both variants give a saturation effect on the server. Damage above 0 adds three more
 * effects, while damage 0 falls back to the base class's configured effect roll.
 */
package unnamed;

import java.util.List;

public class ItemSpecialFood extends ItemFood
{
    public ItemSpecialFood(int healAmount, float saturation, boolean wolfFood)
    {
        super(healAmount, saturation, wolfFood);
        this.setTranslucent(true);
    }

    @Override
    public EnumRarity getPushReaction(ItemStack2 itemStack)
    {
        // Any nonzero damage, negative included, counts as EPIC.
        return itemStack.getItemDamage() == 0 ? EnumRarity.RARE : EnumRarity.EPIC;
    }

    protected void applyEffects(ItemStack2 itemStack, World world, PlayerEntity player)
    {
        if (!world.isRemote)
        {
            // 600 * 4 gives a duration value of 2400.
            player.addPotionEffect(new PotionEffectState(Potion2.saturation.id, 600 * 4, 0));
        }

        // Negative damage takes the else branch, the same as 0.
        if (itemStack.getItemDamage() > 0)
        {
            if (!world.isRemote)
            {
                player.addPotionEffect(new PotionEffectState(Potion2.regenerationBoost.id, 600, 4));
                player.addPotionEffect(new PotionEffectState(Potion2.unused8.id, 6000, 0));
                player.addPotionEffect(new PotionEffectState(Potion2.jumpBoost.id, 6000, 0));
            }
        }
        else
        {
            super.applyEffects(itemStack, world, player);
        }
    }

    public boolean canHarvestWith(ItemStack2 itemStack)
    {
        // Only damage above 0 returns true.
        return itemStack.getItemDamage() > 0;
    }

    public void getSubBlocks(Block2 item, CreativeTab tab, List list)
    {
        // Only damage values 0 and 1 are listed.
        list.add(new ItemStack2(item, 1, 0));
        list.add(new ItemStack2(item, 1, 1));
    }
}
