/*
 * Serves chunks for one server world, holding each loaded chunk in both a long-keyed map and a
 * list. getOrLoadChunk looks in the map first, then asks the chunk loader, then the fallback
 * provider, and finally uses a shared blank chunk, registering the result in both structures.
 * queueUnload adds keys to a concurrent pending set, and unloadQueuedChunks drains it in bounded
 * batches, saving and deregistering each chunk. Saving goes through saveChunk and writeChunk; both
 * do nothing without a loader and log failures instead of throwing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerChunkCache implements ChunkProvider {
    private LongHashMap2 chunkMap;
    private ChunkLoader2 chunkLoader;
    private ServerWorld world;
    /**
     * Shared placeholder returned when a chunk is neither cached nor producible.
     */
    private Chunk blankChunk;
    public boolean generateChunks;
    private ChunkProvider fallbackProvider;
    /**
     * Keys of chunks waiting to unload; getOrLoadChunk removes a key when its chunk is requested
     * again.
     */
    private Set pendingUnload;
    private static final Logger LOGGER = LogManager.getLogger();
    private List loadedChunks;

    private void saveChunk(Chunk chunk) {
        if(chunkLoader == null) {
            return;
        }

        try {
            chunkLoader.saveChunk(world, chunk);
        } catch(Exception exception) {
            LOGGER.error(DataEntry.decode(VillagePieces2.xorDecodeSwap("")), exception);
        }
    }

    @Override
    public Chunk getChunkAt(BlockPos2 blockpos) {
        // Block to chunk coordinates by arithmetic shift, so x = 35 gives chunk 2 and x = -1 gives
        // chunk -1.
        return provideChunk(blockpos.getX() >> 4, blockpos.getZ() >> 4);
    }

    @Override
    public String getProviderName() {
        // Reports the number of cached chunks and pending unloads between fixed labels.
        return (new StringBuilder()).insert(0, Feature.decode(NibbleArray2.decodeString(""))).append(chunkMap.size()).append(DataEntry.decode(VillagePieces2.xorDecodeSwap(""))).append(pendingUnload.size()).toString();
    }

    @Override
    public boolean isChunkLoaded(int i, int j) {
        return chunkMap.containsKey(ChunkPos.toLong(i, j));
    }

    public List getLoadedChunks() {
        return loadedChunks;
    }

    private Chunk loadChunk(int i, int j) {
        if(chunkLoader == null) {
            return null;
        }

        try {
            Chunk chunk = chunkLoader.loadChunk(world, i, j);

            if(chunk != null) {
                // A loaded chunk's save time starts at the current world time, and the fallback
                // provider then gets to update it.
                chunk.setLastSaveTime(world.getTotalWorldTime());

                if(fallbackProvider != null) {
                    fallbackProvider.updateChunkBlock(chunk, i, j);
                }
            }

            return chunk;
        } catch(Exception exception) {
            LOGGER.error(Feature.decode(NibbleArray2.decodeString("")), exception);
            return null;
        }
    }

    public void queueUnload(int i, int j) {
        // Spawn chunks are kept only in worlds whose provider can generate chunks; elsewhere every
        // requested chunk is queued.
        if(world.worldProvider.canGenerateChunks()) {
            if(!world.isSpawnChunk(i, j)) {
                pendingUnload.add(ChunkPos.toLong(i, j));
            }
        } else {
            pendingUnload.add(ChunkPos.toLong(i, j));
        }
    }

    @Override
    public void updateChunkBlock(Chunk chunk, int i, int j) {}

    @Override
    public Chunk provideChunk(int i, int j) {
        Chunk chunk = (Chunk) chunkMap.lookup(ChunkPos.toLong(i, j));

        if(chunk == null) {
            // A missing chunk is loaded or generated only when generation is allowed; otherwise
            // blankChunk is returned without being cached.
            return world.isChunkGenerationEnabled() || generateChunks ? getOrLoadChunk(i, j) : blankChunk;
        } else {
            return chunk;
        }
    }

    @Override
    public boolean saveChunks(boolean flag, TitleSender iprogressupdate) {
        int i = 0;

        for(int j = 0; j < loadedChunks.size(); ++j) {
            Chunk chunk = (Chunk) loadedChunks.get(j);

            // A full save (flag true) also runs saveChunk on every chunk.
            if(flag) {
                saveChunk(chunk);
            }

            if(chunk.shouldSave(flag)) {
                writeChunk(chunk);
                chunk.setDirty(false);
                ++i;

                // A partial save stops after 24 writes and returns false; with 30 chunks needing a
                // save, one call writes 24.
                if(i == 24 && !flag) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void saveAll() {
        if(chunkLoader != null) {
            chunkLoader.saveAllChunks();
        }
    }

    @Override
    public BlockPos2 getNearestStructurePos(World worldIn, String name, BlockPos2 pos) {
        return fallbackProvider.getNearestStructurePos(worldIn, name, pos);
    }

    @Override
    public List getMobsToSpawn(CreatureType creatureType, BlockPos2 blockpos) {
        return fallbackProvider.getMobsToSpawn(creatureType, blockpos);
    }

    public ServerChunkCache(ServerWorld worldserver, ChunkLoader2 ichunkloader, ChunkProvider ichunkprovider) {
        pendingUnload = Collections.newSetFromMap(new ConcurrentHashMap());
        generateChunks = true;
        chunkMap = new LongHashMap2();
        loadedChunks = Lists.newArrayList();
        // The blank chunk sits at chunk position 0, 0 for whatever position it is returned.
        blankChunk = new EmptyChunk(worldserver, 0, 0);
        world = worldserver;
        chunkLoader = ichunkloader;
        fallbackProvider = ichunkprovider;
    }

    @Override
    public int getLoadedChunkCount() {
        return chunkMap.size();
    }

    public void queueAllForUnload() {
        Iterator iterator = loadedChunks.iterator();

        while(iterator.hasNext()) {
            Chunk chunk = (Chunk) iterator.next();
            queueUnload(chunk.xPosition, chunk.zPosition);
        }
    }

    private void writeChunk(Chunk chunk) {
        if(chunkLoader == null) {
            return;
        }

        try {
            chunk.setLastSaveTime(world.getTotalWorldTime());
            chunkLoader.saveExtraData(world, chunk);
        } catch(IOException ioexception) {
            LOGGER.error(DataEntry.decode(VillagePieces2.xorDecodeSwap("")), ioexception);
        } catch(SpawnDataException spawnDataException) {
            LOGGER.error(Feature.decode(NibbleArray2.decodeString("")), spawnDataException);
        }
    }

    @Override
    public boolean needsSaving() {
        return !world.ignoreSaving;
    }

    @Override
    public boolean tryPopulate(ChunkProvider ichunkprovider, Chunk chunk, int i, int j) {
        // A successful populate through the fallback marks the provided chunk dirty.
        if(fallbackProvider != null && fallbackProvider.tryPopulate(ichunkprovider, chunk, i, j)) {
            provideChunk(i, j).markDirty();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean unloadQueuedChunks() {
        // Nothing is unloaded while the world ignores saving, though the fallback provider is
        // still asked to unload.
        if(!world.ignoreSaving) {
            // At most 100 keys per call, each the first the set iterator yields; a key with no
            // cached chunk is just dropped.
            for(int i = 0; i < 100; ++i) {
                if(!pendingUnload.isEmpty()) {
                    Long key = (Long) pendingUnload.iterator().next();
                    Chunk chunk = (Chunk) chunkMap.lookup(key.longValue());

                    if(chunk != null) {
                        // Order: notify the chunk, write it, save it, then drop it from the map
                        // and the list.
                        chunk.onChunkUnloaded();
                        writeChunk(chunk);
                        saveChunk(chunk);
                        chunkMap.remove(key);
                        loadedChunks.remove(chunk);
                    }

                    pendingUnload.remove(key);
                }
            }

            if(chunkLoader != null) {
                chunkLoader.flushChunks();
            }
        }

        return fallbackProvider.unloadQueuedChunks();
    }

    @Override
    public void recreateStructures(ChunkProvider ichunkprovider, int i, int j) {
        Chunk chunk = provideChunk(i, j);

        // Only chunks not yet generated are populated, and they are marked dirty only when a
        // fallback provider exists to recreate structures.
        if(!chunk.isGenerated()) {
            chunk.populate();

            if(fallbackProvider != null) {
                fallbackProvider.recreateStructures(ichunkprovider, i, j);
                chunk.markDirty();
            }
        }
    }

    public Chunk getOrLoadChunk(int i, int j) {
        long k = ChunkPos.toLong(i, j);
        // Taking the key off the unload queue first keeps a chunk requested again from being
        // unloaded.
        pendingUnload.remove(k);
        Chunk chunk = (Chunk) chunkMap.lookup(k);

        if(chunk == null) {
            chunk = loadChunk(i, j);

            if(chunk == null) {
                if(fallbackProvider == null) {
                    // Without a fallback provider, the shared blank chunk is cached under this
                    // key.
                    chunk = blankChunk;
                } else {
                    try {
                        chunk = fallbackProvider.provideChunk(i, j);
                    } catch(Throwable throwable) {
                        CrashReport crashreport = CrashReport.wrapThrowable(throwable, Feature.decode(VillagePieces2.xorDecodeSwap("")));
                        CrashReport2 crashreportcategory = crashreport.addCategory(DataEntry.decode(NibbleArray2.decodeString("")));
                        crashreportcategory.addDetail("", String.format(Feature.decode(VillagePieces2.xorDecodeSwap("")), Integer.valueOf(i), Integer.valueOf(j)));
                        String s = NibbleArray2.decodeString("");
                        crashreportcategory.addDetail(DataEntry.decode(VillagePieces2.xorDecodeSwap("")), Long.valueOf(k));
                        crashreportcategory.addDetail(Feature.decode(s), fallbackProvider.getProviderName());
                        throw new WrappedException(crashreport);
                    }
                }
            }

            // The chunk is registered in map and list before the post-load calls run.
            chunkMap.put(k, chunk);
            loadedChunks.add(chunk);
            chunk.onUnload();
            chunk.populateNeighbors(this, this, i, j);
        }

        return chunk;
    }
}
