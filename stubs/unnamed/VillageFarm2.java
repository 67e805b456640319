// Stand-in for the host game's stronghold piece: a piece that places nothing (no world generation here).
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageFarm2 extends VillagePiece {
	public VillageFarm2() {
	}

	public static VillageFarm2 createPiece(List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int type) {
		return null;
	}

	@Override
	public boolean addComponentParts(World world, Random random, StructureBoundingBox2 box) {
		return false;
	}
}
