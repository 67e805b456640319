/*
 * Server-side world that advances each tick: it runs scheduled block updates, random chunk ticks,
 * weather, mob spawning and sleeping, and pushes the results to nearby players as packets.
 * Scheduled ticks live in the sorted tickQueue, with pendingUpdates as a hash mirror for duplicate
 * checks. tickUpdates moves due entries into toTick and runs them there. Block events use two
 * queues that swap through activeQueueIndex, so events raised while one queue is processed go to
 * the other. The constructor wires the helpers before it creates the chunk source, and doTick
 * fixes the order in which the subsystems run within a tick.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.command.CommandException;
import net.minecraft.optifine.BlockModelUtils;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerWorld extends World implements TaskExecutor
{
    /**
     * Holds a PortalTeleporter, created after the chunk source in the constructor; doTick passes
     * it the total world time so it can drop stale portals.
     */
    private final PortalTeleporter entityTracker;

    /**
     * Holds an EntityTracker; setEntityState sends entity action packets through it to the players
     * tracking an entity.
     */
    private final EntityTracker teleporter;

    public boolean spawnAllowed;

    /**
     * Raw TreeSet with no comparator, so ScheduledTick's natural ordering decides which entry
     * first() returns in tickUpdates; it must always hold the same entries as pendingUpdates.
     */
    private final TreeSet tickQueue;

    /**
     * Used only from doTick, when the spawning game rule is on and the mode is not BOSS.
     */
    private final MobSpawner spawnerManager;

    /**
     * Weighted loot entries handed to BlockClusterFeature together with the count 10 when
     * createBonusChest places the bonus chest.
     */
    private static final List chestLoot = Lists.newArrayList(new GroupEntry[] {new GroupEntry(RegistryEntries.stick, 0, 1, 3, 10), new GroupEntry(
            Block2.getItemFromBlock(Blocks2.planks), 0, 1, 3, 10), new GroupEntry(Block2.getItemFromBlock(Blocks2.log), 0, 1, 3, 10),
            new GroupEntry(RegistryEntries.stone_axe, 0, 1, 1, 3), new GroupEntry(RegistryEntries.wooden_axe, 0, 1, 1, 5),
            new GroupEntry(RegistryEntries.stone_pickaxe, 0, 1, 1, 3), new GroupEntry(RegistryEntries.wooden_pickaxe, 0, 1, 1, 5),
            new GroupEntry(RegistryEntries.apple, 0, 2, 3, 5), new GroupEntry(RegistryEntries.bread, 0, 2, 3, 3),
            new GroupEntry(Block2.getItemFromBlock(Blocks2.log2), 0, 1, 3, 10)});

    /**
     * Always 0 or 1; addBlockEvent appends to this queue, and processBlockEvents flips it with XOR
     * 1 before draining the other one.
     */
    private int activeQueueIndex;

    /**
     * Hash mirror of tickQueue that gives cheap duplicate checks; scheduling adds to both, and
     * draining or removal takes from both.
     */
    private final Set pendingUpdates = Sets.newHashSet();

    private BlockEventQueue[] blockEventQueues;

    private final PlayerChunkMap chunkManager;

    /**
     * Kept in step with entity add and remove callbacks; multipart entity parts go only into
     * entitiesById, never into this map.
     */
    private final Map entitiesByUuid;

    private final MinecraftServer server;

    /**
     * Set by updateSleepingState and cleared by resetSleeping; isSleepingComplete reads it first.
     */
    private boolean allPlayersSleeping;

    /**
     * Same object that the constructor stores in chunkSource, since createChunkProvider both
     * assigns this field and returns it.
     */
    public ServerChunkCache chunkProvider;

    private static final Logger LOGGER = LogManager.getLogger();

    protected final VillageSiege2 villageCollection;

    /**
     * Counts consecutive ticks with no players; tick uses it to stop ticking an empty world.
     */
    private int emptyTicks;

    /**
     * Ticks drained from tickQueue for the current pass of tickUpdates; the list is cleared at the
     * end of that pass.
     */
    private List toTick;

    @Override
    public void updateSleepingState()
    {
        // Reset first, so an empty player list leaves the flag false.
        allPlayersSleeping = false;

        if (!playerEntities.isEmpty())
        {
            int i = 0;
            int j = 0;

            for (PlayerEntity entityplayer : (List<PlayerEntity>) playerEntities)
            {
                if (entityplayer.isSpectator())
                {
                    ++i;
                } else if (entityplayer.isInBed())
                {
                    ++j;
                }
            }

            // Spectators are left out of the total. With 3 players, 1 spectator and 2 in bed, 2 >=
            // 3 - 1 gives true. The j > 0 guard keeps a world of only spectators (0 >= 0) from
            // counting as asleep.
            allPlayersSleeping = j > 0 && j >= playerEntities.size() - i;
        }
    }

    private void processBlockEvents()
    {
        ServerWorld world;

        // Keeps looping as long as processing an event queues new ones, because those land in the
        // other buffer and make it the active, non-empty one.
        while (!this.blockEventQueues[this.activeQueueIndex].isEmpty())
        {
            int i = this.activeQueueIndex;
            // The index is flipped before iterating, so addBlockEvent calls made by handlers go to
            // the other queue and never modify the queue being iterated.
            this.activeQueueIndex ^= 1;

            for (Iterator iterator = blockEventQueues[i].iterator(); iterator.hasNext();)
            {
                TileEntry blockeventdata = ((TileEntry) iterator.next());

                // An event is broadcast to players within 64 blocks in this dimension only when
                // processBlockEvent finds the same block still there and its handler returns true.
                if (this.processBlockEvent(blockeventdata))
                {
                    server.an().sendToAllNear(blockeventdata.getPos().getX(),
                            blockeventdata.getPos().getY(), blockeventdata.getPos().getZ(),
                            64.0D, this.worldProvider.getDimensionId(), new BlockActionPacket(blockeventdata.getPos(),
                                    blockeventdata.getBlock(), blockeventdata.getCount(), blockeventdata.getRange()));
                }
            }

            world = this;
            // The queue is cleared only after iteration, because clearing it inside the loop would
            // break the iterator.
            world.blockEventQueues[i].clear();
        }
    }

    public void saveAllChunks(boolean saveAll, TitleSender progress) throws SpawnDataException
    {
        // Does nothing unless chunkSource reports isLocked().
        if (!chunkSource.isLocked())
            return;

        if (progress != null)
        {
            progress.setTitle(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")));
        }
        // World settings and saved data are written before the chunks.
        applyWorldSettings();

        if (progress != null)
        {
            progress.setSubtitle(BlockModelUtils.e(CommandException.H("")));
        }
        chunkSource.saveChunks(saveAll, progress);

        // After saving, any loaded chunk that chunkManager does not hold is queued for unload;
        // doTick's unloadQueuedChunks later releases them.
        for (Iterator iterator = chunkProvider.getLoadedChunks().iterator(); iterator.hasNext();)
        {
            Chunk chunk = (Chunk) iterator.next();

            if (!chunkManager.hasChunk(chunk.xPosition, chunk.zPosition))
            {
                chunkProvider.queueUnload(chunk.xPosition, chunk.zPosition);
            }
        }
    }

    public void flush()
    {
        saveHandler.flush();
    }

    public PlayerChunkMap getChunkManager()
    {
        return chunkManager;
    }

    protected void createBonusChest()
    {
        BlockClusterFeature worldgenspikes = new BlockClusterFeature(chestLoot, 10);

        // Up to 10 attempts, stopping at the first placement that succeeds.
        for (int i = 0; i < 10; ++i)
        {
            // nextInt(6) - nextInt(6) ranges from -5 to +5, so each try lands within 5 blocks of
            // the stored coordinates on each axis.
            int j = worldInfo.getWidth() + rand.nextInt(6) - rand.nextInt(6);
            int k = worldInfo.getPing() + rand.nextInt(6) - rand.nextInt(6);
            // findSafeSpawnAt picks a height for the column, and up() places the feature one block
            // above it.
            BlockPos2 blockpos = this.findSafeSpawnAt(new BlockPos2(j, 0, k)).up();

            if (worldgenspikes.place(this, rand, blockpos))
            {
                return;
            }
        }
    }

    @Override
    protected ChunkProvider createChunkProvider()
    {
        ChunkLoader2 ichunkloader = saveHandler.getChunkLoader(worldProvider);
        // Stored in the field as well as returned, so chunkProvider and chunkSource share one
        // instance.
        chunkProvider = new ServerChunkCache(this, ichunkloader, worldProvider.createChunkGenerator());
        return chunkProvider;
    }

    @Override
    public void scheduleBlockUpdate(BlockPos2 pos, Block3 blockIn, int delay, int priority)
    {
        ScheduledTick nextticklistentry = new ScheduledTick(pos, blockIn);
        nextticklistentry.setPriority(priority);

        // For blocks whose material is emptyBiome the entry keeps no scheduled time, although the
        // priority is still set above.
        if (blockIn.getMaterial() != Material2.emptyBiome)
        {
            // The due time counts against creation time, which doTick advances by one per tick; a
            // delay of 5 at time 100 is due at 105.
            nextticklistentry.setScheduledTime(delay + worldInfo.getCreationTime());
        }

        // A second request equal to a queued entry is dropped, so the earlier due time wins;
        // unlike scheduleUpdate, this method does not check that the area is loaded.
        if (!pendingUpdates.contains(nextticklistentry))
        {
            pendingUpdates.add(nextticklistentry);
            tickQueue.add(nextticklistentry);
        }
    }

    @Override
    protected int getTickRange()
    {
        return server.an().getMaxPlayers();
    }

    @Override
    public Explosion2 createExplosion(Entity2 entityIn, double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking)
    {
        Explosion2 explosion = new Explosion2(this, entityIn, x, y, z, strength, isFlaming, isSmoking);
        // Affected blocks are worked out before playExplosion runs; false is passed to
        // playExplosion here.
        explosion.calculateAffectedBlocks();
        explosion.playExplosion(false);

        // A non-smoking explosion clears its block list, so the packets below carry no block
        // positions.
        if (!isSmoking)
        {
            explosion.clearAffectedBlockPositions();
        }

        for (PlayerEntity entityplayer : (List<PlayerEntity>) playerEntities)
        {
            // 4096 is 64 squared, so only players within 64 blocks get the packet; their knockback
            // comes from the explosion's per-player map, and Map.get returns null for a player not
            // in it.
            if (entityplayer.getDistanceSq(x, y, z) < 4096.0D)
            {
                ((ServerPlayer) entityplayer).connection.sendPacket(new ExplosionPacket(x, y, z, strength,
                        explosion.getAffectedBlockPositions(), (SpawnLocation) explosion.getPlayerKnockbackMap()
                        .get(entityplayer)));
            }
        }

        return explosion;
    }

    private boolean isSpawnAllowed()
    {
        return server.af();
    }

    public void spawnParticle(EnumParticleTypes particleIn, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArgs)
    {
        // Convenience form with ignoreRange false, which limits delivery to 16 blocks.
        this.spawnParticle(particleIn, false, xCoord, yCoord, zCoord, numberOfParticles, xOffset, yOffset, zOffset, particleSpeed, particleArgs);
    }

    public BlockPos2 getSpawnPoint()
    {
        return this.worldProvider.getSpawnPoint();
    }

    @Override
    public boolean isUpdateScheduled(BlockPos2 pos, Block3 blk)
    {
        // The probe entry is compared against toTick only, the list that tickUpdates fills and
        // clears within one call.
        ScheduledTick nextticklistentry = new ScheduledTick(pos, blk);
        return toTick.contains(nextticklistentry);
    }

    @Override
    public void findSafeSpawn()
    {
        // A light level of zero or below is raised to 64 before the search starts.
        if (worldInfo.getLightLevel() <= 0)
        {
            worldInfo.setLightLevel(64);
        }

        int i = worldInfo.getWidth();
        int j = worldInfo.getPing();
        int k = 0;

        // Random walk while the ground block's material is emptyBiome; each step moves -7 to +7
        // per axis, and the walk is capped at 10000 steps, after which the last position is kept.
        while (getGroundBlock(new BlockPos2(i, 0, j)).getMaterial() == Material2.emptyBiome)
        {
            i += rand.nextInt(8) - rand.nextInt(8);
            j += rand.nextInt(8) - rand.nextInt(8);
            ++k;

            if (k == 10000)
            {
                break;
            }
        }

        // The final coordinates are written back through setWidth and setExperience.
        worldInfo.setWidth(i);
        worldInfo.setExperience(j);
    }

    public boolean isSleepingComplete()
    {
        // Requires the flag from updateSleepingState and a non-remote world.
        if (!allPlayersSleeping || isRemote)
        {
            return false;
        } else
        {
            for (PlayerEntity entityplayer : (List<PlayerEntity>) playerEntities)
            {
                // Any spectator present keeps this false, even though updateSleepingState leaves
                // spectators out of its count.
                if (entityplayer.isSpectator() || !entityplayer.isFullySlept())
                {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    protected void tickChunks()
    {
        super.tickChunks();

        // In BOSS mode chunks only get a light check, with no weather or random ticks.
        if (worldInfo.getMode() == SpawnCategory.BOSS)
        {
            for (Iterator iterator1 = activeChunks.iterator(); iterator1.hasNext();)
            {
                ChunkPos chunkcoordintpair2 = (ChunkPos) iterator1.next();
                getChunkFromChunkCoords(chunkcoordintpair2.chunkX, chunkcoordintpair2.chunkZ).checkLight(false);
            }
        } else
        {
            int i1 = 0;
            int l = 0;

            for (Iterator iterator = activeChunks.iterator(); iterator.hasNext();)
            {
                ChunkPos chunkpos = (ChunkPos) iterator.next();
                ChunkPos chunkcoordintpair = chunkpos;
                // Shifting chunk coordinates by 16 gives the chunk's block origin; chunkX 2
                // becomes x 32.
                int l2 = chunkpos.chunkX * 16;
                int i3 = chunkpos.chunkZ * 16;
                profiler.startSection(BlockModelUtils.e(VariantHolder.xorDecodeA("")));
                Chunk chunk = getChunkFromChunkCoords(chunkcoordintpair.chunkX, chunkcoordintpair.chunkZ);
                tickChunkArea(l2, i3, chunk);
                profiler.endStartSection(DyeRecipes.decodeStringAlt(CommandException.H("")));
                chunk.checkLight(false);
                profiler.endStartSection(BlockModelUtils.e(VariantHolder.xorDecodeA("")));

                // Roughly one chance in 100000 per chunk per tick, and only while it rains and
                // lightning can spawn.
                if (rand.nextInt(100000) == 0 && isRaining() && canSpawnLightning())
                {
                    // Each LCG step multiplies by 3 and adds a constant, and the value is shifted
                    // right by 2. The low 4 bits give the x offset and bits 8 to 11 give the z
                    // offset, both 0 to 15; i = 0x0312 gives x + 2, z + 3.
                    updateLCG = updateLCG * 3 + 1013904223;
                    int i = updateLCG >> 2;
                    BlockPos2 blockpos = findNearbyVillageSpawn(new BlockPos2(l2 + (i & 15), 0, i3 + (i >> 8 & 15)));

                    if (isLightningAllowed(blockpos))
                    {
                        spawnEntityInWorld(new LightningBolt(this, blockpos.getX(), blockpos.getY(),
                                blockpos.getZ()));
                    }
                }

                profiler.endStartSection(DyeRecipes.decodeStringAlt(CommandException.H("")));

                // About one chunk in 16 per tick gets a freeze, snow and rain-fill pass at one
                // random column.
                if (rand.nextInt(16) == 0)
                {
                    updateLCG = updateLCG * 3 + 1013904223;
                    int i2 = updateLCG >> 2;
                    BlockPos2 blockpos2 = getPrecipitationHeight(new BlockPos2(l2 + (i2 & 15), 0, i3 + (i2 >> 8 & 15)));
                    // The block under the precipitation height is the surface block tested for ice
                    // and rain filling; the snow layer goes at the height itself.
                    BlockPos2 blockpos3 = blockpos2.down();

                    if (canSnowAt(blockpos3))
                    {
                        setBlockState(blockpos3, Blocks2.ice.getDefaultState());
                    }

                    if (isRaining() && canBlockFreeze(blockpos2, true))
                    {
                        setBlockState(blockpos2, Blocks2.snow_layer.getDefaultState());
                    }

                    if (isRaining() && getBiome(blockpos3).canRain())
                    {
                        getBlockState(blockpos3).getBlock().fillWithRain(this, blockpos3);
                    }
                }

                profiler.endStartSection(BlockModelUtils.e(VariantHolder.xorDecodeA("")));
                // The integer game rule sets how many random positions are tried per storage
                // section each tick; zero or negative skips random ticks.
                int j1 = getGameRules().getInt(DyeRecipes.decodeStringAlt(CommandException.H("")));
                int j2;

                if (j1 > 0)
                {
                    ExtendedBlockStorage2[] aextendedblockstorage = chunk.getStorageArrays();

                    // Null sections and sections that report no randomly ticking blocks are
                    // skipped.
                    for (int k2 = (aextendedblockstorage = aextendedblockstorage).length, i = 0; i < k2; ++i)
                    {
                        ExtendedBlockStorage2 extendedblockstorage = aextendedblockstorage[i];

                        if (extendedblockstorage != null && extendedblockstorage.needsRandomTick())
                        {
                            for (j2 = 0; j2 < j1; ++j2)
                            {
                                updateLCG = updateLCG * 3 + 1013904223;
                                int k1 = updateLCG >> 2;
                                int l1 = k1 & 15;
                                int i2 = k1 >> 8 & 15;
                                ++i1;
                                // Bits 16 to 19 give the y offset within the 16-high section,
                                // which is added to the section's base y.
                                int j = k1 >> 16 & 15;
                                BlockPos2 blockpos1 = new BlockPos2(l1 + l2, j + extendedblockstorage.getYLocation(), i2 + i3);
                                BlockState iblockstate1 = extendedblockstorage.getBlockState(l1, j, i2);
                                Block3 blk;

                                if ((blk = iblockstate1.getBlock()).getTickRandomly())
                                {
                                    ++l;
                                    blk.randomTick(this, blockpos1, iblockstate1, rand);
                                }
                            }
                        }
                    }
                }

                profiler.endSection();
            }
        }
    }

    protected void resetSleeping()
    {
        // Cleared first, because the wakeUp calls below change player sleep state.
        allPlayersSleeping = false;

        for (PlayerEntity entityplayer : (List<PlayerEntity>) playerEntities)
        {
            if (entityplayer.isInBed())
            {
                entityplayer.wakeUp(false, false, true);
            }
        }

        // Also clears day time and weather state in worldInfo.
        resetDayTime();
    }

    public void spawnParticle(EnumParticleTypes particleIn, boolean ignoreRange, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArgs)
    {
        // One packet is built and sent to every player in range.
        ParticlePacket packet = new ParticlePacket(particleIn, ignoreRange, (float) xCoord, (float) yCoord, (float) zCoord, (float) xOffset, (float) yOffset, (float) zOffset, (float) particleSpeed, numberOfParticles, particleArgs);

        for (int j = 0; j < playerEntities.size(); ++j)
        {
            ServerPlayer entityplayermp = (ServerPlayer) playerEntities.get(j);
            BlockPos2 blockpos = entityplayermp.getPosition();
            double d0 = blockpos.distanceSq(xCoord, yCoord, zCoord);

            // 256 is 16 squared and 65536 is 256 squared: players within 16 blocks always get the
            // packet, and with ignoreRange those up to 256 blocks away do as well.
            if (d0 <= 256.0D || ignoreRange && d0 <= 65536.0D)
            {
                entityplayermp.connection.sendPacket(packet);
            }
        }
    }

    @Override
    public boolean isShutdown()
    {
        return server.aH();
    }

    @Override
    public void scheduleUpdate(BlockPos2 pos, Block3 blockIn, int delay)
    {
        // Priority 0 is the default for this overload.
        this.scheduleUpdate(pos, blockIn, delay, 0);
    }

    @Override
    public void addBlockEvent(BlockPos2 pos, Block3 blockIn, int eventID, int eventParam)
    {
        TileEntry blockeventdata = new TileEntry(pos, blockIn, eventID, eventParam);
        // Scans only the active queue; finding an equal event ends the loop without adding, so
        // duplicate events within one buffer are dropped.
        Iterator iterator = this.blockEventQueues[this.activeQueueIndex].iterator();
        TileEntry blockeventdata1;

        do
        {
            if (!iterator.hasNext())
            {
                this.blockEventQueues[this.activeQueueIndex].add(blockeventdata);
                return;
            }

            blockeventdata1 = ((TileEntry) iterator.next());
        }
        while (!blockeventdata1.equals(blockeventdata));
    }

    protected void applyWorldSettings()
    {
        // The session lock is checked before anything is written; border state is copied into
        // worldInfo so that the save below includes it.
        checkSessionLock();
        worldInfo.setBorderSize(getWorldBorder().getSize());
        worldInfo.setBorderCenterX(getWorldBorder().getCenterX());
        worldInfo.setBorderCenterZ(getWorldBorder().getCenterZ());
        worldInfo.setBorderDamageAmount(getWorldBorder().getDamageAmount());
        worldInfo.setBorderDamage(getWorldBorder().getDamage());
        worldInfo.setBorderWarningDistance(getWorldBorder().getWarningDistance());
        worldInfo.setBorderRadius(getWorldBorder().getRadius());
        worldInfo.setBorderTransitionTarget(getWorldBorder().getTransitionTarget());
        worldInfo.setBorderTransitionTime(getWorldBorder().getTransitionTime());
        saveHandler.writePlayerData(worldInfo, server.an().getPlayerNBT());
        saveHandler2.saveAll();
    }

    public void saveNow()
    {
        // Same isLocked guard as saveAllChunks, but this saves through chunkSource.saveAll without
        // the settings or unload steps.
        if (!chunkSource.isLocked())
            return;

        chunkSource.saveAll();
    }

    @Override
    public void scheduleUpdate(BlockPos2 pos, Block3 blockIn, int delay, int priority)
    {
        ScheduledTick nextticklistentry = new ScheduledTick(pos, blockIn);
        int i = 0;

        // In immediate mode, blocks with a non-empty material skip normal queueing.
        if (this.scheduledUpdatesAreImmediate && blockIn.getMaterial() != Material2.emptyBiome)
        {
            if (blockIn.isTileEntity())
            {
                // Tile entity blocks are ticked at once if the 17-block cube around them (±8) is
                // loaded and the block there is still the same; either way nothing is queued.
                i = 8;

                if (isAreaLoaded(nextticklistentry.position.add(-i, -i, -i), nextticklistentry.position.add(i, i, i)))
                {
                    BlockState iblockstate = getBlockState(nextticklistentry.position);

                    if (iblockstate.getBlock().getMaterial() != Material2.emptyBiome && iblockstate.getBlock() == nextticklistentry.getBlock())
                    {
                        iblockstate.getBlock().updateTick(this, nextticklistentry.position, iblockstate, rand);
                    }
                }

                return;
            }

            // Other blocks in immediate mode are queued with the delay forced to 1.
            delay = 1;
        }

        // i is still 0 here, because only the tile entity branch sets it and that branch returns,
        // so the check covers just the position itself.
        if (isAreaLoaded(pos.add(-i, -i, -i), pos.add(i, i, i)))
        {
            if (blockIn.getMaterial() != Material2.emptyBiome)
            {
                // Time and priority are set only for non-empty material, and duplicates are
                // rejected by the same equality rule as scheduleBlockUpdate.
                nextticklistentry.setScheduledTime(delay + worldInfo.getCreationTime());
                nextticklistentry.setPriority(priority);
            }

            if (!pendingUpdates.contains(nextticklistentry))
            {
                pendingUpdates.add(nextticklistentry);
                tickQueue.add(nextticklistentry);
            }
        }
    }

    @Override
    public List getPendingTicks(StructureBoundingBox2 box, boolean remove)
    {
        List list = null;
        ServerWorld serverworld = this;

        // Pass 0 scans tickQueue; pass 1 scans toTick, with the iterator reset on the first loop
        // iteration of that pass.
        for (int k = 0; k < 2; ++k)
        {
            boolean flag;
            Iterator iterator1;

            if (k == 0)
            {
                iterator1 = tickQueue.iterator();
                flag = true;
            } else
            {
                iterator1 = toTick.iterator();
                if (!toTick.isEmpty()) {
                    LOGGER.debug(BlockModelUtils.e(VariantHolder.xorDecodeA("")) + toTick.size());
                }
                flag = false;
            }

            while (true)
            {
                if (flag)
                {
                    if (iterator1.hasNext())
                    {
                        ScheduledTick nextticklistentry = (ScheduledTick) iterator1.next();
                        BlockPos2 blockpos = nextticklistentry.position;

                        // Only x and z are tested, min inclusive and max exclusive; y is ignored.
                        if (blockpos.getX() >= box.minX && blockpos.getX() < box.maxX && blockpos.getZ() >= box.minZ && blockpos.getZ() < box.maxZ)
                        {
                            // With remove set, matches leave pendingUpdates and the collection
                            // being scanned, so tickQueue and pendingUpdates stay the same size.
                            if (remove)
                            {
                                serverworld.pendingUpdates.remove(nextticklistentry);
                                iterator1.remove();
                            }

                            if (list == null)
                            {
                                list = Lists.newArrayList();
                            }

                            list.add(nextticklistentry);
                        }

                        continue;
                    }
                } else
                {
                    iterator1 = toTick.iterator();
                    flag = true;
                    continue;
                }

                break;
            }
        }

        // Returns null, not an empty list, when nothing matched.
        return list;
    }

    public SpawnListEntry getSpawnListEntryAt(CreatureType creatureType, BlockPos2 pos)
    {
        List list = getChunkProvider().getMobsToSpawn(creatureType, pos);
        // Weighted random pick from the chunk provider's list; null when that list is null or
        // empty.
        return list != null && !list.isEmpty() ? (SpawnListEntry) WeightedRandom2.pick(rand, list) : null;
    }

    public EntityTracker getTeleporter()
    {
        return teleporter;
    }

    private boolean processBlockEvent(TileEntry threeparts)
    {
        BlockState iblockstate = this.getBlockState(threeparts.getPos());
        // Returns false without calling the handler when the block at the position has changed
        // since the event was queued.
        return iblockstate.getBlock() == threeparts.getBlock() ? iblockstate.getBlock().onBlockEventReceived(this, threeparts.getPos(), iblockstate, threeparts.getCount(), threeparts.getRange()) : false;
    }

    @Override
    public ListenableFuture submit(Runnable task)
    {
        return server.a(task);
    }

    @Override
    public boolean spawnEntityInWorld(Entity2 entityIn)
    {
        // Only a successful spawn is announced to players within 512 blocks in this dimension.
        if (super.spawnEntityInWorld(entityIn))
        {
            server.an().sendToAllNear(entityIn.posX, entityIn.posY, entityIn.posZ, 512.0D, worldProvider.getDimensionId(), new VehicleSpawnPacket(entityIn));
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public World initWorld()
    {
        // A fresh DataRegistry wraps saveHandler each time initWorld runs, and the objects below
        // are loaded from it or registered in it.
        saveHandler2 = new DataRegistry(saveHandler);
        String s = BlockClusterManager.describeGroups(worldProvider);
        BlockClusterManager persistentvillage = (BlockClusterManager) saveHandler2.load(BlockClusterManager.class, s);

        // A new cluster manager is registered under the provider-derived key; a loaded one is
        // re-bound to this world with setWorld.
        if (persistentvillage == null)
        {
            clusterManager = new BlockClusterManager(this);
            saveHandler2.register(s, clusterManager);
        } else
        {
            clusterManager = persistentvillage;
            clusterManager.setWorld(this);
        }

        scoreboardSync = new ServerScoreboardSync(server);
        // A missing RegionDataStorage is created and registered; either way it and the scoreboard
        // sync are linked to each other below.
        RegionDataStorage mapstorage = (RegionDataStorage) saveHandler2.load(RegionDataStorage.class, DyeRecipes.decodeStringAlt(CommandException.H("")));

        if (mapstorage == null)
        {
            mapstorage = new RegionDataStorage();
            saveHandler2.register(BlockModelUtils.e(VariantHolder.xorDecodeA("")), mapstorage);
        }

        mapstorage.setScoreboard(scoreboardSync);
        ((ServerScoreboardSync) scoreboardSync).setListener(mapstorage);
        getWorldBorder().setCenter(worldInfo.getDamage(), worldInfo.getHealth());
        getWorldBorder().setDamage(worldInfo.getFriction());
        getWorldBorder().setDamageAmount(worldInfo.getInterval());
        getWorldBorder().setWarningDistance(worldInfo.getWarningDistance());
        getWorldBorder().setRadius(worldInfo.getLimit());

        // A positive stored transition time resumes a moving border from getDepth to its target;
        // otherwise the size is set directly.
        if (worldInfo.getTransitionTime() > 0L)
        {
            getWorldBorder().setTransition(worldInfo.getDepth(), worldInfo.getTransitionTarget(), worldInfo.getTransitionTime());
        } else
        {
            getWorldBorder().setSize(worldInfo.getDepth());
        }

        return this;
    }

    private boolean canMakeTileEntitiesNow()
    {
        return server.ag();
    }

    public List getTileEntitiesInArea(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        List list = Lists.newArrayList();
        ServerWorld serverworld = this;

        for (int k = 0; k < serverworld.loadedTileEntityList.size(); ++k)
        {
            BlockEntity tileentity = (BlockEntity) loadedTileEntityList.get(k);
            BlockPos2 blockpos = tileentity.getPos();

            // Min bounds are inclusive and max bounds exclusive on all three axes; the result is
            // always a list, possibly empty, unlike getPendingTicks.
            if (blockpos.getX() >= minX && blockpos.getY() >= minY && blockpos.getZ() >= minZ && blockpos.getX() < maxX && blockpos.getY() < maxY && blockpos.getZ() < maxZ)
            {
                list.add(tileentity);
            }
        }

        return list;
    }

    @Override
    public boolean canMineBlock(PlayerEntity player, BlockPos2 pos)
    {
        // Mining also requires the position to be inside the world border.
        return !server.a(this, pos, player) && getWorldBorder().contains(pos);
    }

    public ServerWorld(MinecraftServer server, StorageHandler dataDirectory, SessionSettings info, int type, Profiler profiler)
    {
        super(dataDirectory, info, DimensionProvider.createProvider(type), profiler, false);
        tickQueue = new TreeSet();
        entitiesByUuid = Maps.newHashMap();
        spawnerManager = new MobSpawner();
        villageCollection = new VillageSiege2(this);
        // The two buffers that processBlockEvents swaps between.
        blockEventQueues = new BlockEventQueue[] {
                new BlockEventQueue(), new BlockEventQueue()};
        toTick = Lists.newArrayList();
        this.server = server;
        teleporter = new EntityTracker(this);
        chunkManager = new PlayerChunkMap(this);
        worldProvider.setWorld(this);
        // The chunk source is created only after chunkManager and teleporter exist and the
        // provider is bound to this world.
        chunkSource = createChunkProvider();
        entityTracker = new PortalTeleporter(this);
        // Spawn generation and loading of light and border run last, and then the border size is
        // set from the server.
        generateInitialSpawn();
        loadLightAndBorder();
        getWorldBorder().setSize(server.aG());
    }

    @Override
    public void tick()
    {
        // Ticks keep running while the post-increment counter is below 1200, so 1200 empty ticks
        // run before super.tick is skipped; any player present resets the counter.
        if (playerEntities.isEmpty())
        {
            if (emptyTicks++ >= 1200) {
                return;
            }
        } else
        {
            resetEmptyTicks();
        }

        super.tick();
    }

    @Override
    public void initialize(SpawnConfig worldSettingsIn)
    {
        // Runs only on a world not yet marked initialized, and the mark is set only after
        // everything succeeds.
        if (!worldInfo.isInitialized())
        {
            try
            {
                // The spawn point is generated before the BOSS defaults and before the superclass
                // initialization.
                generateSpawnPoint(worldSettingsIn);

                if (worldInfo.getMode() == SpawnCategory.BOSS)
                {
                    applyDefaultRules();
                }

                super.initialize(worldSettingsIn);
            } catch (Throwable throwable)
            {
                CrashReport crashreport = CrashReport.wrapThrowable(throwable, DyeRecipes.decodeStringAlt(CommandException.H("")));

                try
                {
                    addCrashInfo(crashreport);
                } catch (Throwable ignored)
                {
                }

                throw new WrappedException(crashreport);
            }

            worldInfo.setInitialized(true);
        }
    }

    private void applyDefaultRules()
    {
        // Fixed settings applied to a new BOSS-mode world.
        worldInfo.setAllowPvp(false);
        worldInfo.setLightning(true);
        worldInfo.setRaining(false);
        worldInfo.setThundering(false);
        worldInfo.setWeatherTime(1000000000);
        worldInfo.setTotalTime(6000L);
        worldInfo.setKind(ChatComponent.SPECTATOR);
        worldInfo.setSaved(false);
        worldInfo.setCategory(GraphicsMode.PEACEFUL);
        worldInfo.setPaused(true);
        getGameRules().setValue(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")), BlockModelUtils.e(CommandException.H("")));
    }

    public MinecraftServer getServer()
    {
        return server;
    }

    @Override
    public boolean tickUpdates(boolean runAllPending)
    {
        // BOSS mode runs no scheduled ticks and reports none pending.
        if (worldInfo.getMode() == SpawnCategory.BOSS)
        {
            return false;
        } else
        {
            int i = tickQueue.size();

            // Enforces that the sorted queue and its hash mirror hold the same number of entries;
            // a mismatch throws IllegalStateException.
            if (i != pendingUpdates.size())
            {
                throw new IllegalStateException(BlockModelUtils.e(VariantHolder.xorDecodeA("")));
            } else
            {
                // At most 1000 entries are drained per call, and the rest stay queued for later
                // ticks.
                if (i > 1000)
                {
                    i = 1000;
                }

                profiler.startSection(DyeRecipes.decodeStringAlt(CommandException.H("")));

                for (int j = 0; j < i; ++j)
                {
                    ScheduledTick nextticklistentry = (ScheduledTick) tickQueue.first();

                    if (!runAllPending && nextticklistentry.priority > worldInfo.getCreationTime())
                    {
                        break;
                    }

                    // Removed from both structures so the size invariant still holds.
                    tickQueue.remove(nextticklistentry);
                    pendingUpdates.remove(nextticklistentry);
                    toTick.add(nextticklistentry);
                }

                profiler.endSection();
                profiler.startSection(BlockModelUtils.e(VariantHolder.xorDecodeA("")));
                Iterator iterator = toTick.iterator();

                while (iterator.hasNext())
                {
                    ScheduledTick nextticklistentry1 = (ScheduledTick) iterator.next();
                    iterator.remove();
                    runAllPending = false;

                    // All offsets are zero at this point, so only the entry's own position has to
                    // be loaded.
                    if (isAreaLoaded(nextticklistentry1.position.add(-( runAllPending ? 1 : 0), -( runAllPending ? 1 : 0), -( runAllPending ? 1 : 0)), nextticklistentry1.position.add( runAllPending ? 1 : 0,  runAllPending ? 1 : 0,  runAllPending ? 1 : 0)))
                    {
                        BlockState iblockstate = getBlockState(nextticklistentry1.position);

                        // The update runs only when a non-empty block that areSameBlock matches is
                        // still at the position.
                        if (iblockstate.getBlock().getMaterial() != Material2.emptyBiome && Block3.areSameBlock(iblockstate.getBlock(), nextticklistentry1.getBlock()))
                        {
                            try
                            {
                                iblockstate.getBlock().updateTick(this, nextticklistentry1.position, iblockstate, rand);
                            } catch (Throwable throwable)
                            {
                                // A failing update is turned into a crash report carrying the
                                // block state and position.
                                CrashReport crashreport = CrashReport.wrapThrowable(throwable, DyeRecipes.decodeStringAlt(CommandException.H("")));
                                CrashReport2.addBlockStateDetails(crashreport
                                        .addCategory(BlockModelUtils.e(VariantHolder.xorDecodeA(""))), nextticklistentry1.position, iblockstate);
                                throw new WrappedException(crashreport);
                            }
                        }
                    } else
                    {
                        // Entries whose position is not loaded are rescheduled with delay 0
                        // through scheduleUpdate.
                        scheduleUpdate(nextticklistentry1.position, nextticklistentry1.getBlock(), 0);
                    }
                }

                profiler.endSection();
                // Emptied so that the next call, and isUpdateScheduled, start from an empty list.
                toTick.clear();
                // True when entries remain in tickQueue, such as ones beyond the 1000 cap.
                return !tickQueue.isEmpty();
            }
        }
    }

    @Override
    public void setEntityState(Entity2 entityIn, byte state)
    {
        getTeleporter().sendToTracking(entityIn, new EntityActionPacket(entityIn, state));
    }

    @Override
    protected void doTick()
    {
        super.doTick();

        // Hardcore worlds are forced back to HARD difficulty every tick.
        if (getWorldInfo().isHardcore() && getDifficulty() != GraphicsMode.HARD)
        {
            getWorldInfo().setDifficulty(GraphicsMode.HARD);
        }

        worldProvider.getSkyRenderer().cleanupCache();

        if (isSleepingComplete())
        {
            if (getGameRules().getBoolean(BlockModelUtils.e(CommandException.H(""))))
            {
                // Skips to the next multiple of 24000: total 30000 plus 24000 is 54000, minus
                // 54000 % 24000 (6000) gives 48000.
                long i = worldInfo.getTotalTime() + 24000L;
                worldInfo.setTotalTime(i - i % 24000L);
            }

            resetSleeping();
        }

        profiler.startSection(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")));

        if (getGameRules().getBoolean(BlockModelUtils.e(CommandException.H(""))) && worldInfo.getMode() != SpawnCategory.BOSS)
        {
            // The last argument is true once every 400 ticks of creation time.
            spawnerManager.spawn(this, spawnHostileMobs, spawnPeacefulMobs, worldInfo.getCreationTime() % 400L == 0L);
        }

        profiler.endStartSection(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")));
        chunkSource.unloadQueuedChunks();
        int j = calculateSkylightSubtracted(1.0F);

        if (j != getSkylightSubtracted())
        {
            setSkylightSubtracted(j);
        }

        // Creation time is the clock that scheduled tick due times are measured against.
        worldInfo.setCreationTime(worldInfo.getCreationTime() + 1L);

        if (getGameRules().getBoolean(BlockModelUtils.e(CommandException.H(""))))
        {
            worldInfo.setTotalTime(worldInfo.getTotalTime() + 1L);
        }

        profiler.endStartSection(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")));
        // Scheduled updates run before chunk ticks, and block events run last, so events queued
        // during this tick are handled before it ends.
        tickUpdates(false);
        profiler.endStartSection(BlockModelUtils.e(CommandException.H("")));
        tickChunks();
        profiler.endStartSection(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")));
        chunkManager.update();
        profiler.endStartSection(BlockModelUtils.e(CommandException.H("")));
        clusterManager.tick();
        villageCollection.updateSiege();
        profiler.endStartSection(DyeRecipes.decodeStringAlt(VariantHolder.xorDecodeA("")));
        entityTracker.removeStalePortals(getTotalWorldTime());
        profiler.endSection();
        processBlockEvents();
    }

    @Override
    protected void updateWeather()
    {
        // Rain state is captured before the superclass update so a start or stop can be detected.
        boolean flag = isRaining();
        super.updateWeather();

        // Changes in strength go only to players in this dimension, as types 7 and 8.
        if (prevRain != rainingStrength)
        {
            server.an().sendPacketToAllPlayersInDimension(new ExperiencePacket(7, rainingStrength), worldProvider.getDimensionId());
        }

        if (prevThunder != thunderingStrength)
        {
            server.an().sendPacketToAllPlayersInDimension(new ExperiencePacket(8, thunderingStrength), worldProvider.getDimensionId());
        }

        // When rain starts or stops, type 2 is sent if it was raining before and type 1 otherwise,
        // followed by both current strengths, to all players.
        if (flag != isRaining())
        {
            if (flag)
            {
                server.an().sendPacketToAllPlayers(new ExperiencePacket(2, 0.0F));
            } else
            {
                server.an().sendPacketToAllPlayers(new ExperiencePacket(1, 0.0F));
            }

            server.an().sendPacketToAllPlayers(new ExperiencePacket(7, rainingStrength));
            server.an().sendPacketToAllPlayers(new ExperiencePacket(8, thunderingStrength));
        }
    }

    @Override
    protected void onEntityRemoved(Entity2 entityIn)
    {
        super.onEntityRemoved(entityIn);
        // Clears both lookup maps, and each part's id is cleared as well.
        entitiesById.remove(entityIn.getEntityId());
        entitiesByUuid.remove(entityIn.getUniqueID());
        Entity2[] aentity = entityIn.getParts();

        if (aentity != null)
        {
            for (int j = 0; j < aentity.length; ++j)
            {
                entitiesById.remove(aentity[j].getEntityId());
            }
        }
    }

    protected BlockPos2 findNearbyVillageSpawn(BlockPos2 pos)
    {
        // Starts from the precipitation height and searches a column up to world height, widened
        // by 3 blocks, for matching living entities.
        pos = getPrecipitationHeight(pos);
        AxisAlignedBB2 axisalignedbb = new AxisAlignedBB2(pos, new BlockPos2(pos.getX(), getHeight(), pos.getZ())).expand(3.0D, 3.0D, 3.0D);
        List list = getEntitiesOfType(EntityLivingBase2.class, axisalignedbb, new WorldEntitySelector(this));
        // Targets a random matching entity if there is one, and falls back to the surface position
        // otherwise.
        return !list.isEmpty() ? ((EntityLivingBase2) list.get(rand.nextInt(list.size()))).getPosition() : pos;
    }

    public boolean isSpawnEntryValid(CreatureType creatureType, SpawnListEntry spawnEntry, BlockPos2 pos)
    {
        List list = getChunkProvider().getMobsToSpawn(creatureType, pos);
        // False when the spawn list is null or empty, and otherwise true only when it contains the
        // given entry.
        return list != null && !list.isEmpty() ? list.contains(spawnEntry) : false;
    }

    public void resetEmptyTicks()
    {
        emptyTicks = 0;
    }

    @Override
    protected void onEntityAdded(Entity2 entityIn)
    {
        super.onEntityAdded(entityIn);
        entitiesById.put(entityIn.getEntityId(), entityIn);
        entitiesByUuid.put(entityIn.getUniqueID(), entityIn);
        Entity2[] aentity = entityIn.getParts();

        if (aentity != null)
        {
            for (int i = 0; i < aentity.length; ++i)
            {
                entitiesById.put(aentity[i].getEntityId(), aentity[i]);
            }
        }
    }

    private void resetDayTime()
    {
        // Clears day time and all weather state.
        worldInfo.setDayTime(0);
        worldInfo.setRaining(false);
        worldInfo.setRainTime(0);
        worldInfo.setThundering(false);
    }

    @Override
    public void addEntity(Entity2 entityIn, boolean forceUpdate)
    {
        // Such entities are marked removed before being passed on, and super.addEntity is still
        // called for them.
        if (!isSpawnAllowed() && (entityIn instanceof AbstractBreedable || entityIn instanceof WaterMob))
        {
            entityIn.onRemoved();
        }

        if (!canMakeTileEntitiesNow() && entityIn instanceof Wolf)
        {
            entityIn.onRemoved();
        }

        super.addEntity(entityIn, forceUpdate);
    }

    public Entity2 getEntityByUuid(UUID uuid)
    {
        // Returns null for an unknown UUID.
        return (Entity2) entitiesByUuid.get(uuid);
    }

    private void generateSpawnPoint(SpawnConfig settings)
    {
        // Three cases: a provider that cannot respawn puts spawn at sea level above the origin,
        // BOSS mode one block above the origin, and any other world gets a biome search.
        if (!worldProvider.canRespawnHere())
        {
            worldInfo.setSpawn(BlockPos2.ORIGIN.up(worldProvider.getSeaLevel()));
        } else if (worldInfo.getMode() == SpawnCategory.BOSS)
        {
            worldInfo.setSpawn(BlockPos2.ORIGIN.up());
        } else
        {
            findingSpawn = true;
            BiomeSource biomeprovider = worldProvider.getSkyRenderer();
            List list = biomeprovider.getBiomesToSpawnIn();
            // Seeded with the world seed, so the search repeats for the same seed.
            Random random = new Random(getSeed());
            BlockPos2 blockpos = biomeprovider.findBiomePosition(0, 0, 256, list, random);
            int i = 0;
            int j = worldProvider.getSeaLevel();
            int k = 0;

            if (blockpos != null)
            {
                i = blockpos.getX();
                k = blockpos.getZ();
            } else
            {
                // When no biome position is found a warning is logged and the search starts from x
                // = 0, z = 0.
                LOGGER.warn(DyeRecipes.decodeStringAlt(CommandException.H("")));
            }

            int l = 0;

            // Random walk of -63 to +63 per axis per step, capped at 1000 steps, after which the
            // last position is kept.
            while (!worldProvider.isValidSpawn(i, k))
            {
                i += random.nextInt(64) - random.nextInt(64);
                k += random.nextInt(64) - random.nextInt(64);
                ++l;

                if (l == 1000)
                {
                    break;
                }
            }

            // The y coordinate is always sea level, and findingSpawn is set only for the duration
            // of the search.
            worldInfo.setSpawn(new BlockPos2(i, j, k));
            findingSpawn = false;

            // The bonus chest is placed only after the spawn is stored.
            if (settings.isBonusChest())
            {
                createBonusChest();
            }
        }
    }

    @Override
    public List getPendingTicksInChunk(Chunk chunk, boolean remove)
    {
        ChunkPos chunkcoordintpair = chunk.getChunkCoords();
        // The box reaches 2 blocks below the chunk origin and stops at its far edge: chunkX 1
        // gives x from 14 to 32, exclusive, so 14 to 31.
        int i = (chunkcoordintpair.chunkX << 4) - 2;
        int j = i + 16 + 2;
        int k = (chunkcoordintpair.chunkZ << 4) - 2;
        int l = k + 16 + 2;
        return getPendingTicks(new StructureBoundingBox2(i, 0, k, j, 256, l), remove);
    }

    public PortalTeleporter getEntityTracker()
    {
        return entityTracker;
    }

    // the names other server classes call these by
    public WorldBorder2 H_15() {
        return this.getWorldBorder();
    }

    public Scoreboard H_19() {
        return this.getScoreboard();
    }

    public SessionSettings H_22() {
        return this.getWorldInfo();
    }

    public SessionSettings getSessionSettings() {
        return this.getWorldInfo();
    }

    public ConfigStore H_40() {
        return this.getGameRules();
    }

    public EntityTracker getTracker() {
        return this.getTeleporter();
    }

    public EntityTracker getEntityTracker2() {
        return this.getTeleporter();
    }

    public PlayerChunkMap getPlayerChunkMap() {
        return this.getChunkManager();
    }

    public BlockPos2 getSpawnPointForEntry() {
        return this.getSpawnPoint();
    }

    public ListenableFuture addScheduledTask(Runnable task) {
        return this.submit(task);
    }

    /**
     * forceSpawn is ignored; the entity goes through the normal spawn path.
     */
    public boolean spawnEntityInWorld(Entity2 entity, boolean forceSpawn) {
        return this.spawnEntityInWorld(entity);
    }

    public void removePlayerEntity(ServerPlayer player) {
        // Delegates directly to removePlayerEntityDangerously.
        this.removePlayerEntityDangerously(player);
    }

    public BlockPos2 getSpawnCoordinate() {
        // Goes through getSpawnPointForEntry to getSpawnPoint, which reads the world provider.
        return this.getSpawnPointForEntry();
    }

    public long getTotalTime() {
        return this.getTotalWorldTime();
    }
}
