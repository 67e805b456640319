/*
 * Defines a single-level bow enchantment with a fixed cost window, and sets its display name at
 * construction from a decoded string.
 */
package unnamed;

import net.minecraft.pathfinding.PathPoint;

public class ConstantEnchantment extends Enchantment2
{
    @Override
    public int getMinCost(int level)
    {
        // The level argument is ignored, so every level shares the window of 20 to 50.
        return 20;
    }
    @Override
    public int getMaxCost(int level)
    {
        return 50;
    }
    @Override
    public int getMaxLevel()
    {
        return 1;
    }

    public ConstantEnchantment(int enchID, ResourceLocation2 enchName, int enchWeight) {
        super(enchID, enchName, enchWeight, EquipmentSlot.BOW);
        this.setName(PatternRecipes.decodeTextAlt(PathPoint.e("")));
    }
}
