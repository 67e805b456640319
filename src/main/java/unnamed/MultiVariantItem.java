/*
 * A VariantItemBlock built for a block with three variant names passed to the base constructor;
 * its getPowerOutput multiplies its input by four.
 */
package unnamed;

import net.minecraft.util.FoodStats;
import net.minecraft.world.storage.MapStorage;

public class MultiVariantItem extends VariantItemBlock
{
    @Override
    public int getPowerOutput(int value)
    {
        // Shifting left by 2 multiplies by 4, so 3 gives 12.
        return value << 2;
    }

    public MultiVariantItem(Block3 block)
    {
        super(block, block, new String[] {FoodStats.H(TextLabel.unscrambleC("")), ShaderHandle.xorDecodeA(MapStorage.e("")), FoodStats.H(TextLabel.unscrambleC(""))});
    }
}
