// Stand-in for the host game's chunk: a 16x256x16 column of the world holding block storage, biomes, entities and tile entities.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class Chunk {
	public final int xPosition;
	public final int zPosition;
	private final World world;
	private ExtendedBlockStorage2[] storageArrays = new ExtendedBlockStorage2[16];
	private final byte[] biomeArray = new byte[256];
	private final int[] heightMap = new int[256];
	private final List[] entityLists = new List[16];
	private final Map tileEntityMap = Maps.newHashMap();
	private boolean populated;
	private boolean generated;
	private boolean loaded;
	private boolean dirty;
	private long inhabitedTime;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.xPosition = x;
		this.zPosition = z;
		for (int i = 0; i < this.entityLists.length; ++i) {
			this.entityLists[i] = Lists.newArrayList();
		}
	}

	public Chunk(World world, ChunkPrimer2 primer, int x, int z) {
		this(world, x, z);
		for (int bx = 0; bx < 16; ++bx) {
			for (int bz = 0; bz < 16; ++bz) {
				for (int by = 0; by < 256; ++by) {
					BlockState state = primer.getBlockState(bx, by, bz);
					if (state != null && state.getBlock().getMaterial() != Material2.AIR) {
						this.storage(by).setBlockState(bx, by & 15, bz, state);
					}
				}
			}
		}
	}

	private ExtendedBlockStorage2 storage(int y) {
		ExtendedBlockStorage2 storage = this.storageArrays[y >> 4];
		if (storage == null) {
			storage = this.storageArrays[y >> 4] = new ExtendedBlockStorage2(y >> 4 << 4, true);
		}
		return storage;
	}

	public World getWorld() {
		return this.world;
	}

	public boolean isAtPosition(int x, int z) {
		return x == this.xPosition && z == this.zPosition;
	}

	public boolean isAtLocation(int x, int z) {
		return this.isAtPosition(x, z);
	}

	public ChunkPos getChunkCoords() {
		return new ChunkPos(this.xPosition, this.zPosition);
	}

	public BlockState getBlockState(BlockPos2 pos) {
		int y = pos.getY();
		if (y >= 0 && y >> 4 < this.storageArrays.length && this.storageArrays[y >> 4] != null) {
			return this.storageArrays[y >> 4].getBlockState(pos.getX() & 15, y & 15, pos.getZ() & 15);
		}
		return Blocks2.AIR.getDefaultState();
	}

	public Block3 getBlock(BlockPos2 pos) {
		return this.getBlockState(pos).getBlock();
	}

	public Block3 getBlock(int x, int y, int z) {
		return this.getBlock(new BlockPos2(x, y, z));
	}

	public float getBlockDensity(BlockPos2 pos) {
		return 0.0F;
	}

	public ExtendedBlockStorage2[] getStorageArrays() {
		return this.storageArrays;
	}

	public void setStorageArrays(ExtendedBlockStorage2[] storageArrays) {
		this.storageArrays = storageArrays;
	}

	public byte[] getBiomeArray() {
		return this.biomeArray;
	}

	public int[] getHeightMap() {
		return this.heightMap;
	}

	public int getHeightValue(int x, int z) {
		return this.heightMap[z << 4 | x];
	}

	public int getHeightAt(int x, int z) {
		return this.getHeightValue(x, z);
	}

	public boolean isAboveHeightMap(BlockPos2 pos) {
		return pos.getY() >= this.getHeightValue(pos.getX() & 15, pos.getZ() & 15);
	}

	public void generateHeightMap() {
	}

	public void generateSkylightMap() {
	}

	public void checkLight(boolean all) {
	}

	public void resetRelightChecks() {
	}

	public void resetTickIndex() {
	}

	public int getOpacity(BlockPos2 pos) {
		return 0;
	}

	/**
	 * Always 15 in this stub, whatever the position or light type, while the host game reads sky
	 * or block light from the section storage.
	 */
	public int getLightFor(BlockPos2 pos, int lightType) {
		return 15;
	}

	public int getLightLevel(LightType type, BlockPos2 pos) {
		return 15;
	}

	public void setLightValue(LightType type, BlockPos2 pos, int lightValue) {
	}

	public int getLightValue(BlockPos2 pos) {
		return 15;
	}

	/**
	 * Subtracts from a fixed 15 in this stub, while the host game subtracts from the stored sky
	 * light and takes the larger of that and the block light.
	 */
	public int getLightSubtracted(BlockPos2 pos, int amount) {
		return 15 - amount;
	}

	/**
	 * This seed mix differs from the host game's, which also uses the squares of the chunk
	 * coordinates and ends with an XOR with the seed.
	 */
	public Random createRandom(long seed) {
		return new Random(seed + this.xPosition * 4987142L + this.zPosition * 5947611L);
	}

	public List[] getEntityLists() {
		return this.entityLists;
	}

	/**
	 * Every entity goes into the lowest section's list in this stub, while the host game picks the
	 * list from the entity's height and records the chunk coordinates on the entity.
	 */
	public void addEntityToChunk(Entity2 entity) {
		this.entityLists[0].add(entity);
	}

	public void addEntity(Entity2 entity) {
		this.addEntityToChunk(entity);
	}

	public void removeEntity(Entity2 entity) {
		for (List list : this.entityLists) {
			list.remove(entity);
		}
	}

	public void removeEntityAtIndex(Entity2 entity, int index) {
		if (index >= 0 && index < this.entityLists.length) {
			this.entityLists[index].remove(entity);
		}
	}

	/**
	 * Adds nothing to the list, so entity lookups through this stub find nothing, unlike the host
	 * game, which collects matching entities from the sections the box covers.
	 */
	public void getEntitiesOfType(Class entityType, AxisAlignedBB2 box, List listToFill, Predicate filter) {
	}

	public void getEntitiesInBounds(Entity2 excluded, AxisAlignedBB2 box, List listToFill, Predicate filter) {
	}

	public Map getTileEntityMap() {
		return this.tileEntityMap;
	}

	/**
	 * The create type is ignored, so a missing tile entity stays null in this stub, while the host
	 * game can create one on the spot.
	 */
	public BlockEntity getTileEntity(BlockPos2 pos, TileEntityCreateType createType) {
		return (BlockEntity) this.tileEntityMap.get(pos);
	}

	public void addTileEntity(BlockPos2 pos, BlockEntity tileEntity) {
		this.tileEntityMap.put(pos, tileEntity);
	}

	public void addTileEntityToWorld(BlockEntity tileEntity) {
	}

	public void removeTileEntity(BlockPos2 pos) {
		this.tileEntityMap.remove(pos);
	}

	public void onUnload() {
		this.loaded = false;
	}

	public void onChunkUnloaded() {
		this.onUnload();
	}

	public boolean isChunkLoadedFlag() {
		return this.loaded;
	}

	public boolean isEmpty() {
		return false;
	}

	public boolean isAreaLoaded(int startY, int endY) {
		return true;
	}

	public boolean isPopulated() {
		return this.populated;
	}

	public boolean isGenerated() {
		return this.generated;
	}

	public void populate() {
		this.populated = true;
	}

	public void populateNeighbors(ChunkProvider provider, ChunkProvider generator, int x, int z) {
		this.populated = true;
	}

	public void markDirty() {
		this.dirty = true;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public void setNeedsSave(boolean needsSave) {
		this.dirty = needsSave;
	}

	public boolean shouldSave(boolean saveAnyway) {
		return this.dirty || saveAnyway;
	}

	public long getInhabitedTime() {
		return this.inhabitedTime;
	}

	public void setInhabitedTime(long inhabitedTime) {
		this.inhabitedTime = inhabitedTime;
	}

	public void setLastSaveTime(long time) {
	}

	public void setHeightMap(int[] heightMap) {
		System.arraycopy(heightMap, 0, this.heightMap, 0, Math.min(heightMap.length, this.heightMap.length));
	}

	public void fillChunk(byte[] data, int primaryBitMask, boolean fullChunk) {
	}

	public void setBiomeArray(byte[] biomes) {
		System.arraycopy(biomes, 0, this.biomeArray, 0, Math.min(biomes.length, this.biomeArray.length));
	}

	public void setGenerated(boolean generated) {
		this.generated = generated;
	}

	public void setChunkLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isLoaded() {
		return this.loaded;
	}

	public BiomeRandomFeature getRandomPlant(java.util.Random rand, BlockPos2 pos) {
		return this.world.getBiome(pos).getSpawnTemp(rand, pos);
	}
}
