// Stand-in for the host game's client chunk provider: holds the chunks the server has sent, and an empty chunk for the rest.
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class ChunkCache2 implements ChunkProvider {
	private final World world;
	private final Chunk emptyChunk;
	private final Map chunks = Maps.newHashMap();

	public ChunkCache2(World world) {
		this.world = world;
		this.emptyChunk = new EmptyChunk(world, 0, 0);
	}

	private static long key(int x, int z) {
		return ChunkPos.toLong(x, z);
	}

	/**
	 * Leaves the new chunk's loaded flag false, unlike the host game, which marks the chunk loaded
	 * when it creates it.
	 */
	public Chunk createChunk(int x, int z) {
		Chunk chunk = new Chunk(this.world, x, z);
		this.chunks.put(key(x, z), chunk);
		return chunk;
	}

	public void dropChunk(int x, int z) {
		Chunk chunk = (Chunk) this.chunks.remove(key(x, z));
		if (chunk != null) {
			chunk.onChunkUnloaded();
		}
	}

	@Override
	public Chunk provideChunk(int x, int z) {
		Chunk chunk = (Chunk) this.chunks.get(key(x, z));
		return chunk == null ? this.emptyChunk : chunk;
	}

	@Override
	public Chunk getChunkAt(BlockPos2 pos) {
		return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	@Override
	public boolean isChunkLoaded(int x, int z) {
		return this.chunks.containsKey(key(x, z));
	}

	@Override
	public boolean unloadQueuedChunks() {
		return false;
	}

	@Override
	public int getLoadedChunkCount() {
		return this.chunks.size();
	}

	@Override
	public String getProviderName() {
		// Only the count of held chunks, while the host game puts a label before the count and
		// also adds the size of its chunk list.
		return String.valueOf(this.chunks.size());
	}

	@Override
	public boolean saveChunks(boolean saveAllChunks, TitleSender progressCallback) {
		return true;
	}

	@Override
	public BlockPos2 getNearestStructurePos(World worldIn, String structureName, BlockPos2 position) {
		return null;
	}

	@Override
	public void recreateStructures(ChunkProvider chunkProvider, int x, int z) {
	}

	@Override
	public void updateChunkBlock(Chunk chunk, int x, int z) {
	}

	@Override
	public void saveAll() {
	}

	@Override
	public boolean tryPopulate(ChunkProvider chunkProvider, Chunk chunk, int x, int z) {
		return false;
	}

	@Override
	public boolean needsSaving() {
		return false;
	}

	@Override
	public List getMobsToSpawn(CreatureType creatureType, BlockPos2 pos) {
		return Lists.newArrayList();
	}
}
