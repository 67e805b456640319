/*
 * Runs the command logic held in a CommandBlock block entity when redstone power turns on.
 * neighborChanged mirrors power in the triggered property: going from unpowered to powered sets it
 * and schedules a tick after tickRate, where updateTick triggers the logic and refreshes
 * comparators, while losing power only clears the flag. Comparators read the logic's success
 * count, player interaction is passed to the logic, a named item names the logic, and breaking
 * drops nothing.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.scoreboard.Team;

public class TriggeredContainerBlock extends BlockContainerBase {
    /**
     * Records whether power was present at the last neighbor change, so only a rising edge
     * schedules a run; stored as meta bit 0.
     */
    public static final BooleanProperty triggered;

    @Override
    public boolean hasComparatorInputOverride() {
        return true;
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, TriggeredContainerBlock.triggered);
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos2 pos) {
        final BlockEntity tileentity = world.getTileEntity(pos);
        // Gives 0 without a CommandBlock entity, otherwise the logic's success count.
        return (tileentity instanceof CommandBlock) ? ((CommandBlock)tileentity).getCommandLogic().getSuccessCount() : 0;
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos2 pos, EnumFacing2 dir, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer) {
        return this.getDefaultBlockState().withProperty(TriggeredContainerBlock.triggered, false);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int n = 0;
        if ((Boolean) state.getValue(TriggeredContainerBlock.triggered)) {
            n |= 0x1;
        }
        return n;
    }

    @Override
    public int tickRate(World world) {
        // One tick passes between the rising edge and the run.
        return 1;
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 block) {
        if (!world.isRemote) {
            final boolean flag = world.isBlockPowered(pos);
            final boolean flag2 = (Boolean)state.getValue(TriggeredContainerBlock.triggered);
            // On a rising edge the block is marked triggered and updateTick is scheduled; while it
            // stays powered nothing more happens, so held power runs the logic once.
            if (flag && !flag2) {
                world.setBlockState(pos, state.withProperty(TriggeredContainerBlock.triggered, true), 4);
                world.scheduleUpdate(pos, this, this.tickRate(world));
            }
            else if (!flag && flag2) {
                // On a falling edge only the flag is reset, which allows the next rising edge to
                // schedule another run.
                world.setBlockState(pos, state.withProperty(TriggeredContainerBlock.triggered, false), 4);
            }
        }
    }

    @Override
    public void onBlockPlacedBy(final World world, final BlockPos2 pos, final BlockState state, final EntityLivingBase2 placer, final ItemStack2 stack) {
        final BlockEntity tileentity = world.getTileEntity(pos);
        if (!(tileentity instanceof CommandBlock)) {
            return;
        }
        final CommandBlock tileentitycommandblock = (CommandBlock)tileentity;
        final CommandBlockLogic commandblocklogic = tileentitycommandblock.getCommandLogic();
        if (stack.hasCustomName()) {
            commandblocklogic.setName(stack.getDisplayName());
        }
        // Output tracking follows a boolean game rule and is set on the server only.
        if (!world.isRemote) {
            commandblocklogic.setTrackOutput(world.getGameRules().getBoolean(VertexBuffer.decodeStringB(Team.e(""))));
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Only bit 0 matters: meta 3 gives triggered true and meta 2 gives false.
        return this.getDefaultBlockState().withProperty(TriggeredContainerBlock.triggered, (meta & 0x1) > 0);
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand) {
        final BlockEntity tileentity = world.getTileEntity(pos);
        if (tileentity instanceof CommandBlock) {
            final CommandBlock tileentitycommandblock = (CommandBlock)tileentity;
            // The tick runs the logic whatever the current triggered value is, then refreshes
            // comparators so they read the new success count.
            tileentitycommandblock.getCommandLogic().trigger(world);
            world.updateComparatorOutputLevel(pos, this);
        }
    }

    @Override
    public int quantityDropped(Random rand) {
        return 0;
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta) {
        return new CommandBlock();
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity playerIn, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        final BlockEntity tileentity = world.getTileEntity(pos);
        // Handled only when a CommandBlock entity exists and its logic's interactWith returns
        // true.
        return tileentity instanceof CommandBlock && ((CommandBlock)tileentity).getCommandLogic().interactWith(playerIn);
    }

    public TriggeredContainerBlock() {
        super(Material2.ROCK);
        this.setDefaultState(this.body.getDefaultState().withProperty(TriggeredContainerBlock.triggered, false));
    }

    static {
        triggered = BooleanProperty.create(ItemModelMesher.e(PlayerListEntry.decodeXor("")));
    }
}
