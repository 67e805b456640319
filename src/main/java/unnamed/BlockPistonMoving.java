/*
 * Represents a block that is partway through a piston move. The block itself stays inert, while a
 * PistonTileEntity at the same position carries the moved block's state, facing, extending flag
 * and progress. The collision boxes and bounds are worked out from that entity's committed
 * progress, flipped when extending, by shifting or trimming the carried block's own box along the
 * facing. PistonTileEntity also calls getMovingBox to find entities to shove. Breaking, ticking
 * and use are passed on to the entity or resolved through it. Metadata packs the facing index with
 * a value 8 flag for the sticky type.
 */
package unnamed;

import java.util.Random;

public class BlockPistonMoving extends BlockContainerBase {
	/**
	 * Assigned in the static block below to the same objects as FACING and TYPE, so either pair
	 * reads the same values; the constructor, state definition and meta methods use this pair.
	 */
	public static final EnumProperty facingProperty;
	public static final EnumProperty typeProperty;
	public static final EnumProperty FACING = PistonHeadBlock2.FACING;
	public static final EnumProperty TYPE = PistonHeadBlock2.TYPE;

	/**
	 * Returns the carried block's piston box with the face pointing along direction trimmed by
	 * progress, or null for this block, air, or a block without a box. Example: facing east (x
	 * offset 1), progress 0.25, unit box: maxX becomes 0.75. Facing west (offset -1) raises minX
	 * instead. Axes with offset 0 fall into the else branch but subtract zero. A negative progress
	 * pushes that face outward instead.
	 */
	public AxisAlignedBB2 getMovingBox(final World worldIn,
			final BlockPos2 blockPosIn, final BlockState blockIn, final float progress,
			final EnumFacing2 direction) {
		if (blockIn.getBlock() != this
				&& blockIn.getBlock().getMaterial() != Material2.air) {
			AxisAlignedBB2 axisalignedbb;
			if ((axisalignedbb = blockIn.getBlock().getPistonBoundingBox(worldIn,
					blockPosIn, blockIn)) == null) {
				return null;
			}
			double d0 = axisalignedbb.minX;
			double d2 = axisalignedbb.minY;
			double d3 = axisalignedbb.minZ;
			double d4 = axisalignedbb.maxX;
			double d5 = axisalignedbb.maxY;
			double d6 = axisalignedbb.maxZ;
			if (direction.getFrontOffsetX() < 0) {
				d0 -= direction.getFrontOffsetX() * progress;
			} else {
				d4 -= direction.getFrontOffsetX() * progress;
			}
			if (direction.getFrontOffsetY() < 0) {
				d2 -= direction.getFrontOffsetY() * progress;
			} else {
				d5 -= direction.getFrontOffsetY() * progress;
			}
			if (direction.getFrontOffsetZ() < 0) {
				d3 -= direction.getFrontOffsetZ() * progress;
			} else {
				d6 -= direction.getFrontOffsetZ() * progress;
			}
			return new AxisAlignedBB2(d0, d2, d3, d4, d5, d6);
		}
		return null;
	}

	/**
	 * Builds the entity that carries a block through a move; newTileEntity at the end of the class
	 * is a static alias for it.
	 */
	public static BlockEntity createMovingTileEntity(final BlockState state,
			final EnumFacing2 facing, final boolean extending,
			final boolean sourcePiston) {
		return new PistonTileEntity(state, facing, extending, sourcePiston);
	}

	@Override
	public AxisAlignedBB2 getPistonBoundingBox(
			final World worldIn, final BlockPos2 blockPosIn, final BlockState blockstateIn) {
		final PistonTileEntity tileentitypiston;
		// With no moving entity there is no box. Progress is read at ticks 0, which is the value
		// committed in the last tick. When extending it is inverted, so a push at progress 0 trims
		// a whole block and a finished one trims nothing; when retracting the trim grows with
		// progress.
		if ((tileentitypiston = this.getMovingTileEntity(worldIn, blockPosIn)) == null) {
			return null;
		}
		float f = tileentitypiston.getProgress(0.0f);
		if (tileentitypiston.isExtending()) {
			f = 1.0f - f;
		}
		return this.getMovingBox(worldIn, blockPosIn, tileentitypiston.getPistonState(), f,
				tileentitypiston.getFacing());
	}

