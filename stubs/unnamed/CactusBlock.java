// Stand-in for the host game's cactus block: a plant with an age.
package unnamed;

public class CactusBlock extends Block3 {
	public static final IntegerProperty AGE = IntegerProperty.create(BoundingBox.decode(""), 0, 15);

	public CactusBlock() {
		super(Material2.swampHills);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(AGE, Integer.valueOf(0)));
		this.setTickRandomly(true);
		this.setCreativeTab(CreativeTab.tabDecorations);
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
