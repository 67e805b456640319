/*
 * Root piece of a generation run. It holds the per-run picking state: its own lists of the
 * registry's primary and secondary weight entries, the last entry used, and every piece added
 * under it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StartPiece extends WideRoomPiece {
	public PieceWeight lastPiece;
	public List primaryPieces;
	public List secondaryPieces;
	public List children = Lists.newArrayList();

	public StartPiece(Random random, int x, int z) {
		super(random, x, z);
		primaryPieces = Lists.newArrayList();
		PieceWeight[] primary;
		int secondary = (primary = PieceRegistry.primaryPieceTable).length;
		// The entries are the registry's own objects, so zeroing count here resets usage for each
		// new start; removals in pickPiece touch only these lists.
		for (int pieceLength = 0; pieceLength < secondary; ++pieceLength) {
			PieceWeight weight = primary[pieceLength];
			weight.count = 0;
			primaryPieces.add(weight);
		}

		secondaryPieces = Lists.newArrayList();
		secondary = (primary = PieceRegistry.secondaryPieceTable).length;
		for (int pieceLength = 0; pieceLength < secondary; ++pieceLength) {
			PieceWeight weight = primary[pieceLength];
			weight.count = 0;
			secondaryPieces.add(weight);
		}
	}

	@Override
	protected void readFromNbt(CompoundTag tag) {
		super.readFromNbt(tag);
	}

	public StartPiece() {
	}

	@Override
	protected void writeToNbt(CompoundTag tag) {
		super.writeToNbt(tag);
	}
}
