/*
 * Food item whose behaviour depends on a PotionType read from the stack. Heal amount and
 * saturation use the type's splash values when this item is the splash kind and the type has a
 * splash form, and the normal values otherwise. The SPECIAL type adds three potion effects before
 * the base effect roll. getSubBlocks lists one stack per type, and the splash item leaves out
 * types without a splash form.
 */
package unnamed;

import java.util.List;

import net.minecraft.item.crafting.RecipesDyes;
import net.minecraft.optifine.Mipmaps;
import net.minecraft.util.WeightedRandom;

public class ItemPotion3 extends ItemFood
{
    private final boolean splash;

    @Override
    public String getUnlocalizedName(ItemStack2 itemStack)
    {
        // Types other than SPECIAL make this override return null.
        return PotionType.fromStack(itemStack) == PotionType.SPECIAL ? EnchantmentColorUtil.labelMid : null;
    }

    public ItemPotion3(boolean splash)
    {
        // The base heal and saturation are zero because the overrides below read these values from
        // the PotionType.
        super(0, 0.0F, false);
        this.splash = splash;
    }

    public int getHealAmount(ItemStack2 itemStack1)
    {
        PotionType p = PotionType.fromStack(itemStack1);
        
        return this.splash && p.hasSplashForm() ? p.getSplashHealAmount() : p.getHealAmount();
    }

    public float getSaturationModifier(ItemStack2 itemStack1)
    {
        PotionType p = PotionType.fromStack(itemStack1);
        return this.splash && p.hasSplashForm() ? p.getSplashSaturation() : p.getSaturation();
    }

    @Override
    protected void applyEffects(ItemStack2 stack, World world, PlayerEntity player)
    {
        if(PotionType.fromStack(stack) == PotionType.SPECIAL)
        {
            // These three effects are applied on both sides, unlike the base roll, which runs only
            // on the server.
            player.addPotionEffect(new PotionEffectState(Potion2.speed.id, 1200, 3));
            player.addPotionEffect(new PotionEffectState(Potion2.resistance.id, 300, 2));
            player.addPotionEffect(new PotionEffectState(Potion2.nightVision.id, 300, 1));
        }
        
    		super.applyEffects(stack, world, player);
    }
    
    @Override
    public String getNameWithPrefix(ItemStack2 itemStack)
    {
        // s takes one of two suffixes by the same splash test used for heal and saturation. The
        // name is then getFullName, a separator, the type's name, another piece, and that suffix.
        String s = "";
        PotionType p = PotionType.fromStack(itemStack);

        if (this.splash && p.hasSplashForm())
        {
            s = Mipmaps.e(FoodStats2.e(""));
        }
        else
        {
            s = WeightedRandom.e(RecipesDyes.H(""));
        }
        
        return getFullName() + Mipmaps.e(FoodStats2.e("")) + p.getName() + WeightedRandom.e(RecipesDyes.H("")) + s;
    }

    @Override
    public void getSubBlocks(Block2 item, CreativeTab tab, List list)
    {
        PotionType[] potionTypes = PotionType.values();
        int count = potionTypes.length;

        for (int index = 0; index < count; ++index)
        {
            PotionType potion = potionTypes[index];

            if (!this.splash || potion.hasSplashForm())
            {
                // Each stack carries its type's metadata as the damage value.
                list.add(new ItemStack2(this, 1, potion.getMetadata()));
            }
        }
    }
}
