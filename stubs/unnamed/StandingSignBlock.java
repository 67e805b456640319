// Stand-in for the host game's standing sign (HopperLikeBlock is the wall sign): a sign with a rotation.
package unnamed;

public class StandingSignBlock extends SignBlock {
	public static final IntegerProperty ROTATION = IntegerProperty.create(BoundingBox.decode(""), 0, 15);

	public StandingSignBlock() {
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(ROTATION, Integer.valueOf(0)));
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, ROTATION);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(ROTATION, Integer.valueOf(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((Integer) state.getValue(ROTATION)).intValue();
	}
}
