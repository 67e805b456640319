/*
 * Variant item block whose render colour depends on the stack's damage. Plant types GRASS and FERN
 * both use the colour-map value at (0.5, 1.0), and every other variant falls back to the inherited
 * colour.
 */
package unnamed;

import com.google.common.base.Function;

public class ItemBlockCompound extends VariantItemBlock
{
    public ItemBlockCompound(Block3 block, Block3 variantBlock, Function nameFunction)
    {
        super(block, variantBlock, nameFunction);
    }

    public int getRenderColor(ItemStack2 par1ItemStack, int par2)
    {
        PlantType EnumView = PlantType.byMetadata(par1ItemStack.getItemDamage());
        return EnumView == PlantType.GRASS ? ColorMapLookup.getColor(0.5D, 1.0D) : (EnumView == PlantType.FERN ? ColorMapLookup.getColor(0.5D, 1.0D) : super.getRenderColor(par1ItemStack, par2));
    }
}
