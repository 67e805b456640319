/*
 * Adds one offer that pairs a currency stack with a single randomly enchanted copy of the
 * configured item. The currency amount is drawn from an optional range, and the item's damage
 * value is kept.
 */
package unnamed;

import java.util.Random;

class LayeredBlockPlacer implements FeatureGenerator
{
    public IntRange heightRange;
    public ItemStack2 block;

    public LayeredBlockPlacer(Block2 block, IntRange heightRange)
    {
        this.block = new ItemStack2(block);
        this.heightRange = heightRange;
    }

    @Override
    public void generate(MerchantOfferList collection, Random blend)
    {
        // The currency amount is 1 when no range is set.
        int weight = 1;

        if (this.heightRange != null)
        {
            weight = this.heightRange.nextInRange(blend);
        }

        ItemStack2 itemstack = new ItemStack2(RegistryEntries.currency, weight, 0);
        ItemStack2 pivot = new ItemStack2(this.block.getItem(), 1, this.block.getItemDamage());
        // The enchantment level passed in is 5 + nextInt(15), so it falls between 5 and 19, and
        // the same Random drives both this draw and the enchanting.
        ItemStack2 anchor1 = EnchantmentHelper.addRandomEnchantment(blend, pivot, 5 + blend.nextInt(15));
        collection.add(new MerchantOffer(itemstack, anchor1));
    }
}
