/*
 * Models a two-block door in which each half stores only part of the state. The lower half keeps
 * FACING and OPEN, and the upper half keeps HINGE and POWERED. updateShape and getCombinedMeta
 * merge in the partner's values, read from pos.up() or pos.south(). Hand clicks, redstone and
 * setDoorState all write OPEN to the lower half only, then re-render and play an event.
 * neighborChanged removes a half whose partner or support has gone.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.util.FoodStats;
import net.minecraft.world.Explosion;

public class BlockDoor extends Block3
{
    /**
     * The lower half persists FACING and OPEN in its meta and the upper half persists HINGE and
     * POWERED; the other pair on each half is filled in only by updateShape.
     */
    public static final EnumProperty HINGE = EnumProperty.createAll(Explosion.H(BlockFluidRenderer.e("")), DoorHinge.class);
    public static final BooleanProperty OPEN = BooleanProperty.create(FoodStats.H(StitchException.unscrambleXor("")));
    public static final EnumProperty HALF = EnumProperty.createAll(Explosion.H(BlockFluidRenderer.e("")), DoorHalf.class);
    public static final FacingProperty FACING = FacingProperty.createFromEnumFiltered(Explosion.H(BlockFluidRenderer.e("")), Directions.HORIZONTAL);
    public static final BooleanProperty POWERED = BooleanProperty.create(FoodStats.H(StitchException.unscrambleXor("")));

    protected BlockDoor(Material2 materialIn)
    {
        super(materialIn);
        this.setDefaultState(this.body.getDefaultState().withProperty(FACING, EnumFacing2.NORTH).withProperty(OPEN, Boolean.valueOf(false)).withProperty(HINGE, DoorHinge.LEFT).withProperty(POWERED, Boolean.valueOf(false)).withProperty(HALF, DoorHalf.LOWER));
    }

    @Override
    public BlockState updateShape(BlockState state, SpawnQuery worldIn, BlockPos2 pos)
    {
        // Each half copies from its partner only the two properties it does not store itself, and
        // only when the partner is this same door block; otherwise the state keeps its default
        // values for those two.
        if (state.getValue(HALF) == DoorHalf.LOWER)
        {
            BlockState iblockstate = worldIn.getTile(pos.up());

            if (iblockstate.getBlock() == this)
            {
                state = state.withProperty(HINGE, iblockstate.getValue(HINGE)).withProperty(POWERED, iblockstate.getValue(POWERED));
            }
        }
        else
        {
            BlockState iblockstate1 = worldIn.getTile(pos.south());

            if (iblockstate1.getBlock() == this)
            {
                state = state.withProperty(FACING, iblockstate1.getValue(FACING)).withProperty(OPEN, iblockstate1.getValue(OPEN));
            }
        }

        return state;
    }

    /**
     * Bits 0-1 select a horizontal index and the result is flipped with getOpposite; higher bits
     * are ignored, so a combined meta from getCombinedMeta can be passed in directly.
     */
    public static EnumFacing2 getFacingFromMeta(int meta)
    {
        return EnumFacing2.getHorizontal(meta & 3).getOpposite();
    }

    /**
     * Bounds are refreshed from the combined door state before selection.
     */
    @Override
    public AxisAlignedBB2 getSelectedBoundingBox(World worldIn, BlockPos2 pos)
    {
        this.setBlockBoundsBasedOnState(worldIn, pos);
        return super.getSelectedBoundingBox(worldIn, pos);
    }

    /**
     * Tests bit 8, which getMetaFromState sets only for the upper half; getCombinedMeta uses it to
     * tell which half pos holds, e.g. 9 gives true and 5 gives false.
     */
    protected static boolean isPoweredMeta(int meta)
    {
        return (meta & 8) != 0;
    }

    @Override
    protected StateDefinition createBlockState()
    {
        // All five properties are registered even though each half's meta holds only two, so the
        // states built by updateShape stay valid.
        return new StateDefinition(this, HALF, FACING, OPEN, HINGE, POWERED);
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    /**
     * Get the collision bounding box of this Block
     */
    @Override
    public AxisAlignedBB2 getCollisionBoundingBox(World worldIn, BlockPos2 pos, BlockState state)
    {
        // The same refresh happens before selection and ray tracing, because setBoundsForMeta
        // writes the bounds onto this block object and each door position can need a different
        // box.
        this.setBlockBoundsBasedOnState(worldIn, pos);
        return super.getCollisionBoundingBox(worldIn, pos, state);
    }

    @Override
    public void onBlockHarvested(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity player)
    {
        BlockPos2 blockpos = pos.south();

        // Only a creative-mode break of the upper half clears the lower half directly, which skips
        // drops; otherwise the lower half later sees its upper half gone in neighborChanged,
        // removes itself and drops the item.
        if (player.abilities.isCreativeMode && state.getValue(HALF) == DoorHalf.UPPER && worldIn.getTile(blockpos).getBlock() == this)
        {
            worldIn.setBlockToAir(blockpos);
        }
    }

    @Override
    public void neighborChanged(World worldIn, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        // Upper half: vanish if the partner at pos.south() is no longer this door, otherwise
        // forward a foreign neighbour change to the lower half so that power and support are
        // evaluated in one place.
        if (state.getValue(HALF) == DoorHalf.UPPER)
        {
            BlockPos2 blockpos = pos.south();
            BlockState iblockstate = worldIn.getTile(blockpos);

            if (iblockstate.getBlock() != this)
            {
                worldIn.setBlockToAir(pos);
            }
            else if (neighborBlock != this)
            {
                // The neighborBlock != this guard stops a door half's own update from being
                // relayed, so forwarding goes only one level deep.
                this.neighborChanged(worldIn, blockpos, iblockstate, neighborBlock);
            }
        }
        else
        {
            // flag1 records that the lower half was removed, either because the upper half is gone
            // or because pos.south() lost solid support; in the support case the upper half is
            // cleared too.
            boolean flag1 = false;
            BlockPos2 blockpos1 = pos.up();
            BlockState iblockstate1 = worldIn.getTile(blockpos1);

            if (iblockstate1.getBlock() != this)
            {
                worldIn.setBlockToAir(pos);
                flag1 = true;
            }

            if (!World.hasSolidSupport(worldIn, pos.south()))
            {
                worldIn.setBlockToAir(pos);
                flag1 = true;

                if (iblockstate1.getBlock() == this)
                {
                    worldIn.setBlockToAir(blockpos1);
                }
            }

            if (flag1)
            {
                // The item is dropped only on the server and only from this lower-half branch,
                // using the lower half's state.
                if (!worldIn.isRemote)
                {
                    this.dropBlockAsItem(worldIn, pos, state, 0);
                }
            }
            else
            {
                // Power on either half counts. The update runs only if power is present or the
                // neighbour can provide power, the neighbour is not this door, and the result
                // differs from POWERED stored on the upper half, so repeated updates with
                // unchanged power do nothing.
                boolean flag = worldIn.isBlockPowered(pos) || worldIn.isBlockPowered(blockpos1);

                if ((flag || neighborBlock.canProvidePower()) && neighborBlock != this && flag != ((Boolean)iblockstate1.getValue(POWERED)).booleanValue())
                {
                    worldIn.setBlockState(blockpos1, iblockstate1.withProperty(POWERED, Boolean.valueOf(flag)), 2);

                    // OPEN follows power only when it differs, so a door opened by hand that then
                    // receives power stays open without replaying the event.
                    if (flag != ((Boolean)state.getValue(OPEN)).booleanValue())
                    {
                        worldIn.setBlockState(pos, state.withProperty(OPEN, Boolean.valueOf(flag)), 2);
                        worldIn.markBlockRangeForRenderUpdate(pos, pos);
                        // Event 1003 goes with opening and 1006 with closing; setDoorState and
                        // onBlockActivated use the same pair.
                        worldIn.playEvent(null, flag ? 1003 : 1006, pos, 0);
                    }
                }
            }
        }
    }

    @Override
    public RayTraceResult collisionRayTrace(World worldIn, BlockPos2 pos, SpawnLocation start, SpawnLocation end)
    {
        this.setBlockBoundsBasedOnState(worldIn, pos);
        return super.collisionRayTrace(worldIn, pos, start, end);
    }

    @Override
    public Block2 getPickBlock(World worldIn, BlockPos2 pos)
    {
        return this.getDoorItem();
    }

    @Override
    public void setBlockBoundsBasedOnState(SpawnQuery worldIn, BlockPos2 pos)
    {
        this.setBoundsForMeta(getCombinedMeta(worldIn, pos));
    }

    private Block2 getDoorItem()
    {
        // Chained identity checks against the registry doors; any block matching none of the six
        // listed falls through to the oak door item.
        return this == Registry.IRON_DOOR ? RegistryEntries.IRON_DOOR : (this == Registry.SPRUCE_DOOR ? RegistryEntries.SPRUCE_DOOR : (this == Registry.BIRCH_DOOR ? RegistryEntries.BIRCH_DOOR : (this == Registry.JUNGLE_DOOR ? RegistryEntries.JUNGLE_DOOR : (this == Registry.ACACIA_DOOR ? RegistryEntries.ACACIA_DOOR : (this == Registry.DARK_OAK_DOOR ? RegistryEntries.DARK_OAK_DOOR : RegistryEntries.OAK_DOOR)))));
    }

    @Override
    public boolean isDoorOpen(SpawnQuery worldIn, BlockPos2 pos)
    {
        // Reads OPEN through getCombinedMeta, so it works whichever half pos holds.
        return isOpenMeta(getCombinedMeta(worldIn, pos));
    }

    public void setDoorState(World worldIn, BlockPos2 pos, boolean open)
    {
        BlockState iblockstate = worldIn.getTile(pos);

        if (iblockstate.getBlock() == this)
        {
            // Resolves the lower half, which owns OPEN; the == check relies on blockpos being the
            // very pos object when pos is already the lower half.
            BlockPos2 blockpos = iblockstate.getValue(HALF) == DoorHalf.LOWER ? pos : pos.south();
            BlockState iblockstate1 = pos == blockpos ? iblockstate : worldIn.getTile(blockpos);

            // No-op when the door already has the requested state or the lower half is missing, so
            // repeated calls neither rewrite the block nor replay the event. The render update
            // spans blockpos to pos, covering both halves when called on the upper one.
            if (iblockstate1.getBlock() == this && ((Boolean)iblockstate1.getValue(OPEN)).booleanValue() != open)
            {
                worldIn.setBlockState(blockpos, iblockstate1.withProperty(OPEN, Boolean.valueOf(open)), 2);
                worldIn.markBlockRangeForRenderUpdate(blockpos, pos);
                worldIn.playEvent(null, open ? 1003 : 1006, pos, 0);
            }
        }
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        // Doors of this material report the click as handled but never toggle here; they can still
        // change through neighborChanged or setDoorState.
        if (this.material == Material2.frozenRiver)
        {
            return true;
        }
        else
        {
            BlockPos2 blockpos = state.getValue(HALF) == DoorHalf.LOWER ? pos : pos.south();
            BlockState iblockstate = pos.equals(blockpos) ? state : worldIn.getTile(blockpos);

            // A missing lower half makes the click unhandled.
            if (iblockstate.getBlock() != this)
            {
                return false;
            }
            else
            {
                // cycleProperty flips OPEN on the lower half's state; the player is passed to
                // playEvent, unlike the redstone path, which passes null.
                state = iblockstate.cycleProperty(OPEN);
                worldIn.setBlockState(blockpos, state, 2);
                worldIn.markBlockRangeForRenderUpdate(blockpos, pos);
                worldIn.playEvent(player, ((Boolean)state.getValue(OPEN)) ? 1003 : 1006, pos, 0);
                return true;
            }
        }
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // Layout: upper half = 8 | 1 for RIGHT hinge | 2 for powered; lower half = horizontal
        // index of FACING.rotateY() | 4 for open. E.g. a powered RIGHT-hinged upper half gives 11,
        // and an open lower half whose rotated facing has index 1 gives 5.
        int i = 0;

        if (state.getValue(HALF) == DoorHalf.UPPER)
        {
            i = i | 8;

            if (state.getValue(HINGE) == DoorHinge.RIGHT)
            {
                i |= 1;
            }

            if (((Boolean)state.getValue(POWERED)).booleanValue())
            {
                i |= 2;
            }
        }
        else
        {
            i = i | ((EnumFacing2)state.getValue(FACING)).rotateY().getHorizontalIndex();

            if (((Boolean)state.getValue(OPEN)).booleanValue())
            {
                i |= 4;
            }
        }

        return i;
    }

    protected static boolean isOpenMeta(int meta)
    {
        return (meta & 4) != 0;
    }

    /**
     * Keeps bits 0-2, which for a lower-half meta are the facing index plus the open bit.
     */
    protected static int getFacingBits(int meta)
    {
        return meta & 7;
    }

    /**
     * Bit 16 appears only in metas from getCombinedMeta, where it carries the upper half's RIGHT
     * hinge; getMetaFromState here never sets it.
     */
    protected static boolean isHingeMeta(int meta)
    {
        return (meta & 16) != 0;
    }

    /**
     * Check whether this Block can be placed at pos
     */
    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos)
    {
        // Rejects y of 255 or more outright; otherwise it needs solid support at pos.south(), and
        // both pos and pos.up() must be placeable according to the superclass.
        return pos.getY() >= 255 ? false : World.hasSolidSupport(worldIn, pos.south()) && super.canPlaceBlockAt(worldIn, pos) && super.canPlaceBlockAt(worldIn, pos.up());
    }

    @Override
    public int getLightOpacity()
    {
        return 1;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Decodes the getMetaFromState layout: meta 11 gives an upper half with RIGHT hinge and
        // powered, and meta 6 gives an open lower half facing getHorizontal(2).getOpposite().
        // Properties a half does not encode keep the default state's values.
        return (meta & 8) > 0 ? this.getDefaultState().withProperty(HALF, DoorHalf.UPPER).withProperty(HINGE, (meta & 1) > 0 ? DoorHinge.RIGHT : DoorHinge.LEFT).withProperty(POWERED, Boolean.valueOf((meta & 2) > 0)) : this.getDefaultState().withProperty(HALF, DoorHalf.LOWER).withProperty(FACING, EnumFacing2.getHorizontal(meta & 3).getOpposite()).withProperty(OPEN, Boolean.valueOf((meta & 4) > 0));
    }

    /**
     * Get the Item that this Block should drop when harvested.
     */
    @Override
    public Block2 getItemDropped(BlockState state, Random rand, int fortune)
    {
        // The upper half drops nothing (null), so breaking a whole door yields only the lower
        // half's item from getDoorItem.
        return state.getValue(HALF) == DoorHalf.UPPER ? null : this.getDoorItem();
    }

    public static boolean isOpenAtPos(SpawnQuery worldIn, BlockPos2 pos)
    {
        return isOpenMeta(getCombinedMeta(worldIn, pos));
    }

    private void setBoundsForMeta(int meta)
    {
        // f is the panel thickness, 0.1875 (3/16 of a block). The 0-2 tall starting box is
        // replaced by a one-block-high slab in each facing branch and remains only if the facing
        // matches none of the four.
        float f = 0.1875F;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F);
        EnumFacing2 enumfacing = getFacingFromMeta(meta);
        boolean flag = isOpenMeta(meta);
        boolean flag1 = isHingeMeta(meta);

        // Closed: the slab lies against the side picked by facing, e.g. EAST gives x from 0 to
        // 0.1875. Open: it turns to one of the two perpendicular sides and the hinge bit picks
        // which, e.g. EAST gives z 0 to 0.1875 with a left hinge and z 0.8125 to 1 with a right
        // one.
        if (flag)
        {
            if (enumfacing == EnumFacing2.EAST)
            {
                if (!flag1)
                {
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
                }
                else
                {
                    this.setBlockBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
                }
            }
            else if (enumfacing == EnumFacing2.SOUTH)
            {
                if (!flag1)
                {
                    this.setBlockBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                }
                else
                {
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
                }
            }
            else if (enumfacing == EnumFacing2.WEST)
            {
                if (!flag1)
                {
                    this.setBlockBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
                }
                else
                {
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
                }
            }
            else if (enumfacing == EnumFacing2.NORTH)
            {
                if (!flag1)
                {
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
                }
                else
                {
                    this.setBlockBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        }
        else if (enumfacing == EnumFacing2.EAST)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
        }
        else if (enumfacing == EnumFacing2.SOUTH)
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
        }
        else if (enumfacing == EnumFacing2.WEST)
        {
            this.setBlockBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else if (enumfacing == EnumFacing2.NORTH)
        {
            this.setBlockBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
        }
    }

    public static EnumFacing2 getFacingAt(SpawnQuery worldIn, BlockPos2 pos)
    {
        return getFacingFromMeta(getCombinedMeta(worldIn, pos));
    }

    /**
     * Merges both halves: bits 0-2 from the lower half, 8 if this is the upper half,
     * 16 for the hinge and 32 for power from the upper half.
     */
    public static int getCombinedMeta(SpawnQuery worldIn, BlockPos2 pos)
    {
        // Reads both neighbours whichever half pos is, asking whatever block sits there for its
        // meta. Example: lower meta 5, upper meta 9. At the lower pos, i=5, flag is false, k=5 and
        // i1=l=9, giving 5|16=21. At the upper pos, i=9, flag is true, k=j=5 and i1=9, giving
        // 5|8|16=29.
        BlockState iblockstate = worldIn.getTile(pos);
        int i = iblockstate.getBlock().getMetaFromState(iblockstate);
        boolean flag = isPoweredMeta(i);
        iblockstate = worldIn.getTile(pos.south());
        int j = iblockstate.getBlock().getMetaFromState(iblockstate);
        // k is the lower half's meta and i1 the upper half's, chosen by which half pos holds.
        int k = flag ? j : i;
        iblockstate = worldIn.getTile(pos.up());
        int l = iblockstate.getBlock().getMetaFromState(iblockstate);
        int i1 = flag ? i : l;
        boolean flag1 = (i1 & 1) != 0;
        boolean flag2 = (i1 & 2) != 0;
        return getFacingBits(k) | (flag ? 8 : 0) | (flag1 ? 16 : 0) | (flag2 ? 32 : 0);
    }

    @Override
    public BlockRenderLayer getBlockLayer()
    {
        return BlockRenderLayer.CUTOUT;
    }

    public void toggleDoor(World worldIn, BlockPos2 pos, boolean open) { this.setDoorState(worldIn, pos, open); }
}
