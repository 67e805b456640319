/*
 * Implements redstone wire. Each wire stores a POWER of 0 to 15 and, on the server, recalculates
 * it from nearby wires and from non-wire power at its own position when it is added, broken or a
 * neighbour changes. calculateCurrent computes the new level and collects positions in
 * blocksToUpdate, which updateSurroundingWires drains and notifies afterwards. While non-wire
 * power is read, providingPower is cleared, so getWeakPower, getStrongPower and canProvidePower
 * report nothing for wires during that read. Connection shapes are not stored: getActualState
 * derives them from the surroundings, and only POWER goes into metadata.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.optifine.Mipmaps;
import net.minecraft.util.Rotations;

public class RedstoneWire extends Block3
  {
    /**
     * The side properties take WireSide values. getActualState recomputes them on every call, and
     * none of them is kept in metadata.
     */
    public static final EnumProperty NORTH = EnumProperty.createAll(Rotations.e(StructureStart2.xorDecodeSwap("")), WireSide.class);
    public static final EnumProperty EAST = EnumProperty.createAll(Mipmaps.e(StringDecoderD.decodeString("")), WireSide.class);
    public static final EnumProperty SOUTH = EnumProperty.createAll(Rotations.e(StructureStart2.xorDecodeSwap("")), WireSide.class);
    public static final EnumProperty WEST = EnumProperty.createAll(Mipmaps.e(StringDecoderD.decodeString("")), WireSide.class);
    /**
     * The only stored value; getStateForMeta and getMetaFromState map it directly to metadata.
     */
    public static final IntegerProperty POWER = IntegerProperty.create(Rotations.e(StructureStart2.xorDecodeSwap("")), 0, 15);
    
    /** Switched off while reading the power that reaches a wire from other blocks */
    private boolean providingPower = true;
    /**
     * Positions gathered by calculateCurrent when a power level changes. Because it is a set, a
     * repeated position is notified once per drain.
     */
    private final Set<BlockPos2> blocksToUpdate = Sets.<BlockPos2>newHashSet();

    public RedstoneWire()
    {
        super(Material2.CIRCUITS);
        this.setDefaultState(this.blockState.getBaseState().withProperty(NORTH, WireSide.NONE).withProperty(EAST, WireSide.NONE).withProperty(SOUTH, WireSide.NONE).withProperty(WEST, WireSide.NONE).withProperty(POWER, Integer.valueOf(0)));
        // A flat slab 0.0625 high covering the whole block.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
    }
    
    /**
     * Computes the power for the wire at originalPos, where pos is the wire the update came from
     * (equal to originalPos when called from updateSurroundingWires). The result is the strongest
     * nearby wire minus one, unless the non-wire input is at least that high. Example: a neighbour
     * wire at 10, no input and own power 0 give 9. With input 15, maxPower becomes 15, and the
     * output of 14 is raised back to 15.
     */
    private BlockState calculateCurrent(World world, BlockPos2 originalPos, BlockPos2 pos, BlockState state)
    {
        BlockState state1 = state;
        int currentPower = ((Integer)state.getValue(POWER)).intValue();
        int maxPower = 0;
        // maxPower starts from the POWER of the wire at pos. When pos equals originalPos this is
        // the wire's own current level, so an isolated wire stored at 9 computes 8.
        maxPower = this.getWireStrength(world, pos, maxPower);
        this.providingPower = false;
        int powerInput = world.getIndirectPower(originalPos);
        // Restored straight away, so the off window covers only the single read above.
        this.providingPower = true;

        // For positive input this is the same as powerInput >= maxPower. For example, input 5
        // against maxPower 6 is not taken, while input 6 is.
        if (powerInput > 0 && powerInput > maxPower - 1)
        {
            maxPower = powerInput;
        }

        int strength = 0;
        Iterator iterator = Directions.HORIZONTAL.iterator();

        while (iterator.hasNext())
        {
            EnumFacing2 direction = (EnumFacing2)iterator.next();
            BlockPos2 otherPos = originalPos.offset(direction);
            // False only for the neighbour that shares x and z with pos, so the wire the update
            // came from is skipped. When pos equals originalPos, every neighbour counts.
            boolean powerSource = otherPos.getX() != pos.getX() || otherPos.getZ() != pos.getZ();

            if (powerSource)
            {
                strength = this.getWireStrength(world, otherPos, strength);
            }

            // With a normal-cube neighbour and no normal cube above this wire, a wire on top of
            // the neighbour can feed this one, but it is looked up only when this wire is not
            // lower than pos.
            if (world.getBlockState(otherPos).getBlock().isNormalCube() && !world.getBlockState(originalPos.up()).getBlock().isNormalCube())
            {
                if (powerSource && originalPos.getY() >= pos.getY())
                {
                    strength = this.getWireStrength(world, otherPos.up(), strength);
                }
            }
            else if (!world.getBlockState(otherPos).getBlock().isNormalCube() && powerSource && originalPos.getY() <= pos.getY())
            {
                strength = this.getWireStrength(world, otherPos.south(), strength);
            }
        }

        int powerOutput;

        // Each step through wire costs one level. A neighbour stronger than maxPower sets the
        // level; otherwise it is maxPower minus one, and never below 0.
        if (strength > maxPower)
        {
            powerOutput = strength - 1;
        }
        else if (maxPower > 0)
        {
            powerOutput = maxPower - 1;
        }
        else
        {
            powerOutput = 0;
        }

        // Non-wire input is never reduced: input above powerOutput - 1 overrides the result, so
        // input 15 with a computed 14 yields 15.
        if (powerInput > powerOutput - 1)
        {
            powerOutput = powerInput;
        }

        if (currentPower != powerOutput)
        {
            state = state.withProperty(POWER, Integer.valueOf(powerOutput));

            // The world is written only if it still holds the state passed in, so a block that
            // changed in the meantime is left alone. The new state is returned either way.
            if (world.getBlockState(originalPos) == state1)
            {
                world.setBlockState(originalPos, state, 2);
            }

            // This wire and all six of its neighbours are queued, and updateSurroundingWires later
            // notifies their neighbours.
            this.blocksToUpdate.add(originalPos);

            for (EnumFacing2 direction1 : EnumFacing2.values())
            {
                this.blocksToUpdate.add(originalPos.offset(direction1));
            }
        }

        return state;
    }

    /**
     * Does nothing unless a wire is at pos. Otherwise it notifies the neighbours of pos and of
     * each of its six neighbours, reaching two steps out.
     */
    private void notifyWireNeighbors(World world, BlockPos2 pos)
    {
        if (world.getBlockState(pos).getBlock() == this)
        {
            world.notifyNeighborsOfStateChange(pos, this);
            EnumFacing2[] directions = EnumFacing2.values();
            int length = directions.length;

            for (int index = 0; index < length; ++index)
            {
                EnumFacing2 direction = directions[index];
                world.notifyNeighborsOfStateChange(pos.offset(direction), this);
            }
        }
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state)
    {
        if (!world.isRemote)
        {
            // The own power is computed before any notification, so neighbours read the new level.
            this.updateSurroundingWires(world, pos, state);
            // The positions above and below pass the change on to their own neighbours.
            Iterator iterator = Directions.VERTICAL.iterator();

            while (iterator.hasNext())
            {
                EnumFacing2 direction = (EnumFacing2)iterator.next();
                world.notifyNeighborsOfStateChange(pos.offset(direction), this);
            }

            iterator = Directions.HORIZONTAL.iterator();

            while (iterator.hasNext())
            {
                EnumFacing2 direction1 = (EnumFacing2)iterator.next();
                // Wires on the four sides are told to refresh their surroundings.
                this.notifyWireNeighbors(world, pos.offset(direction1));
            }

            iterator = Directions.HORIZONTAL.iterator();

            while (iterator.hasNext())
            {
                EnumFacing2 direction2 = (EnumFacing2)iterator.next();
                BlockPos2 blockpos = pos.offset(direction2);

                // Past a normal-cube neighbour, the wire on top of it is refreshed; otherwise the
                // one at its pos.south() position is. These are the same diagonal positions that
                // calculateCurrent reads.
                if (world.getBlockState(blockpos).getBlock().isNormalCube())
                {
                    this.notifyWireNeighbors(world, blockpos.up());
                }
                else
                {
                    this.notifyWireNeighbors(world, blockpos.south());
                }
            }
        }
    }

    @Override
    public void breakBlock(World world, BlockPos2 pos, BlockState state)
    {
        super.breakBlock(world, pos, state);

        if (!world.isRemote)
        {
            for (EnumFacing2 direction : EnumFacing2.values())
            {
                world.notifyNeighborsOfStateChange(pos.offset(direction), this);
            }

            // If the world no longer holds this state, the identity check in calculateCurrent
            // keeps it from writing back, and only the queued notifications go out.
            this.updateSurroundingWires(world, pos, state);
            Iterator iterator = Directions.HORIZONTAL.iterator();

            while (iterator.hasNext())
            {
                EnumFacing2 direction1 = (EnumFacing2)iterator.next();
                this.notifyWireNeighbors(world, pos.offset(direction1));
            }

            iterator = Directions.HORIZONTAL.iterator();

            while (iterator.hasNext())
            {
                EnumFacing2 direction2 = (EnumFacing2)iterator.next();
                BlockPos2 blockpos = pos.offset(direction2);

                if (world.getBlockState(blockpos).getBlock().isNormalCube())
                {
                    this.notifyWireNeighbors(world, blockpos.up());
                }
                else
                {
                    this.notifyWireNeighbors(world, blockpos.south());
                }
            }
        }
    }

    /**
     * Returns the larger of strength and the POWER at pos, or strength unchanged when pos holds no
     * wire; callers use it as a running maximum.
     */
    private int getWireStrength(World world, BlockPos2 pos, int strength)
    {
        if (world.getBlockState(pos).getBlock() != this)
        {
            return strength;
        }
        else
        {
            int i = ((Integer)world.getBlockState(pos).getValue(POWER)).intValue();
            return i > strength ? i : strength;
        }
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        if (!world.isRemote)
        {
            // A wire that loses its support is dropped as an item and cleared instead of
            // recalculated.
            if (this.canPlaceBlockAt(world, pos))
            {
                this.updateSurroundingWires(world, pos, state);
            }
            else
            {
                this.dropBlockAsItem(world, pos, state, 0);
                world.setBlockToAir(pos);
            }
        }
    }

    private BlockState updateSurroundingWires(World world, BlockPos2 pos, BlockState state)
    {
        state = this.calculateCurrent(world, pos, pos, state);
        // Copying and then clearing before notifying lets nested wire updates, set off by these
        // notifications, add to and drain the set without disturbing this loop.
        List arraylist = Lists.newArrayList(this.blocksToUpdate);
        this.blocksToUpdate.clear();
        Iterator iterator = arraylist.iterator();

        while (iterator.hasNext())
        {
            BlockPos2 blockpos = (BlockPos2)iterator.next();
            world.notifyNeighborsOfStateChange(blockpos, this);
        }

        return state;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos2 pos)
    {
        // Equivalent to: a solid top surface at pos.south(), or glowstone there.
        return !World.doesBlockHaveSolidTopSurface(world, pos.south()) && world.getBlockState(pos.south()).getBlock() != Blocks2.GLOWSTONE ? false : true;
    }

    @Override
    public int getWeakPower(SpawnQuery blockAccess, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        // While calculateCurrent reads input, wires report no power at all.
        if (!this.providingPower)
        {
            return 0;
        }
        else
        {
            int i = ((Integer)state.getValue(POWER)).intValue();

            if (i == 0)
            {
                return 0;
            }
            else if (side == EnumFacing2.UP)
            {
                // UP always gets the full level.
                return i;
            }
            else
            {
                // Collects the horizontal directions in which this wire connects.
                EnumSet enumset = EnumSet.<EnumFacing2>noneOf(EnumFacing2.class);

                for (EnumFacing2 direction : (Iterable<EnumFacing2>) Directions.HORIZONTAL)
                {
                    if (this.canConnectDirection(blockAccess, pos, direction))
                    {
                        enumset.add(direction);
                    }
                }

                // A wire with no connections gives its level to every horizontal side.
                if (side.getAxis().isHorizontal() && enumset.isEmpty())
                {
                    return i;
                }
                else if (enumset.contains(side) && !enumset.contains(side.rotateY()) && !enumset.contains(side.rotateYCCW()))
                {
                    return i;
                }
                else
                {
                    return 0;
                }
            }
        }
    }

    /**
     * Checks, in order: a connectable block on top of a normal-cube neighbour when the block above
     * this wire is not a normal cube; a neighbour connectable from this direction; a powered
     * repeater whose FACING equals direction; and a connectable block at the neighbour's
     * pos.south() when the neighbour is not a normal cube.
     */
    private boolean canConnectDirection(SpawnQuery world, BlockPos2 pos, EnumFacing2 direction)
    {
        BlockPos2 blockpos = pos.offset(direction);
        BlockState blockstate = world.getBlockState(blockpos);
        Block3 block = blockstate.getBlock();
        boolean flag = block.isNormalCube();
        boolean flag1 = world.getBlockState(pos.up()).getBlock().isNormalCube();

        if (!flag1 && flag && isConnectableAt(world, blockpos.up()))
        {
            return true;
        }
        else if (isConnectableSide(blockstate, direction))
        {
            return true;
        }
        else if (block == Blocks2.POWERED_REPEATER && blockstate.getValue(BlockRedstoneDiode.FACING) == direction)
        {
            return true;
        }
        else if (!flag && isConnectableAt(world, blockpos.south()))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    protected static boolean isConnectableAt(SpawnQuery world, BlockPos2 pos)
    {
        return isConnectable(world.getBlockState(pos));
    }

    protected static boolean isConnectable(BlockState state)
    {
        // A null side fails the final test, and the repeater test then passes only if its facing,
        // or the opposite, equals null.
        return isConnectableSide(state, (EnumFacing2)null);
    }

    protected static boolean isConnectableSide(BlockState state, EnumFacing2 side)
    {
        Block3 block = state.getBlock();

        // Wire connects from every side, including a null one.
        if (block == Blocks2.REDSTONE_WIRE)
        {
            return true;
        }
        else if (Blocks2.UNPOWERED_REPEATER.isAssociated(block))
        {
            // A repeater connects only along its own axis: a side equal to its FACING or to the
            // opposite.
            EnumFacing2 enumfacing = (EnumFacing2)state.getValue(BlockCharger.FACING);
            return enumfacing == side || enumfacing.getOpposite() == side;
        }
        else
        {
            // Any other block that can give power connects from any non-null side.
            return block.canProvidePower() && side != null;
        }
    }

    @Override
    public boolean canProvidePower()
    {
        // Reports false during the input read in calculateCurrent, so wires do not count as
        // sources there.
        return this.providingPower;
    }

    @Override
    public int getColorMultiplier(SpawnQuery blockAccess, BlockPos2 pos, int renderPass)
    {
        BlockState blockstate = blockAccess.getBlockState(pos);

        if (blockstate.getBlock() != this)
        {
            // Positions that hold no wire fall back to the default tint.
            return super.getColorMultiplier(blockAccess, pos, renderPass);
        }
        else
        {
            int i = ((Integer)blockstate.getValue(POWER)).intValue();
            return this.getColorForPower(i);
        }
    }

    /**
     * Builds an opaque colour that reddens with power. Power 15 gives ratios of 1.0, 0.2 and 0, so
     * 255, 51 and 0; power 0 is forced to 76, 0 and 0. Green stays 0 until power 13, and blue is 0
     * for every level up to 15.
     */
    private int getColorForPower(int power)
    {
        float f = (float)power / 15.0F;
        float f1 = f * 0.6F + 0.4F;

        if (power == 0)
        {
            f1 = 0.3F;
        }

        float f2 = f * f * 0.7F - 0.5F;
        float f3 = f * f * 0.6F - 0.7F;

        if (f2 < 0.0F)
        {
            f2 = 0.0F;
        }

        if (f3 < 0.0F)
        {
            f3 = 0.0F;
        }

        int i = MathHelper2.clampInt((int)(f1 * 255.0F), 0, 255);
        int j = MathHelper2.clampInt((int)(f2 * 255.0F), 0, 255);
        int k = MathHelper2.clampInt((int)(f3 * 255.0F), 0, 255);
        // -16777216 is 0xFF000000, the full alpha byte; red, green and blue fill the lower three
        // bytes.
        return -16777216 | i << 16 | j << 8 | k;
    }

    @Override
    public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random rand)
    {
        int i = ((Integer)state.getValue(POWER)).intValue();

        // Only powered wires show particles. The same colour ratios as getColorForPower go into
        // the three trailing particle arguments, and the power-0 override is not needed because
        // level 0 never gets here.
        if (i != 0)
        {
            double d0 = (double)pos.getX() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.2D;
            // The height sits on the 0.0625 top of the bounds, while x and z jitter by up to 0.1.
            double d1 = (double)((float)pos.getY() + 0.0625F);
            double d2 = (double)pos.getZ() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.2D;
            float f = (float)i / 15.0F;
            float f1 = f * 0.6F + 0.4F;
            float f2 = Math.max(0.0F, f * f * 0.7F - 0.5F);
            float f3 = Math.max(0.0F, f * f * 0.6F - 0.7F);
            world.spawnParticle(EnumParticleTypes.REDSTONE, d0, d1, d2, (double)f1, (double)f2, (double)f3, new int[0]);
        }
    }

    @Override
    public Block2 getDroppedItem(BlockState state, Random rand, int fortune)
    {
        // Drops the REDSTONE entry whatever the POWER.
        return RegistryEntries.REDSTONE;
    }

    @Override
    public Block2 getPickBlockItem(World world, BlockPos2 pos)
    {
        return RegistryEntries.REDSTONE;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public int getStrongPower(SpawnQuery worldIn, BlockPos2 pos, BlockState state, EnumFacing2 side)
    {
        // Strong power equals weak power, and both are zeroed during the input read.
        return !this.providingPower ? 0 : this.getWeakPower(worldIn, pos, state, side);
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockState getActualState(BlockState state, SpawnQuery worldIn, BlockPos2 pos)
    {
        // Side shapes are worked out on each call from the neighbours, because metadata holds only
        // POWER.
        state = state.withProperty(WEST, this.getWireSide(worldIn, pos, EnumFacing2.WEST));
        state = state.withProperty(EAST, this.getWireSide(worldIn, pos, EnumFacing2.EAST));
        state = state.withProperty(NORTH, this.getWireSide(worldIn, pos, EnumFacing2.NORTH));
        state = state.withProperty(SOUTH, this.getWireSide(worldIn, pos, EnumFacing2.SOUTH));
        return state;
    }

    /**
     * SIDE when the neighbour connects from this direction, or when the neighbour is not a normal
     * cube and a connectable block sits at its pos.south(). UP when the neighbour is a normal
     * cube, the block above this wire is not, and a connectable block sits on top of the
     * neighbour. NONE otherwise.
     */
    private WireSide getWireSide(SpawnQuery world, BlockPos2 pos, EnumFacing2 direction)
    {
        BlockPos2 blockpos = pos.offset(direction);
        Block3 block = world.getBlockState(blockpos).getBlock();

        if (!isConnectableSide(world.getBlockState(blockpos), direction) && (block.isBlockNormalCube() || !isConnectable(world.getBlockState(blockpos.south()))))
        {
            return !world.getBlockState(pos.up()).getBlock().isBlockNormalCube() && block.isBlockNormalCube() && isConnectable(world.getBlockState(blockpos.up())) ? WireSide.UP : WireSide.NONE;
        }
        else
        {
            return WireSide.SIDE;
        }
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateForMeta(int meta)
    {
        // Metadata is the power level itself, since the side properties are derived.
        return this.getDefaultState().withProperty(POWER, Integer.valueOf(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Integer)state.getValue(POWER)).intValue();
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, NORTH, EAST, SOUTH, WEST, POWER);
    }
    
    @Override
    public AxisAlignedBB2 createTileEntity(World parWorld, BlockPos2 parInt1, BlockState parState)
	{
		return null;
	}
  }
