/*
 * Placeholder result for chunks that have no compiled data: it reports no visibility between any
 * pair of faces and rejects both layer-marking calls with UnsupportedOperationException.
 */
package unnamed;

final class EmptyCompiledChunk extends CompiledChunk {
   @Override
   public boolean isVisibleBetween(EnumFacing2 from, EnumFacing2 to) {
      return false;
   }

   @Override
   protected void setLayerCompleted(BlockRenderLayer layer) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void markLayerUsed(BlockRenderLayer layer) {
      throw new UnsupportedOperationException();
   }
}
