/*
 * Adds one merchant offer that pairs a stack of the configured block with the currency item. The
 * stack size is drawn from an optional range, and is 1 when no range is set.
 */
package unnamed;

import java.util.Random;

class BlockPatchPlacer implements FeatureGenerator
{
    public Block2 block;
    public IntRange count;

    public BlockPatchPlacer(Block2 block, IntRange count)
    {
        this.block = block;
        this.count = count;
    }

    @Override
    public void generate(MerchantOfferList set, Random anchor)
    {
        int number = 1;

        if (this.count != null)
        {
            number = this.count.nextInRange(anchor);
        }

        set.add(new MerchantOffer(new ItemStack2(this.block, number, 0), RegistryEntries.currency));
    }
}
