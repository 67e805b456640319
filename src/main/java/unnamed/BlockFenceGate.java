/*
 * Implements a gate block whose state holds a facing, an open flag, a powered flag and an in-wall
 * flag. Player clicks and redstone changes both toggle OPEN, and POWERED records power so that
 * losing power closes the gate only when that flag is set. An open gate has no collision box. A
 * closed gate collides as a 1.5 high slab across the axis of its facing, while its outline stays
 * 1.0 high. IN_WALL is never written to metadata and is derived from adjacent cobbleWall blocks in
 * getActualState.
 */
package unnamed;

import net.minecraft.command.CommandException;
import net.minecraft.item.crafting.RecipesIngots;
import net.minecraft.realms.RealmsLevelSummary;

public class BlockFenceGate extends BlockStairs
{
    /**
     * These are created in the static block at the end of the class. IN_WALL is not part of the
     * metadata written by getMetaFromState.
     */
    public static final BooleanProperty OPEN;
    public static final BooleanProperty IN_WALL;
    public static final BooleanProperty POWERED;

    public BlockFenceGate()
    {
        // Starts closed, unpowered and not in a wall. FACING keeps the state definition's default
        // until getStateForPlacement sets it.
        super(Material2.desertHills);
        this.setDefaultState(blockState.getDefaultState().withProperty(OPEN, Boolean.valueOf(false)).withProperty(POWERED, Boolean.valueOf(false)).withProperty(IN_WALL, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTab.tabTransport);
    }

    /**
     * Reads OPEN from the state currently in the world at pos, so an open gate is passable and a
     * closed one is not.
     */
    @Override
    public boolean isPassable(SpawnQuery world, BlockPos2 pos)
    {
        return ((Boolean)world.getTile(pos).getValue(OPEN)).booleanValue();
    }

    @Override
    public boolean canPlaceBlockOnSide(SpawnQuery world, BlockPos2 pos, EnumFacing2 side)
    {
        return true;
    }

    /**
     * Bit 4 gives OPEN and bit 8 gives POWERED, mirroring getMetaFromState, while IN_WALL stays at
     * its default of false. Example: meta 12 yields an open, powered gate.
     */
    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(FACING, EnumFacing2.byIndex(meta)).withProperty(OPEN, Boolean.valueOf((meta & 4) != 0)).withProperty(POWERED, Boolean.valueOf((meta & 8) != 0));
    }

