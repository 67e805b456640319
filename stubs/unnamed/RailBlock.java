// Stand-in for the host game's plain rail block: a rail whose one property is its shape.
package unnamed;

public class RailBlock extends BlockAttachable {
	public static final EnumProperty SHAPE = EnumProperty.createAll(BoundingBox.decode(""), EnumRailDirection.class);

	public RailBlock() {
		super(false);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, SHAPE);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(SHAPE, EnumRailDirection.getById(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((EnumRailDirection) state.getValue(SHAPE)).getMetadata();
	}

	@Override
	public Property2 getAttachProperty() {
		return SHAPE;
	}
}
