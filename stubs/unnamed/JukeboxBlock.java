// Stand-in for the host game's jukebox block: a wooden block that says whether it holds a record.
package unnamed;

public class JukeboxBlock extends Block3 {
	public static final BooleanProperty HAS_RECORD = BooleanProperty.create(BoundingBox.decode(""));

	public JukeboxBlock() {
		super(Material2.WOOD);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(HAS_RECORD, Boolean.valueOf(false)));
		this.setCreativeTab(CreativeTab.tabDecorations);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, HAS_RECORD);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(HAS_RECORD, Boolean.valueOf(meta > 0));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((Boolean) state.getValue(HAS_RECORD)).booleanValue() ? 1 : 0;
	}
}
