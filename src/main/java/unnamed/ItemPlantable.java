/*
 * Item that places Registry.plantBlock's default state when used on a block and consumes one item
 * on success. It returns false when the player may not use the item at the target, when the
 * world's placement check fails, or when the plant block rejects the spot.
 */
package unnamed;

public class ItemPlantable extends Block2
{

    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity playerIn, World worldIn, BlockPos2 pos,
                                    EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        BlockState state = worldIn.getBlockState(pos);

        Block3 block = state.getBlock();
        // A replaceable clicked block is overwritten in place; otherwise the target is the
        // neighbour on the clicked face, e.g. clicking the top of solid ground targets the
        // position above.
        BlockPos2 placePos = block.isReplaceable(worldIn, pos) ? pos : pos.offset(side);

        if (!playerIn.canUseItemAt(placePos, side, stack))
        {
            return false;
        }
        else
        {
            Block3 targetBlock = worldIn.getBlockState(placePos).getBlock();

            if (!worldIn.canPlaceBlock(targetBlock, placePos, false, side, null, stack))
            {
                return false;
            }
            else if (Registry.plantBlock.canPlaceAt(worldIn, placePos))
            {
                // The stack shrinks only after every check has passed.
                --stack.stackSize;
                worldIn.setBlockState(placePos, Registry.plantBlock.getDefaultState());
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public ItemPlantable()
    {
        this.setMaterial(CreativeTab.tabTransport);
    }

}
