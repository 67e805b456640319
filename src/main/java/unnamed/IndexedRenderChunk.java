/*
 * RenderChunk variant that reserves a block of consecutive indices from BufferUtil, one per render
 * layer, when created, and frees the same count again in delete.
 */
package unnamed;

public class IndexedRenderChunk extends RenderChunk {
   private final int indexBase = BufferUtil.createDisplayList(BlockRenderLayer.values().length);

   @Override
   public void delete() {
      super.delete();
      BufferUtil.deleteDisplayLists(this.indexBase, BlockRenderLayer.values().length);
   }

   public int getIndexForLayer(BlockRenderLayer layer, CompiledChunk compiledChunk) {
      // The index is base plus layer ordinal, so base 100 and ordinal 2 give 102; a layer with no
      // completed geometry gives -1.
      return compiledChunk.isLayerPending(layer)?-1:this.indexBase + layer.ordinal();
   }

   public IndexedRenderChunk(World world, ChunkProvider chunkProvider, BlockPos2 pos, int index) {
      super(world, chunkProvider, pos, index);
   }
}
