/*
 * Implements a redstone torch that inverts the power it reads from the position opposite its
 * FACING, with a limit on rapid toggling. A neighbour change schedules a tick two ticks later
 * whenever the lit flag matches the input power. updateTick then swaps to the unlit or lit torch
 * block, keeping FACING. Every turn-off is logged in the static recentToggles map, which both
 * variants share and which is keyed by world; entries older than 60 world ticks are pruned at each
 * tick. Eight logged turn-offs at one position inside that window burn the torch out: it stays
 * unlit with smoke and a sound, cannot relight until the log drops below eight, and retries 160
 * ticks later.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.resources.ResourcePackFileNotFoundException;

public class RedstoneTorchBurnout extends VineBlock
  {
    /** Map of the recently toggled redstone torches */
    private static Map<World, List<ToggleRecord>> recentToggles = Maps.<World, List<ToggleRecord>>newHashMap();
    /**
     * Tells which variant this instance is. Lit torches emit power and particles, while unlit ones
     * wait for their input to go off.
     */
    private final boolean lit;

    protected RedstoneTorchBurnout(boolean isOn)
    {
        this.lit = isOn;
        this.setTickRandomly(true);
        this.setCreativeTab((CreativeTab)null);
    }

    @Override
    public boolean canConnectTo(Block3 state)
    {
        return state == Blocks2.UNLIT_REDSTONE_TORCH || state == Blocks2.REDSTONE_TORCH;
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state)
    {
        if (this.lit)
        {
            // A lit torch gives power, so the neighbours of each of the six adjacent positions are
            // notified, reaching blocks two steps away.
            for (EnumFacing2 direction : EnumFacing2.values())
            {
            	world.notifyNeighborsOfStateChange(pos.offset(direction), this);
            }
        }
    }

    @Override
    public void breakBlock(World world, BlockPos2 pos, BlockState state)
    {
        // The same spread on removal, so those blocks see the power vanish.
        if (this.lit)
        {
            for (EnumFacing2 direction : EnumFacing2.values())
            {
            	world.notifyNeighborsOfStateChange(pos.offset(direction), this);
            }
        }
    }

    @Override
    public int getWeakPower(SpawnQuery blockAccess, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        // Gives 15 on every side except the one equal to FACING, and 0 when unlit.
        return this.lit && state.getValue(FACING) != side ? 15 : 0;
    }

    @Override
    public int getStrongPower(SpawnQuery blockAccess, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        // Strong power goes only downward. For DOWN this is 15 when lit, unless FACING is itself
        // DOWN.
        return side == EnumFacing2.DOWN ? this.getWeakPower(blockAccess, pos, state, side) : 0;
    }

    private boolean isInputPowered(World world, BlockPos2 pos, BlockState state)
    {
        // The input is the position opposite FACING, queried for power coming from that same
        // direction.
        EnumFacing2 direction = ((EnumFacing2)state.getValue(FACING)).getOpposite();
        return world.isSidePowered(pos.offset(direction), direction);
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        // Equal values mean the output is wrong (a lit torch with powered input, or an unlit one
        // without), so a switch is scheduled tickRate ticks ahead.
        if (!this.shouldBreak(world, pos, state) && this.lit == this.isInputPowered(world, pos, state))
        {
        	world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }

    @Override
    public void neighborTick(World world, BlockPos2 pos, BlockState state, Random rand)
    {
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand)
    {
        boolean flag = this.isInputPowered(world, pos, state);
        List<ToggleRecord> list = recentToggles.get(world);

        // Pruning only from the front works because records are appended in time order; anything
        // over 60 ticks old is removed before counting.
        while (list != null && !list.isEmpty() && world.getTotalWorldTime() - ((ToggleRecord)list.get(0)).time > 60L)
        {
            list.remove(0);
        }

        if (this.lit)
        {
            if (flag)
            {
            	// The unlit variant keeps FACING. The toggle log lives in the static map, so it
            	// survives this block swap.
            	world.setBlockState(pos, Blocks2.UNLIT_REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)), 3);

                // Logs this turn-off and tests the count. For example, the eighth turn-off at this
                // position within 60 ticks returns true.
                if (this.checkBurnout(world, pos, true))
                {
                	// The pitch is 2.6 plus the difference of two uniform floats times 0.8, so it
                	// falls between 1.8 and 3.4.
                	world.playSoundEffect((double)((float)pos.getX() + 0.5F), (double)((float)pos.getY() + 0.5F), (double)((float)pos.getZ() + 0.5F), ResourcePackFileNotFoundException.e(LocalizedText.xorTextSecondary("")), 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

                    for (int i = 0; i < 5; ++i)
                    {
                        // Each of the five smoke puffs lands between 0.2 and 0.8 along every axis
                        // of the block.
                        double d0 = (double)pos.getX() + rand.nextDouble() * 0.6D + 0.2D;
                        double d1 = (double)pos.getY() + rand.nextDouble() * 0.6D + 0.2D;
                        double d2 = (double)pos.getZ() + rand.nextDouble() * 0.6D + 0.2D;
                        world.spawnParticle(EnumParticleTypes.SMOKE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
                    }

                    // Reads the block now at pos, normally the unlit torch just set, so its
                    // updateTick retries relighting once the log has aged.
                    world.scheduleUpdate(pos, world.getBlockState(pos).getBlock(), 160);
                }
            }
        }
        else if (!flag && !this.checkBurnout(world, pos, false))
        {
        	world.setBlockState(pos, Blocks2.REDSTONE_TORCH.getDefaultState().withProperty(FACING, state.getValue(FACING)), 3);
        }
    }

    @Override
    public int tickRate(World worldIn)
    {
        // The delay, in ticks, between a neighbour change and the switch.
        return 2;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public Block2 getDroppedItem(BlockState state, Random rand, int fortune)
    {
        return Block2.getBlock(Blocks2.REDSTONE_TORCH);
    }

    @Override
    public Block2 getPickBlockItem(World world, BlockPos2 pos)
    {
        return Block2.getBlock(Blocks2.REDSTONE_TORCH);
    }

    @Override
    public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random rand)
    {
        if (this.lit)
        {

            // The particle starts near the centre at 0.7 height, jittered by up to 0.1 on each
            // axis.
            double d0 = (double)((float)pos.getX() + 0.5F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
            double d1 = (double)((float)pos.getY() + 0.7F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
            double d2 = (double)((float)pos.getZ() + 0.5F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
            EnumFacing2 direction = (EnumFacing2)state.getValue(FACING);

            // For a horizontal FACING, the particle moves 0.27 toward the opposite side and 0.22
            // higher.
            if (direction.getAxis().isHorizontal())
            {
                EnumFacing2 direction1 = direction.getOpposite();
                double d3 = 0.27F;
                d0 += 0.27F * (double)direction1.getFrontOffsetX();
                d1 += 0.22F;
                d2 += 0.27F * (double)direction1.getFrontOffsetZ();
            }

            world.spawnParticle(EnumParticleTypes.REDSTONE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
        }
    }

    private boolean checkBurnout(World world, BlockPos2 pos, boolean doIncrement)
    {
        int i = 0;

        // Creates the per-world list on first use, so the get below does not return null.
        if (!recentToggles.containsKey(world))
        {
            recentToggles.put(world, Lists.newArrayList());
        }

        List<ToggleRecord> list = recentToggles.get(world);

        if (doIncrement)
        {
            list.add(new ToggleRecord(pos, world.getTotalWorldTime()));
        }

        // Counts the records at pos and stops at eight. Records for other positions in the same
        // world share the list but are not counted.
        for (int j = 0; j < list.size(); ++j)
        {
            ToggleRecord record = (ToggleRecord)list.get(j);

            if (record.pos.equals(pos))
            {
                ++i;

                if (i >= 8)
                {
                    return true;
                }
            }
        }

        return false;
    }
}
