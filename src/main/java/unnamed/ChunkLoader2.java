/*
 * Contract for loading chunks by coordinates and for saving them, either singly, with their extra
 * data, or all at once.
 */
package unnamed;

public interface ChunkLoader2 {
	void flushChunks();
	
	void saveChunk(World world, Chunk Chunk);
	
	void saveAllChunks();
	
	void saveExtraData(World world, Chunk Chunk) throws SpawnDataException, java.io.IOException;
	
	Chunk loadChunk(World world, int x, int z);
}
