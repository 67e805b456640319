/*
 * Client-side world that records every entity received from the server in trackedEntities and
 * queues any that could not be placed in pendingEntities. Each updateTick retries up to ten of
 * those, unloads queued chunks and ticks up to ten active chunks not yet ticked in the current
 * round. Chunks live in a ChunkCache2 that updateChunk creates or drops entries in.
 * onEntityRemoved, removeEntity and removeFromTracking keep the two sets consistent with the base
 * world's lists, and addCrashDetails attaches four lazy detail callables.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Random;
import java.util.Set;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.optifine.FileUploadThread;
import net.minecraft.optifine.RangeInt;

public class WorldClient2 extends World
{
   private ChunkCache2 chunkProvider;
   /**
    * Entities waiting to be added again; filled when addEntity fails or a living tracked entity is
    * removed, and drained by updateTick and removeFromTracking.
    */
   final Set pendingEntities;
	final GameClient minecraft;
   /**
    * Every entity handed to addEntity or addEntityWithId; it is dropped on explicit removal or
    * when the entity dies.
    */
   final Set trackedEntities = Sets.newHashSet();
   private ClientPlayHandler connection;
   /**
    * Active chunk positions already ticked in the current round of loadNearbyChunks.
    */
   private final Set loadedChunkCoords;


/**
 * Empty body, so the dirty-marking calls in setBlockState and updateChunk have no effect in this
 * class.
 */
public void
      markBlocksDirty(int x1, int y1, int z1, int x2, int y2, int z2)
{ ; }

@Override
public void updateTick()
{
   super.updateTick();
   // Total time always advances, while world time advances only when the game rule is on.
   this.setTotalWorldTime(this.getTotalWorldTime() + 1L);

   if (this.getGameRules().getBoolean(FileUploadThread.H(TextScrambler.unscramble("")))){
      this.setWorldTime(this.getWorldTime() + 1L);
   }

   this.profiler.beginSection(GuiSlot.e(RangeInt.e("")));
   int i;

   // At most ten pending entities are retried per tick; each is removed from the set before the
   // retry, and any already loaded is skipped.
   for (i = 0; i < 10 && !this.pendingEntities.isEmpty(); ++i)
{      Entity2 entity = (Entity2)this.pendingEntities.iterator().next();
      this.pendingEntities.remove(entity);
   {
         if (!this.loadedEntities.contains(entity))
   {
            this.addEntity(entity);
         }
      }
   }

   this.profiler.switchSection(FileUploadThread.H(TextScrambler.unscramble("")));
   // Queued chunk unloads run before loadNearbyChunks, so the chunks they remove are not ticked in
   // this round.
   this.chunkProvider.unloadQueuedChunks();
   this.profiler.switchSection(GuiSlot.e(RangeInt.e("")));
   this.loadNearbyChunks();
   this.profiler.endSection();
}

@Override
public void sendPlayerPacket(){
   // Closes the network channel with a text reason.
   this.connection.getNetManager().closeChannel(new ConstantTextValue(FileUploadThread.H(TextScrambler.unscramble(""))));
};

