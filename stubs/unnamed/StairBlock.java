// Stand-in for the host game's stairs block made from another block: stairs of that block's material.
package unnamed;

public class StairBlock extends BlockStairs {
	private final BlockState modelState;

	public StairBlock(BlockState modelState) {
		super(modelState.getBlock().getMaterial());
		this.modelState = modelState;
	}

	public BlockState getModelState() {
		return this.modelState;
	}
}
