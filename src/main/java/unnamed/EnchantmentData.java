/*
 * Pairs an enchantment with a level, using the enchantment's rarity as its weight for weighted
 * random picks.
 */
package unnamed;

public class EnchantmentData extends WeightedEntry
{
    public final int level;
    public final Enchantment2 enchantment;

    public EnchantmentData(Enchantment2 enchantment, int level)
    {
        super(enchantment.getRarity());
        this.enchantment = enchantment;
        this.level = level;
    }
}
