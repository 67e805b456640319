// Stand-in for the host game's fortress piece: a piece that places nothing (no world generation here).
package unnamed;

import java.util.List;
import java.util.Random;

public class CrossingPiece extends StructurePiece {
	public CrossingPiece() {
	}

	public static CrossingPiece createPiece(List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int type) {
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
