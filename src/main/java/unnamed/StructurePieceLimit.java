package unnamed;

public class StructurePieceLimit {
	public final int weight;

	/** Number of pieces of this type placed so far */
	public int placedCount;

	/** Maximum number of pieces of this type; 0 means no limit */
	public int maxCount;
	public Class pieceClass;

	public boolean canAddPiece() {
		return maxCount == 0 || placedCount < maxCount;
	}

	public boolean canAddPieceAt(int index) {
		return maxCount == 0 || placedCount < maxCount;
	}

	public StructurePieceLimit(Class pieceClass, int weight, int maxCount) {
		this.pieceClass = pieceClass;
		this.weight = weight;
		this.maxCount = maxCount;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}
