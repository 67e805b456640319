/*
 * Item that places a two-block door of the Block3 given at construction when used on the top face
 * of a block. onBlockActivatedAt chooses the target position and checks that the player may use it
 * and that the block can be placed there. It then calls setBlockAndTilling and spends one item.
 * setBlockAndTilling picks the hinge side from solid blocks and matching doors on either side,
 * then writes the lower and upper halves.
 */
package unnamed;

public class ItemHoe extends Block2
{
    private Block3 material2;

    public ItemHoe(Block3 par2Block)
    {
        this.material2 = par2Block;
        this.setMaterial(CreativeTab.tabTransport);
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    public boolean onBlockActivatedAt(ItemStack2 par1ItemStack, PlayerEntity par2Result, World par3World, BlockPos2 par4, EnumFacing2 par5, float par6, float par7, float par8)
    {
        // Use on any face other than UP places nothing and reports failure.
        if (par5 != EnumFacing2.UP)
        {
            return false;
        }
        else
        {
            Block3 j = par3World.getBlockState(par4).getBlock();

            // A replaceable clicked block is overwritten in place; otherwise the door goes one
            // step along the face, which is the position above.
            if (!j.isReplaceable(par3World, par4))
            {
                par4 = par4.offset(par5);
            }

            if (!par2Result.canUseItemAt(par4, par5, par1ItemStack))
            {
                return false;
            }
            else if (this.material2.canPlaceBlockAt(par3World, par4))
            {
                // The door faces the direction derived from the player's yaw.
                setBlockAndTilling(par3World, par4, EnumFacing2.fromAngle(par2Result.rotationYaw), this.material2);
                // One item is spent only after a successful placement.
                --par1ItemStack.stackSize;
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Places the lower and upper half of a door, choosing the hinge side from the neighbouring blocks.
     */
    public static void setBlockAndTilling(World par0World, BlockPos2 par1, EnumFacing2 par2, Block3 par3Block)
    {
        BlockPos2 blockpos1 = par1.offset(par2.rotateY());
        BlockPos2 blockpos2 = par1.offset(par2.rotateYCCW());
        // i and j count full cubes beside the door on the counter-clockwise and clockwise sides,
        // each checking the lower and upper level, so each ranges from 0 to 2.
        int i = (par0World.getBlockState(blockpos2).getBlock().isNormalCube() ? 1 : 0) + (par0World.getBlockState(blockpos2.up()).getBlock().isNormalCube() ? 1 : 0);
        int j = (par0World.getBlockState(blockpos1).getBlock().isNormalCube() ? 1 : 0) + (par0World.getBlockState(blockpos1.up()).getBlock().isNormalCube() ? 1 : 0);
        boolean flag = par0World.getBlockState(blockpos2).getBlock() == par3Block || par0World.getBlockState(blockpos2.up()).getBlock() == par3Block;
        boolean flag1 = par0World.getBlockState(blockpos1).getBlock() == par3Block || par0World.getBlockState(blockpos1.up()).getBlock() == par3Block;
        boolean flag2 = false;

        // && binds tighter than ||, so the hinge is RIGHT either when a matching door is on the
        // counter-clockwise side but not the clockwise side, or when the clockwise side has more
        // solid cubes. For example, with two solid blocks clockwise, none counter-clockwise and no
        // neighbouring doors, j=2>i=0 gives RIGHT.
        if (flag && !flag1 || j > i)
        {
            flag2 = true;
        }

        BlockPos2 blockpos3 = par1.up();
        BlockState iblockstate = par3Block.getDefaultState().withProperty(BlockDoor.FACING, par2).withProperty(BlockDoor.HINGE, flag2 ? DoorHinge.RIGHT : DoorHinge.LEFT);
        // Both halves share the same facing and hinge and differ only in HALF. Flag 2 is used for
        // both writes.
        par0World.setBlockState(par1, iblockstate.withProperty(BlockDoor.HALF, DoorHalf.LOWER), 2);
        par0World.setBlockState(blockpos3, iblockstate.withProperty(BlockDoor.HALF, DoorHalf.UPPER), 2);
        // Neighbours are notified only after both halves exist, so their updates see the complete
        // door.
        par0World.notifyNeighborsOfStateChange(par1, par3Block);
        par0World.notifyNeighborsOfStateChange(blockpos3, par3Block);
    }
}
