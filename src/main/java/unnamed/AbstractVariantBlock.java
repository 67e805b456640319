/*
 * Defines a stone slab block whose state holds a LeafVariant and, when hasHalfProperty() returns
 * false, a bottom/top half. Metadata keeps the variant in the low three bits and the top half in
 * bit 0x8. createBlockState, getStateFromMeta and getMetaFromState must agree on that layout so
 * that states round-trip through metadata. Drops and pick-block always give the stone slab block,
 * and item damage picks the variant.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockEventData;

public abstract class AbstractVariantBlock extends SlabBase
{
	public static final EnumProperty VARIANT;
    
    

    protected StateDefinition createBlockState() {
    	// The HALF property is registered only when hasHalfProperty() is false, matching the
    	// branches in getStateFromMeta, getMetaFromState and the constructor that touch HALF.
    	return hasHalfProperty() ? new StateDefinition(this, AbstractVariantBlock.VARIANT) : new StateDefinition(this, SlabBase.HALF, AbstractVariantBlock.VARIANT);
    }
    
    public Property2 getTypeProperty() {
        return AbstractVariantBlock.VARIANT;
    }
    
    public BlockState getStateFromMeta(final int meta) {
        // Masking with 0x7 keeps only the variant bits. For example, meta 11 (binary 1011) gives
        // LeafVariant.byMeta(3), and bit 0x8 being set gives TOP.
        BlockState iblockstate = this.getBaseState().withProperty(AbstractVariantBlock.VARIANT, LeafVariant.byMeta(meta & 0x7));
        if (!hasHalfProperty()) {
            iblockstate = iblockstate.withProperty(SlabBase.HALF, ((meta & 0x8) == 0x0) ? SlabHalf.BOTTOM : SlabHalf.TOP);
        }
        return iblockstate;
    }
    
    
    public String getUnlocalizedVariantName(final int p_150775_1_) {
        return super.getUnlocalizedName() + PlayerInteractionManager.decodeStringAlt("") + LeafVariant.byMeta(p_150775_1_).getName();
    }
   
    
    public int getMetaFromState(final BlockState state) {
        int i = 0;
        i |= ((LeafVariant) state.getValue(AbstractVariantBlock.VARIANT)).getMeta();
        if (!hasHalfProperty() && state.getValue(SlabBase.HALF) == SlabHalf.TOP) {
            // This is the inverse of getStateFromMeta. Variant meta 3 with a TOP half gives 3 | 8
            // = 11.
            i |= 0x8;
        }
        return i;
    }
    
    
    public void getSubBlocks(final Block2 itemIn, final CreativeTab tab, final List list) {
        // The double stone slab item gets no creative entries from this block.
        if (itemIn == Block2.getBlock(Blocks2.doubleStoneSlab)) {
            return;
        }
        LeafVariant[] values;
        for (int length = (values = LeafVariant.values()).length, i = 0; i < length; ++i) {
            final LeafVariant var5 = values[i];
            list.add(new ItemStack2(itemIn, 1, var5.getMeta()));
        }
    }
    public Block2 getPickBlockItem(final World world, final BlockPos2 pos) {
    	return Block2.getBlock(Blocks2.stoneSlab);
    }
    
    public AbstractVariantBlock() {
        super(Material2.rock);
        BlockState iblockstate = this.stateDefinition.getDefaultState();
        if (!hasHalfProperty()) {
            iblockstate = iblockstate.withProperty(SlabBase.HALF, SlabHalf.BOTTOM);
        }
        // VARIANT defaults to STONE. HALF defaults to BOTTOM only when it exists in the state
        // definition.
        this.setDefaultState(iblockstate.withProperty(AbstractVariantBlock.VARIANT, LeafVariant.STONE));
        this.setCreativeTab(CreativeTab.tabFood);
    }
    
    public int getDamageValue(final BlockState state) {
        return ((LeafVariant) state.getValue(AbstractVariantBlock.VARIANT)).getMeta();
    }

    public Block2 getItemDropped(final BlockState p_180660_1_, final Random rand, final int p_180660_3_) {
        return Block2.getBlock(Blocks2.stoneSlab);
    }
    public Object getItemVariant(final ItemStack2 p_185055_1_) {
        // The mask drops the half bit so that a damage value of 8 or more still maps to one of the
        // variants.
        return LeafVariant.byMeta(p_185055_1_.getItemDamage() & 0x7);
    }
    static {
        // VARIANT is assigned when the class is initialized, which happens before any constructor
        // calls createBlockState.
        VARIANT = EnumProperty.createAll(BlockEventData.e(UIItem.xorDecodeB("")), LeafVariant.class);
    }
}
