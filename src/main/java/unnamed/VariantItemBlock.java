/*
 * Block item for a block with variants. The damage value passes straight through getPowerOutput,
 * and the name is the base unlocalized name plus a separator and a suffix from nameFunction.
 */
package unnamed;

import com.google.common.base.Function;

import net.minecraft.client.gui.ChatLine;

public class VariantItemBlock extends BlockItem
{
    protected final Function nameFunction;
    protected final Block3 block2;

    @Override
    public int getPowerOutput(int damage)
    {
        return damage;
    }

    public VariantItemBlock(Block3 block, Block3 variantBlock, String[] names)
    {
        // Wraps the name array in a VariantNameFunction.
        this(block, variantBlock, new VariantNameFunction(names));
    }

    /// This can be used to change the display names of the ItemBlocks
    @Override
    public String getNameWithPrefix(ItemStack2 stack)
    {
            return super.getUnlocalizedName() + ChatLine.e(ChunkSerializer.xorDecodeC("")) + (String)this.nameFunction.apply(stack);
    }

    public VariantItemBlock(Block3 block, Block3 variantBlock, Function nameFunction)
    {
        super(block);
        this.block2 = variantBlock;
        this.nameFunction = nameFunction;
        // Max damage 0 with subtypes, so damage works as a variant index rather than wear.
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }
}
