/*
 * Creation hook that lets the owner choose between plain and indexed render chunks.
 */
package unnamed;

public interface RenderChunkFactory {
   RenderChunk create(World world, ChunkProvider chunkProvider, BlockPos2 pos, int index);
}