	@Override
	public boolean isFullCube(final World worldIn, final BlockPos2 blockPosIn) {
		return false;
	}

	public BlockPistonMoving() {
		super(Material2.piston);
		this.setDefaultState(this.blockState.getDefaultState()
				.withProperty(BlockPistonMoving.facingProperty, EnumFacing2.NORTH)
				.withProperty(BlockPistonMoving.typeProperty, PistonType.DEFAULT));
		this.setHardness(-1.0f);
	}

	@Override
	public void breakBlock(final World worldIn, final BlockPos2 blockPosIn,
			final BlockState blockstateIn) {
		final BlockEntity tileentity;
		// While a moving entity exists, breaking ends the move through clearPistonTileEntity
		// instead of the parent breakBlock.
		if ((tileentity = worldIn.getTileEntity(blockPosIn)) instanceof PistonTileEntity) {
			((PistonTileEntity) tileentity).clearPistonTileEntity();
		} else {
			super.breakBlock(worldIn, blockPosIn, blockstateIn);
		}
	}

	@Override
	public void updateMovingBlock(final World worldIn, final BlockPos2 pos,
			final BlockState state, final float chance,
			final int fortune) {
		// Acts only when isRemote is false and an entity is present; it ticks the carried state's
		// block at this position rather than this placeholder.
		if (worldIn.isRemote) {
			return;
		}
		final PistonTileEntity tileentitypiston;
		if ((tileentitypiston = this.getMovingTileEntity(worldIn, pos)) == null) {
			return;
		}
		final BlockState iblockstate = tileentitypiston.getPistonState();
		iblockstate.getBlock().onBlockTick(worldIn, pos, iblockstate, 0);
	}

	@Override
	public RayTraceResult rayTrace(final World world, final BlockPos2 pos,
			final SpawnLocation start, final SpawnLocation end) {
		// Always reports no hit.
		return null;
	}

	@Override
	public BlockEntity createTileEntity(final World worldIn, final int meta) {
		// No entity is made here; moves get theirs from createMovingTileEntity with the carried
		// state and flags.
		return null;
	}

	static {
		facingProperty = PistonHeadBlock2.FACING;
		typeProperty = PistonHeadBlock2.TYPE;
	}

	@Override
	public BlockState getStateFromMeta(final int meta) {
		// Reverses getMetaFromState: value 8 selects STICKY, and the full meta, sticky flag
		// included, goes to getFacingFromMeta.
		return this.getDefaultState()
				.withProperty(BlockPistonMoving.facingProperty,
						PistonHeadBlock2.getFacingFromMeta(meta))
				.withProperty(BlockPistonMoving.typeProperty,
						((meta & 8) > 0) ? PistonType.STICKY : PistonType.DEFAULT);
	}

	@Override
	public boolean onBlockActivated(final World world, final BlockPos2 pos,
			final BlockState state, final PlayerEntity player, final EnumFacing2 side,
			final float hitX, final float hitY, final float hitZ) {
		// A use when isRemote is false and no entity is left at this position turns the leftover
		// placeholder into air and reports it handled.
		if (!world.isRemote && world.getTileEntity(pos) == null) {
			world.setBlockToAir(pos);
			return true;
		}
		return false;
	}

	private PistonTileEntity getMovingTileEntity(final SpawnQuery worldIn,
			final BlockPos2 posIn) {
		final BlockEntity tileentity;
		// Returns null for a missing entity or any other type, so every caller here null-checks
		// the result.
		if ((tileentity = worldIn.getTileState(posIn)) instanceof PistonTileEntity) {
			return (PistonTileEntity) tileentity;
		}
		return null;
	}

