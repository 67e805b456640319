// Stand-in for the host game's mineshaft room piece: places nothing (no world generation here).
package unnamed;

public class MineshaftRoom extends StructurePiece {
	public MineshaftRoom() {
	}

	public MineshaftRoom(int type, java.util.Random random, int x, int z) {
		super(type);
	}

	@Override
	public boolean generate(World world, java.util.Random random, StructureBoundingBox2 box) {
		return false;
	}

	@Override
	protected void writeAdditional(CompoundTag tag) {
	}

	@Override
	protected void readAdditional(CompoundTag tag) {
	}
}
