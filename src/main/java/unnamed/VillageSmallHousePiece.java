/*
 * Builds a small 5 by 5 by 5 village piece whose one side link and one wall opening are both
 * chosen from its orientation.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageSmallHousePiece extends VillagePiece {

	public VillageSmallHousePiece() {
	}

	public VillageSmallHousePiece(int type, Random random,
			StructureBoundingBox2 box, EnumFacing2 facing) {
		super(type);
		this.orientation = facing;
		this.villageType = pickVillageType(random);
		this.boundingBox = box;
	}

	public static VillageSmallHousePiece createPiece(List pieces,
			Random random, int x, int y, int z, EnumFacing2 facing,
			int type) {
		StructureBoundingBox2 box = StructureBoundingBox2.createBox(x, y, z,
				-1, -1, 0, 5, 5, 5, facing);
		// null comes back when canVillageGoDeeper rejects the box or it overlaps a piece already
		// in pieces.
		return canVillageGoDeeper(box)
				&& StructureComponent2.findIntersecting(pieces, box) == null ? new VillageSmallHousePiece(
				type, random, box, facing) : null;
	}

	@Override
	public void addComponents(StructureComponent2 component,
			List pieces, Random random) {
		// Any facing other than EAST and WEST branches right and those two branch left, with the
		// same offsets 1, 1.
		if (this.orientation != EnumFacing2.EAST
				&& this.orientation != EnumFacing2.WEST) {
			this.generateRightComponent((StartPiece2) component,
					pieces, random, 1, 1);
		} else {
			this.generateLeftComponent((StartPiece2) component,
					pieces, random, 1, 1);
		}
	}

	/**
	 * Second part of structure generation: places the blocks of this piece.
	 */
	@Override
	public boolean addComponentParts(World world, Random random,
			StructureBoundingBox2 box) {
		if (this.isLiquidInBox(world, box)) {
			return false;
		} else {
			this.fillWithRandomBlocks(world, box, 0, 0,
					0, 4, 4, 4, true, random, VillagePieces.pieceRegistry);
			this.placeBlocksForType(world, random,
					box, this.villageType, 1, 1, 0);

			// The facing test from addComponents picks the wall: x 4 for facings other than EAST
			// and WEST, x 0 for those two. Air is cleared over y 1..3, z 1..3 after the shell
			// fill.
			if (this.orientation != EnumFacing2.EAST
					&& this.orientation != EnumFacing2.WEST) {
				this.fillWithBlocks(world, box, 4, 1,
						1, 4, 3, 3, Registry.air.getDefaultState(),
						Registry.air.getDefaultState(), false);
			} else {
				this.fillWithBlocks(world, box, 0, 1,
						1, 0, 3, 3, Registry.air.getDefaultState(),
						Registry.air.getDefaultState(), false);
			}

			return true;
		}
	}
}