	@Override
	public boolean canPlaceOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
		return false;
	}

	@Override
	public int getMetaFromState(final BlockState state) {
		// Example: a sticky state with facing index 3 gives 3 | 8 = 11; facing indices below 8
		// leave the 8 flag free.
		int i = 0;
		i |= ((EnumFacing2) state.getValue(BlockPistonMoving.facingProperty)).getIndex();
		if (state.getValue(BlockPistonMoving.typeProperty) == PistonType.STICKY) {
			i |= 8;
		}
		return i;
	}

	@Override
	public void onNeighborChanged(final World worldIn, final BlockPos2 pos,
			final BlockState state) {
		// Looks one block against the facing and clears a powered PistonBaseBlock standing there
		// to air.
		final BlockPos2 blockpos = pos.offset(
				((EnumFacing2) state.getValue(BlockPistonMoving.facingProperty)).getOpposite());
		final BlockState iblockstate;
		if ((iblockstate = worldIn.getBlockState(blockpos))
				.getBlock() instanceof PistonBaseBlock
				&& (Boolean) iblockstate.getValue(PistonBaseBlock.POWERED)) {
			worldIn.setBlockToAir(blockpos);
		}
	}

	@Override
	public void setBlockBoundsBasedOnState(final SpawnQuery worldIn,
			final BlockPos2 pos) {
		// Copies the carried block's bounds, shifted against the facing by f. Example: extending
		// east at progress 0.25 gives f 0.75, so a unit block spans x from -0.75 to 0.25. If the
		// carried state is this block or air, the bounds stay as they were.
		final PistonTileEntity tileentitypiston;
		if ((tileentitypiston = this.getMovingTileEntity(worldIn, pos)) == null) {
			return;
		}
		final Block3 block;
		if ((block = tileentitypiston.getPistonState().getBlock()) == this
				|| block.getMaterial() == Material2.air) {
			return;
		}
		float f = tileentitypiston.getProgress(0.0f);
		if (tileentitypiston.isExtending()) {
			f = 1.0f - f;
		}
		// The carried block sets its bounds for this position first, so the getMin and getMax
		// reads below see values for here.
		block.setBlockBoundsBasedOnState(worldIn, pos);
		// A carried piston or sticky piston keeps its bounds unshifted.
		if (block == Blocks2.piston || block == Blocks2.stickyPiston) {
			f = 0.0f;
		}
		final EnumFacing2 enumfacing;
		final int i = (enumfacing = tileentitypiston.getFacing())
				.getFrontOffsetX();
		final int j = enumfacing.getFrontOffsetY();
		final int k = enumfacing.getFrontOffsetZ();
		this.minX = block.getMinX() - i * f;
		this.minY = block.getMinY() - j * f;
		this.minZ = block.getMinZ() - k * f;
		this.maxX = block.getMaxX() - i * f;
		this.maxY = block.getMaxY() - j * f;
		this.maxZ = block.getMaxZ() - k * f;
	}

	@Override
	public Block2 getPickBlockItem(final World worldIn, final BlockPos2 pos) {
		return null;
	}

	@Override
	public boolean isPassable() {
		return false;
	}

	@Override
	public void removeTileEntity(
			final World worldIn,
			final BlockPos2 pos,
			final BlockState blockstate,
			final Block3 block) {
		if (!worldIn.isRemote) {
			worldIn.getTileEntity(pos);
		}
	}

	@Override
	public Block2 getItemDrop(final BlockState state,
			final Random rand,
			final int fortune) {
		// Nothing is dropped.
		return null;
	}

	@Override
	public boolean isFullyOpaque() {
		return false;
	}

	@Override
	protected StateDefinition createBlockState() {
		// The state holds just facing and type, which is exactly what the meta encodes.
		return new StateDefinition(this, BlockPistonMoving.facingProperty,
				BlockPistonMoving.typeProperty);
	}

	public static BlockEntity newTileEntity(final BlockState state, final EnumFacing2 facing, final boolean extending, final boolean sourcePiston) {
		return createMovingTileEntity(state, facing, extending, sourcePiston);
	}
}
