/*
 * Implements a piston base that pushes blocks ahead of it when powered and, if sticky, pulls one
 * back when it retracts. checkForMove compares power from isPowered with the stored POWERED flag
 * and queues block event 0 or 1, carrying the facing index. onBlockEventReceived then re-checks
 * power and calls doMove. doMove asks PistonStructureHelper which blocks to move or destroy, and
 * turns the moved ones into moving-piston blocks with tile entities. The sticky flag, fixed at
 * construction, picks the head type and enables pulling.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.util.List;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.realms.RealmsLevelSummary;

public class PistonBaseBlock extends Block3 {
	public static final EnumProperty FACING = FacingProperty
			.createDefault(TexturedQuad.H(ToggleState.decodeText("")));
	/**
	 * Marks the piston as extended rather than merely powered: the event handler sets it after a
	 * successful extension or a cancelled retraction, and checkForMove clears it when power is
	 * lost.
	 */
	public static final BooleanProperty POWERED = BooleanProperty.create(ParticleGenerator.decryptString(RealmsLevelSummary.H("")));
	private final boolean sticky;

	/**
	 * The facing index fills bits 0-2 and POWERED sets bit 3: an extended piston with facing index
	 * 3 gives 3 | 8 = 11, which getStateFromMeta turns back into the same state.
	 */
	@Override
	public int getMetaFromState(final BlockState iblockstate1) {
		int i = 0;
		i |= ((EnumFacing2) iblockstate1.getValue(FACING)).getIndex();
		if ((Boolean) iblockstate1.getValue(POWERED)) {
			i |= 8;
		}

		return i;
	}

	/**
	 * Acts only when power and POWERED disagree. On a rising edge it queues event 0 only if a
	 * trial push succeeds, leaving POWERED false so a later update retries. On a falling edge it
	 * clears POWERED at once, so a second update before event 1 runs finds them agreeing and
	 * queues no other retraction.
	 */
	private void checkForMove(final World worldIn, final BlockPos2 pos, final BlockState state) {
		EnumFacing2 enumfacing = (EnumFacing2) state.getValue(FACING);
		final boolean flag = this.isPowered(worldIn, pos, enumfacing);
		if (flag && !(Boolean) state.getValue(POWERED)) {
			if (new PistonStructureHelper(worldIn, pos, enumfacing, true).calculatePush()) {
				worldIn.addBlockEvent(pos, this, 0, enumfacing.getIndex());
			}
		} else if (!flag && (Boolean) state.getValue(POWERED)) {
			worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(false)), 2);
			worldIn.addBlockEvent(pos, this, 1, enumfacing.getIndex());
		}

	}

	@Override
	public void onBlockAdded(final World worldIn, final BlockPos2 pos, final BlockState state) {
		if (!worldIn.isRemote && worldIn.getTileEntity(pos) == null) {
			this.checkForMove(worldIn, pos, state);
		}

	}

	public PistonBaseBlock(final boolean isSticky) {
		super(Material2.piston);
		this.setDefaultState(this.blockState.getDefaultState()
				.withProperty(FACING, EnumFacing2.NORTH).withProperty(POWERED, Boolean.valueOf(false)));
		this.sticky = isSticky;
		this.setSoundType(soundType);
		this.setHardness(0.5F);
		this.setCreativeTab(CreativeTab.tabTransport);
	}

	@Override
	public BlockState getStateFromMeta(final int meta) {
		return this.getBaseState().withProperty(FACING, getFacingFromMeta(meta))
				.withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
	}

	/**
	 * Vertical facings apply only when the placer is within 2 blocks on both X and Z: eyes more
	 * than 2 above the block's Y give UP, and eyes below it give DOWN. Example: placer at X 10.5,
	 * Z 4.2 with eyes at Y 67.6, block at 10, 64, 4, gives 3.6 > 2, so UP. Every other case faces
	 * opposite the placer's horizontal facing.
	 */
	public static EnumFacing2 getFacingFromEntity(final World worldIn, final BlockPos2 clickedBlock, final EntityLivingBase2 placer) {
		if (MathHelper2.absFloat((float) placer.posX - (float) clickedBlock.getX()) < 2.0F
				&& MathHelper2.absFloat((float) placer.posZ - (float) clickedBlock.getZ()) < 2.0F) {
			final double d0 = placer.posY + (double) placer.getEyeHeight();
			if (d0 - (double) clickedBlock.getY() > 2.0D) {
				return EnumFacing2.UP;
			}

			if (d0 - (double) clickedBlock.getY() < 0.0D) {
				return EnumFacing2.DOWN;
			}
		}

		return placer.getHorizontalFacing().getOpposite();
	}

	@Override
	public void setDefaultBounds() {
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * The first rejection wins: the immovable block, a position outside the world border or
	 * outside 0 to height - 1, moving DOWN from Y 0 or UP from the top layer, hardness -1,
	 * mobility flag 2, or a piston whose POWERED in the world is true. Mobility flag 1 blocks may
	 * only be pushed and return before the final container test.
	 */
	public static boolean canMoveBlock(final Block3 blockIn, final World worldIn, final BlockPos2 pos, final EnumFacing2 side,
			final boolean isExtending) {
		if (blockIn == Blocks2.immovableBlock) {
			return false;
		} else if (!worldIn.getWorldBorder().contains(pos)) {
			return false;
		} else if (pos.getY() >= 0 && (side != EnumFacing2.DOWN || pos.getY() != 0)) {
			if (pos.getY() <= worldIn.getHeight() - 1
					&& (side != EnumFacing2.UP || pos.getY() != worldIn.getHeight() - 1)) {
				if (blockIn != Blocks2.piston && blockIn != Blocks2.stickyPiston) {
					if (blockIn.getBlockHardness(worldIn, pos) == -1.0F) {
						return false;
					}

					if (blockIn.getMobilityFlag() == 2) {
						return false;
					}

					if (blockIn.getMobilityFlag() == 1) {
						if (!isExtending) {
							return false;
						}

						return true;
					}
				} else if ((Boolean) worldIn.getBlockState(pos).getValue(POWERED)) {
					return false;
				}

				return !(blockIn instanceof BlockContainerBase);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state,
			final Block3 blockIn) {
		if (!worldIn.isRemote) {
			this.checkForMove(worldIn, pos, state);
		}

	}

	@Override
	public BlockState onBlockPlaced(final World worldIn, final BlockPos2 pos, final EnumFacing2 side,
			final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
		return this.getBaseState().withProperty(FACING, getFacingFromEntity(worldIn, pos, placer))
				.withProperty(POWERED, Boolean.valueOf(false));
	}

	/**
	 * Keeps bits 0-2 and drops the flag bit: meta 13 gives index 5, while meta 14 gives 6 and
	 * returns null.
	 */
	public static EnumFacing2 getFacingFromMeta(final int meta) {
		final int i = meta & 7;
		return i > 5 ? null : EnumFacing2.fromIndex(i);
	}

	/**
	 * Returns false if calculatePush fails; by then, on retraction, only the head cell has been
	 * cleared so the helper sees it free. Otherwise destroyed blocks are dropped and cleared
	 * before anything moves. Each moved block becomes air at its old cell and a moving-piston
	 * block one step along, and neighbors are notified only after all writes.
	 */
	private boolean doMove(final World worldIn, final BlockPos2 pos, final EnumFacing2 direction, final boolean extending) {
		if (!extending) {
			worldIn.setBlockToAir(pos.offset(direction));
		}

		final PistonStructureHelper blockpistonstructurehelper = new PistonStructureHelper(worldIn, pos, direction,
				extending);
		final List<BlockPos2> list = blockpistonstructurehelper.getToMove();
		final List<BlockPos2> list1 = blockpistonstructurehelper.getToDestroy();
		if (!blockpistonstructurehelper.calculatePush()) {
			return false;
		} else {
			// j counts down from the combined size as blocks are recorded: with 2 to move and 1 to
			// destroy, the destroyed block takes slot 2 and the moved blocks slots 1 and 0. That
			// leaves j at 0 for the notification loops to count back up.
			int j = list.size() + list1.size();
			final Block3[] ablock = new Block3[j];
			// Pulled blocks travel against the facing: a sticky piston at X 10 facing EAST moves
			// the block at X 12 to X 11.
			final EnumFacing2 enumfacing = extending ? direction : direction.getOpposite();

			for (int k = list1.size() - 1; k >= 0; --k) {
				final BlockPos2 blockpos = (BlockPos2) list1.get(k);
				final Block3 block = worldIn.getBlockState(blockpos).getBlock();
				--j;
				ablock[j] = block;
				block.dropBlockAsItem(worldIn, blockpos, worldIn.getBlockState(blockpos), 0);
				worldIn.setBlockToAir(blockpos);
			}

			for (int i1 = list.size() - 1; i1 >= 0; --i1) {
				final BlockPos2 blockpos2 = (BlockPos2) list.get(i1);
				final BlockState iblockstate = worldIn.getBlockState(blockpos2);
				final Block3 block1 = iblockstate.getBlock();
				block1.getMetaFromState(iblockstate);
				worldIn.setBlockToAir(blockpos2);
				final BlockPos2 blockpos1 = blockpos2.offset(enumfacing);
				worldIn.setBlockState(blockpos1,
						Blocks2.movingPiston.getBaseState().withProperty(FACING, direction), 4);
				--j;
				ablock[j] = block1;
				worldIn.setTileEntity(blockpos1,
						BlockPistonMoving.newTileEntity(iblockstate, direction, extending, false));
			}

			// When extending, the cell in front becomes a moving-piston block whose tile entity
			// carries a head state of the same sticky type.
			final BlockPos2 blockpos3 = pos.offset(direction);
			if (extending) {
				final PistonType pistonType = this.sticky ? PistonType.STICKY : PistonType.DEFAULT;
				final BlockState iblockstate1 = Blocks2.pistonHead
						.getBaseState().withProperty(PistonHeadBlock2.FACING, direction)
						.withProperty(PistonHeadBlock2.TYPE, pistonType);
				final BlockState iblockstate2 = Blocks2.movingPiston
						.getBaseState().withProperty(BlockPistonMoving.FACING, direction)
						.withProperty(BlockPistonMoving.TYPE,
								this.sticky ? PistonType.STICKY : PistonType.DEFAULT);
				worldIn.setBlockState(blockpos3, iblockstate2, 4);
				worldIn.setTileEntity(blockpos3,
						BlockPistonMoving.newTileEntity(iblockstate1, direction, true, false));
			}

			for (int j1 = list1.size() - 1; j1 >= 0; --j1) {
				worldIn.notifyNeighborsOfStateChange(list1.get(j1), ablock[j++]);
			}

			for (int k1 = list.size() - 1; k1 >= 0; --k1) {
				worldIn.notifyNeighborsOfStateChange(list.get(k1), ablock[j++]);
			}

			if (extending) {
				worldIn.notifyNeighborsOfStateChange(blockpos3, Blocks2.pistonHead);
				worldIn.notifyNeighborsOfStateChange(pos, this);
			}

			return true;
		}
	}

	@Override
	public BlockState getStateForEntityRender(final BlockState state) {
		return this.getBaseState().withProperty(FACING, EnumFacing2.UP);
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	// Event 0 extends the piston, event 1 retracts it.
	@Override
	public boolean onBlockEventReceived(final World worldIn, final BlockPos2 pos, final BlockState state,
			final int eventID, final int eventParam) {
		// On the server, power is read again because it can change before the event is delivered.
		// A retract event that finds power back restores POWERED and returns false, and an extend
		// event that finds none returns false. Clients act on the event as delivered.
		final EnumFacing2 enumfacing = (EnumFacing2) state.getValue(FACING);
		if (!worldIn.isRemote) {
			final boolean flag = this.isPowered(worldIn, pos, enumfacing);
			if (flag && eventID == 1) {
				worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(true)), 2);
				return false;
			}

			if (!flag && eventID == 0) {
				return false;
			}
		}

		if (eventID == 0) {
			// A failed push leaves POWERED false so checkForMove can retry; on success the sound
			// pitch falls between 0.6 and 0.85.
			if (!this.doMove(worldIn, pos, enumfacing, true)) {
				return false;
			}

			worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(true)), 2);
			worldIn.playSound((double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D,
					(double) pos.getZ() + 0.5D, TexturedQuad.H(ToggleState.decodeText("")), 0.5F,
					worldIn.rand.nextFloat() * 0.25F + 0.6F);
		} else if (eventID == 1) {
			// A piston tile entity still in the head cell is cleared before the base itself turns
			// into a moving-piston block.
			final BlockEntity tileentity = worldIn.getTileEntity(pos.offset(enumfacing));
			if (tileentity instanceof PistonTileEntity) {
				((PistonTileEntity) tileentity).clearPistonTileEntity();
			}

			worldIn.setBlockState(pos,
					Blocks2.movingPiston.getBaseState().withProperty(BlockPistonMoving.FACING, enumfacing)
							.withProperty(BlockPistonMoving.TYPE,
									this.sticky ? PistonType.STICKY : PistonType.DEFAULT),
					3);
			// eventParam is the facing index, e.g. 2, so bit 3 is clear and the tile entity holds
			// that facing unpowered.
			worldIn.setTileEntity(pos,
					BlockPistonMoving.newTileEntity(this.getStateFromMeta(eventParam), enumfacing, false, true));
			boolean flag2 = false;
			// Looks two cells ahead. A moving-piston tile entity there, extending the same way, is
			// cleared instead of pulled. Otherwise a non-air block that canMoveBlock accepts for a
			// pull, and that has mobility flag 0 or is a piston, is pulled back by doMove(false).
			// Non-sticky pistons just clear the head cell.
			if (this.sticky) {
				final BlockPos2 blockpos = pos.add(enumfacing.getFrontOffsetX() * 2,
						enumfacing.getFrontOffsetY() * 2, enumfacing.getFrontOffsetZ() * 2);
				final Block3 block = worldIn.getBlockState(blockpos).getBlock();
				if (block == Blocks2.movingPiston) {
					final BlockEntity tileentity2 = worldIn.getTileEntity(blockpos);
					if (tileentity2 instanceof PistonTileEntity) {
						final PistonTileEntity tileentitypiston = (PistonTileEntity) tileentity2;
						if (tileentitypiston.getFacing() == enumfacing
								&& tileentitypiston.isExtending()) {
							tileentitypiston.clearPistonTileEntity();
							flag2 = true;
						}
					}
				}

				if (!flag2 && block.getMaterial() != Material2.air
						&& canMoveBlock(block, worldIn, blockpos, enumfacing.getOpposite(), false)
						&& (block.getMobilityFlag() == 0 || block == Blocks2.piston
								|| block == Blocks2.stickyPiston)) {
					this.doMove(worldIn, pos, enumfacing, false);
				}
			} else {
				worldIn.setBlockToAir(pos.offset(enumfacing));
			}

			worldIn.playSound((double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D,
					(double) pos.getZ() + 0.5D, ParticleGenerator.decryptString(RealmsLevelSummary.H("")), 0.5F,
					worldIn.rand.nextFloat() * 0.15F + 0.6F);
		}

		return true;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}

	/**
	 * Bounds live on the block object, so they are set from this position's state right before the
	 * superclass reads them.
	 */
	@Override
	public AxisAlignedBB2 getSelectedBoundingBox(final World worldIn, final BlockPos2 pos,
			final BlockState state) {
		this.setBlockBoundsBasedOnState(worldIn, pos);
		return super.getSelectedBoundingBox(worldIn, pos, state);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, FACING, POWERED);
	}

	/**
	 * Checks every neighbor except the one faced, then the piston position itself queried with
	 * NORTH, then every neighbor of the cell above except the piston below it. So a piston at Y 64
	 * reacts to a powered neighbor of the cell at Y 65.
	 */
	private boolean isPowered(final World world, final BlockPos2 pos,
			final EnumFacing2 facing) {
		EnumFacing2[] facings = EnumFacing2.values();
		int count = facings.length;

		int index;
		EnumFacing2 enumfacing;
		for (index = 0; index < count; ++index) {
			enumfacing = facings[index];
			if (enumfacing != facing && world.isSidePowered(pos.offset(enumfacing), enumfacing)) {
				return true;
			}
		}

		if (world.isSidePowered(pos, EnumFacing2.NORTH)) {
			return true;
		} else {
			BlockPos2 blockpos = pos.up();
			facings = EnumFacing2.values();
			count = facings.length;

			for (index = 0; index < count; ++index) {
				enumfacing = facings[index];
				if (enumfacing != EnumFacing2.DOWN && world.isSidePowered(blockpos.offset(enumfacing), enumfacing)) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * An extended piston of this block is shortened by 0.25 on its facing side to leave room for
	 * the head; for example, facing UP its top is 0.75. A null facing leaves the bounds unchanged.
	 */
	@Override
	public void setBlockBoundsBasedOnState(final SpawnQuery worldIn, final BlockPos2 pos) {
		final BlockState iblockstate = worldIn.getBlockState(pos);
		if (iblockstate.getBlock() == this && (Boolean) iblockstate.getValue(POWERED)) {
			final float f = 0.25F;
			final EnumFacing2 enumfacing = (EnumFacing2) iblockstate.getValue(FACING);
			if (enumfacing != null) {
				switch (enumfacing) {
				case DOWN:
					this.setBlockBounds(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
					break;
				case UP:
					this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
					break;
				case NORTH:
					this.setBlockBounds(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
					break;
				case SOUTH:
					this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
					break;
				case WEST:
					this.setBlockBounds(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
					break;
				case EAST:
					this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
					break;
				default:
					break;
				}
			}
		} else {
			this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}

	}

	/**
	 * On the server the power check runs straight away, so a piston placed beside power reacts at
	 * once.
	 */
	@Override
	public void onBlockPlacedBy(final World worldIn, final BlockPos2 pos,
			final BlockState state, final EntityLivingBase2 placer,
			final ItemStack2 stack) {
		worldIn.setBlockState(pos,
				state.withProperty(FACING, getFacingFromEntity(worldIn, pos, placer)), 2);
		if (!worldIn.isRemote) {
			this.checkForMove(worldIn, pos, state);
		}

	}

	/**
	 * Collision uses the full cube even when the piston is extended, overriding any shortened
	 * bounds.
	 */
	@Override
	public void addCollisionBoxesToList(final World worldIn, final BlockPos2 pos,
			final BlockState state, final AxisAlignedBB2 mask,
			final List list, final Entity2 collidingEntity) {
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
	}
}
