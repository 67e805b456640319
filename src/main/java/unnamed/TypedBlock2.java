/*
 * Block with a SandstoneType property named "type", stored directly as metadata. The metadata also
 * carries over to drops and creative items, so each type keeps its identity as an item.
 */
package unnamed;

import java.util.List;

public class TypedBlock2 extends Block3
{
    public static final EnumProperty TYPE = EnumProperty.<SandstoneType>createAll("type", SandstoneType.class);

    public TypedBlock2()
    {
        super(Material2.ROCK);
        // New blocks start as DEFAULT; the material is ROCK and the tab is tabFood.
        this.setDefaultState(this.body.getDefaultState().withProperty(TYPE, SandstoneType.DEFAULT));
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(TYPE, SandstoneType.getById(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((SandstoneType)state.getValue(TYPE)).getMetadata();
    }

    @Override
    public int damageDropped(BlockState state)
    {
        // The dropped item's damage equals the type's metadata, so a broken block gives back the
        // same type.
        return ((SandstoneType)state.getValue(TYPE)).getMetadata();
    }

    @Override
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        // One stack per SandstoneType value, in declaration order.
        for (SandstoneType prismarinetype : SandstoneType.values())
        {
            list.add(new ItemStack2(itemIn, 1, prismarinetype.getMetadata()));
        }
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, TYPE);
    }
}
