/*
 * Lever block with an orientation and a POWERED flag. Placement picks the orientation from the
 * clicked face or from the first solid neighbour. Activation toggles POWERED and notifies both the
 * lever's neighbours and those of the block it is attached to. Neighbour changes drop the lever
 * when its support is gone. It emits weak power 15 on every side when on and strong power only
 * toward its facing, and it packs orientation into the low three metadata bits, with 8 for
 * POWERED.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import net.minecraft.optifine.ReflectorField;

public class LeverBlock extends Block3 {

	/**
	 * Maps DOWN, EAST, WEST, SOUTH, NORTH and UP to 0..5 in that order; any other constant gives
	 * -1.
	 */
	public static int directionToIndex(EnumFacing2 direction) {
		switch (direction) {
		case DOWN:
			return 0;
		case UP:
			return 5;
		case NORTH:
			return 4;
		case SOUTH:
			return 3;
		case WEST:
			return 2;
		case EAST:
			return 1;
		default:
			return -1;
		}
	}

	public static final EnumProperty ORIENTATION = EnumProperty
			.createAll(ReflectorField.e(UIItem.xorDecodeB("")), LeverOrientation.class);
	public static final BooleanProperty POWERED = BooleanProperty
			.create(ChunkPrimer2.decodeReversed(Village2.decryptStringB("")));

	@Override
	public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 facing, float hitX, float hitY,
			float hitZ, int meta, EntityLivingBase2 placer) {
		// Every placed lever starts off, and it keeps the default WALL_SOUTH orientation when no
		// case below matches.
		BlockState state = getDefaultState().withProperty(POWERED, false);

		// First choice is the block behind the clicked face, combined with the placer's horizontal
		// facing.
		if (isSolidSupport(world, pos.offset(facing.getOpposite())))
			return state.withProperty(ORIENTATION, LeverOrientation.forFacingAndDirection(facing, placer.getHorizontalFacing()));

		// Otherwise the first other direction in Directions.VALUES with a solid block behind it
		// wins, so iteration order settles ties.
		for (EnumFacing2 direction : Directions.VALUES)
			if (direction != facing && isSolidSupport(world, pos.offset(direction.getOpposite())))
				return state.withProperty(ORIENTATION, LeverOrientation.forFacingAndDirection(direction, placer.getHorizontalFacing()));

		// Last resort is the UP orientation when pos.south() is air; otherwise the default state
		// is returned unchanged.
		return World.isAirBlock(world, pos.south())
				? state.withProperty(ORIENTATION, LeverOrientation.forFacingAndDirection(EnumFacing2.UP, placer.getHorizontalFacing()))
				: state;
	}

	@Override
	public int getStrongPower(SpawnQuery access, BlockPos2 pos, BlockState state, EnumFacing2 facing) {
		// Strong power is 15 only when the lever is on and the queried facing equals the
		// orientation's facing; every other case gives 0.
		return !(boolean) state.getValue(POWERED)
				? 0
				: ((LeverOrientation) state.getValue(ORIENTATION)).getFacing() == facing
						? 15
						: 0;
	}

	@Override
	public int getMetaFromState(BlockState state) {
		// Example: orientation meta 3 while powered gives 3 | 8 = 11; getStateFromMeta splits this
		// back with & 7 and & 8, so the round trip holds while orientation meta stays within 0..7.
		int meta = ((LeverOrientation) state.getValue(ORIENTATION)).getMeta();

		if ((boolean) state.getValue(POWERED))
			meta |= 1 << 3;

		return meta;
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, ORIENTATION, POWERED);
	}

	@Override
	public AxisAlignedBB2 createTileEntity(World world, BlockPos2 pos, BlockState state) {
		return null;
	}

	@Override
	public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 facing,
			float hitX, float hitY, float hitZ) {
		// On the client the click is reported as handled without changing state; the toggle
		// happens only on the server.
		if (world.isRemote)
			return true;

		// The flag argument 0 ^ 3 equals 3. Sound pitch is 0.6 when the lever has just turned on
		// and 0.5 when it has turned off.
		state = state.cycleProperty(POWERED);
		world.setBlockState(pos, state, 0 ^ 3);
		world.playSound(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, ChunkPrimer2.decodeReversed(Village2.decryptStringB("")), 0.3F,
				(boolean) state.getValue(POWERED) ? 0.6F : 0.5F);
		// Both the lever's own neighbours and those of its support block are notified, so blocks
		// powered through the support see the change.
		world.notifyNeighbors(pos, this);
		world.notifyNeighbors(pos.offset(((LeverOrientation) state.getValue(ORIENTATION)).getFacing().getOpposite()), this);

		return true;
	}

	@Override
	public void breakBlock(World world, BlockPos2 pos, BlockState state) {
		// Only a powered lever notifies, because removing it withdraws power from its neighbours
		// and from the support's neighbours.
		if ((boolean) state.getValue(POWERED)) {
			world.notifyNeighbors(pos, this);
			world.notifyNeighbors(pos.offset(((LeverOrientation) state.getValue(ORIENTATION)).getFacing().getOpposite()),
					this);
		}

		super.breakBlock(world, pos, state);
	}

	/**
	 * Returns true while canPlaceBlockAt still finds support; otherwise drops the item with
	 * fortune 0, removes the block and returns false.
	 */
	private boolean checkAndBreak(World world, BlockPos2 pos) {
		if (canPlaceBlockAt(world, pos))
			return true;

		this.dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
		world.removeBlock(pos);

		return false;
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock) {
		// The second check runs only if the block survived checkAndBreak. It tests the specific
		// block the orientation attaches to, which can fail even when another side still gives
		// support.
		if (checkAndBreak(world, pos)) {
			EnumFacing2 facing = ((LeverOrientation) state.getValue(ORIENTATION)).getFacing();

			if (!isSolidSupport(world, pos.offset(facing.getOpposite()))) {
				this.dropBlockAsItem(world, pos, state, 0);
				world.removeBlock(pos);
			}
		}
	}

	@Override
	public boolean canPlaceOnSide(World world, BlockPos2 pos, EnumFacing2 side) {
		// The UP side is accepted whenever pos.south() is air, with no solid block needed below.
		if (side == EnumFacing2.UP && World.isAirBlock(world, pos.south()))
			return true;

		if (isSolidSupport(world, pos.offset(side.getOpposite())))
			return true;

		return false;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	protected LeverBlock() {
		super(Material2.forestHills);
		setDefaultState(blockState.getDefaultState().withProperty(ORIENTATION, LeverOrientation.WALL_SOUTH).withProperty(POWERED,
				false));
		setMaterial(CreativeTab.tabTransport);
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	protected boolean isSolidSupport(World world, BlockPos2 pos) {
		return world.getBlockState(pos).getBlock().isSolid();
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return getDefaultState().withProperty(ORIENTATION, LeverOrientation.fromMeta(meta & 7)).withProperty(POWERED,
				(meta & 8) > 0);
	}

	@Override
	public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
		// Any one of these six conditions is enough; note that pos.south() counts when it is air,
		// not when it is solid.
		if (isSolidSupport(world, pos.east()))
			return true;

		if (isSolidSupport(world, pos.north()))
			return true;

		if (isSolidSupport(world, pos.west()))
			return true;

		if (isSolidSupport(world, pos.down()))
			return true;

		if (World.isAirBlock(world, pos.south()))
			return true;

		// Ceiling support
		if (isSolidSupport(world, pos.up()))
			return true;

		return false;
	}

	@Override
	public void setShapeBounds(SpawnQuery access, BlockPos2 pos) {
		// p is 0.1875, so wall levers span 0.3125..0.6875 across, 0.2..0.8 in height and 0.375
		// deep against the named side.
		final float p = 0.1875F;

		// There is no default branch, so an orientation value not listed keeps the previous
		// bounds.
		switch ((LeverOrientation) access.getBlockState(pos).getValue(ORIENTATION)) {
		// Ceiling and floor shapes share a 0.25..0.75 square footprint, hanging from y 1.0 down to
		// 0.4 or standing from 0 up to 0.6.
		case DOWN_X:
		case DOWN_Z: // Ceiling
			final float halfLength = 0.25F;
			setBlockBounds(0.5F - halfLength, 0.4F, 0.5F - halfLength, 0.5F + halfLength, 1.0F, 0.5F + halfLength);
			break;
		case UP_Z:
		case UP_X: // Floor
			final float halfLengthF = 0.25F;
			setBlockBounds(0.5F - halfLengthF, 0.0F, 0.5F - halfLengthF, 0.5F + halfLengthF, 0.6F, 0.5F + halfLengthF);
			break;
		case WALL_NORTH:
			setBlockBounds(0.5F - p, 0.2F, 0.0F, 0.5F + p, 0.8F, p * 2.0F);
			break;
		case WALL_SOUTH:
			setBlockBounds(0.5F - p, 0.2F, 1.0F - p * 2.0F, 0.5F + p, 0.8F, 1.0F);
			break;
		case WALL_WEST:
			setBlockBounds(0.0F, 0.2F, 0.5F - p, p * 2.0F, 0.8F, 0.5F + p);
			break;
		case WALL_EAST:
			setBlockBounds(1.0F - p * 2, 0.2F, 0.5F - p, 1.0F, 0.8F, 0.5F + p);
			break;
		}
	}

	@Override
	public int getWeakPower(SpawnQuery access, BlockPos2 pos, BlockState state, EnumFacing2 facing) {
		// Weak power goes to every side alike whenever the lever is on, regardless of its
		// orientation.
		return (boolean) state.getValue(POWERED) ? 15 : 0;
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}
}
