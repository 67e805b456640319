/*
 * Item that places a minecart of its fixed type on a rail when used on one. It also registers
 * MinecartDispenseBehavior so dispensers can place it.
 */
package unnamed;

public class MinecartItem extends Block2
{
    final EntityMinecartType minecartType;
    /**
     * One behaviour instance is shared by every MinecartItem.
     */
    private static final Effect dispenseBehavior = new MinecartDispenseBehavior();

    public MinecartItem(EntityMinecartType new_minecart_type)
    {
        this.maxStackSize = 1;
        this.minecartType = new_minecart_type;
        this.setMaterial(CreativeTab.tabBrewing);
        // Registered each time a MinecartItem is constructed.
        BlockHopper.TILE_FACTORY.registerBehavior(this, MinecartItem.dispenseBehavior);
    }

    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity player, World worldIn, BlockPos2 pos, EnumFacing2 facing, float hitX, float hitY, float hitZ)
    {
        BlockState iBlockState = worldIn.getBlockState(pos);

        // Blocks that are not rails return false and leave the stack alone.
        if (BlockAttachable.isValidSupport(iBlockState)) {
            // The cart spawns only on the server, while the stack is decremented on both sides so
            // they stay in step.
            if (!worldIn.isRemote) {
                EnumRailDirection railDirection = iBlockState.getBlock() instanceof BlockAttachable ? (EnumRailDirection) iBlockState.getValue(((BlockAttachable) iBlockState.getBlock()).getAttachProperty()) : EnumRailDirection.NORTH_SOUTH;
                double d0 = 0.0D;

                if (railDirection.isAscending()) {
                    d0 = 0.5D;
                }

                // Centred on the block, 1/16 above its base, plus 0.5 on ascending rails.
                AbstractMinecart entityminecart = AbstractMinecart.create(worldIn, (double) pos.getX() + 0.5D, (double) pos.getY() + 0.0625D + d0, (double) pos.getZ() + 0.5D, this.minecartType);

                if (stack.hasCustomName()) {
                    entityminecart.setCustomName(stack.getDisplayName());
                }

                worldIn.spawnEntityInWorld(entityminecart);
            }

            --stack.stackSize;
            return true;
        }
        else
        {
            return false;
        }
    }
}
