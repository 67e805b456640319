/*
 * Item that stands for a block and passes its name, creative tab and sub-items through to that
 * block. On use it picks the target cell, with snow layers and single-layer blocks placed into
 * directly. It then checks permissions, height and placeability, and sets the state the block
 * chooses for the placement. Tag data stored under a compound key is copied into the new tile
 * entity, after which the block's placed-by hook runs, a sound plays and one item is consumed.
 * placeBlock repeats the position logic only to test placeability.
 */
package unnamed;

import java.util.List;

import net.minecraft.optifine.CrashReporter;
import net.minecraft.optifine.HttpUtils;
import net.minecraft.util.LazyLoadBase;

public class BlockItem extends Block2 {
	/**
	 * The block this item places; it is fixed at construction and used by every delegating method.
	 */
	protected final Block3 block;

	@Override
	public Block2 setName(String name) {
		return this.setBlockName(name);
	}

	@Override
	public String getFullName() {
		return this.block.getUnlocalizedName();
	}

	@Override
	public CreativeTab getMaterial() {
		return this.block.getCreativeTab();
	}

	public Block3 getBlock() {
		return this.block;
	}

	@Override
	public void getSubBlocks(Block2 item, CreativeTab tab, List list) {
		this.block.getSubBlocks(item, tab, list);
	}

	/**
	 * Copies tile-entity data kept on the stack into the tile entity at pos. It returns false when
	 * the stack has no compound of type 10 under the key or the position has no tile entity.
	 */
	public static boolean setTileEntityNBT(World world, BlockPos2 pos, ItemStack2 stack) {
		if(!stack.hasTagCompound() || !stack.getTagCompound().hasTagOfType(ChunkCompileTask.xorDecodeShift(LazyLoadBase.H("")), 10)) {
			return false;
		} else {
			BlockEntity te = world.getTileEntity(pos);
			if(te == null) {
				return false;
			} else {
				CompoundTag tag = new CompoundTag();
				CompoundTag copy = (CompoundTag) tag.copy();
				// The tile entity's current data is written first and the stored compound merged
				// over it, so stored keys override and other keys keep their current values.
				te.writeToNBT(tag);
				tag.merge((CompoundTag) stack.getTagCompound().getTag(CrashReporter.H(HttpUtils.e(""))));
				// The three coordinates of pos are written after the merge, so they replace any
				// values the stored data held under the same keys.
				tag.putInt("", pos.getX());
				tag.putInt("", pos.getY());
				tag.putInt("", pos.getZ());
				if(!tag.equals(copy)) {
					te.readFromNBT(tag);
					te.addToWorld();
					return true;
				} else {
					return false;
				}
			}
		}
	}

	public BlockItem setBlockName(String name) {
		super.setName(name);
		return this;
	}

	@Override
	public String getNameWithPrefix(ItemStack2 stack) {
		return this.block.getUnlocalizedName();
	}

	@Override
	public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity player, World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
		BlockState state = world.getBlockState(pos);
		Block3 block;
		// A snow layer whose layers value is below 1 is placed into directly as if the top was
		// clicked; any other block that is not single-layer moves placement to the neighbour on
		// the clicked side.
		if((block = state.getBlock()) == Blocks2.snowLayer && ((Integer)state.getValue(BlockSnowLayer.layers)).intValue() < 1) {
			side = EnumFacing2.UP;
		} else if(!block.isSingleLayer(world, pos)) {
			pos = pos.offset(side);
		}

		if(stack.stackSize == 0) {
			return false;
		} else if(!player.canUseItemAt(pos, side, stack)) {
			return false;
		} else if(pos.getY() == 255 && this.block.getMaterial().canSnow()) {
			return false;
		} else if(world.canBlockBePlaced(this.block, pos, false, side, (Entity2)null, stack)) {
			// getPowerOutput turns the item damage into the metadata handed to onBlockPlaced;
			// subclasses override it.
			int meta = this.getPowerOutput(stack.getItemDamage());
			if(world.setBlockState(pos, this.block.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, meta, player), 3)) {
				BlockState placed;
				// Tile data and the placed-by hook apply only if the cell really holds this block
				// after the set.
				if((placed = world.getBlockState(pos)).getBlock() == this.block) {
					setTileEntityNBT(world, pos, stack);
					this.block.onBlockPlacedBy(world, pos, placed, player, stack);
				}

				// The sound plays at the cell centre with volume (v+1)/2 and pitch scaled by 0.8;
				// the stack shrinks only when setBlockState succeeded, yet true is returned in
				// either case.
				world.playSound((double)((float)pos.getX() + 0.5F), (double)((float)pos.getY() + 0.5F), (double)((float)pos.getZ() + 0.5F), this.block.soundType.getPlaceSound(), (this.block.soundType.getVolume() + 1.0F) / 2.0F, this.block.soundType.getPitch() * 0.8F);
				--stack.stackSize;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks placeability only and changes nothing; unlike onBlockActivatedAt, it treats any snow
	 * layer as replaceable without checking its layer count.
	 */
	public boolean placeBlock(World world, BlockPos2 pos, EnumFacing2 side, PlayerEntity player, ItemStack2 stack) {
		Block3 target = world.getBlockState(pos).getBlock();
		if(target == Blocks2.snowLayer) {
			side = EnumFacing2.UP;
		} else if(!target.isSingleLayer(world, pos)) {
			pos = pos.offset(side);
		}

		return world.canBlockBePlaced(this.block, pos, false, side, (Entity2)null, stack);
	}

	public BlockItem(Block3 block) {
		this.block = block;
	}
}
