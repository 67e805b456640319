/*
 * Defines a five-level bow enchantment whose cost window rises by ten per level and is always 15
 * wide. Its name is set from a decoded string.
 */
package unnamed;

import net.minecraft.client.renderer.RegionRenderCacheBuilder;
import net.minecraft.entity.ai.EntityJumpHelper;

public class WeightedEnchantment extends Enchantment2
{
    @Override
    public int getMinCost(int level)
    {
        // Level 1 gives a minimum of 1; level 3 gives 21, with a maximum of 36; level 5 gives 41,
        // with a maximum of 56.
        return 1 + (level - 1) * 10;
    }
    @Override
    public int getMaxCost(int level)
    {
        return this.getMinCost(level) + 15;
    }
    @Override
    public int getMaxLevel()
    {
        return 5;
    }
    public WeightedEnchantment(int enchID, ResourceLocation2 enchName, int enchWeight) {
        super(enchID, enchName, enchWeight, EquipmentSlot.BOW);
        this.setName(EntityJumpHelper.e(RegionRenderCacheBuilder.H("")));
    }
}
