/*
 * Adds one merchant offer that pairs a currency stack with the configured item, keeping that
 * item's damage value. A positive drawn count sets how many currency items are given. A negative
 * count flips the sides, so one currency item pairs with that many items.
 */
package unnamed;

import java.util.Random;

class DirectionalLinePlacer implements FeatureGenerator
{
    public IntRange count;
    public ItemStack2 block;

    @Override
    public void generate(MerchantOfferList list, Random beacon)
    {
        // Defaults to 1 when no range is set, which gives a one-for-one offer; a draw of 0 takes
        // the else branch and yields a zero-size currency stack.
        int order = 1;

        if (this.count != null)
        {
            order = this.count.nextInRange(beacon);
        }

        ItemStack2 first = null;
        ItemStack2 second = null;
        MerchantOfferList dimensionA = list;

        // A negative count means several blocks for a single currency item
        if (order < 0)
        {
            first = new ItemStack2(RegistryEntries.currency, 1, 0);
            // Example: a draw of -4 gives a stack of 4 items against 1 currency item.
            second = new ItemStack2(this.block.getItem(), -order, this.block.getItemDamage());
        }
        else
        {
            first = new ItemStack2(RegistryEntries.currency, order, 0);
            second = new ItemStack2(this.block.getItem(), 1, this.block.getItemDamage());
        }

        dimensionA.add(new MerchantOffer(first, second));
    }

    public DirectionalLinePlacer(ItemStack2 block, IntRange count)
    {
        this.block = block;
        this.count = count;
    }

    /**
     * Wraps the block in an item stack, so generate can read the item and damage from either
     * constructor.
     */
    public DirectionalLinePlacer(Block2 block, IntRange count)
    {
        this.block = new ItemStack2(block);
        this.count = count;
    }
}