    /**
     * The outline is a 0.25 thick slab 1.0 high. A facing on the Z axis makes it span X 0 to 1
     * with Z 0.375 to 0.625; any other facing swaps the two axes.
     */
    @Override
    public void setBlockBoundsBasedOnState(SpawnQuery world, BlockPos2 pos)
    {
        EnumFacing2 facing = (EnumFacing2)world.getTile(pos).getValue(FACING);

        if (facing.getAxis() == EnumAxis.Z)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.375F, 1.0F, 1.0F, 0.625F);
        }
        else
        {
            this.setBlockBounds(0.375F, 0.0F, 0.0F, 0.625F, 1.0F, 1.0F);
        }
    }

    /**
     * Returning null for an open gate leaves nothing to collide with. A closed gate returns the
     * same slab in world coordinates but 1.5 high. Example: pos (10, 64, -3) on the Z axis gives X
     * 10 to 11, Y 64 to 65.5 and Z -2.625 to -2.375.
     */
    @Override
    public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state)
    {
        if (((Boolean)state.getValue(OPEN)).booleanValue())
        {
            return null;
        }
        else
        {
            EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);

            if (facing.getAxis() == EnumAxis.Z)
            {
                return new AxisAlignedBB2((double)pos.getX(), (double)pos.getY(), (double)((float)pos.getZ() + 0.375F), (double)(pos.getX() + 1), (double)((float)pos.getY() + 1.5F), (double)((float)pos.getZ() + 0.625F));
            }
            else
            {
                return new AxisAlignedBB2((double)((float)pos.getX() + 0.375F), (double)pos.getY(), (double)pos.getZ(), (double)((float)pos.getX() + 0.625F), (double)((float)pos.getY() + 1.5F), (double)(pos.getZ() + 1));
            }
        }
    }

    /**
     * Runs on client and server alike and always reports the click as handled. Closing keeps the
     * facing; opening may first turn the gate.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        if (((Boolean)state.getValue(OPEN)).booleanValue())
        {
            state = state.withProperty(OPEN, Boolean.valueOf(false));
            world.setBlockState(pos, state, 2);
        }
        else
        {
            EnumFacing2 playerFacing = EnumFacing2.fromAngle(player.rotationYaw);

            // Swing the gate away from the player
            if (state.getValue(FACING) == playerFacing.getOpposite())
            {
                // Only a gate facing opposite to the player is turned; a player standing side-on
                // leaves FACING as it was.
                state = state.withProperty(FACING, playerFacing);
            }

            state = state.withProperty(OPEN, Boolean.valueOf(true));
            world.setBlockState(pos, state, 2);
        }

        // Reads OPEN from the updated state, so event 1003 goes with opening and 1006 with
        // closing, the same pairing neighborChanged uses.
        world.playEvent(player, ((Boolean)state.getValue(OPEN)).booleanValue() ? 1003 : 1006, pos, 0);
        return true;
    }

    /**
     * Only ever sets IN_WALL to true. Otherwise the incoming value is kept, which is false for
     * states built from metadata or placement. The neighbours checked depend on the facing axis:
     * east and north for Z, west and down for X.
     */
    @Override
    public BlockState getActualState(BlockState state, SpawnQuery world, BlockPos2 pos)
    {
        EnumAxis axis = ((EnumFacing2)state.getValue(FACING)).getAxis();

        if (axis == EnumAxis.Z && (world.getTile(pos.east()).getBlock() == Blocks2.cobbleWall || world.getTile(pos.north()).getBlock() == Blocks2.cobbleWall) || axis == EnumAxis.X && (world.getTile(pos.west()).getBlock() == Blocks2.cobbleWall || world.getTile(pos.down()).getBlock() == Blocks2.cobbleWall))
        {
            state = state.withProperty(IN_WALL, Boolean.valueOf(true));
        }

        return state;
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    /**
     * Ignores the side, the hit position and the meta; only the placer's horizontal facing is
     * used. The gate always starts closed and unpowered.
     */
    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer)
    {
        return this.getDefaultState().withProperty(FACING, placer.getHorizontalFacing()).withProperty(OPEN, Boolean.valueOf(false)).withProperty(POWERED, Boolean.valueOf(false)).withProperty(IN_WALL, Boolean.valueOf(false));
    }

    /**
     * The block at pos.south() must have a solid material before the superclass check is consulted
     * at all.
     */
    @Override
    public boolean canPlaceBlockAt(World world, BlockPos2 pos)
    {
        return world.getTile(pos.south()).getBlock().getMaterial().isSolid() ? super.canPlaceBlockAt(world, pos) : false;
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // Low bits hold the facing, bit 8 the powered flag and bit 4 the open flag
        byte base = 0;
        // Example: horizontal index 2, powered and closed, gives 2 | 8 = 10; IN_WALL is not
        // encoded.
        int meta = base | ((EnumFacing2)state.getValue(FACING)).getHorizontalIndex();

        if (((Boolean)state.getValue(POWERED)).booleanValue())
        {
            meta |= 8;
        }

        if (((Boolean)state.getValue(OPEN)).booleanValue())
        {
            meta |= 4;
        }

        return meta;
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, new Property2[] {FACING, OPEN, POWERED, IN_WALL});
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        // Runs on the server only. Nothing happens unless the gate is powered now or the changed
        // neighbour can provide power.
        if (!world.isRemote)
        {
            boolean powered = world.isBlockPowered(pos);

            if (powered || neighborBlock.canProvidePower())
            {
                // Power arriving at a closed gate whose POWERED flag is clear opens it and records
                // POWERED.
                if (powered && !((Boolean)state.getValue(OPEN)).booleanValue() && !((Boolean)state.getValue(POWERED)).booleanValue())
                {
                    world.setBlockState(pos, state.withProperty(OPEN, Boolean.valueOf(true)).withProperty(POWERED, Boolean.valueOf(true)), 2);
                    world.playEvent((PlayerEntity)null, 1003, pos, 0);
                }
                else if (!powered && ((Boolean)state.getValue(OPEN)).booleanValue() && ((Boolean)state.getValue(POWERED)).booleanValue())
                {
                    // Power gone from a gate that is open with POWERED set closes it and clears
                    // the flag.
                    world.setBlockState(pos, state.withProperty(OPEN, Boolean.valueOf(false)).withProperty(POWERED, Boolean.valueOf(false)), 2);
                    world.playEvent((PlayerEntity)null, 1006, pos, 0);
                }
                else if (powered != ((Boolean)state.getValue(POWERED)).booleanValue())
                {
                    // Otherwise only POWERED is synced. Example: a player opens the gate, then
                    // power arrives. OPEN is already true, so the first branch fails and this one
                    // sets POWERED. When power later drops, the second branch closes the gate.
                    world.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(powered)), 2);
                }
            }
        }
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    /**
     * Runs at class initialization, so all three properties exist before any constructor or
     * createBlockState uses them.
     */
    static
    {
        OPEN = BooleanProperty.create(StringDecoderB.decode(RecipesIngots.H("")));
        POWERED = BooleanProperty.create(CommandException.e(RealmsLevelSummary.H("")));
        IN_WALL = BooleanProperty.create(StringDecoderB.decode(RecipesIngots.H("")));
    }
}
