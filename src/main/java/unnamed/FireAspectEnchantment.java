/*
 * Two-level weapon enchantment whose minimum cost rises by 20 per level.
 */
package unnamed;

import net.minecraft.client.gui.GuiUtilRenderComponents;

public class FireAspectEnchantment extends Enchantment2
{
    protected FireAspectEnchantment(int id, ResourceLocation2 location, int weight)
    {
        super(id, location, weight, EquipmentSlot.HANDS);
        this.setName(IterableUtils.decodeHigh(GuiUtilRenderComponents.e("")));
    }

    @Override
    public int getMinCost(int enchantmentLevel)
    {
        // Level 1 needs 10, level 2 needs 30.
        return 10 + 20 * (enchantmentLevel - 1);
    }

    @Override
    public int getMaxCost(int enchantmentLevel)
    {
        // Built on the base minimum, so level 2 spans 30 to 21 + 50 = 71.
        return super.getMinCost(enchantmentLevel) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 2;
    }
}
