// Stand-in for the host game's village piece: a piece that places nothing (no world generation here).
package unnamed;

import java.util.List;
import java.util.Random;

public class HutPiece extends VillagePiece2 {
	public HutPiece() {
	}

	public static HutPiece createPiece(VillageStart5 start, List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int depth) {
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
