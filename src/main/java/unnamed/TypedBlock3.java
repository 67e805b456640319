/*
 * Block with one TYPE property over BrickType values, stored directly as metadata.
 * getStateFromMeta and getMetaFromState both map through BrickType's meta, and damageDropped
 * returns that same meta, so a dropped item keeps its type. The creative list receives one stack
 * per BrickType value.
 */
package unnamed;

import java.util.List;

public class TypedBlock3 extends Block3
{
    public static final EnumProperty TYPE = EnumProperty.createAll("type", BrickType.class);

    public BlockState getStateFromMeta(int meta)
    {
        return getDefaultState().withProperty(TYPE, BrickType.byMeta(meta));
    }

    /**
     * Adds one item stack per type to the list.
     */
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        for (BrickType blockagelabs$enumtype : BrickType.values())
        {
            list.add(new ItemStack2(itemIn, 1, blockagelabs$enumtype.getMeta()));
        }
    }

    public TypedBlock3()
    {
        super(Material2.W);
        // New blocks start with TYPE set to BrickType.h; getStateFromMeta overrides it from the
        // stored metadata.
        setDefaultState(body.getDefaultState().withProperty(TYPE, BrickType.h));
        this.setCreativeTab(CreativeTab.tabFood);
    }

    /**
     * Get the damage value that this Block should drop
     */
    public int damageDropped(BlockState state)
    {
        return ((BrickType)state.getValue(TYPE)).getMeta();
    }

    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, TYPE);
    }

    public int getMetaFromState(BlockState state)
    {
        return ((BrickType)state.getValue(TYPE)).getMeta();
    }
}
