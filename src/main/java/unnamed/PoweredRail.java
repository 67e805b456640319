/*
 * Rail that is powered when it gets a redstone signal itself or is linked to one through a chain
 * of powered rails of this same block. onNeighborChange asks findPoweredRailSignal to search both
 * ways along the track. That method steps one rail along the shape and hands the neighbour to
 * canConnectPoweredRail, which either reports a direct signal or recurses with a deeper count,
 * until depth 8 ends the search. Shape and powered flag share one metadata value: the shape in the
 * low three bits and the powered flag in bit 8.
 */
package unnamed;

import net.minecraft.inventory.Container;
import net.minecraft.util.JsonUtils;

public class PoweredRail extends BlockAttachable
{
    /**
     * Shape limited by ShapePredicate, so this rail has no curved shapes.
     */
    public static final EnumProperty SHAPE = EnumProperty.createFiltered(Container.e(RecipeLoader.decodeString("")), EnumRailDirection.class, new ShapePredicate());
    public static final BooleanProperty POWERED = BooleanProperty.create(JsonUtils.e(CombatEntry2.decryptStringE("")));

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, SHAPE, POWERED);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Example: meta 13 is 8 plus 5, giving shape id 5 with POWERED true; meta 5 gives the same
        // shape unpowered.
        return this.getDefaultState()
                .withProperty(SHAPE, EnumRailDirection.getById(meta & 7))
                .withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
    }

    @Override
    public Property2 getAttachProperty()
    {
        return SHAPE;
    }

    protected boolean canConnectPoweredRail(World worldIn, BlockPos2 pos, boolean reverse, int p_176567_4_, EnumRailDirection ma)
    {
        BlockState ima = worldIn.getBlockState(pos);

        // Only this same block type can pass power along, so any other rail ends the chain.
        if (ima.getBlock() != this)
        {
            return false;
        }
        else
        {
            EnumRailDirection magoo = (EnumRailDirection)ima.getValue(SHAPE);

            // A rail at a right angle to the searching rail's axis cannot carry its power, whether
            // flat or sloped.
            if (ma == EnumRailDirection.EAST_WEST && (magoo == EnumRailDirection.NORTH_SOUTH || magoo == EnumRailDirection.ASCENDING_NORTH || magoo == EnumRailDirection.ASCENDING_SOUTH))
            {
                return false;
            }
            else if (ma == EnumRailDirection.NORTH_SOUTH && (magoo == EnumRailDirection.EAST_WEST || magoo == EnumRailDirection.ASCENDING_EAST || magoo == EnumRailDirection.ASCENDING_WEST))
            {
                return false;
            }
            else
            {
                // An unpowered rail breaks the chain; a powered one counts if it is fed directly,
                // otherwise the search goes on from it one level deeper.
                if (((Boolean)ima.getValue(POWERED)).booleanValue())
                {
                    if (worldIn.isBlockPowered(pos))
                    {
                        return true;
                    }
                    else
                    {
                        return this.findPoweredRailSignal(worldIn, pos, ima, reverse, p_176567_4_ + 1);
                    }
                }
                else
                {
                    return false;
                }
            }
        }
    }

    protected boolean findPoweredRailSignal(World worldIn, BlockPos2 pos, BlockState state, boolean p_176566_4_, int p_176566_5_)
    {
        // A cap of 8 levels limits how far power travels along a chain and ends the mutual
        // recursion with canConnectPoweredRail.
        if (p_176566_5_ >= 8)
        {
            return false;
        }
        else
        {
            int i = pos.getX();
            int j = pos.getY();
            int k = pos.getZ();
            // Cleared when the step climbs onto the higher end of a slope, which stops the extra
            // check one block lower.
            boolean flag = true;
            EnumRailDirection PoweredRail$enumraildirection = (EnumRailDirection)state.getValue(SHAPE);

            // The boolean picks the direction: for NORTH_SOUTH true steps to z+1 and false to z-1;
            // for EAST_WEST true steps to x-1 and false to x+1.
            switch (PoweredRail$enumraildirection)
            {
                case NORTH_SOUTH:

                    if (p_176566_4_)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                    }

                    break;
                case EAST_WEST:

                    if (p_176566_4_)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                    }

                    break;
                case ASCENDING_EAST:

                    // On slopes, stepping toward the raised end also moves up one block. The shape
                    // is then reduced to its flat axis so the right-angle test in
                    // canConnectPoweredRail treats the slope as straight track.
                    if (p_176566_4_)
                    {
                        --i;
                    }
                    else
                    {
                        ++i;
                        ++j;
                        flag = false;
                    }

                    PoweredRail$enumraildirection = EnumRailDirection.EAST_WEST;
                    break;
                case ASCENDING_WEST:

                    if (p_176566_4_)
                    {
                        --i;
                        ++j;
                        flag = false;
                    }
                    else
                    {
                        ++i;
                    }

                    PoweredRail$enumraildirection = EnumRailDirection.EAST_WEST;
                    break;
                case ASCENDING_NORTH:

                    if (p_176566_4_)
                    {
                        ++k;
                    }
                    else
                    {
                        --k;
                        ++j;
                        flag = false;
                    }

                    PoweredRail$enumraildirection = EnumRailDirection.NORTH_SOUTH;
                    break;
                case ASCENDING_SOUTH:

                    if (p_176566_4_)
                    {
                        ++k;
                        ++j;
                        flag = false;
                    }
                    else
                    {
                        --k;
                    }

                    PoweredRail$enumraildirection = EnumRailDirection.NORTH_SOUTH;
            }

            // The rail at the same height is checked first, then the one a block lower, which
            // catches a neighbour sloping down away from this rail.
            if (this.canConnectPoweredRail(worldIn, new BlockPos2(i, j, k), p_176566_4_, p_176566_5_, PoweredRail$enumraildirection))
            {
                return true;
            }
            else
            {
                return flag && this.canConnectPoweredRail(worldIn, new BlockPos2(i, j - 1, k), p_176566_4_, p_176566_5_, PoweredRail$enumraildirection);
            }
        }
    }

    @Override
    protected void onNeighborChange(World worldIn, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        boolean flag = ((Boolean)state.getValue(POWERED)).booleanValue();
        // Direct power is tested first; only without it are both chain directions searched, each
        // starting at depth 0.
        boolean flag1 = worldIn.isBlockPowered(pos) || this.findPoweredRailSignal(worldIn, pos, state, true, 0) || this.findPoweredRailSignal(worldIn, pos, state, false, 0);

        // The state is written only on a change, with flag 3, so a repeat update with the same
        // result does nothing.
        if (flag1 != flag)
        {
            worldIn.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(flag1)), 3);
            // The blocks around the south neighbour are told of the change, and for sloped rails
            // also those around the block above.
            worldIn.notifyNeighborsOfStateChange(pos.south(), this);

            if (((EnumRailDirection)state.getValue(SHAPE)).isAscending())
            {
                worldIn.notifyNeighborsOfStateChange(pos.up(), this);
            }
        }
    }

    protected PoweredRail()
    {
        // Passes true to BlockAttachable, unlike DetectorRail.
        super(true);
        this.setDefaultState(this.body.getDefaultState().withProperty(SHAPE, EnumRailDirection.NORTH_SOUTH).withProperty(POWERED, Boolean.valueOf(false)));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int i = 0;
        // Shape metadata fills the low bits and bit 8 marks power, the inverse of
        // getStateFromMeta.
        i = i | ((EnumRailDirection)state.getValue(SHAPE)).getMetadata();

        if (((Boolean)state.getValue(POWERED)).booleanValue())
        {
            i |= 8;
        }

        return i;
    }
}
