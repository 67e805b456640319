// Stand-in for the host game's world: holds its parts (chunks, entities, info, provider) and answers from them; no game rules.
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public abstract class World implements SpawnQuery {
	public boolean isRemote;
	public final Random rand = new Random();
	public final Random random = this.rand;
	public final Random worldRandom = this.rand;
	public final DimensionProvider provider;
	protected final DimensionProvider worldProvider;
	protected final DimensionProvider tail1;
	public final Profiler profiler;
	protected SessionSettings worldInfo;
	protected final StorageHandler saveHandler;
	protected DataRegistry saveHandler2;
	protected DataRegistry storage;
	protected Scoreboard scoreboardSync = new Scoreboard();
	protected Scoreboard scoreboard = this.scoreboardSync;
	protected BlockClusterManager clusterManager;
	protected ChunkProvider chunkSource;
	public ChunkProvider chunkProvider;
	public final ConfigStore gameRules = new ConfigStore();
	public final List playerEntities = Lists.newArrayList();
	public final List loadedEntityList = Lists.newArrayList();
	public final List loadedEntities = this.loadedEntityList;
	protected final List unloadedEntities = Lists.newArrayList();
	public final List loadedTileEntityList = Lists.newArrayList();
	protected final List worldAccessors = Lists.newArrayList();
	protected final Map entitiesById = Maps.newHashMap();
	protected final Set activeChunks = Sets.newHashSet();
	protected final WorldBorder2 worldBorder;
	protected DataRegistry dataRegistry;
	public boolean ignoreSaving;
	protected boolean findingSpawn;
	protected boolean scheduledUpdatesAreImmediate;
	protected boolean spawnHostileMobs = true;
	protected boolean spawnPeacefulMobs = true;
	protected int updateLCG = new Random().nextInt();
	protected float prevRain;
	protected float rainingStrength;
	protected float prevThunder;
	protected float thunderingStrength;
	private int skylightSubtracted;
	private BlockPos2 spawnPoint = new BlockPos2(0, 64, 0);
	private final Map blockStates = Maps.newHashMap();
	private final Map tileEntities = Maps.newHashMap();

	protected World(StorageHandler saveHandler, SessionSettings info, DimensionProvider provider, Profiler profiler, boolean isRemote) {
		this.saveHandler = saveHandler;
		this.worldInfo = info;
		this.provider = provider;
		this.worldProvider = provider;
		this.tail1 = provider;
		this.profiler = profiler;
		this.isRemote = isRemote;
		this.worldBorder = provider == null ? null : provider.createTeleporter();
	}

	protected abstract ChunkProvider createChunkProvider();

	protected int getTickRange() {
		return 0;
	}

	public World initWorld() {
		return this;
	}

	public void initialize(SpawnConfig settings) {
	}

	public void tick() {
		this.updateWeather();
	}

	public void updateTick() {
	}

	protected void doTick() {
	}

	protected void tickChunks() {
	}

	protected void updateWeather() {
		this.prevRain = this.rainingStrength;
		this.prevThunder = this.thunderingStrength;
	}

	public void updateSleepingState() {
	}

	public void sendPlayerPacket() {
	}

	protected void loadNearbyChunks() {
	}

	protected void calculateInitialSkylight() {
	}

	protected void initWeather() {
	}

	public void findSafeSpawn() {
	}

	public boolean isChunkGenerationEnabled() {
		return this.findingSpawn;
	}

	protected BlockPos2 findSafeSpawnAt(BlockPos2 pos) {
		return this.getTopSolidOrLiquidBlock(pos);
	}

	protected void generateInitialSpawn() {
	}

	protected void loadLightAndBorder() {
	}

	public void checkSessionLock() {
	}

	protected void saveLevel() {
	}

	public boolean tickUpdates(boolean runAllPending) {
		return false;
	}

	protected int getSeaLevel() {
		return 63;
	}

	// blocks

	@Override
	public BlockState getTile(BlockPos2 pos) {
		return this.getBlockState(pos);
	}

	/**
	 * Reads a map of positions that have been set and gives air for any other position; the host
	 * game reads the state from the loaded chunk.
	 */
	public BlockState getBlockState(BlockPos2 pos) {
		BlockState state = (BlockState) this.blockStates.get(pos);
		return state != null ? state : Blocks2.AIR.getDefaultState();
	}

	/**
	 * The flags are ignored: this stub only stores the state, while the host game also updates
	 * light and notifies neighbours and clients as the flags say.
	 */
	public boolean setBlockState(BlockPos2 pos, BlockState state, int flags) {
		if (!this.isValidPosition(pos)) {
			return false;
		}
		this.blockStates.put(pos, state);
		return true;
	}

	public boolean setBlockState(BlockPos2 pos, BlockState state) {
		return this.setBlockState(pos, state, 3);
	}

	public boolean setBlockStateClient(BlockPos2 pos, BlockState state) {
		return this.setBlockState(pos, state, 3);
	}

	public boolean setBlockToAir(BlockPos2 pos) {
		return this.setBlockState(pos, Blocks2.AIR.getDefaultState(), 3);
	}

	public boolean removeBlock(BlockPos2 pos) {
		return this.setBlockToAir(pos);
	}

	public boolean destroyBlock(BlockPos2 pos, boolean dropBlock) {
		return this.setBlockToAir(pos);
	}

	public boolean isAirBlock(BlockPos2 pos) {
		return this.getBlockState(pos).getBlock().getMaterial() == Material2.AIR;
	}

	@Override
	public boolean canSpawnAt(BlockPos2 pos) {
		return this.isAirBlock(pos);
	}

	public boolean isValidPosition(BlockPos2 pos) {
		return pos.getY() >= 0 && pos.getY() < 256;
	}

	/**
	 * Checks only the 0 to 255 height range; the host game also needs the chunk that holds the
	 * position to be loaded.
	 */
	public boolean isBlockLoaded(BlockPos2 pos) {
		return this.isValidPosition(pos);
	}

	public boolean isPositionLoaded(BlockPos2 pos) {
		return this.isBlockLoaded(pos);
	}

	public boolean isAreaLoaded(BlockPos2 pos) {
		return this.isBlockLoaded(pos);
	}

	public boolean isAreaLoaded(BlockPos2 pos, int radius) {
		return this.isBlockLoaded(pos);
	}

	public boolean isAreaLoaded(BlockPos2 from, BlockPos2 to) {
		return this.isBlockLoaded(from) && this.isBlockLoaded(to);
	}

	public boolean isAreaLoaded(StructureBoundingBox2 box) {
		return true;
	}

	public boolean isBlockModifiable(PlayerEntity player, BlockPos2 pos) {
		return true;
	}

	public boolean canMineBlock(PlayerEntity player, BlockPos2 pos) {
		return true;
	}

	public boolean canBlockBePlaced(Block3 block, BlockPos2 pos, boolean skipCollisionCheck, EnumFacing2 side, Entity2 entity, ItemStack2 stack) {
		return this.getBlockState(pos).getBlock().isReplaceableAt(this, pos);
	}

	public boolean canPlaceBlock(Block3 block, BlockPos2 pos, boolean skipCollisionCheck, EnumFacing2 side, Entity2 entity, ItemStack2 stack) {
		return this.canBlockBePlaced(block, pos, skipCollisionCheck, side, entity, stack);
	}

	public void setBlock(Block3 block, BlockPos2 pos, Random rand) {
		this.setBlockState(pos, block.getDefaultState(), 2);
	}

	public void triggerUpdate(Block3 block, BlockPos2 pos, Random rand) {
	}

	public boolean tryBreakBlock(PlayerEntity player, BlockPos2 pos, EnumFacing2 side) {
		return false;
	}

	public boolean extinguishFire(PlayerEntity player, BlockPos2 pos, EnumFacing2 side) {
		return false;
	}

	public void notifyNeighborsOfStateChange(BlockPos2 pos, Block3 block) {
	}

	public void notifyNeighbors(BlockPos2 pos, Block3 block) {
	}

	public void notifyNeighborsExcept(BlockPos2 pos, Block3 block, EnumFacing2 skipSide) {
	}

	public void notifyBlock(BlockPos2 pos, Block3 block) {
	}

	public void updateComparatorOutputLevel(BlockPos2 pos, Block3 block) {
	}

	public void markBlockForUpdate(BlockPos2 pos) {
	}

	public void markBlockForUpdate(BlockPos2 pos, boolean notify) {
	}

	public void markBlockForUpdate(BlockPos2 from, BlockPos2 to) {
	}

	public void markPosForUpdate(BlockPos2 from, BlockPos2 to) {
	}

	public void markBlockDirty(BlockPos2 pos) {
	}

	public void markBlockRangeForRenderUpdate(BlockPos2 from, BlockPos2 to) {
	}

	public void markBlockRangeForRenderUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
	}

	public void invalidateBlockReceiveRegion(int x1, int y1, int z1, int x2, int y2, int z2) {
	}

	public void scheduleUpdate(BlockPos2 pos, Block3 block, int delay) {
	}

	public void scheduleUpdate(BlockPos2 pos, Block3 block, int delay, int priority) {
	}

	public void scheduleBlockUpdate(BlockPos2 pos, Block3 block, int delay) {
		this.scheduleUpdate(pos, block, delay);
	}

	public void scheduleBlockUpdate(BlockPos2 pos, Block3 block, int delay, int priority) {
		this.scheduleUpdate(pos, block, delay, priority);
	}

	public void scheduleBlockUpdateWithPriority(BlockPos2 pos, Block3 block, int delay, int priority) {
		this.scheduleUpdate(pos, block, delay, priority);
	}

	public boolean isUpdateScheduled(BlockPos2 pos, Block3 block) {
		return false;
	}

	public boolean isBlockTickScheduled(BlockPos2 pos, Block3 block) {
		return this.isUpdateScheduled(pos, block);
	}

	public List getPendingTicks(StructureBoundingBox2 box, boolean remove) {
		return null;
	}

	public List getPendingTicksInChunk(Chunk chunk, boolean remove) {
		return null;
	}

	public List getPendingTicks(Chunk chunk, boolean remove) {
		return this.getPendingTicksInChunk(chunk, remove);
	}

	public void addBlockEvent(BlockPos2 pos, Block3 block, int eventID, int eventParam) {
	}

	// tile entities

	public BlockEntity getTileEntity(BlockPos2 pos) {
		return (BlockEntity) this.tileEntities.get(pos);
	}

	public BlockEntity getBlockEntity(BlockPos2 pos) {
		return this.getTileEntity(pos);
	}

	@Override
	public BlockEntity getTileState(BlockPos2 pos) {
		return this.getTileEntity(pos);
	}

	public void setTileEntity(BlockPos2 pos, BlockEntity tileEntity) {
		if (tileEntity == null) {
			this.removeTileEntity(pos);
		} else {
			this.tileEntities.put(pos, tileEntity);
			this.loadedTileEntityList.add(tileEntity);
		}
	}

	public void removeTileEntity(BlockPos2 pos) {
		this.loadedTileEntityList.remove(this.tileEntities.remove(pos));
	}

	protected void clearTileEntities() {
		this.tileEntities.clear();
		this.loadedTileEntityList.clear();
	}

	// power

	public boolean isBlockPowered(BlockPos2 pos) {
		return false;
	}

	public boolean isSidePowered(BlockPos2 pos, EnumFacing2 side) {
		return false;
	}

	public int getRedstonePower(BlockPos2 pos, EnumFacing2 side) {
		return 0;
	}

	public int getIndirectPower(BlockPos2 pos) {
		return 0;
	}

	@Override
	public int countByType(BlockPos2 pos, EnumFacing2 side) {
		return 0;
	}

	public boolean isSideSolid(BlockPos2 pos, boolean defaultValue) {
		return isSideSolid(this, pos);
	}

	// static helpers on a block access

	public static boolean isSideSolid(SpawnQuery access, BlockPos2 pos) {
		return access.getTile(pos).getBlock().isNormalCube();
	}

	public static boolean doesBlockHaveSolidTopSurface(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean hasSolidTopSurface(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean hasSolidSupport(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean hasSupport(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean isSolidAt(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean isSoil(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean isValidSpawn(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public static boolean isAirAt(SpawnQuery access, BlockPos2 pos) {
		return access.getTile(pos).getBlock().getMaterial() == Material2.AIR;
	}

	public static boolean isFreeSpace(SpawnQuery access, BlockPos2 pos) {
		return isAirAt(access, pos);
	}

	public static boolean isBlockLoaded(World world, BlockPos2 pos) {
		return world.isBlockLoaded(pos);
	}

	// heights and light

	public int getHeight() {
		return 256;
	}

	public int getActualHeight() {
		return 256;
	}

	public int getBeaconRange() {
		return 256;
	}

	/**
	 * Always at getSeaLevel(), 63 here, whatever blocks stand in the column; the host game gives
	 * the top of the column from the chunk's height map.
	 */
	public BlockPos2 getHeight(BlockPos2 pos) {
		return new BlockPos2(pos.getX(), this.getSeaLevel(), pos.getZ());
	}

	public BlockPos2 getTopSolidOrLiquidBlock(BlockPos2 pos) {
		return this.getHeight(pos);
	}

	public BlockPos2 getTopSolidBlock(BlockPos2 pos) {
		return this.getHeight(pos);
	}

	public BlockPos2 getTopSolidPos(BlockPos2 pos) {
		return this.getHeight(pos);
	}

	public BlockPos2 getTopBlockPos(BlockPos2 pos) {
		return this.getHeight(pos);
	}

	public BlockPos2 getPrecipitationHeight(BlockPos2 pos) {
		return this.getHeight(pos);
	}

	public Block3 getGroundAboveSeaLevel(BlockPos2 pos) {
		return this.getBlockState(this.getHeight(pos).south()).getBlock();
	}

	public Block3 getGroundBlock(BlockPos2 pos) {
		return this.getGroundAboveSeaLevel(pos);
	}

	public boolean canSeeSky(BlockPos2 pos) {
		return true;
	}

	/**
	 * Always full light, 15, in this stub; the host game works the light out from the sky and
	 * block light around the position.
	 */
	public int getLightLevel(BlockPos2 pos) {
		return 15;
	}

	public int getLightAt(BlockPos2 pos) {
		return this.getLightLevel(pos);
	}

	public int getLightFromNeighbors(BlockPos2 pos) {
		return this.getLightLevel(pos);
	}

	public float getLightBrightness(BlockPos2 pos) {
		return 1.0F;
	}

	/**
	 * Sky light is fixed at 15 and block light is just minBlockLight, so with 0 this gives 15 <<
	 * 20 = 15728640; the host game packs the real levels and takes at least minBlockLight for
	 * block light.
	 */
	@Override
	public int countAt(BlockPos2 pos, int minBlockLight) {
		return 15 << 20 | minBlockLight << 4;
	}

	public int getSkylightSubtracted() {
		return this.skylightSubtracted;
	}

	public void setSkylightSubtracted(int value) {
		this.skylightSubtracted = value;
	}

	public int calculateSkylightSubtracted(float partialTicks) {
		return this.skylightSubtracted;
	}

	// biomes

	public Biome getBiome(BlockPos2 pos) {
		// Always null in this stub; the host game gives the biome of the chunk column at the
		// position.
		return null;
	}

	public Biome getBiomeAt(BlockPos2 pos) {
		return this.getBiome(pos);
	}

	@Override
	public Biome getSpawnList(BlockPos2 pos) {
		return this.getBiome(pos);
	}

	public BiomeSource getBiomeProvider() {
		return this.provider == null ? null : this.provider.getSkyRenderer();
	}

	public BiomeSource getWorldChunkManager() {
		return this.getBiomeProvider();
	}

	// chunks

	public Chunk getChunk(int chunkX, int chunkZ) {
		return this.chunkSource == null ? null : this.chunkSource.provideChunk(chunkX, chunkZ);
	}

	public Chunk getChunk(BlockPos2 pos) {
		return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	public Chunk getChunkFromBlockCoords(BlockPos2 pos) {
		return this.getChunk(pos);
	}

	public Chunk getChunkFromChunkCoords(int chunkX, int chunkZ) {
		return this.getChunk(chunkX, chunkZ);
	}

	protected boolean isChunkAvailable(int chunkX, int chunkZ, boolean allowEmpty) {
		return this.chunkSource != null && this.chunkSource.isChunkLoaded(chunkX, chunkZ);
	}

	public ChunkProvider getChunkProvider() {
		return this.chunkSource;
	}

	protected void tickChunk(int chunkX, int chunkZ, Chunk chunk) {
	}

	protected void tickChunkArea(int chunkX, int chunkZ, Chunk chunk) {
		this.tickChunk(chunkX, chunkZ, chunk);
	}

	public boolean isSpawnChunk(int chunkX, int chunkZ) {
		return false;
	}

	// entities

	public boolean spawnEntityInWorld(Entity2 entity) {
		// Always adds the entity and returns true; the host game refuses an entity whose chunk is
		// not loaded (players aside) and also puts the entity into that chunk.
		this.onEntityAdded(entity);
		this.loadedEntityList.add(entity);
		if (entity instanceof PlayerEntity) {
			this.playerEntities.add(entity);
		}
		return true;
	}

	public boolean spawnEntity(Entity2 entity) {
		return this.spawnEntityInWorld(entity);
	}

	public boolean addWeatherEffect(Entity2 entity) {
		return true;
	}

	public void removeEntity(Entity2 entity) {
		this.loadedEntityList.remove(entity);
		this.playerEntities.remove(entity);
		this.onEntityRemoved(entity);
	}

	protected void removeFromTracking(Entity2 entity) {
		this.removeEntity(entity);
	}

	public void removePlayerEntityDangerously(Entity2 entity) {
		this.removeEntity(entity);
	}

	protected void onEntityAdded(Entity2 entity) {
	}

	protected void onEntityRemoved(Entity2 entity) {
	}

	public void updateEntity(Entity2 entity) {
	}

	public void updateEntityWithOptionalForce(Entity2 entity, boolean forceUpdate) {
	}

	public Entity2 getEntityByID(int id) {
		return (Entity2) this.entitiesById.get(id);
	}

	public Entity2 getEntityById(int id) {
		return this.getEntityByID(id);
	}

	public void setEntityState(Entity2 entity, byte state) {
	}

	public List getEntities(Class entityType, Predicate filter) {
		List list = Lists.newArrayList();
		for (Iterator it = this.loadedEntityList.iterator(); it.hasNext();) {
			Object entity = it.next();
			if (entityType.isInstance(entity) && filter.apply(entity)) {
				list.add(entity);
			}
		}
		return list;
	}

	public List getPlayers(Class playerType, Predicate filter) {
		List list = Lists.newArrayList();
		for (Iterator it = this.playerEntities.iterator(); it.hasNext();) {
			Object player = it.next();
			if (playerType.isInstance(player) && filter.apply(player)) {
				list.add(player);
			}
		}
		return list;
	}

	/**
	 * Every box search from here to getEntitiesWithinBox gives a new empty list in this stub; the
	 * host game collects the matching entities from the chunks the box touches.
	 */
	public List getEntities(Class entityType, AxisAlignedBB2 box, Predicate filter) {
		return Lists.newArrayList();
	}

	public List getEntities(Entity2 excluded, AxisAlignedBB2 box, Predicate filter) {
		return Lists.newArrayList();
	}

	public List getEntitiesWithinAABB(Class entityType, AxisAlignedBB2 box) {
		return Lists.newArrayList();
	}

	public List getEntitiesWithinAABB(Class entityType, AxisAlignedBB2 box, Predicate filter) {
		return Lists.newArrayList();
	}

	public List getEntitiesWithinAABBExcludingEntity(Entity2 excluded, AxisAlignedBB2 box) {
		return Lists.newArrayList();
	}

	public List getEntitiesWithinBox(Class entityType, AxisAlignedBB2 box, Predicate filter) {
		return Lists.newArrayList();
	}

	public List getEntitiesWithinBox(Entity2 excluded, AxisAlignedBB2 box) {
		return Lists.newArrayList();
	}

	public boolean checkBlockCollision(AxisAlignedBB2 box) {
		return false;
	}

	/**
	 * Null here; the host game returns the nearest player within the distance, or at any distance
	 * when the distance is negative.
	 */
	public PlayerEntity getClosestPlayer(double x, double y, double z, double distance) {
		return null;
	}

	public PlayerEntity getClosestPlayerToEntity(Entity2 entity, double distance) {
		return null;
	}

	public boolean isPlayerWithinRange(double x, double y, double z, double distance) {
		return false;
	}

	/**
	 * Null here; the host game returns the loaded player with that name.
	 */
	public PlayerEntity getPlayerEntityByName(String name) {
		return null;
	}

	/**
	 * Null here, and no block or entity is touched; the host game builds the explosion and carries
	 * it out.
	 */
	public Explosion2 createExplosion(Entity2 entity, double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking) {
		return null;
	}

	public Explosion2 createExplosion(Entity2 entity, double x, double y, double z, float strength, boolean isSmoking) {
		return this.createExplosion(entity, x, y, z, strength, false, isSmoking);
	}

	/**
	 * Always null here; the host game walks the blocks between the two points and returns the
	 * first hit.
	 */
	public RayTraceResult rayTraceBlocks(SpawnLocation from, SpawnLocation to, boolean stopOnLiquid) {
		return null;
	}

	// effects

	public void playSound(double x, double y, double z, String soundName, float volume, float pitch) {
	}

	public void playSound(double x, double y, double z, String soundName, float volume, float pitch, boolean distanceDelay) {
	}

	public void playEvent(PlayerEntity player, int type, BlockPos2 pos, int data) {
	}

	public void playEvent(int type, BlockPos2 pos, int data) {
		this.playEvent(null, type, pos, data);
	}

	public void playAuxSFX(PlayerEntity player, int type, BlockPos2 pos, int data) {
		this.playEvent(player, type, pos, data);
	}

	public void playAuxSFX(int type, BlockPos2 pos, int data) {
		this.playEvent(null, type, pos, data);
	}

	public void playAuxEffect(int type, BlockPos2 pos, int data) {
		this.playAuxSFX(type, pos, data);
	}

	public void playBroadcastEffect(int type, BlockPos2 pos, int data) {
		this.playEvent(type, pos, data);
	}

	public void spawnParticleRanged(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
		this.spawnParticle(type, ignoreRange, x, y, z, xSpeed, ySpeed, zSpeed, params);
	}

	// time, weather, difficulty

	public long getSeed() {
		// Always 0 here, so getSeededRandom depends only on the coordinates; the host game returns
		// the seed held in its world info.
		return 0L;
	}

	/**
	 * Both times are always 0 and their setters do nothing; the host game keeps the times in its
	 * world info.
	 */
	public long getTotalWorldTime() {
		return 0L;
	}

	public void setTotalWorldTime(long time) {
	}

	public long getWorldTime() {
		return 0L;
	}

	public void setWorldTime(long time) {
	}

	public boolean isDaytime() {
		return this.skylightSubtracted < 4;
	}

	/**
	 * Always 0 here; the host game works the angle out from the world time.
	 */
	public float getCelestialAngle(float partialTicks) {
		return 0.0F;
	}

	public float getCelestialAngleRadians(float partialTicks) {
		return this.getCelestialAngle(partialTicks) * (float) Math.PI * 2.0F;
	}

	public float getRainStrength(float partialTicks) {
		return this.prevRain + (this.rainingStrength - this.prevRain) * partialTicks;
	}

	public void setRainStrength(float strength) {
		this.prevRain = strength;
		this.rainingStrength = strength;
	}

	public float getThunderStrength(float partialTicks) {
		return this.prevThunder + (this.thunderingStrength - this.prevThunder) * partialTicks;
	}

	public void setThunderStrength(float strength) {
		this.prevThunder = strength;
		this.thunderingStrength = strength;
	}

	public boolean isRaining() {
		return this.getRainStrength(1.0F) > 0.2F;
	}

	public boolean isRainingAt(BlockPos2 pos) {
		return this.isRaining();
	}

	public boolean isLightningAllowed(BlockPos2 pos) {
		return false;
	}

	public boolean canSpawnLightning() {
		return false;
	}

	public boolean canBlockFreeze(BlockPos2 pos, boolean noWaterAdj) {
		return false;
	}

	public boolean canSnowAt(BlockPos2 pos) {
		return false;
	}

	/**
	 * Always NORMAL here; the host game reads the world's difficulty from its world info.
	 */
	public GraphicsMode getDifficulty() {
		return GraphicsMode.NORMAL;
	}

	public DaylightLevel getDifficultyAt(BlockPos2 pos) {
		return null;
	}

	@Override
	public SpawnCategory getCategory() {
		return SpawnCategory.DEFAULT;
	}

	@Override
	public boolean isPeaceful() {
		return false;
	}

	// world parts

	public SessionSettings getWorldInfo() {
		return this.worldInfo;
	}

	public SessionSettings getSharedState() {
		return this.worldInfo;
	}

	public DataRegistry getStorage() {
		return this.dataStorage();
	}

	public ConfigStore getGameRules() {
		return this.gameRules;
	}

	public WorldBorder2 getWorldBorder() {
		return this.worldBorder;
	}

	public Scoreboard getScoreboard() {
		return this.scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public BlockClusterManager getVillageCollection() {
		return this.clusterManager;
	}

	public StorageHandler getDataManager() {
		return this.saveHandler;
	}

	public BlockPos2 getSpawnPoint() {
		return this.spawnPoint;
	}

	public void setSpawnLocation(BlockPos2 pos) {
		this.spawnPoint = pos;
	}

	private DataRegistry dataStorage() {
		return this.saveHandler2 != null ? this.saveHandler2 : this.storage != null ? this.storage : this.dataRegistry;
	}

	public SavedDataBase loadData(Class type, String name) {
		return this.dataStorage() == null ? null : this.dataStorage().load(type, name);
	}

	public SavedDataBase loadItemData(Class type, String name) {
		return this.loadData(type, name);
	}

	public void setData(String name, SavedDataBase data) {
		if (this.dataStorage() != null) {
			this.dataStorage().register(name, data);
		}
	}

	public void setItemData(String name, SavedDataBase data) {
		this.setData(name, data);
	}

	public CrashReport2 addCrashDetails(CrashReport report) {
		return null;
	}

	public void addCrashInfo(CrashReport report) {
		this.addCrashDetails(report);
	}
	// more names callers use

	public boolean isRemote() {
		return this.isRemote;
	}

	public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
	}

	public void spawnParticle(EnumParticleTypes type, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
	}

	public DaylightLevel getDifficultyForLocation(BlockPos2 pos) {
		return this.getDifficultyAt(pos);
	}

	public DaylightLevel getDaylightLevel(BlockPos2 pos) {
		return this.getDifficultyAt(pos);
	}

	public void sendBlockBreakProgress(int breakerId, BlockPos2 pos, int progress) {
	}

	public boolean isAnyLiquid(AxisAlignedBB2 box) {
		return false;
	}

	public boolean isMaterialInBB(AxisAlignedBB2 box, Material2 material) {
		return false;
	}

	public boolean isMaterialInBox(AxisAlignedBB2 box, Material2 material) {
		return this.isMaterialInBB(box, material);
	}

	public boolean isMaterialInBB(AxisAlignedBB2 box, Material2 material, Entity2 entity) {
		return this.isMaterialInBB(box, material);
	}

	public boolean handleMaterialAcceleration(AxisAlignedBB2 box, Material2 material, Entity2 entity) {
		return false;
	}

	public void playSound(Entity2 entity, String soundName, float volume, float pitch) {
	}

	public void playSoundAtEntity(Entity2 entity, String soundName, float volume, float pitch) {
		this.playSound(entity, soundName, volume, pitch);
	}

	public void playSoundToNearExcept(PlayerEntity player, String soundName, float volume, float pitch) {
	}

	public void playSoundLocal(double x, double y, double z, String soundName, float volume, float pitch, boolean distanceDelay) {
	}

	public void notifyBlockChange(BlockPos2 pos, Block3 block) {
		this.notifyNeighborsOfStateChange(pos, block);
	}

	public void notifyNeighborsOfBlock(BlockPos2 pos, Block3 block) {
		this.notifyNeighborsOfStateChange(pos, block);
	}

	public int getUniqueDataId(String key) {
		return this.dataStorage() == null ? 0 : this.dataStorage().allocateId(key);
	}

	public List getEntitiesInAABBexcluding(Entity2 excluded, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
	}

	public List getEntitiesInAABBExcluding(Entity2 excluded, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
	}

	public List getEntitiesInAABBExcluding(Entity2 excluded, AxisAlignedBB2 box, Predicate filter) {
		return this.getEntities(excluded, box, filter);
	}

	public List getEntitiesInBox(Entity2 excluded, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
	}

	public <T> List<T> getEntitiesOfClass(Class<? extends T> entityType, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABB(entityType, box);
	}

	public List getEntitiesOfType(Class entityType, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABB(entityType, box);
	}

	public List getEntitiesWithin(Class entityType, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABB(entityType, box);
	}

	public Entity2 findNearestEntityWithinAABB(Class entityType, AxisAlignedBB2 box, Entity2 closestTo) {
		return null;
	}

	public Entity2 findNearestEntity(Class entityType, AxisAlignedBB2 box, Entity2 closestTo) {
		return this.findNearestEntityWithinAABB(entityType, box, closestTo);
	}

	/**
	 * Always empty in this stub; the host game returns the boxes of the blocks and entities that
	 * the given box intersects.
	 */
	public List getCollidingBoundingBoxes(Entity2 entity, AxisAlignedBB2 box) {
		return Lists.newArrayList();
	}

	public List getCollisionBoxes(Entity2 entity, AxisAlignedBB2 box) {
		return this.getCollidingBoundingBoxes(entity, box);
	}

	public List getCollidingBoxes(Entity2 entity, AxisAlignedBB2 box) {
		return this.getCollidingBoundingBoxes(entity, box);
	}

	public List getCollidingBoxes(AxisAlignedBB2 box) {
		return Lists.newArrayList();
	}

	public List getCollidingEntities(Entity2 entity, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABBExcludingEntity(entity, box);
	}

	public boolean checkNoEntityCollision(AxisAlignedBB2 box) {
		return true;
	}

	public boolean checkNoEntityCollision(AxisAlignedBB2 box, Entity2 entity) {
		return true;
	}

	public RayTraceResult rayTraceBlocks(SpawnLocation from, SpawnLocation to) {
		return this.rayTraceBlocks(from, to, false);
	}

	public RayTraceResult rayTraceBlocks(SpawnLocation from, SpawnLocation to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		return this.rayTraceBlocks(from, to, stopOnLiquid);
	}

	public float getBlockDensity(SpawnLocation from, AxisAlignedBB2 box) {
		return 0.0F;
	}

	public static boolean isSolidSpace(SpawnQuery access, BlockPos2 pos) {
		return isSideSolid(access, pos);
	}

	public boolean isBlockNormalCube(BlockPos2 pos, boolean defaultValue) {
		return this.getBlockState(pos).getBlock().isNormalCube();
	}

	public PlayerEntity getPlayerEntityByUUID(UUID id) {
		for (Iterator it = this.playerEntities.iterator(); it.hasNext();) {
			PlayerEntity player = (PlayerEntity) it.next();
			if (id.equals(player.getUniqueID())) {
				return player;
			}
		}
		return null;
	}

	public PlayerEntity getPlayerByUuid(UUID id) {
		return this.getPlayerEntityByUUID(id);
	}

	public PlayerEntity getPlayerByOwner(String name) {
		return this.getPlayerEntityByName(name);
	}

	public PlayerEntity getNearestPlayer(Entity2 entity, double distance) {
		return this.getClosestPlayerToEntity(entity, distance);
	}

	public boolean isAnyPlayerWithinRange(int x, int y, int z, double distance) {
		return this.isPlayerWithinRange(x, y, z, distance);
	}

	public int getLightFor(LightType type, BlockPos2 pos) {
		return type.defaultValue;
	}

	public int getCombinedLight(BlockPos2 pos) {
		return this.getCombinedLight(pos, 0);
	}

	public int getCombinedLight(BlockPos2 pos, int minBlockLight) {
		return this.countAt(pos, minBlockLight);
	}

	public void setSpawnPoint(BlockPos2 pos) {
		this.setSpawnLocation(pos);
	}

	public void setLastLightningBolt(int ticks) {
	}

	public boolean setBlockStateDefault(BlockPos2 pos, BlockState state) {
		return this.setBlockState(pos, state, 3);
	}

	public Explosion2 newExplosion(Entity2 entity, double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking) {
		return this.createExplosion(entity, x, y, z, strength, isFlaming, isSmoking);
	}

	public boolean isThundering() {
		return this.getThunderStrength(1.0F) > 0.9F;
	}

	public float getMoonPhaseFactor() {
		return 1.0F;
	}

	public Calendar getCalendar() {
		return Calendar.getInstance();
	}

	public Calendar getCurrentCalendar() {
		return this.getCalendar();
	}

	public Calendar getCurrentDate() {
		return this.getCalendar();
	}

	public Biome getBiomeGenForCoords(BlockPos2 pos) {
		return this.getBiome(pos);
	}

	public BlockPos2 findNearestStructure(String name, BlockPos2 pos) {
		return this.chunkSource == null ? null : this.chunkSource.getNearestStructurePos(this, name, pos);
	}

	public Chunk ensureChunk(BlockPos2 pos) {
		return this.getChunk(pos);
	}

	public boolean addEntity(Entity2 entity) {
		return this.spawnEntityInWorld(entity);
	}

	public void playSoundEffect(double x, double y, double z, String soundName, float volume, float pitch) {
		this.playSound(x, y, z, soundName, volume, pitch);
	}

	public SessionSettings getSessionSettings() {
		return this.worldInfo;
	}

	public String getProviderName() {
		return this.chunkSource == null ? "" : this.chunkSource.getProviderName();
	}

	public String getDebugLoadedEntities() {
		return String.valueOf(this.loadedEntityList.size());
	}

	public void updateAllPlayersSleepingFlag() {
	}

	public Random getSeededRandom(int x, int y, int z) {
		Random random = new Random(this.getSeed() ^ ((x * 31L + y) * 31L + z));
		return random;
	}

	public Random getRandomSeeded(int x, int y, int z) {
		return this.getSeededRandom(x, y, z);
	}

	public BiomeSource getBiomeSource() {
		return this.getBiomeProvider();
	}

	public void playParticle(double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, CompoundTag parameters) {
	}

	public PlayerEntity getClosestPlayer(Entity2 entity, double distance) {
		return this.getClosestPlayerToEntity(entity, distance);
	}

	public float getPartialTime(float partialTicks) {
		return this.getCelestialAngle(partialTicks);
	}

	public static boolean isAirBlock(SpawnQuery access, BlockPos2 pos) {
		return isAirAt(access, pos);
	}

	public boolean setBlockState(BlockPos2 pos, Block3 block) {
		return this.setBlockState(pos, block.getDefaultState(), 3);
	}

	public boolean setBlockToAir(BlockPos2 pos, Block3 air) {
		return this.setBlockToAir(pos);
	}

	// world listeners (the server's player tracker); N added these in place
	private final java.util.List<RenderListener> worldListeners = new java.util.ArrayList<RenderListener>();

	public void addListener(RenderListener listener) {
		this.worldListeners.add(listener);
	}

	public void removeListener(RenderListener listener) {
		this.worldListeners.remove(listener);
	}

	public void addEntity(Entity2 entity, boolean forceUpdate) {
		this.addEntity(entity);
	}

	public boolean matchesAt(BlockPos2 pos) {
		return this.canSeeSky(pos);
	}

	public Random getRandomForRegion(int regionX, int regionZ, int salt) {
		return this.rand;
	}

	public boolean canPlaceBlockAt(Block3 block, BlockPos2 pos, boolean skipCollision, EnumFacing2 side, Entity2 entity, ItemStack2 stack) {
		return true;
	}

	public List getEntitiesWithinAABB(Entity2 excluded, AxisAlignedBB2 box) {
		return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
	}

	public List getEntitiesWithinAABB(Entity2 excluded, AxisAlignedBB2 box, Predicate filter) {
		return this.getEntitiesWithinAABBExcludingEntity(excluded, box);
	}

	public List getEntitiesOfType(Class entityType, AxisAlignedBB2 box, Predicate filter) {
		return this.getEntitiesWithinAABB(entityType, box, filter);
	}

	public void setBlockState(BlockPos2 pos, Block3 block, int delay, int priority) {
		this.scheduleUpdate(pos, block, delay, priority);
	}
}
