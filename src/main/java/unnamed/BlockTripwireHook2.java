/*
 * Implements a wall-mounted hook that pairs with a Blocks2.tripwire block facing back toward it up
 * to 41 blocks along its FACING, linked by Blocks2.tripwireSource segments. updateSurroundingState
 * does the work: placement, scheduled ticks and destruction call it to scan the line, decide
 * whether the pair is attached and powered, rewrite both ends, refresh the segments' ATTACHED flag
 * and play a sound. A powered hook gives weak power 15 on every side and strong power 15 only
 * toward FACING, and notifyHookNeighbors also wakes the neighbours of the supporting block.
 * FACING, POWERED and ATTACHED live in metadata; SUSPENDED is recomputed from the block at
 * pos.south().
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.Random;

import net.minecraft.optifine.ReflectorForge;
import net.minecraft.util.MovingObjectPosition;

public class BlockTripwireHook2 extends Block3
{
	public static final BooleanProperty POWERED;
	public static final FacingProperty FACING;
	public static final BooleanProperty SUSPENDED;
	public static final BooleanProperty ATTACHED;
    
	/**
	 * Overridden with an empty body, so random ticks take no action here; updateTick runs from the
	 * tick that updateSurroundingState schedules.
	 */
	@Override
	public void randomTick(World worldIn, BlockPos2 pos, BlockState state, Random random) {}
	
    @Override
	public boolean canProvidePower()
    {
        return true;
    }

    /**
     * The low two bits hold the horizontal facing, 0x4 ATTACHED and 0x8 POWERED; SUSPENDED is not
     * stored. Meta 13 (binary 1101) gives horizontal index 1, attached and powered.
     */
    @Override
	public BlockState getStateFromMeta(final int meta) {
        return this.getDefaultState().withProperty(BlockTripwireHook2.FACING, EnumFacing2.getHorizontal(meta & 3)).withProperty(BlockTripwireHook2.POWERED, (meta & 0x8) > 0).withProperty(BlockTripwireHook2.ATTACHED, (meta & 0x4) > 0);
    }
    
    public BlockTripwireHook2() {
        super(Material2.forestHills);
        this.setDefaultState(this.body.getDefaultState().withProperty(BlockTripwireHook2.FACING, EnumFacing2.NORTH).withProperty(BlockTripwireHook2.POWERED, false).withProperty(BlockTripwireHook2.ATTACHED, false).withProperty(BlockTripwireHook2.SUSPENDED, false));
        this.setCreativeTab(CreativeTab.tabTransport);
        this.setTickRandomly(true);
    }
    
    @Override
	public boolean isVisuallyOpaque() {
        return false;
    }
    
    /**
     * Notifies around the hook and around the block it hangs on, opposite FACING, so a change in
     * power also reaches through the supporting block.
     */
    private void notifyHookNeighbors(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing) {
        worldIn.notifyNeighborsOfStateChange(pos, this);
        worldIn.notifyNeighborsOfStateChange(pos.offset(facing.getOpposite()), this);
    }
    
    /**
     * Weak power is 15 toward every side while POWERED is set, 0 otherwise.
     */
    @Override
	public int getWeakPower(final SpawnQuery worldIn, final BlockPos2 pos, final BlockState state, final EnumFacing2 side) {
        return state.getValue(BlockTripwireHook2.POWERED) ? 15 : 0;
    }
    
    @Override
	public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
    
    /**
     * Inverse of getStateFromMeta; the horizontal index must fit in two bits for the 0x4 and 0x8
     * flags to stay separate.
     */
    @Override
	public int getMetaFromState(final BlockState state) {
        byte b0 = 0;
        int i = b0 | state.getValue(BlockTripwireHook2.FACING).getHorizontalIndex();
        if (state.getValue(BlockTripwireHook2.POWERED)) {
            i |= 0x8;
        }
        if (state.getValue(BlockTripwireHook2.ATTACHED)) {
            i |= 0x4;
        }
        return i;
    }
    
    @Override
	public boolean isFullBlock() {
        return false;
    }
    
    /**
     * An attached or powered hook reruns the scan with removing true, so the partner and segments
     * detach without this position being rewritten; a powered one also notifies so the loss of
     * power spreads.
     */
    @Override
	public void onBlockDestroyed(final World worldIn, final BlockPos2 pos, final BlockState state) {
        final boolean flag = state.getValue(BlockTripwireHook2.ATTACHED);
        final boolean flag2 = state.getValue(BlockTripwireHook2.POWERED);
        if (flag || flag2) {
            this.updateSurroundingState(worldIn, pos, state, true, false, -1, null);
        }
        if (flag2) {
            worldIn.notifyNeighborsOfStateChange(pos, this);
            worldIn.notifyNeighborsOfStateChange(pos.offset(state.getValue(BlockTripwireHook2.FACING).getOpposite()), this);
        }
        super.onBlockDestroyed(worldIn, pos, state);
    }
    
    /**
     * Drops and clears the hook when no neighbour can hold it; the return value tells
     * neighborChanged whether it still exists.
     */
    private boolean removeIfUnsupported(final World worldIn, final BlockPos2 pos, final BlockState state) {
        if (!this.canPlaceBlockAt(worldIn, pos)) {
            this.dropBlock(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
            return false;
        }
        return true;
    }
    
    @Override
	protected StateDefinition createBlockState() {
        return new StateDefinition(this, BlockTripwireHook2.FACING, BlockTripwireHook2.POWERED, BlockTripwireHook2.ATTACHED, BlockTripwireHook2.SUSPENDED);
    }
    
    /**
     * Only horizontal sides qualify, and the block behind the clicked face must be a full cube.
     */
    @Override
	public boolean canPlaceBlockOnSide(final World worldIn, final BlockPos2 pos, final EnumFacing2 side) {
        return side.getAxis().isHorizontal() && worldIn.getBlockState(pos.offset(side.getOpposite())).getBlock().isFullCube();
    }
    
    /**
     * Placement scans for a partner but does not notify neighbours from this position.
     */
    @Override
	public void onBlockPlacedBy(final World worldIn, final BlockPos2 pos, final BlockState state, final EntityLivingBase2 placer, final ItemStack2 stack) {
        this.updateSurroundingState(worldIn, pos, state, false, false, -1, null);
    }
    
    /**
     * Strong power goes only through the side equal to FACING, 15 when powered.
     */
    @Override
	public int getStrongPower(final SpawnQuery worldIn, final BlockPos2 pos, final BlockState state, final EnumFacing2 side) {
        if (!state.getValue(BlockTripwireHook2.POWERED)) {
            return 0;
        }
        return (state.getValue(BlockTripwireHook2.FACING) == side) ? 15 : 0;
    }
    
    /**
     * Scheduled ticks rerun the scan with neighbour notification on, which updates power after a
     * segment changed.
     */
    @Override
	public void updateTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        this.updateSurroundingState(worldIn, pos, state, false, true, -1, null);
    }
    
    /**
     * A horizontal clicked face becomes FACING; any other face keeps the default NORTH.
     */
    @Override
	public BlockState getStateForPlacement(final World worldIn, final BlockPos2 pos, final EnumFacing2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer) {
        BlockState iblockstate = this.getDefaultState().withProperty(BlockTripwireHook2.POWERED, false).withProperty(BlockTripwireHook2.ATTACHED, false).withProperty(BlockTripwireHook2.SUSPENDED, false);
        if (facing.getAxis().isHorizontal()) {
            iblockstate = iblockstate.withProperty(BlockTripwireHook2.FACING, facing);
        }
        return iblockstate;
    }
    
    @Override
	public AxisAlignedBB2 getCollisionShape(final World worldIn, final BlockPos2 pos, final BlockState iBlockState2) {
        return null;
    }
    
    /**
     * The metadata does not hold SUSPENDED, so it is derived each time from whether pos.south() is
     * a solid side.
     */
    @Override
	public BlockState getActualState(BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        state = state.withProperty(BlockTripwireHook2.SUSPENDED, !World.isSideSolid(worldIn, pos.south()));
        return state;
    }
    
    /**
     * The box is 0.375 deep against one face, 0.6 high (0.2 to 0.8) and 0.375 wide, centred; for
     * EAST that is x 0..0.375 and z 0.3125..0.6875.
     */
    @Override
	public void updateShape(final SpawnQuery worldIn, final BlockPos2 pos) {
        final float f = 0.1875f;
        switch (worldIn.getBlockState(pos).getValue(BlockTripwireHook2.FACING)) {
            case EAST: {
                this.setBlockBounds(0.0f, 0.2f, 0.5f - f, f * 2.0f, 0.8f, 0.5f + f);
                break;
            }
            case SOUTH: {
                this.setBlockBounds(1.0f - f * 2.0f, 0.2f, 0.5f - f, 1.0f, 0.8f, 0.5f + f);
                break;
            }
            case WEST: {
                this.setBlockBounds(0.5f - f, 0.2f, 0.0f, 0.5f + f, 0.8f, f * 2.0f);
                break;
            }
            case NORTH: {
                this.setBlockBounds(0.5f - f, 0.2f, 1.0f - f * 2.0f, 0.5f + f, 0.8f, 1.0f);
                break;
            }
        }
    }
    
    /**
     * Valid when any neighbour in Directions.body is a full cube; neighborChanged separately
     * checks the block behind FACING.
     */
    @Override
	public boolean canPlaceBlockAt(final World worldIn, final BlockPos2 pos) {
        for (final EnumFacing2 enumfacing : Directions.body) {
            if (worldIn.getBlockState(pos.offset(enumfacing)).getBlock().isFullCube()) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * removing skips writing this position, for a hook being destroyed; notifyNeighbors adds
     * neighbour updates after that write; wireIndex names one slot whose state is taken from
     * wireState when non-null and which also schedules a tick. Callers pass -1 and null when no
     * slot is special.
     */
    public void updateSurroundingState(final World worldIn, final BlockPos2 pos, final BlockState state, final boolean removing, final boolean notifyNeighbors, final int wireIndex, final BlockState wireState) {
        final EnumFacing2 enumfacing = state.getValue(BlockTripwireHook2.FACING);
        final boolean flag = state.getValue(BlockTripwireHook2.ATTACHED);
        final boolean flag2 = state.getValue(BlockTripwireHook2.POWERED);
        // flag4 starts as !removing and is cleared by any gap, any segment whose attached flag
        // differs from flag3, or a disarmed segment at wireIndex; flag5 turns true if any segment
        // is armed and powered.
        final boolean flag3 = !World.isSideSolid(worldIn, pos.south());
        boolean flag4 = !removing;
        boolean flag5 = false;
        int i = 0;
        // Slots 1..41 keep the segment states seen along the line, null for gaps, and are reused
        // below when ATTACHED changes.
        final BlockState[] aiblockstate = new BlockState[42];
        int j;
        // Walk along the facing; the first hook found ends the scan and counts only if it faces back
        for (j = 1; j < 42; ++j) {
            final BlockPos2 blockpos = pos.offset(enumfacing, j);
            BlockState iblockstate = worldIn.getBlockState(blockpos);
            if (iblockstate.getBlock() == Blocks2.tripwire) {
                if (iblockstate.getValue(BlockTripwireHook2.FACING) == enumfacing.getOpposite()) {
                    i = j;
                }
                break;
            }
            // A gap does not stop the scan, so a partner beyond it is still found, but the pair
            // then stays unattached.
            if (iblockstate.getBlock() != Blocks2.tripwireSource && j != wireIndex) {
                aiblockstate[j] = null;
                flag4 = false;
            }
            else {
                if (j == wireIndex) {
                    // Objects.firstNonNull prefers the caller's wireState over what the world
                    // currently holds at that slot.
                    iblockstate = Objects.firstNonNull(wireState, iblockstate);
                }
                final boolean flag6 = !iblockstate.getValue(TripwireBlock.disarmed);
                final boolean flag7 = iblockstate.getValue(TripwireBlock.powered);
                flag4 &= (iblockstate.getValue(TripwireBlock.attached) == flag3);
                flag5 |= (flag6 && flag7);
                aiblockstate[j] = iblockstate;
                if (j == wireIndex) {
                    worldIn.scheduleUpdate(pos, this, this.tickRate(worldIn));
                    flag4 &= flag6;
                }
            }
        }
        // A partner at distance 1 leaves no room for a segment, so attachment needs i of at least
        // 2, and power needs attachment. Partner at 5 with armed segments at 1..4, all attached
        // flags matching flag3 and one powered, gives attached and powered both true.
        flag4 &= (i > 1);
        flag5 &= flag4;
        final BlockState iblockstate2 = this.getDefaultState().withProperty(BlockTripwireHook2.ATTACHED, flag4).withProperty(BlockTripwireHook2.POWERED, flag5);
        // The partner is rewritten facing back toward this hook with the same attached and powered
        // values, then notified and given its own sound.
        if (i > 0) {
            final BlockPos2 blockpos2 = pos.offset(enumfacing, i);
            final EnumFacing2 enumfacing2 = enumfacing.getOpposite();
            worldIn.setBlockState(blockpos2, iblockstate2.withProperty(BlockTripwireHook2.FACING, enumfacing2), 3);
            this.notifyHookNeighbors(worldIn, blockpos2, enumfacing2);
            this.playHookSound(worldIn, blockpos2, flag4, flag5, flag, flag2);
        }
        this.playHookSound(worldIn, pos, flag4, flag5, flag, flag2);
        // A hook being removed leaves its position untouched so the caller's destruction can
        // proceed.
        if (!removing) {
            worldIn.setBlockState(pos, iblockstate2.withProperty(BlockTripwireHook2.FACING, enumfacing), 3);
            if (notifyNeighbors) {
                this.notifyHookNeighbors(worldIn, pos, enumfacing);
            }
        }
        // Segments are rewritten only when attachment changed, skipping null slots and positions
        // that are now air.
        if (flag != flag4) {
            for (int k = 1; k < i; ++k) {
                final BlockPos2 blockpos3 = pos.offset(enumfacing, k);
                final BlockState iblockstate3 = aiblockstate[k];
                if (iblockstate3 != null && worldIn.getBlockState(blockpos3).getBlock() != Blocks2.air) {
                    worldIn.setBlockState(blockpos3, iblockstate3.withProperty(BlockTripwireHook2.ATTACHED, flag4), 3);
                }
            }
        }
    }
    
    @Override
	public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        // Changes caused by this block type are ignored. A hook still placeable but whose block
        // behind FACING is no longer a full cube is dropped; short-circuiting avoids a second drop
        // once removeIfUnsupported has removed it.
        if (neighborBlock != this && this.removeIfUnsupported(worldIn, pos, state) && !worldIn.getBlockState(pos.offset(state.getValue(BlockTripwireHook2.FACING).getOpposite())).getBlock().isFullCube()) {
            this.dropBlock(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
    }
    
    /**
     * At most one sound plays, chosen in order: power on, power off, attach, detach. The detach
     * pitch is 1.2 divided by a value from 0.9 up to 1.1, so about 1.09 to 1.33.
     */
    private void playHookSound(final World worldIn, final BlockPos2 pos, final boolean attached, final boolean powered, final boolean wasAttached, final boolean wasPowered) {
        if (powered && !wasPowered) {
            worldIn.playSound(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5, ReflectorForge.H(Menu.decode("")), 0.4f, 0.6f);
        }
        else if (!powered && wasPowered) {
            worldIn.playSound(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5, MovingObjectPosition.H(ScoreCriteria.unscrambleString("")), 0.4f, 0.5f);
        }
        else if (attached && !wasAttached) {
            worldIn.playSound(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5, ReflectorForge.H(Menu.decode("")), 0.4f, 0.7f);
        }
        else if (!attached && wasAttached) {
            worldIn.playSound(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5, MovingObjectPosition.H(ScoreCriteria.unscrambleString("")), 0.4f, 1.2f / (worldIn.rand.nextFloat() * 0.2f + 0.9f));
        }
    }
    
    static {
        POWERED = BooleanProperty.create(MovingObjectPosition.H(ScoreCriteria.unscrambleString("")));
        FACING = FacingProperty.createFromList(ReflectorForge.H(Menu.decode("")), Directions.body);
        SUSPENDED = BooleanProperty.create(MovingObjectPosition.H(ScoreCriteria.unscrambleString("")));
        ATTACHED = BooleanProperty.create(ReflectorForge.H(Menu.decode("")));
    }
}
