// Stand-in for the host game's TNT block: a block that says whether it explodes when broken.
package unnamed;

/**
 * Only the block's states are here; the host game's block also primes when it is powered or lit.
 */
public class TntBlock extends Block3 {
	public static final BooleanProperty EXPLODE = BooleanProperty.create(BoundingBox.decode(""));
	public static final BooleanProperty explode = EXPLODE;

	public TntBlock() {
		super(Material2.extremeHillsEdge);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(EXPLODE, Boolean.valueOf(false)));
		this.setCreativeTab(CreativeTab.tabTransport);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, EXPLODE);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultState().withProperty(EXPLODE, Boolean.valueOf((meta & 1) > 0));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((Boolean) state.getValue(EXPLODE)).booleanValue() ? 1 : 0;
	}
}
