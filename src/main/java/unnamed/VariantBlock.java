/*
 * Gives a plain block one variant per DyeColor, stored as metadata equal to the color's metadata
 * value. The color sets the map color, the metadata written and read through getMetaFromState and
 * getStateFromMeta, and the item damage value. The creative list gets one stack for each color,
 * and new blocks default to WHITE.
 */
package unnamed;

import java.util.List;

import net.minecraft.optifine.CacheLocalByte;

public class VariantBlock extends Block3 {
    public static final EnumProperty variant;

    @Override
    public MapColor getMapColor(BlockState state) {
        return ((DyeColor) state.getValue(VariantBlock.variant)).getMapColor();
    }

    public VariantBlock(final Material2 materialIn) {
        super(materialIn);
        this.setDefaultState(this.body.getDefaultState().withProperty(VariantBlock.variant, DyeColor.WHITE));
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, VariantBlock.variant);
    }

    @Override
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list) {
        final DyeColor[] values = DyeColor.values();
        // Adds one stack per color in enum order, each with the color's metadata as damage, so it
        // maps back through getStateFromMeta.
        for (final DyeColor color : values) {
            list.add(new ItemStack2(itemIn, 1, color.getMetadata()));
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultBlockState().withProperty(VariantBlock.variant, DyeColor.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((DyeColor) state.getValue(VariantBlock.variant)).getMetadata();
    }

    @Override
    public int getDamageValue(BlockState state) {
        return ((DyeColor) state.getValue(VariantBlock.variant)).getMetadata();
    }

    static {
        variant = EnumProperty.createAll(MovementInput2.decryptForward(CacheLocalByte.e("")), DyeColor.class);
    }
}
