package unnamed;

import java.util.List;

import net.minecraft.client.network.NetworkPlayerInfo;

public class VariantBlock5 extends FallingBlock
{
    public static final EnumProperty VARIANT = EnumProperty.createAll(ChunkPos.decryptA(NetworkPlayerInfo.H("")), BlockVariant.class);

    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, VARIANT);
    }

    public VariantBlock5()
    {
        setDefaultState(body.getDefaultState().withProperty(VARIANT, BlockVariant.G));
    }

    public BlockState getStateFromMeta(int meta)
    {
        return getDefaultState().withProperty(VARIANT, BlockVariant.byMeta(meta));
    }

    public int getMetaFromState(BlockState state)
    {
        return ((BlockVariant)state.getValue(VARIANT)).getMeta();
    }

    /**
     * Adds one item stack per variant to the list.
     */
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        for (BlockVariant blockplanks$enumtype : BlockVariant.values())
        {
            list.add(new ItemStack2(itemIn, 1, blockplanks$enumtype.getMeta()));
        }
    }

    /**
     * Get the MapColor for this Block and the given BlockState
     */
    public MapColor getMapColor(BlockState state)
    {
        return ((BlockVariant)state.getValue(VARIANT)).getMapColor();
    }

    /**
     * Get the damage value that this Block should drop
     */
    public int damageDropped(BlockState state)
    {
        return ((BlockVariant)state.getValue(VARIANT)).getMeta();
    }
}
