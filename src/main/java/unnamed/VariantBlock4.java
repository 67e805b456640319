/*
 * Block with a PrismarineType variant stored directly as metadata. Three constants cache the
 * metadata of the ROUGH, BRICKS and DARK types for the creative list, while drops and placement go
 * through the same one-to-one metadata mapping.
 */
package unnamed;

import java.util.List;

import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.realms.RealmsMth;

public class VariantBlock4 extends Block3
{
    public static final EnumProperty VARIANT = EnumProperty.<PrismarineType>createAll(PlayerUsageSnooper.H(RealmsMth.H_3("")), PrismarineType.class);
    /**
     * Fixed when the class loads and used only to fill the creative list; ROUGH is also the
     * default state.
     */
    public static final int defaultMeta = PrismarineType.ROUGH.getMetadata();
    public static final int secondMeta = PrismarineType.BRICKS.getMetadata();
    public static final int thirdMeta = PrismarineType.DARK.getMetadata();

    public VariantBlock4()
    {
        super(Material2.ROCK);
        this.setDefaultState(this.body.getDefaultState().withProperty(VARIANT, PrismarineType.ROUGH));
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // The metadata goes straight to PrismarineType.getById, the inverse of getMetaFromState.
        return this.getDefaultState().withProperty(VARIANT, PrismarineType.getById(meta));
    }

    @Override
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        // The creative list shows exactly these three variants, in this order.
        list.add(new ItemStack2(itemIn, 1, defaultMeta));
        list.add(new ItemStack2(itemIn, 1, secondMeta));
        list.add(new ItemStack2(itemIn, 1, thirdMeta));
    }

    @Override
    public int damageDropped(BlockState state)
    {
        // The drop keeps the variant's metadata, so the item places the same variant again.
        return ((PrismarineType)state.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, VARIANT);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((PrismarineType)state.getValue(VARIANT)).getMetadata();
    }
}
