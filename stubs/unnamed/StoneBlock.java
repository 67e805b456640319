// Stand-in for the host game's stone block: a rock block whose kind is a property.
package unnamed;

public class StoneBlock extends Block3 {
	public static final EnumProperty VARIANT = EnumProperty.createAll(BoundingBox.decode(""), StoneVariant.class);

	public StoneBlock() {
		super(Material2.ROCK);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, VARIANT);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(VARIANT, StoneVariant.byMetadata(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((StoneVariant) state.getValue(VARIANT)).getMetadata();
	}

	public BlockState getStateFromMeta(StoneVariant variant) {
		return this.getDefaultState().withProperty(VARIANT, variant);
	}
}
