/*
 * A diode block whose output is a number stored in a CounterTile block entity. The input comes
 * from the block in the FACING direction, or from one block further on when the first is a
 * conductor. Locked mode subtracts side power from that input, while unlocked mode passes it
 * through. Neighbour changes schedule a tick 2 ticks later, and updateTick and player activation
 * both go through updateState2. That method stores the new strength, flips POWERED_PROPERTY to
 * match hasInputSignal, and notifies the facing neighbour. Player activation also toggles
 * LOCKED_PROPERTY. Metadata packs facing with the powered and locked bits.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.network.NettyEncryptionTranslator;

public class BlockRepeater extends BlockRedstoneDiode implements TileEntityProvider {
    public static final BooleanProperty POWERED_PROPERTY = BooleanProperty.create(LevelSummary.unscrambleB(CrashReportCategory.H("")));
    public static final EnumProperty LOCKED_PROPERTY = EnumProperty.createAll(FontNameDecoder.decode(NettyEncryptionTranslator.H("")), LockState.class);

    @Override
    protected int getDelayTicks(SpawnQuery world, BlockPos2 pos, BlockState state) {
        BlockEntity tile = world.getTileState(pos);
        // Delay equals the counter value, or 0 when the block entity at pos is not a CounterTile.
        return tile instanceof CounterTile ? ((CounterTile) tile).getValue() : 0;
    }

    @Override
    protected int getInputStrength(World world, BlockPos2 pos, BlockState state) {
        // A signal source in the FACING direction overrides the parent's strength. Past a
        // conductor, only a parent strength below 15 triggers a look one further block ahead,
        // where a signal source or a single matching item frame can supply the value.
        int i = super.getInputStrength(world, pos, state);
        EnumFacing2 facing = (EnumFacing2) state.getValue(FACING);
        pos = pos.offset(facing);

        Block3 block;

        if ((block = world.getBlockState(pos).getBlock()).isSignalSource()) {
            return block.getWeakPower(world, pos);
        } else if (i < 15 && block.isConductor()) {
            pos = pos.offset(facing);

            if ((block = world.getBlockState(pos).getBlock()).isSignalSource()) {
                return block.getWeakPower(world, pos);
            } else {
                // Item frames are checked only when the second block has material emptyBiome. A
                // frame's comparator level replaces the strength, and with no single matching
                // frame the parent value is kept.
                if (block.getMaterial() == Material2.emptyBiome) {
                    ItemFrame frame = getItemFrame(world, facing, pos);

                    if (frame != null) {
                        i = frame.getComparatorLevel();
                    }
                }

                return i;
            }
        } else {
            return i;
        }
    }

    @Override
    public void updateState(World world, BlockPos2 pos, BlockState state) {
        super.updateState(world, pos, state);
        // Every state update installs a new CounterTile from createTileEntity, which ignores its
        // meta argument.
        world.setTileEntity(pos, createTileEntity(world, 0));
    }

    public BlockRepeater(boolean powered) {
        super(powered);
        setDefaultState(stateDefinition.getDefaultState().withProperty(FACING, EnumFacing2.NORTH).withProperty(POWERED_PROPERTY, Boolean.valueOf(false)).withProperty(LOCKED_PROPERTY, LockState.UNLOCKED));
        // Set after the parent constructor so the block is registered as carrying a block entity.
        hasTileEntity = true;
    }

    @Override
    protected boolean hasInputSignal(World world, BlockPos2 pos, BlockState state) {
        int strength, power;

        // Full strength always counts as on and zero always as off. Between those, input wins when
        // the side power is 0 or no greater than the input: input 7 against side 5 is on, against
        // side 9 it is off.
        if ((strength = getInputStrength(world, pos, state)) >= 15) {
            return true;
        } else if (strength == 0) {
            return false;
        } else {
            return (power = getInputPower(world, pos, state)) == 0 ? true : strength >= power;
        }
    }

    @Override
    protected boolean isRepeaterMode(BlockState state) {
        // The powered variant (constructor flag) always counts as active, whatever its
        // POWERED_PROPERTY says.
        return powered || ((Boolean) state.getValue(POWERED_PROPERTY)).booleanValue();
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta) {
        return new CounterTile();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer) {
        // Faces away from the placer and starts unpowered and unlocked.
        return getDefaultState().withProperty(FACING, placer.getHorizontalFacing().getOpposite()).withProperty(POWERED_PROPERTY, Boolean.valueOf(false)).withProperty(LOCKED_PROPERTY, LockState.UNLOCKED);
    }

    @Override
    protected BlockState getUnpoweredState(BlockState state) {
        Boolean b = (Boolean) state.getValue(POWERED_PROPERTY);
        LockState lock = (LockState) state.getValue(LOCKED_PROPERTY);
        EnumFacing2 facing = (EnumFacing2) state.getValue(FACING);
        // Copies facing, powered and lock onto the default state of Registry.unpoweredRepeater;
        // getPoweredState does the same with Registry.poweredRepeater.
        return Registry.unpoweredRepeater.getDefaultState().withProperty(FACING, facing).withProperty(POWERED_PROPERTY, b).withProperty(LOCKED_PROPERTY, lock);
    }

    @Override
    protected void checkTickOnNeighbor(World world, BlockPos2 pos, BlockState state) {
        // Skips work when a tick is already pending, so repeated neighbour changes do not stack
        // updates.
        if (!world.isBlockTickScheduled(pos, this)) {
            BlockEntity tile;
            int i = getInputStrength2(world, pos, state);
            int j = (tile = world.getTileEntity(pos)) instanceof CounterTile ? ((CounterTile) tile).getValue() : 0;

            // Schedules only when the computed output differs from the stored counter, or when the
            // active mode disagrees with hasInputSignal.
            if (i != j || isRepeaterMode(state) != hasInputSignal(world, pos, state)) {
                if (isOppositeSidePowered(world, pos, state)) {
                    // Both branches delay by 2 ticks; the last argument is -1 instead of 0 when
                    // isOppositeSidePowered holds.
                    world.scheduleBlockUpdate(pos, this, 2, -1);
                } else {
                    world.scheduleBlockUpdate(pos, this, 2, 0);
                }
            }
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
        super.onBlockAdded(world, pos, state);
        // The block is marked dirty and the facing neighbour is told about the new block straight
        // away.
        world.markBlockDirty(pos);
        notifyFacingNeighbor(world, pos, state);
    }

    @Override
    protected int getDelayForState(BlockState state) {
        return 2;
    }

    /**
     * Swaps the stored counter value for the freshly computed strength and keeps the old one for
     * comparison. A locked block whose strength is unchanged skips everything below. Otherwise
     * POWERED_PROPERTY is set to match hasInputSignal, with flag 2, and the facing neighbour is
     * notified even when nothing flipped.
     */
    private void updateState2(World world, BlockPos2 pos, BlockState state) {
        int strength = getInputStrength2(world, pos, state);

        BlockEntity tile = world.getTileEntity(pos);
        int i = 0;

        if (tile instanceof CounterTile) {
            CounterTile counter = (CounterTile) tile;
            i = counter.getValue();
            counter.setValue(strength);
        }

        if (i != strength || state.getValue(LOCKED_PROPERTY) == LockState.UNLOCKED) {
            boolean powered = hasInputSignal(world, pos, state);

            // Mode is read from the state passed in, not from the block just written, so each call
            // makes at most one of these two flips.
            if (isRepeaterMode(state) && !powered) {
                world.setBlockState(pos, state.withProperty(POWERED_PROPERTY, Boolean.valueOf(false)), 2);
            } else if (!isRepeaterMode(state) && powered) {
                world.setBlockState(pos, state.withProperty(POWERED_PROPERTY, Boolean.valueOf(true)), 2);
            }

            notifyFacingNeighbor(world, pos, state);
        }
    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos) {
        return RegistryEntries.REPEATER;
    }

    @Override
    protected BlockState getPoweredState(BlockState state) {
        Boolean b = (Boolean) state.getValue(POWERED_PROPERTY);
        LockState lock = (LockState) state.getValue(LOCKED_PROPERTY);
        EnumFacing2 facing = (EnumFacing2) state.getValue(FACING);
        return Registry.poweredRepeater.getDefaultState().withProperty(FACING, facing).withProperty(POWERED_PROPERTY, b).withProperty(LOCKED_PROPERTY, lock);
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, FACING, LOCKED_PROPERTY, POWERED_PROPERTY);
    }

    private ItemFrame getItemFrame(World world, EnumFacing2 facing, BlockPos2 pos) {
        List list;

        // Searches the one-block box at pos for item frames that RepeaterEntityPredicate accepts;
        // it returns a frame only when exactly one matches, and null for none or several.
        if ((list = world.getEntitiesWithinAABB(ItemFrame.class, new AxisAlignedBB2(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1), new RepeaterEntityPredicate(this, facing))).size() == 1) {
            return (ItemFrame) list.get(0);
        } else {
            return null;
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        // Players without edit permission cannot toggle the lock, and the activation reports
        // false.
        if (!player.abilities.allowEdit) {
            return false;
        } else {
            // Cycles the lock value; the sound pitch is 0.55 when the new state is locked and 0.5
            // when unlocked.
            state = state.cycleProperty(LOCKED_PROPERTY);
            world.playSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, FontNameDecoder.decode(CrashReportCategory.H("")), 0.3F, state.getValue(LOCKED_PROPERTY) == LockState.LOCKED ? 0.55F : 0.5F);
            world.setBlockState(pos, state, 2);
            // Runs with the already-cycled state so the new lock mode applies to this
            // recalculation.
            updateState2(world, pos, state);
            return true;
        }
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
        // The powered variant first rewrites itself with POWERED_PROPERTY true (flag 4).
        // updateState2 still receives the original state.
        if (powered) {
            world.setBlockState(pos, getPoweredState(state).withProperty(POWERED_PROPERTY, Boolean.valueOf(true)), 4);
        }

        updateState2(world, pos, state);
    }

    @Override
    public Block2 getItemDropped(BlockState state, Random random, int fortune) {
        return RegistryEntries.REPEATER;
    }

    @Override
    public boolean onBlockEventReceived(World world, BlockPos2 pos, BlockState state, int id, int param) {
        super.onBlockEventReceived(world, pos, state, id, param);

        BlockEntity tile;
        // With no block entity the event is not handled; otherwise the block entity decides the
        // result.
        if ((tile = world.getTileEntity(pos)) == null) {
            return false;
        } else {
            return tile.receiveClientEvent(id, param);
        }
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int i = 0;
        // Low bits hold the horizontal index, 4 marks locked and 8 marks powered; for example
        // index 2, locked and powered gives 2 | 4 | 8 = 14.
        int meta = i | ((EnumFacing2) state.getValue(FACING)).getHorizontalIndex();

        if (((Boolean) state.getValue(POWERED_PROPERTY)).booleanValue()) {
            meta |= 8;
        }

        if (state.getValue(LOCKED_PROPERTY) == LockState.LOCKED) {
            meta |= 4;
        }

        return meta;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Powered and locked are read back from bits 8 and 4; facing comes from
        // EnumFacing2.byIndex applied to meta.
        return getDefaultState().withProperty(FACING, EnumFacing2.byIndex(meta)).withProperty(POWERED_PROPERTY, Boolean.valueOf((meta & 8) > 0)).withProperty(LOCKED_PROPERTY, (meta & 4) > 0 ? LockState.LOCKED : LockState.UNLOCKED);
    }

    private int getInputStrength2(World world, BlockPos2 pos, BlockState state) {
        // Locked mode subtracts side power and never goes below 0: 10 - 4 = 6, while 3 - 5 becomes
        // 0. Unlocked mode returns the plain input strength.
        return state.getValue(LOCKED_PROPERTY) == LockState.LOCKED ? Math.max(getInputStrength(world, pos, state) - getInputPower(world, pos, state), 0) : getInputStrength(world, pos, state);
    }
}
