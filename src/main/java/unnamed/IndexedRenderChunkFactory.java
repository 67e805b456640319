/*
 * Factory that builds IndexedRenderChunk instances, so each chunk gets its own per-layer index
 * block.
 */
package unnamed;

public class IndexedRenderChunkFactory implements RenderChunkFactory {
   @Override
   public RenderChunk create(World world, ChunkProvider chunkProvider, BlockPos2 pos, int index) {
      return new IndexedRenderChunk(world, chunkProvider, pos, index);
   }
}
