/*
 * Contract for supplying, populating, saving and unloading the chunks of a world, with lookups by
 * chunk coordinates or block position and queries for structures and mob spawns. By default
 * saveAll calls saveExtraData, which does nothing unless an implementation overrides it.
 */
package unnamed;

import java.util.List;

public interface ChunkProvider {
	Chunk provideChunk(int x, int z);
	
	String getProviderName();
	
	boolean saveChunks(boolean saveAllChunks, TitleSender progressCallback);
	
	BlockPos2 getNearestStructurePos(World worldIn, String structureName, BlockPos2 position);
	
	void recreateStructures(ChunkProvider chunkProvider, int x, int z);
	
	int getLoadedChunkCount();
	
	void updateChunkBlock(Chunk chunk, int x, int z);
	
	default void saveAll() {
		this.saveExtraData();
	}

	default void saveExtraData() {
	}
	
	boolean tryPopulate(ChunkProvider chunkProvider, Chunk chunk, int x, int z);
	
	boolean needsSaving();
	
	List getMobsToSpawn(CreatureType creatureType, BlockPos2 pos);
	
	boolean unloadQueuedChunks();
	
	boolean isChunkLoaded(int x, int z);
	
	Chunk getChunkAt(BlockPos2 pos);

	/**
	 * Returns its argument unchanged.
	 */
	public static String decodeText(String s) {
		return s;
	}

	default boolean isLocked() {
		return false;
	}
}
