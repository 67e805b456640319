// Stand-in for the host game's tall grass block: a plant whose kind (dead bush, grass, fern) is a property.
package unnamed;

public class TallGrassBlock extends BlockPressurePlateBase {
	public static final EnumProperty TYPE = EnumProperty.createAll(BoundingBox.decode(""), ModRegistry.class);

	public TallGrassBlock() {
		super(Material2.swamp);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(TYPE, ModRegistry.DEAD_BUSH));
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, TYPE);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(TYPE, ModRegistry.byMeta(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((ModRegistry) state.getValue(TYPE)).getMeta();
	}
}
