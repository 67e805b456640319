/*
 * Wraps a block as an item whose metadata selects a dye colour: it passes its input value straight
 * through, is translucent with zero light opacity, and appends the colour's name to its own.
 */
package unnamed;

public class ItemBlockColored extends BlockItem
{
    @Override
    public int getPowerOutput(final int n) {
        return n;
    }
    
    public ItemBlockColored(final Block3 block) {
        super(block);
        this.setLightOpacity(0);
        this.setTranslucent(true);
    }
    
    @Override
    public String getNameWithPrefix(final ItemStack2 stack) {
        return super.getFullName() + TagParseException.xorDecodeEven(BufferUtil.decodeStringB("")) + DyeColor.byDyeDamage(stack.getItemDamage()).getUnlocalizedName();
    }
}
