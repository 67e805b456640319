/*
 * Adds an offer that pairs a plain book and a currency stack with an enchanted book holding one
 * random enchantment at a random level within that enchantment's bounds.
 */
package unnamed;

import java.util.Random;

class RandomEnchantBookPlacer implements FeatureGenerator
{
    public RandomEnchantBookPlacer() {}

    @Override
    public void generate(MerchantOfferList anchor, Random beacon)
    {
        Enchantment2 possible = Enchantment2.ENCHANTMENTS[beacon.nextInt(Enchantment2.ENCHANTMENTS.length)];
        int level = MathHelper2.randomIntInRange(beacon, possible.getMinLevel(), possible.getMaxLevel());
        ItemStack2 book = RegistryEntries.enchantedBook.getEnchantedItemStack(new EnchantmentData(possible, level));
        // The price is 2 + nextInt(5 + 10·level) + 3·level, so level 1 gives 5 to 19.
        int value = 2 + beacon.nextInt(5 + level * 10) + 3 * level;

        // Higher levels can go past 64 (level 5 reaches 71), so the price is clamped to 64.
        if (value > 64)
        {
            value = 64;
        }

        anchor.add(new MerchantOffer(new ItemStack2(RegistryEntries.book), new ItemStack2(RegistryEntries.currency, value), book));
    }
}
