// Stand-in for the host game's mineshaft stairs piece: places nothing (no world generation here).
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Keeps the given facing and box; findStairsBox gives null and generate places nothing.
 */
public class MineshaftStairs extends StructurePiece {
	public MineshaftStairs() {
	}

	public MineshaftStairs(int type, Random random, StructureBoundingBox2 box, EnumFacing2 facing) {
		super(type);
		this.orientation = facing;
		this.boundingBox = box;
	}

	public static StructureBoundingBox2 findStairsBox(List pieces, Random random, int x, int y, int z, EnumFacing2 facing) {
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
