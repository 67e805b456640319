// Stand-in for the host game's ladder block: a block that faces the wall it hangs on.
package unnamed;

/**
 * Facing goes into metadata as its index and comes back the same way. A vertical facing read from
 * metadata becomes north instead.
 */
public class LadderBlock extends Block3 {
	public static final FacingProperty FACING = FacingProperty.createFromEnumFiltered(BoundingBox.decode(""), Directions.HORIZONTAL);

	public LadderBlock() {
		super(Material2.CIRCUITS);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(FACING, EnumFacing2.NORTH));
		this.setCreativeTab(CreativeTab.tabDecorations);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, FACING);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		EnumFacing2 facing = EnumFacing2.byIndex(meta);
		return this.getDefaultState().withProperty(FACING, facing.getAxis() == EnumAxis.Y ? EnumFacing2.NORTH : facing);
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((EnumFacing2) state.getValue(FACING)).getIndex();
	}
}
