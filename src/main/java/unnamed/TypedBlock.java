/*
 * Block with a QuartzVariant property stored as metadata. Placement turns the line item into one
 * of three axis variants according to the clicked face, while drops and pick-block fold all three
 * back into the LINES_Y item. So each item variant in the creative list maps to one or more block
 * variants.
 */
package unnamed;

import java.util.List;

public class TypedBlock extends Block3
{
    public static final EnumProperty VARIANT = EnumProperty.<QuartzVariant>createAll(RgbTriple.decodeString(TypedName.decodeReverse("")), QuartzVariant.class);

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(VARIANT, QuartzVariant.getById(meta));
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, EnumFacing2 facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer)
    {
        // A line-variant item chooses the axis from the clicked face: a Z-axis face gives LINES_Z,
        // an X-axis face LINES_X, and anything else LINES_Y.
        if (meta == QuartzVariant.LINES_Y.getMetadata())
        {
            switch (facing.getAxis())
            {
                case Z:
                    return this.getDefaultState().withProperty(VARIANT, QuartzVariant.LINES_Z);

                case X:
                    return this.getDefaultState().withProperty(VARIANT, QuartzVariant.LINES_X);

                case Y:
                default:
                    return this.getDefaultState().withProperty(VARIANT, QuartzVariant.LINES_Y);
            }
        }
        else
        {
            // Besides the chiseled value, any metadata places DEFAULT.
            return meta == QuartzVariant.CHISELED.getMetadata() ? this.getDefaultState().withProperty(VARIANT, QuartzVariant.CHISELED) : this.getDefaultState().withProperty(VARIANT, QuartzVariant.DEFAULT);
        }
    }

    public TypedBlock()
    {
        super(Material2.ROCK);
        this.setDefaultState(this.body.getDefaultState().withProperty(VARIANT, QuartzVariant.DEFAULT));
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    public int damageDropped(BlockState state)
    {
        QuartzVariant QuartzType = (QuartzVariant)state.getValue(VARIANT);
        // LINES_X and LINES_Z drop the LINES_Y metadata so all line orientations give one item;
        // every other variant drops its own metadata.
        return QuartzType != QuartzVariant.LINES_X && QuartzType != QuartzVariant.LINES_Z ? QuartzType.getMetadata() : QuartzVariant.LINES_Y.getMetadata();
    }

    @Override
    protected ItemStack2 getPickBlock(BlockState state)
    {
        QuartzVariant QuartzType = (QuartzVariant)state.getValue(VARIANT);
        // The same folding applies to pick-block, built here as a one-item stack of LINES_Y.
        return QuartzType != QuartzVariant.LINES_X && QuartzType != QuartzVariant.LINES_Z ? super.getPickBlock(state) : new ItemStack2(Block2.getBlock(this), 1, QuartzVariant.LINES_Y.getMetadata());
    }

    @Override
    public MapColor getRenderType(BlockState state)
    {
        // Every variant reports the QUARTZ map colour.
        return MapColor.QUARTZ;
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((QuartzVariant)state.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, VARIANT);
    }

    @Override
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        // Only three item variants are listed; the X and Z line forms exist only as placed blocks.
        list.add(new ItemStack2(itemIn, 1, QuartzVariant.DEFAULT.getMetadata()));
        list.add(new ItemStack2(itemIn, 1, QuartzVariant.CHISELED.getMetadata()));
        list.add(new ItemStack2(itemIn, 1, QuartzVariant.LINES_Y.getMetadata()));
    }
}
