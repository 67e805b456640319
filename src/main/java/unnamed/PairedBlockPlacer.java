/*
 * Adds one three-item offer: a stack of the first block, one currency item and a stack of the
 * second block. Each block's count is drawn from its own optional range and defaults to 1, and
 * each block keeps the damage value of its stored stack.
 */
package unnamed;

import java.util.Random;

class PairedBlockPlacer implements FeatureGenerator
{
    public ItemStack2 secondBlock;
    public IntRange secondCount;
    public ItemStack2 firstBlock;
    public IntRange firstCount;

    /**
     * Parameters come in the order first block, its range, second block, its range.
     */
    public PairedBlockPlacer(Block2 third, IntRange secondCount, Block2 observer, IntRange vertex)
    {
        this.firstBlock = new ItemStack2(third);
        this.firstCount = secondCount;
        this.secondBlock = new ItemStack2(observer);
        this.secondCount = vertex;
    }

    @Override
    public void generate(MerchantOfferList table, Random expected)
    {
        int key = 1;

        if (this.firstCount != null)
        {
            // The first range is drawn before the second, so the two counts come from consecutive
            // calls on the same Random.
            key = this.firstCount.nextInRange(expected);
        }

        int collection = 1;

        if (this.secondCount != null)
        {
            collection = this.secondCount.nextInRange(expected);
        }

        // The currency stack is built with the single-argument constructor, so its size is
        // whatever that constructor sets.
        table.add(new MerchantOffer(new ItemStack2(this.firstBlock.getItem(), key, this.firstBlock.getItemDamage()), new ItemStack2(RegistryEntries.currency), new ItemStack2(this.secondBlock.getItem(), collection, this.secondBlock.getItemDamage())));
    }
}
