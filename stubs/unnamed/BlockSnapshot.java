// Stand-in for the host game's copied block: a position, its state and its tile entity data.
package unnamed;

public class BlockSnapshot {
	public final BlockPos2 pos;
	public final BlockState state;
	public final CompoundTag tag;

	public BlockSnapshot(BlockPos2 pos, BlockState state, CompoundTag tag) {
		this.pos = pos;
		this.state = state;
		this.tag = tag;
	}
}
