/*
 * Shared base for branching pieces. generateForward, generateBackward and generateWest turn the
 * piece's orientation and box into a position and facing for the next piece. addPiece then either
 * draws that piece from the start's weight table through pickPiece or, far from the start, builds
 * a SeededRoomPiece. Drawing reads and updates state in the StartPiece (counts, last entry,
 * shrinking lists), so pieces under one start affect each other's picks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

abstract class StructurePiece extends StructureComponent2 {
	protected static final List pieceWeights = Lists.newArrayList(new GroupEntry[]{new GroupEntry(RegistryEntries.BREAD, 0, 1, 3, 5), new GroupEntry(RegistryEntries.WHEAT, 0, 1, 5, 5), new GroupEntry(RegistryEntries.COAL, 0, 1, 3, 15), new GroupEntry(RegistryEntries.IRON_INGOT, 0, 1, 1, 5), new GroupEntry(RegistryEntries.GOLD_INGOT, 0, 1, 1, 5), new GroupEntry(RegistryEntries.DIAMOND, 0, 1, 1, 5), new GroupEntry(RegistryEntries.EMERALD, 0, 3, 7, 5), new GroupEntry(RegistryEntries.BOOK, 0, 1, 1, 10), new GroupEntry(RegistryEntries.SADDLE, 0, 1, 1, 8), new GroupEntry(RegistryEntries.IRON_PICKAXE, 0, 1, 1, 5), new GroupEntry(RegistryEntries.NAME_TAG, 0, 1, 1, 3), new GroupEntry(Block2.getBlock(Registry.CLAY), 0, 2, 4, 2)});

	/**
	 * Takes offsetY before offsetHorizontal, unlike generateBackward. NORTH and SOUTH branch at
	 * minX + 1 facing EAST; WEST and EAST at maxZ + 1 facing SOUTH; a null orientation yields
	 * null.
	 */
	protected StructureComponent2 generateForward(StartPiece start, List pieces, Random random, int offsetY, int offsetHorizontal, boolean secondary) {
		if (orientation != null) {
			switch (orientation) {
				case NORTH:
					return addPiece(start, pieces, random, boundingBox.minX + 1, boundingBox.minY + offsetY, boundingBox.minZ + offsetHorizontal, EnumFacing2.EAST, getComponentType(), secondary);
				case SOUTH:
					return addPiece(start, pieces, random, boundingBox.minX + 1, boundingBox.minY + offsetY, boundingBox.minZ + offsetHorizontal, EnumFacing2.EAST, getComponentType(), secondary);
				case WEST:
					return addPiece(start, pieces, random, boundingBox.maxX + offsetHorizontal, boundingBox.minY + offsetY, boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType(), secondary);
				case EAST:
					return addPiece(start, pieces, random, boundingBox.maxX + offsetHorizontal, boundingBox.minY + offsetY, boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType(), secondary);
			}
		}

		return null;
	}

	/**
	 * The new piece keeps this orientation. NORTH and SOUTH step one block outside the box along
	 * z; WEST and EAST start one block in from maxX and minX.
	 */
	protected StructureComponent2 generateBackward(StartPiece start, List pieces, Random random, int offsetHorizontal, int offsetY, boolean secondary) {
		if (orientation != null) {
			switch (orientation) {
				case NORTH:
					return addPiece(start, pieces, random, boundingBox.maxX + offsetHorizontal, boundingBox.minY + offsetY, boundingBox.minZ - 1, orientation, getComponentType(), secondary);
				case SOUTH:
					return addPiece(start, pieces, random, boundingBox.maxX + offsetHorizontal, boundingBox.minY + offsetY, boundingBox.maxZ + 1, orientation, getComponentType(), secondary);
				case WEST:
					return addPiece(start, pieces, random, boundingBox.maxX - 1, boundingBox.minY + offsetY, boundingBox.minZ + offsetHorizontal, orientation, getComponentType(), secondary);
				case EAST:
					return addPiece(start, pieces, random, boundingBox.minX + 1, boundingBox.minY + offsetY, boundingBox.minZ + offsetHorizontal, orientation, getComponentType(), secondary);
			}
		}

		return null;
	}

	protected static boolean isLargeEnough(StructureBoundingBox2 boundingBox) {
		// A null box fails too; otherwise minY must be at least 11.
		return boundingBox != null && boundingBox.minY > 10;
	}

	protected StructurePiece(int componentType) {
		super(componentType);
	}

	/**
	 * Sums every entry's weight, limited or not, but returns -1 unless some entry has a positive
	 * maxCount still above its count. Entries with maxCount 0 add weight without counting as
	 * available.
	 */
	private int totalWeight(List weights) {
		boolean available = false;
		int total = 0;
		PieceWeight weight;

		for(Iterator iterator = weights.iterator(); iterator.hasNext(); total += weight.weight) {
			weight = (PieceWeight)iterator.next();
			if (weight.maxCount > 0 && weight.count < weight.maxCount) {
				available = true;
			}
		}

		return available ? total : -1;
	}

	// Up to five weighted draws; falls back to a seeded room when nothing fits
	private StructurePiece pickPiece(StartPiece start, List weights, List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int depth) {
		int total = totalWeight(weights);
		// Depth above 30, or no available total, skips straight to the SeededRoomPiece fallback.
		boolean canPick = total > 0 && depth <= 30;
		int attempts = 0;

		while(attempts < 5 && canPick) {
			++attempts;
			// Subtracts weights until the roll goes negative. With weights 5, 3 and 2 and a roll
			// of 6, the first leaves 1 and the second gives -2, so the second entry is tried.
			int roll = random.nextInt(total);

			for (Object o : weights) {
				PieceWeight weight = (PieceWeight) o;
				roll -= weight.weight;
				if (roll < 0) {
					// An exhausted entry, or a non-fixed repeat of the last entry, ends this
					// attempt, and the next attempt rolls again.
					if (!weight.isAvailableAt(depth)) {
						break;
					}

					if (weight == start.lastPiece && !weight.fixed) {
						break;
					}

					StructurePiece piece = PieceRegistry.createPiece(weight, pieces, random, x, y, z, facing, depth);
					// When creation returns null the roll stays negative, so the scan goes on and
					// tries each following entry in turn.
					if (piece != null) {
						++weight.count;
						start.lastPiece = weight;
						if (!weight.isAvailable()) {
							// The method returns straight after this removal, so the iteration
							// never continues over the changed list.
							weights.remove(weight);
						}

						return piece;
					}
				}
			}
		}

		return SeededRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
	}

	private StructureComponent2 addPiece(StartPiece start, List pieces, Random random, int x, int y, int z, EnumFacing2 facing, int depth, boolean secondary) {
		// Only pieces within 112 blocks of the start piece are picked from the weight tables
		if (Math.abs(x - start.getBoundingBox().maxX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
			List weights = start.primaryPieces;
			if (secondary) {
				weights = start.secondaryPieces;
			}

			// Adding 1 makes each step away from the start count toward the depth limit of 30. Any
			// returned piece, the fallback room included, joins both the shared list and the
			// start's children.
			StructurePiece piece = pickPiece(start, weights, pieces, random, x, y, z, facing, depth + 1);
			if (piece != null) {
				pieces.add(piece);
				start.children.add(piece);
			}

			return piece;
		} else {
			// Out of range, the room is returned without being added to either list, and depth is
			// not raised.
			return SeededRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
		}
	}

	/**
	 * Same argument order as generateForward. NORTH and SOUTH place the piece at maxX - 1 facing
	 * WEST; WEST and EAST at minZ - 1 facing NORTH.
	 */
	protected StructureComponent2 generateWest(StartPiece start, List pieces, Random random, int offsetY, int offsetHorizontal, boolean secondary) {
		if (orientation != null) {
			switch (orientation) {
				case NORTH:
					return addPiece(start, pieces, random, boundingBox.maxX - 1, boundingBox.minY + offsetY, boundingBox.minZ + offsetHorizontal, EnumFacing2.WEST, getComponentType(), secondary);
				case SOUTH:
					return addPiece(start, pieces, random, boundingBox.maxX - 1, boundingBox.minY + offsetY, boundingBox.minZ + offsetHorizontal, EnumFacing2.WEST, getComponentType(), secondary);
				case WEST:
					return addPiece(start, pieces, random, boundingBox.maxX + offsetHorizontal, boundingBox.minY + offsetY, boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType(), secondary);
				case EAST:
					return addPiece(start, pieces, random, boundingBox.maxX + offsetHorizontal, boundingBox.minY + offsetY, boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType(), secondary);
			}
		}

		return null;
	}

	@Override
	protected void writeToNbt(CompoundTag tag) {

	}

	public StructurePiece() {
	}

	@Override
	protected void readFromNbt(CompoundTag tag) {
		
	}
}
