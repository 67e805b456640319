/*
 * Rail block whose whole state is its shape, stored one-to-one as metadata. A change to a
 * neighbour that can provide power builds a RailConnector over this rail and re-runs computeState
 * only when three connected rails are counted.
 */
package unnamed;

public class DetectorRail extends BlockAttachable
{
    /**
     * Unlike PoweredRail's shape property, this one admits every EnumRailDirection value, curves
     * included.
     */
    public static final EnumProperty SHAPE = EnumProperty.<EnumRailDirection>createAll(DaylightLevel.decodeXor(TextLabel.unscrambleC("")), EnumRailDirection.class);

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(SHAPE, EnumRailDirection.getById(meta));
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, SHAPE);
    }

    @Override
    public Property2 getAttachProperty()
    {
        return SHAPE;
    }

    @Override
    protected void onNeighborChange(World worldIn, BlockPos2 pos, BlockState state, Block3 neighborBlock)
    {
        if (neighborBlock.canProvidePower())
        {
            RailConnector Detector = new RailConnector(this, worldIn, pos, state);

            // Any other rail count, or a neighbour that cannot provide power, leaves the stored
            // shape untouched.
            if (Detector.countConnectedRails() == 3)
            {
                this.computeState(worldIn, pos, state, false);
            }
        }
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((EnumRailDirection)state.getValue(SHAPE)).getMetadata();
    }

    protected DetectorRail()
    {
        // Passes false to BlockAttachable, where PoweredRail passes true.
        super(false);
        this.setDefaultState(this.body.getDefaultState().withProperty(SHAPE, EnumRailDirection.NORTH_SOUTH));
    }
}
