/*
 * Tool-tab item that, used on the top face of a block equal to the stored source block, puts the
 * result block's default state into the air space above and uses up one item.
 */
package unnamed;

public class ItemShovel extends Block2
{
    private Block3 resultBlock;
    private Block3 sourceBlock;

    /**
     * Argument order is result first, then source.
     */
    public ItemShovel(Block3 result, Block3 source)
    {
        this.resultBlock = result;
        this.sourceBlock = source;
        this.setMaterial(CreativeTab.tabTools);
    }

    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity playerIn, World worldIn, BlockPos2 pos,
                                    EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        // Only the top face qualifies; the use permission is checked at the position above, where
        // the new block goes.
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
            worldIn.setBlockState(pos.up(), this.resultBlock.getDefaultState());
            --stack.stackSize;
            return true;
        }
        else
        {
            return false;
        }
    }
}
