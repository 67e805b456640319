/*
 * Flowing-liquid behaviour built on BlockLiquid, using growthStage as a flow level: 0 is treated
 * as a source, 1 to 7 are steps away from it, and 8 or more means falling. Each tick recomputes
 * the level from horizontal neighbours and the cell above, and turns into the static block if the
 * level is unchanged. It then spreads downward if it can; otherwise it spreads sideways toward the
 * nearest drop, found by a bounded search. connectedCount is shared state: updateTick resets it
 * and getPowerLevel increments it.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class RedstoneWireBlock2 extends BlockLiquid
{
    /**
     * Counts horizontal neighbours at level 0 seen during the current tick. Read it only after
     * updateTick's neighbour loop has run.
     */
    int connectedCount;

    /**
     * Returns true when the block at pos stops the liquid: doors, standing signs, ladders, reeds,
     * portal material, or any material that blocks movement.
     */
    private boolean canConnectTo(World world, BlockPos2 pos, BlockState state)
    {
        Block3 block = world.getBlockState(pos).getBlock();

        if (!(block instanceof BlockDoor) && block != Blocks2.STANDING_SIGN && block != Blocks2.LADDER && block != Blocks2.REEDS)
        {
            return block.material == Material2.PORTAL ? true : block.material.blocksMovement();
        }
        else
        {
            return true;
        }
    }

    protected RedstoneWireBlock2(Material2 materialIn)
    {
        super(materialIn);
    }

    /**
     * True when the liquid may enter pos: a material other than this liquid, not lava, and not
     * obstructing.
     */
    private boolean shouldConnect(World world, BlockPos2 pos, BlockState state)
    {
        Material2 targetMaterial = state.getBlock().getMaterial();
        return targetMaterial != material && targetMaterial != Material2.LAVA && !canConnectTo(world, pos, state);
    }

    /**
     * Distance to the nearest spot where the liquid can drop down, searched at most 4 blocks away.
     */
    private int findPowerDistance(World world, BlockPos2 pos, int distance, EnumFacing2 fromSide)
    {
        // 1000 is above any reachable distance, so it comes back when no branch finds a drop.
        int best = 1000;
        Iterator iterator = Directions.HORIZONTAL.iterator();

        while (iterator.hasNext())
        {
            EnumFacing2 side = (EnumFacing2)iterator.next();

            // Skipping fromSide keeps the search from stepping straight back into the cell it came
            // from.
            if (side == fromSide)
            {
                continue;
            }

            BlockPos2 offsetPos = pos.offset(side);
            BlockState offsetState = world.getBlockState(offsetPos);

            // The search does not walk through obstructed cells or cells holding a source of this
            // liquid.
            if (canConnectTo(world, offsetPos, offsetState) || offsetState.getBlock().getMaterial() == material && ((Integer)offsetState.getValue(growthStage)).intValue() <= 0)
            {
                continue;
            }

            // An open cell below means a drop here. Its distance is returned at once, without
            // trying the remaining sides.
            if (!canConnectTo(world, offsetPos.down(), offsetState))
            {
                return distance;
            }

            // Recursion stops at depth 4, so a search started at 1 by getPowerSources looks at
            // most 4 cells out.
            if (distance < 4)
            {
                int found = findPowerDistance(world, offsetPos, distance + 1, side.getOpposite());

                if (found < best)
                {
                    best = found;
                }
            }
        }

        return best;
    }

    /**
     * Collects the horizontal sides that lead to the closest drop.
     */
    private Set getPowerSources(World world, BlockPos2 pos)
    {
        int best = 1000;
        Set sides = EnumSet.noneOf(EnumFacing2.class);
        Iterator iterator = Directions.HORIZONTAL.iterator();

        while (iterator.hasNext())
        {
            EnumFacing2 side = (EnumFacing2)iterator.next();
            BlockPos2 offsetPos = pos.offset(side);
            BlockState offsetState = world.getBlockState(offsetPos);

            if (canConnectTo(world, offsetPos, offsetState) || offsetState.getBlock().getMaterial() == material && ((Integer)offsetState.getValue(growthStage)).intValue() <= 0)
            {
                continue;
            }

            int distance;

            if (canConnectTo(world, offsetPos.down(), world.getBlockState(offsetPos.down())))
            {
                distance = this.findPowerDistance(world, offsetPos, 1, side.getOpposite());
            }
            else
            {
                // Open space directly below the neighbour counts as distance 0.
                distance = 0;
            }

            // A closer side clears the set, a farther side is skipped, and a tie is added, so
            // every side sharing the minimum is returned. Example: N=2, E=0, S=0, W=3 leaves {E,
            // S}.
            if (distance < best)
            {
                sides.clear();
            }

            if (distance > best)
            {
                continue;
            }

            sides.add(side);
            best = distance;
        }

        return sides;
    }

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        int level = ((Integer)state.getValue(growthStage)).intValue();
        // Lava steps 2 levels per block unless the provider is ultrawarm; every other case steps
        // 1.
        int decay = 1;

        if (material == Material2.LAVA && !world.provider.isUltrawarm())
        {
            decay = 2;
        }

        int rate = tickRate(world);

        if (level > 0)
        {
            // -100 means no neighbour found yet; getPowerLevel replaces it with the first
            // non-negative level.
            int minLevel = -100;
            connectedCount = 0;
            Iterator iterator = Directions.HORIZONTAL.iterator();

            while (iterator.hasNext())
            {
                EnumFacing2 side = (EnumFacing2)iterator.next();
                minLevel = this.getPowerLevel(world, pos.offset(side), minLevel);
            }

            int newLevel = minLevel + decay;

            // With no liquid beside it, or a result of 8 or more, the cell dries out (-1).
            // Example: neighbours at 3 and 5 with decay 1 give 4.
            if (newLevel >= 8 || minLevel < 0)
            {
                newLevel = -1;
            }

            // Liquid above overrides the sideways result. A falling level is copied as is;
            // otherwise 8 is added, so above level 2 gives 10.
            if (getLevel(world, pos.up()) >= 0)
            {
                int aboveLevel;

                if ((aboveLevel = getLevel(world, pos.up())) >= 8)
                {
                    newLevel = aboveLevel;
                }
                else
                {
                    newLevel = aboveLevel + 8;
                }
            }

            // Two or more adjacent water sources make a new source, if the floor is solid or is a
            // water source.
            if (connectedCount >= 2 && material == Material2.WATER)
            {
                BlockState floorState;

                if ((floorState = world.getBlockState(pos.down())).getBlock().getMaterial().isSolid())
                {
                    newLevel = 0;
                }
                else if (floorState.getBlock().getMaterial() == material && ((Integer)floorState.getValue(growthStage)).intValue() == 0)
                {
                    newLevel = 0;
                }
            }

            // Lava whose level is rising on a non-falling cell waits four times longer for its
            // next tick, with a 3-in-4 chance.
            if (material == Material2.LAVA && level < 8 && newLevel < 8 && newLevel > level && random.nextInt(4) != 0)
            {
                rate *= 4;
            }

            if (newLevel == level)
            {
                placeStaticBlock(world, pos, state);
            }
            else
            {
                level = newLevel;

                if (newLevel < 0)
                {
                    world.setBlockToAir(pos);
                }
                else
                {
                    state = state.withProperty(growthStage, Integer.valueOf(newLevel));
                    // Unlike placeStaticBlock, this path reschedules the block and notifies
                    // neighbours, so the flow keeps moving.
                    world.setBlockState(pos, state, 2);
                    world.scheduleUpdate(pos, this, rate);
                    world.notifyNeighborsOfStateChange(pos, this);
                }
            }
        }
        else
        {
            this.placeStaticBlock(world, pos, state);
        }

        BlockPos2 below = pos.down();
        BlockState belowState = world.getBlockState(below);

        // Downward flow takes priority. Lava over water turns that water to stone; otherwise the
        // cell below gets a falling level, kept as is if already 8 or more, else level+8.
        if (shouldConnect(world, below, belowState))
        {
            if (material == Material2.LAVA && world.getBlockState(pos.down()).getBlock().getMaterial() == Material2.WATER)
            {
                world.setBlockState(pos.down(), Blocks2.STONE.getDefaultState());
                this.triggerMixEffects(world, below);
            }
            else if (level >= 8)
            {
                this.propagatePower(world, below, belowState, level);
            }
            else
            {
                this.propagatePower(world, below, belowState, level + 8);
            }
        }
        else if (level >= 0 && (level == 0 || canConnectTo(world, below, belowState)))
        {
            Set sides = getPowerSources(world, pos);
            int spread = level + decay;

            if (level >= 8)
            {
                spread = 1;
            }

            if (spread >= 8)
            {
                return;
            }

            Iterator sideIterator = sides.iterator();

            while (sideIterator.hasNext())
            {
                EnumFacing2 side = (EnumFacing2)sideIterator.next();
                BlockPos2 target = pos.offset(side);
                this.propagatePower(world, target, world.getBlockState(target), spread);
            }
        }
    }

    /**
     * Places the liquid only where shouldConnect allows it. A non-air occupant is first dropped as
     * items, or for lava triggers the mix effects instead, before the liquid replaces it.
     */
    private void propagatePower(World world, BlockPos2 pos, BlockState state, int level)
    {
        if (shouldConnect(world, pos, state))
        {
            if (state.getBlock() != Blocks2.AIR)
            {
                if (material == Material2.LAVA)
                {
                    triggerMixEffects(world, pos);
                }
                else
                {
                    state.getBlock().dropBlockAsItem(world, pos, state, 0);
                }
            }

            world.setBlockState(pos, getDefaultState().withProperty(growthStage, Integer.valueOf(level)), 3);
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state)
    {
        if (!checkForMixing(world, pos, state))
        {
            world.scheduleUpdate(pos, this, tickRate(world));
        }
    }

    private void placeStaticBlock(World world, BlockPos2 pos, BlockState state)
    {
        // Keeps the current level when swapping to this material's static block.
        world.setBlockState(pos, getStaticBlock(material).getDefaultState().withProperty(growthStage, state.getValue(growthStage)), 2);
    }

    /**
     * Folds one neighbour into the running minimum. A negative level leaves the minimum unchanged,
     * a source increments connectedCount, and falling levels count as 0. Example: currentMin -100
     * with level 3 gives 3; then level 9 gives 0.
     */
    protected int getPowerLevel(World world, BlockPos2 pos, int currentMin)
    {
        int level;

        if ((level = getLevel(world, pos)) < 0)
        {
            return currentMin;
        }
        else
        {
            if (level == 0)
            {
                ++connectedCount;
            }

            if (level >= 8)
            {
                level = 0;
            }

            return currentMin >= 0 && level >= currentMin ? currentMin : level;
        }
    }
}
