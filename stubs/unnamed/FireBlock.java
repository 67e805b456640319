// Stand-in for the host game's fire block: a block with an age; init() sets up nothing here.
package unnamed;

public class FireBlock extends Block3 {
	public static final IntegerProperty AGE = IntegerProperty.create(BoundingBox.decode(""), 0, 15);

	public FireBlock() {
		super(Material2.ocean);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(AGE, Integer.valueOf(0)));
		this.setTickRandomly(true);
	}

	public static void init() {
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, AGE);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((Integer) state.getValue(AGE)).intValue();
	}
}
