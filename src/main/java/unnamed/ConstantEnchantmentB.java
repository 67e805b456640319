/*
 * Builds the same kind of enchantment as ConstantEnchantment: one level, the bow slot and a cost
 * window of 20 to 50 that does not depend on level. Its name comes through a different chain of
 * decoding calls.
 */
package unnamed;

import net.minecraft.util.ThreadSafeBoundList;

import wellevia.client.SVertexBuilder;

public class ConstantEnchantmentB extends Enchantment2
{
    @Override
    public int getMinCost(int level)
    {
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

    public ConstantEnchantmentB(int enchID, ResourceLocation2 enchName, int enchWeight) {
        super(enchID, enchName, enchWeight, EquipmentSlot.BOW);
        // setName runs after the superclass constructor, so the bow slot and weight are already
        // set when the name is applied.
        this.setName(SVertexBuilder.H(ThreadSafeBoundList.e("")));
    }
}
