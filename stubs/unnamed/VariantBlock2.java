// Stand-in for the host game's monster egg block: a stone-like block whose kind is a property.
package unnamed;

public class VariantBlock2 extends Block3 {
	public static final EnumProperty variantProperty = EnumProperty.createAll(BoundingBox.decode(""), BlockVariant.class);

	public VariantBlock2() {
		super(Material2.clay);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, variantProperty);
	}

	public static boolean isSupportedState(BlockState state) {
		return false;
	}
}
