/*
 * Item that places a two-cell block on a top face, server side only. The first cell is the clicked
 * block if it is single-layer, otherwise the cell above it. The second cell is one step in the
 * player's horizontal facing. Both cells must be usable, empty or replaceable, and free below. The
 * first cell gets the default type and the second the HEAD type, and one item is consumed.
 */
package unnamed;

public class SkullItem extends Block2 {
	@Override
	public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
		// The client reports success without placing anything.
		if(world.isRemote) {
			return true;
		} else if(side != EnumFacing2.UP) {
			return false;
		} else {
			Block3 block = world.getBlockState(pos).getBlock();
			boolean footReplaceable;
			if(!(footReplaceable = block.isSingleLayer(world, pos))) {
				pos = pos.up();
			}

			// Facing index from yaw: rotationYaw 90 gives 90*4/360=1, +0.5 floored to 1, masked
			// with 3, so horizontal index 1.
			EnumFacing2 facing = EnumFacing2.getHorizontal(MathHelper2.floorDoubleToInt((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3);
			BlockPos2 headPos = pos.offset(facing);
			// the clicked block is checked again for the head position
			boolean headReplaceable = block.isSingleLayer(world, headPos);
			boolean footFree = world.isAirBlock(pos) || footReplaceable;
			boolean headFree = world.isAirBlock(headPos) || headReplaceable;
			if(player.canUseItemAt(pos, side, stack) && player.canUseItemAt(headPos, side, stack)) {
				if(footFree && headFree && World.isFreeSpace(world, pos.south()) && World.isFreeSpace(world, headPos.south())) {
					facing.rotateY();
					BlockState footState = Blocks2.bed.getDefaultState().withProperty(PistonHeadBlock.triggeredProperty, Boolean.valueOf(false)).withProperty(PistonHeadBlock.FACING, facing).withProperty(PistonHeadBlock.typeProperty, PistonType.DEFAULT);
					// The second cell is set only if the first succeeded, but the stack shrinks in
					// either case.
					if(world.setBlockState(pos, footState, 3)) {
						world.setBlockState(headPos, footState.withProperty(PistonHeadBlock.typeProperty, PistonType.HEAD), 3);
					}

					--stack.stackSize;
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
	}

	public SkullItem() {
		this.setMaterial(CreativeTab.tabCombat);
	}
}
