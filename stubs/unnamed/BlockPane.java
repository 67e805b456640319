// Stand-in for the host game's pane block base (iron bars, glass panes): a thin block that joins its four sides.
package unnamed;

public class BlockPane extends Block3 {
	public static final BooleanProperty north = BooleanProperty.create(BoundingBox.decode(""));
	public static final BooleanProperty east = BooleanProperty.create(BoundingBox.decode(""));
	public static final BooleanProperty south = BooleanProperty.create(BoundingBox.decode(""));
	public static final BooleanProperty west = BooleanProperty.create(BoundingBox.decode(""));

	private final boolean canDrop;

	public BlockPane(Material2 material, boolean canDrop) {
		super(material);
		this.canDrop = canDrop;
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(north, Boolean.valueOf(false)).withProperty(east, Boolean.valueOf(false)).withProperty(south, Boolean.valueOf(false)).withProperty(west, Boolean.valueOf(false)));
		this.setCreativeTab(CreativeTab.tabDecorations);
	}

	@Override
	protected StateDefinition createBlockState() {
		// The four sides stay false here; the host game works them out from the neighbouring
		// blocks.
		return new StateDefinition(this, north, east, west, south);
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return 0;
	}

	public boolean canDrop() {
		return this.canDrop;
	}
}
