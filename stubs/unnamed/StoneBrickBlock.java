// Stand-in for the host game's stone brick block: a rock block whose kind is a property.
package unnamed;

/**
 * Converts between block metadata and brick kind through StoneBrickType, whose lookup wraps
 * out-of-range numbers round to a kind instead of failing.
 */
public class StoneBrickBlock extends Block3 {
	public static final EnumProperty VARIANT = EnumProperty.createAll(BoundingBox.decode(""), StoneBrickType.class);
	public static final int DEFAULT_META = StoneBrickType.DEFAULT.getMetadata();
	public static final int CRACKED_META = StoneBrickType.CRACKED.getMetadata();
	public static final int CHISELED_META = StoneBrickType.CHISELED.getMetadata();
	public static final int MOSSY_META = StoneBrickType.MOSSY.getMetadata();

	public StoneBrickBlock() {
		super(Material2.ROCK);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, VARIANT);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(VARIANT, StoneBrickType.byMetadata(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((StoneBrickType) state.getValue(VARIANT)).getMetadata();
	}
}
