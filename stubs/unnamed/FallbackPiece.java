// Stand-in for the host game's village piece placed when no other fits: a piece that places nothing (no world generation here).
package unnamed;

import java.util.List;
import java.util.Random;

public class FallbackPiece extends VillagePiece2 {
	public FallbackPiece() {
	}

	public FallbackPiece(VillageStart5 start, int depth, Random random, StructureBoundingBox2 box, EnumFacing2 facing) {
		super(start, depth);
		this.orientation = facing;
		this.boundingBox = box;
	}

	public static StructureBoundingBox2 createBox(VillageStart5 start, List pieces, Random random, int x, int y, int z, EnumFacing2 facing) {
		return null;
	}

	@Override
	public boolean generate(World world, Random random, StructureBoundingBox2 box) {
		return false;
	}

	@Override
	protected void writeAdditional(CompoundTag tag) {
	}

	@Override
	protected void readAdditional(CompoundTag tag) {
	}
}
