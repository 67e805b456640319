// Stand-in for the host game's cauldron block: a block that is full or not.
package unnamed;

public class BlockCauldron extends Block3 {
	public static final BooleanProperty FULL = BooleanProperty.create(BoundingBox.decode(""));

	public BlockCauldron() {
		super(Material2.frozenRiver);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, FULL);
	}

	public void fillFromStack(World world, BlockPos2 pos, BlockState state, ItemStack2 stack) {
		world.setBlockState(pos, state.withProperty(FULL, Boolean.TRUE), 2);
	}
}
