/*
 * Factory that builds plain RenderChunk instances, passing every argument through unchanged.
 */
package unnamed;

public class DefaultRenderChunkFactory implements RenderChunkFactory {
   @Override
   public RenderChunk create(World world, ChunkProvider chunkProvider, BlockPos2 pos, int index) {
      return new RenderChunk(world, chunkProvider, pos, index);
   }
}
