/*
 * Entry of a weighted piece table. pickPiece compares weight against a roll and raises count on
 * each use; maxCount, with 0 meaning no limit, decides when the entry drops out.
 */
package unnamed;

class PieceWeight {
   public final int weight;
   public int count;
   public Class pieceClass;
   public boolean fixed;
   public int maxCount;

   public PieceWeight(Class pieceClass, int weight, int maxCount, boolean fixed) {
      this.pieceClass = pieceClass;
      this.weight = weight;
      this.maxCount = maxCount;
      this.fixed = fixed;
   }

   public boolean isAvailableAt(int depth) {
      return maxCount == 0 || count < maxCount;
   }

   public PieceWeight(Class pieceClass, int weight, int maxCount) {
      this(pieceClass, weight, maxCount, false);
   }

   public boolean isAvailable() {
      return maxCount == 0 || count < maxCount;
   }
}
