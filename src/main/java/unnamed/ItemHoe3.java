/*
 * Item built on the food parent that acts when used on the top face of the stored source block
 * with air above it. It places the result block's default state in that air space and consumes one
 * item from the stack; every other case returns false without changing anything.
 */
package unnamed;

public class ItemHoe3 extends ItemFood
{
    private Block3 sourceBlock;
    private Block3 resultBlock;

    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity playerIn, World worldIn, BlockPos2 pos,
                                    EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        // Only the top face qualifies, and the use check is made for the position above, where the
        // new block will go.
        if (side != EnumFacing2.UP)
        {
            return false;
        }
        else if (!playerIn.canUseItemAt(pos.offset(side), side, stack))
        {
            return false;
        }
        else if (worldIn.getBlockState(pos).getBlock() == this.sourceBlock
                && worldIn.isAirBlock(pos.up()))
        {
            // Placement and the stack decrement both sit after the air check, so a blocked target
            // leaves the stack unchanged.
            worldIn.setBlockState(pos.up(), this.resultBlock.getDefaultState());
            --stack.stackSize;
            return true;
        }
        else
        {
            return false;
        }
    }

    public ItemHoe3(int amount, float saturation, Block3 result, Block3 source)
    {
        super(amount, saturation, false);
        this.resultBlock = result;
        this.sourceBlock = source;
    }
}