@Override
public void playSound(double x, double y, double z, String soundName, float volume, float pitch, boolean distanceDelay)
{
   double d0 = this.minecraft.getRenderManager().distanceSqToCamera(x, y, z);

   OverlayLayer2 positionedSoundRecord = new OverlayLayer2(new ResourceLocation2(soundName), volume, pitch, (float)x, (float)y, (float)z);

   // Sounds more than 10 units away (squared distance over 100) are delayed by distance / 2 ticks,
   // e.g. 40 units gives d0 = 1600, d1 = 1.0 and a delay of 20.
   if (distanceDelay && d0 > 100.0D)
   {
      double d1 = Math.sqrt(d0) / 40.0D;
      this.minecraft.getSoundManager().playSoundDelayed(positionedSoundRecord, (int)(d1 * 20.0D));
   }
   else
   {
      this.minecraft.getSoundManager().playSound(positionedSoundRecord);
   }
};

	public void removeDeadEntities()
	{
	   // Entities queued for unloading leave the loaded list first, are handed to their chunk when
	   // addToChunk is set and the chunk is available, and then get the removal callback.
	   this.loadedEntities.removeAll(this.unloadedEntities);
	   int k;
	   Entity2 entity;
	   int i, j;

	   for (i = 0; i < this.unloadedEntities.size(); ++i)
	   {
	      entity = (Entity2)this.unloadedEntities.get(i);
	      j = entity.chunkX;
	      k = entity.chunkZ;

	      if (entity.addToChunk && this.isChunkAvailable(j, k, true))
	      {
	         this.getChunkFromChunkCoords(j, k).addEntityToChunk(entity);
	      }
	   }

	   for (i = 0; i < this.unloadedEntities.size(); ++i)
	   {
	      this.onEntityRemoved((Entity2)this.unloadedEntities.get(i));
	   }

	   this.unloadedEntities.clear();

	   for (i = 0; i < this.loadedEntities.size(); ++i)
	   {
	      entity = (Entity2)this.loadedEntities.get(i);

	      if (entity.ridingEntity != null)
	      {
	         // A rider stays attached only if its mount is alive and still points back to it;
	         // otherwise both links are cleared.
	         if (!entity.ridingEntity.isDead && entity.ridingEntity.riddenByEntity == entity)
	         {
	            continue;
	         }

	         entity.ridingEntity.riddenByEntity = null;
	         entity.ridingEntity = null;
	      }

	      if (entity.isDead)
	      {
	         j = entity.chunkX;
	         k = entity.chunkZ;

	         if (entity.addToChunk && this.isChunkAvailable(j, k, true))
	         {
	            this.getChunkFromChunkCoords(j, k).addEntityToChunk(entity);
	         }

	         // The post-decrement keeps the index on the element that shifts into the removed
	         // slot.
	         this.loadedEntities.remove(i--);
	         this.onEntityRemoved(entity);
	      }
	   }
	};

	@Override
	protected void clearTileEntities()
	{
	};

	public void setChunkLoader(Scoreboard scoreboardIn)
	{
	   this.scoreboard = scoreboardIn;
	};

	@Override
	public void removeEntity(Entity2 entityIn)
	{
	   super.removeEntity(entityIn);
	   this.trackedEntities.remove(entityIn);
	};

	@Override
	protected void onEntityRemoved(Entity2 entityIn)
	{
	   super.onEntityRemoved(entityIn);

	   // A tracked entity that is still alive goes back to pending so updateTick can add it again;
	   // a dead one is forgotten.
	   if (this.trackedEntities.contains(entityIn))
	   {
	      if (entityIn.isAlive())
	      {
	         this.pendingEntities.add(entityIn);
	      }
	      else
	      {
	         this.trackedEntities.remove(entityIn);
	      }
	   }
	};

	public Entity2 removeEntityById(int entityID)
	{
	   // The id mapping is removed first; an unknown id returns null and changes nothing else.
	   Entity2 entity = (Entity2)this.entitiesById.remove(entityID);

	   if (entity != null)
	   {
	      this.trackedEntities.remove(entity);
	      this.removeEntity(entity);
	   }

	   return entity;
	};

	@Override
	public Entity2 getEntityByID(int id)
	{
	   // The player's own id resolves straight to the client player.
	   return id == this.minecraft.player.getEntityId() ? this.minecraft.player : super.getEntityByID(id);
	};

	@Override
	public boolean addEntity(Entity2 entity)
	{
	   boolean flag = super.addEntity(entity);
	   // The entity is tracked even when the base add fails; it then waits in pending for a retry.
	   this.trackedEntities.add(entity);

	   if (!flag)
	   {
	      this.pendingEntities.add(entity);
	   }
	   else if (entity instanceof AbstractMinecart)
	   {
	      // A minecart that was added successfully starts its WalkSpeedEffect sound.
	      this.minecraft.getSoundManager().playSound(new WalkSpeedEffect((AbstractMinecart)entity));
	   }

	   return flag;
	};

	public void addEntityWithId(int id, Entity2 entityIn)
	{
	   Entity2 entity = this.getEntityByID(id);

	   // Any entity already registered under this id is removed first, so the id maps to a single
	   // entity.
	   if (entity != null)
	   {
	      this.removeEntity(entity);
	   }

	   this.trackedEntities.add(entityIn);
	   entityIn.setEntityId(id);

	   if (!this.addEntity(entityIn))
	   {
	      this.pendingEntities.add(entityIn);
	   }

	   // The id is mapped even when the add failed and the entity waits in pending.
	   this.entitiesById.put(id, entityIn);
	};

	@Override
	protected ChunkProvider createChunkProvider()
   {
	   // Kept in the field so updateTick and updateChunk can reach the cache directly.
	   this.chunkProvider = new ChunkCache2(this);
      return this.chunkProvider;
   }

	public boolean setBlockState(BlockPos2 pos, BlockState newState){
	int i = pos.getX();
		int j = pos.getY();
		int k = pos.getZ();
		this.markBlocksDirty(i, j, k, i, j, k);
		return super.setBlockState(pos, newState, 3);
	}

	@Override
	public void playParticle(double x, double y, double z, double rotationX, double rotationY, double party, CompoundTag parameters){

	     this.minecraft.particleManager.addParticle(new ParticleTextBurst(this, x, y, z, rotationX, rotationY, party, this.minecraft.particleManager, parameters));
	};

	@Override
	public void setWorldTime(long time)
	{
	   // A negative time is stored as its absolute value, e.g. -6000 becomes 6000; Long.MIN_VALUE
	   // stays negative because its negation overflows.
	   if (time < 0L)
	   {
         time = -time;
         this.getGameRules().setGameRule(GuiSlot.e(RangeInt.e("")), FileUploadThread.H(TextScrambler.unscramble("")));
      }
      else
   	{
         this.getGameRules().setGameRule(GuiSlot.e(RangeInt.e("")), FileUploadThread.H(TextScrambler.unscramble("")));
      }

      super.setWorldTime(time);
	};

   /**
    * Loads or unloads the chunk at the given coordinates; unloading also marks its blocks dirty.
    */
    public void updateChunk(int chunkX, int chunkZ, boolean create)
	{
	   if (create)
	   {
	      this.chunkProvider.createChunk(chunkX, chunkZ);
	   }
	   else
	   {
	      this.chunkProvider.dropChunk(chunkX, chunkZ);
	   }

	   if (!create)
	   {
	      // A dropped chunk's box spans 16 columns on each axis and heights 0 to 256, e.g. chunk
	      // (2, -1) covers x 32 to 47 and z -16 to -1.
	      this.markBlocksDirty(chunkX * 16, 0, chunkZ * 16, chunkX * 16 + 15, 256, chunkZ * 16 + 15);
	   }
	};

   /**
    * Plays a sound at the centre of the given block position.
    */
    public void playSoundAt(BlockPos2 pos, String soundName, float volume, float pitch, boolean distanceDelay)
	{
	   this.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, soundName, volume, pitch, distanceDelay);
	};

	public void randomUpdateBlocks(int centerX, int centerY, int centerZ)
	   {
	      int i = 16;
	      Random random = new Random();
    	    ItemStack2 itemstack = this.minecraft.player.getHeldItem();
	      boolean flag = this.minecraft.playerController.getGameType() == ChatComponent.ADVENTURE && itemstack != null && Block3.getBlockFromItem(itemstack.getItem()) == Blocks2.BARRIER;

	      // Each of 1000 samples lies within -15 to +15 of the centre on every axis, since it is
	      // the difference of two nextInt(16) draws.
	      for (int i1 = 0; i1 < 1000; ++i1)
	   	{
	         int j = centerX + this.worldRandom.nextInt(i) - this.worldRandom.nextInt(i);
	         int k = centerY + this.worldRandom.nextInt(i) - this.worldRandom.nextInt(i);
	         int l = centerZ + this.worldRandom.nextInt(i) - this.worldRandom.nextInt(i);
	      BlockPos2 pos = new BlockPos2(j, k, l);
	      BlockState state = this.getBlockState(pos);
	      // Positions come from worldRandom, while the tick itself gets a fresh Random.
	      state.getBlock().randomTick(this, pos, state, random);

	         // Barrier blocks show smoke only in ADVENTURE mode while the player holds the barrier
	         // item.
	         if (flag && state.getBlock() == Blocks2.BARRIER)
	   	{
	            this.spawnParticle(EnumParticleTypes.SMOKE, (double)((float)j + 0.5F), (double)((float)k + 0.5F), (double)((float)l + 0.5F), 0.0D, 0.0D, 0.0D, new int[0]);
	         }
	      }
	   };

	@Override
	protected int getSeaLevel()
	{
	   // Returns the view-distance setting.
	   return this.minecraft.gameSettings.viewDistance;
	};

	@Override
	protected void removeFromTracking(Entity2 entity)
	{
	   super.removeFromTracking(entity);

	   // A removed entity also leaves pending, so updateTick will not add it back.
	   if (this.pendingEntities.contains(entity))
	   {
	      this.pendingEntities.remove(entity);
	   }
	};

	public WorldClient2(ClientPlayHandler netHandler, SpawnConfig settings, int dimension, GraphicsMode graphicsMode, Profiler profilerIn)
{      super(new NullStorageHandler(), new SessionSettings(settings, GuiSlot.e(RangeInt.e(""))), DimensionProvider.createProvider(dimension), profilerIn, true);
	   // These sets are assigned after super returns, so any override that the super constructor
	   // calls would see them as null.
	   this.pendingEntities = Sets.newHashSet();
	   this.minecraft = GameClient.getInstance();
	   this.loadedChunkCoords = Sets.newHashSet();
	   this.connection = netHandler;
	   this.getWorldInfo().setDifficulty(graphicsMode);
	   this.setSpawnLocation(new BlockPos2(8, 64, 8));
	   this.worldAccessors.add(this);
	   // The chunk source is created before the skylight and weather setup that follow it.
	   this.chunkSource = this.createChunkProvider();
	   this.dataRegistry = new TransientDataRegistry();
	   this.calculateInitialSkylight();
	   this.initWeather();
	}

	@Override
	public CrashReport2 addCrashDetails(CrashReport report)
	   {
	      CrashReport2 crashreportcategory = super.addCrashDetails(report);
	   final String crashHead = TextScrambler.unscramble("");
	   final String crashLine1 = RangeInt.e("");
	   final String crashLine2 = TextScrambler.unscramble("");
	      // Each detail is computed only when the report is written, from this world's state at
	      // that moment.
	      crashreportcategory.addLazyDetail(GuiSlot.e(RangeInt.e("")), new LoadedEntitiesDetail(this));
	      crashreportcategory.addLazyDetail(FileUploadThread.H(crashLine2), new UnloadedEntitiesDetail(this));
	      crashreportcategory.addLazyDetail(GuiSlot.e(crashLine1), new PlayerNameDetail(this));
	      crashreportcategory.addLazyDetail(FileUploadThread.H(crashHead), new ChunkProviderDetail(this));
	      return crashreportcategory;
	   }

	   @Override
	   protected void loadNearbyChunks()
	   {
	      super.loadNearbyChunks();
	      // Positions that are no longer active are forgotten, and once every active chunk has
	      // been ticked the round restarts. For example, 25 active chunks are ticked 10, 10 and 5
	      // per call, and the fourth call clears the set and starts over.
	      this.loadedChunkCoords.retainAll(this.activeChunks);

	      if (this.loadedChunkCoords.size() == this.activeChunks.size())
	      {
	         this.loadedChunkCoords.clear();
	      }

	      int i = 0;

	      for (Object element : this.activeChunks)
	   	{
	         ChunkPos chunkcoordintpair = (ChunkPos)element;

	         if (!this.loadedChunkCoords.contains(chunkcoordintpair))
	      	{
	            int j = chunkcoordintpair.chunkX * 16;
	            int k = chunkcoordintpair.chunkZ * 16;
	            this.profiler.beginSection(GuiSlot.e(TextScrambler.unscramble("")));
	      	Chunk chunk = this.getChunkFromChunkCoords(chunkcoordintpair.chunkX, chunkcoordintpair.chunkZ);
	            this.tickChunk(j, k, chunk);
	            this.profiler.endSection();
	            this.loadedChunkCoords.add(chunkcoordintpair);
	            ++i;

	            // The per-call cap of ten limits how many chunks are ticked in one world tick.
	            if (i >= 10)
	         {
	               return;
	            }
	         }
	      }
	   }

	// the names the client handler uses for these
	public void loadChunk(int chunkX, int chunkZ, boolean create) {
		this.updateChunk(chunkX, chunkZ, create);
	}

	public Entity2 removeEntityFromWorld(int id) {
		return this.removeEntityById(id);
	}

	public void addEntityToWorld(int id, Entity2 entity) {
		this.addEntityWithId(id, entity);
	}
}
