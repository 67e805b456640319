/*
 * Leaves-material block with a VARIANT property over LeafVariant, whose metadata is used for
 * drops, for the damage value and for rebuilding the state. getSubBlocks adds one stack for each
 * variant.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.state.BlockPistonStructureHelper;

public class VariantBlock3 extends Block3 {

	public static final EnumProperty VARIANT = EnumProperty.createAll(RailConnector.unscrambleEven(BlockPistonStructureHelper.e("")), LeafVariant.class);


	public VariantBlock3() {
		super(Material2.LEAVES);
		this.setDefaultState(this.body.getDefaultState().withProperty(VARIANT, LeafVariant.DEFAULT));
		this.setCreativeTab(CreativeTab.tabFood);
	}

	public int damageDropped(BlockState state) {
		return ((LeafVariant)state.getValue(VARIANT)).getMetadata();
	}

	protected StateDefinition createBlockState() {
		return new StateDefinition(this, new Property2[]{VARIANT});
	}


	public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list) {
		LeafVariant[] types;
		int count = (types = LeafVariant.values()).length;

		for(int index = 0; index < count; ++index) {
			LeafVariant type = types[index];
			// Each stack carries the variant's metadata as its damage, matching damageDropped.
			list.add(new ItemStack2(itemIn, 1, type.getMetadata()));
		}

	}

	public int getDamageValue(BlockState state) {
		return ((LeafVariant)state.getValue(VARIANT)).getMetadata();
	}

	public BlockState getStateFromMeta(int meta) {
		// The metadata is turned back into a variant by LeafVariant.fromMeta.
		return this.getDefaultState().withProperty(VARIANT, LeafVariant.fromMeta(meta));
	}

}
