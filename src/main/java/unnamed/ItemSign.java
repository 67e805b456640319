/*
 * Item that places a standing or wall sign next to the clicked face, with a stack limit of 16. The
 * checks run in this order: not the bottom face, the clicked block's canSnow result, the player's
 * permission at the neighbour position, then the standing sign's placement rule. After passing
 * them the client returns true without touching the world. The server sets the block, consumes one
 * item and may open the sign's editor.
 */
package unnamed;

public class ItemSign extends Block2
{

    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity playerIn, World worldIn, BlockPos2 pos,
                                    EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        if (side == EnumFacing2.DOWN)
        {
            return false;
        }
        else if (!worldIn.getBlockState(pos).getBlock().getBiome().canSnow())
        {
            return false;
        }
        else
        {
            // From here pos is the position beside the clicked face, where the sign goes.
            pos = pos.offset(side);

            if (!playerIn.canUseItemAt(pos, side, stack))
            {
                return false;
            }
            else if (!Registry.standingSign.canPlaceAt(worldIn, pos))
            {
                return false;
            }
            else if (worldIn.isRemote)
            {
                return true;
            }
            else
            {
                if (side == EnumFacing2.UP)
                {
                    // Maps yaw to one of 16 steps: adding 180 flips the facing, multiplying by
                    // 16/360 scales to steps, adding 0.5 rounds, and &15 wraps. E.g. yaw 0 gives
                    // 180*16/360 = 8, plus 0.5 floors to 8.
                    int rotation = MathHelper2.floorDoubleToInt((playerIn.rotationYaw + 180.0F) * 16.0F / 360.0F + 0.5D)
                            & 15;
                    worldIn.setBlockState(pos, Registry.standingSign.getDefaultState()
                            .withProperty(StandingSignBlock.ROTATION, Integer.valueOf(rotation)), 3);
                }
                else
                {
                    // Side faces get the wall sign, with the clicked face as its direction
                    // property.
                    worldIn.setBlockState(pos,
                            Registry.wallSign.getDefaultState().withProperty(HopperLikeBlock.variant, side), 3);
                }

                --stack.stackSize;
                BlockEntity tileEntity = worldIn.getTileEntity(pos);

                // The editor opens only when the block entity is a Sign and setTileEntityNBT
                // returns false.
                if (tileEntity instanceof Sign && !BlockItem.setTileEntityNBT(worldIn, pos, stack))
                {
                    playerIn.openSign((Sign)tileEntity);
                }

                return true;
            }
        }
    }

    public ItemSign()
    {
        this.maxStackSize = 16;
        this.setMaterial(CreativeTab.tabCombat);
    }

}
