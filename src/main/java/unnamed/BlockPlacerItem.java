/*
 * Places a fixed block when the item is used on a world position. It first picks the target cell
 * and face. It then checks player permission, a non-empty stack and the world's placement rules.
 * Finally it sets the block state, copies item data into the block's tile entity, plays the place
 * sound and takes one item from the stack.
 */
package unnamed;

public class BlockPlacerItem extends Block2 {
	private Block3 block;

	@Override
	public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
		BlockState state = world.getBlockState(pos);
		Block3 target;
		// A snow layer with a layer count below 1 is replaced in place with the face forced to UP,
		// and any other single-layer block is also replaced in place; every other block moves
		// placement to the neighbouring cell on the clicked face.
		if((target = state.getBlock()) == Blocks2.snowLayer && ((Integer)state.getValue(BlockSnowLayer.layers)).intValue() < 1) {
			side = EnumFacing2.UP;
		} else if(!target.isSingleLayer(world, pos)) {
			pos = pos.offset(side);
		}

		if(!player.canUseItemAt(pos, side, stack)) {
			return false;
		} else if(stack.stackSize == 0) {
			return false;
		} else if(world.canBlockBePlaced(this.block, pos, false, side, (Entity2)null, stack) && world.setBlockState(pos, this.block.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, 0, player), 3)) {
			BlockState placed;
			// Tile data and the placed-by callback run only when the cell actually holds this
			// block after setBlockState succeeds.
			if((placed = world.getBlockState(pos)).getBlock() == this.block) {
				BlockItem.setTileEntityNBT(world, pos, stack);
				placed.getBlock().onBlockPlacedBy(world, pos, placed, player, stack);
			}

			// The sound is centred on the cell, its volume is averaged with 1 (0.6 becomes 0.8)
			// and its pitch is scaled by 0.8.
			world.playSound((double)((float)pos.getX() + 0.5F), (double)((float)pos.getY() + 0.5F), (double)((float)pos.getZ() + 0.5F), this.block.soundType.getPlaceSound(), (this.block.soundType.getVolume() + 1.0F) / 2.0F, this.block.soundType.getPitch() * 0.8F);
			--stack.stackSize;
			return true;
		} else {
			return false;
		}
	}

	public BlockPlacerItem(Block3 block) {
		this.block = block;
	}
}
