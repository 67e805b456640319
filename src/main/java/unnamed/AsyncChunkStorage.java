/*
 * Stores chunks as compressed tag trees in region files under a directory and writes them on a
 * background worker. saveExtraData serializes a chunk into a nested tag on the caller's thread,
 * and scheduleWrite queues that tag. update, run by the worker or drained by saveAllChunks, takes
 * one queued entry at a time and writes it through writeEntry. The list of pending writes and the
 * set of their positions are shared across threads and only touched while holding lock. loadChunk
 * checks that queue before the region file, so a chunk read back before its write lands still sees
 * the latest saved tag.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AsyncChunkStorage implements ChunkLoader2, BackgroundTask {
    /**
     * The three queue fields are created here. directory is the folder handed to RegionFileCache
     * for every read and write.
     */
    public AsyncChunkStorage(File directory) {
        pendingWrites = Lists.newArrayList();
        pendingPositions = Sets.newHashSet();
        lock = new Object();
        this.directory = directory;
    }

    @Override
    public void flushChunks() {
    }

    @Override
    public boolean update() {
        // Only the dequeue happens under lock. The disk write runs after the lock is released, so
        // scheduleWrite and loadChunk are not held up by I/O.
        PendingWrite pendingWrite = null;
        synchronized (lock) {
            if (pendingWrites.isEmpty()) {
                // Returning false tells the caller the queue is empty; saveAllChunks keeps looping
                // until this happens.
                return false;
            }
            // Removing index 0 writes chunks in the order their positions were first queued; a
            // replaced entry keeps its original slot.
            pendingWrite = (PendingWrite) pendingWrites.remove(0);
            // The position leaves the set at the same moment as the entry leaves the list, so a
            // save arriving during the disk write queues a new entry instead of looking for one
            // that is already gone.
            pendingPositions.remove(pendingWrite.chunkPos);
        }
        if (pendingWrite != null) try {
            writeEntry(pendingWrite);
        } catch (Exception e) {
            // A failed write is printed and dropped. update still returns true, so draining goes
            // on with the next entry.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void saveExtraData(World world, Chunk chunk) {
        // This runs outside the try below, so anything it throws reaches the caller and nothing is
        // queued.
        world.checkSessionLock();
        try {
            CompoundTag nbttagcompound = new CompoundTag();
            // The chunk's fields go into an inner compound nested under one key of the outer tag;
            // parseChunk later expects that same nesting.
            CompoundTag nbttagcompound1 = new CompoundTag();
            nbttagcompound.put(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), nbttagcompound1);
            writeChunk(chunk, world, nbttagcompound1);
            // Only the finished tag is handed off; the file write happens later through update.
            scheduleWrite(chunk.getChunkCoords(), nbttagcompound);
        } catch (Exception e) {
            // Any failure while serializing is printed, and the chunk is then not queued.
            e.printStackTrace();
        }
    }

    protected void scheduleWrite(ChunkPos chunkPos, CompoundTag nbttagcompound) {
        // The whole body holds lock, so the list and the set always change together.
        synchronized (lock) {
            // The set gives a quick membership test, and the list scan runs only when the position
            // is already queued.
            if (pendingPositions.contains(chunkPos)) {
                // Replace the queued data of a chunk that is already waiting to be written
                for (int i = 0; i < pendingWrites.size(); i++) {
                    if (((PendingWrite) pendingWrites.get(i)).chunkPos.equals(chunkPos)) {
                        // Replacing in place keeps the entry's queue position and returns without
                        // a new submit, because the earlier submit still covers that entry.
                        pendingWrites.set(i, new PendingWrite(chunkPos, nbttagcompound));
                        return;
                    }
                }
            }
            pendingWrites.add(new PendingWrite(chunkPos, nbttagcompound));
            pendingPositions.add(chunkPos);
            // The worker is given this task once for each newly added entry.
            BackgroundWorker.getInstance().submit(this);
            return;
        }
    }

    @Override
    public Chunk loadChunk(World world, int chunkX, int chunkZ) {
        CompoundTag nbtTag = null;
        // The queue lookup depends on ChunkPos equality matching the position stored by
        // scheduleWrite.
        ChunkPos chunkKey = new ChunkPos(chunkX, chunkZ);
        synchronized (lock) {
            if (pendingPositions.contains(chunkKey)) {
                for (int i = 0; i < pendingWrites.size(); i++) {
                    if (((PendingWrite) pendingWrites.get(i)).chunkPos.equals(chunkKey)) {
                        // The queued tag object itself is used, so a save that has not reached
                        // disk yet wins over the older bytes in the region file.
                        nbtTag = ((PendingWrite) pendingWrites.get(i)).nbt;
                        break;
                    }
                }
            }
        }
        if (nbtTag == null) {
            DataInputStream stream = RegionFileCache.getChunkInputStream(directory, chunkX, chunkZ);
            // No stream means the region file has nothing for this chunk, and null is returned
            // without parsing.
            if (stream == null) {
                return null;
            }
            nbtTag = CompressedStreamTools2.readFromStream(stream);
        }
        return parseChunk(world, chunkX, chunkZ, nbtTag);
    }

    protected Chunk parseChunk(World world, int x, int z, CompoundTag nbt) {
        // The outer tag must hold a compound (type 10) under one key, and that compound must hold
        // a list (type 9) under another. Otherwise an error is logged and null is returned.
        if (!nbt.hasTagOfType(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), 10)) {
            LOGGER.error(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")) + x + VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")) + z + PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")));
            return null;
        }
        CompoundTag nbt2 = nbt.getCompound(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")));
        if (!nbt2.hasTagOfType(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), 9)) {
            LOGGER.error(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")) + x + PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")) + z + VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")));
            return null;
        }
        nbt2 = nbt.getCompound(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")));
        Chunk chunk = readChunk(world, nbt2);
        // When the stored coordinates differ from the requested x and z, an error is logged, x and
        // z are written into the tag, and the chunk is read again.
        if (!chunk.isAtLocation(x, z)) {
            LOGGER.error(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")) + x + PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")) + z + VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")) + x + PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")) + z + VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")) + chunk.xPosition + PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")) + chunk.zPosition + VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")));
            nbt.putInt(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), x);
            nbt.putInt(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), z);
            chunk = readChunk(world, nbt.getCompound(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA(""))));
        }
        return chunk;
    }

    /**
     * Rebuilds a Chunk from the inner compound in this order: scalar fields, block sections,
     * biomes, entities with their riders, block entities and scheduled ticks. writeChunk must
     * write the same keys and tag types.
     */
    private Chunk readChunk(World world, CompoundTag nbttagcompound) {
        int chunkX = nbttagcompound.getInt(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")));
        int chunkZ = nbttagcompound.getInt(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")));
        Chunk chunk = new Chunk(world, chunkX, chunkZ);
        chunk.setHeightMap(nbttagcompound.getIntArray(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy(""))));
        chunk.setGenerated(nbttagcompound.getBoolean(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA(""))));
        chunk.setChunkLoaded(nbttagcompound.getBoolean(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy(""))));
        chunk.setInhabitedTime(nbttagcompound.getLong(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA(""))));
        ListTag sections = nbttagcompound.getList(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), 10);
        // One slot for each of 16 sections. A section's stored Y byte picks its slot, so a Y
        // outside 0 to 15 makes the assignment at the end of the loop throw.
        ExtendedBlockStorage2[] storageArrays = new ExtendedBlockStorage2[16];
        // Worlds with a ceiling keep no sky light, so the sky light array is only read when this
        // is true.
        boolean hasSkylight = !world.provider.hasCeiling();
        for (int sectionIndex = 0; sectionIndex < sections.size(); sectionIndex++) {
            CompoundTag section = sections.getCompound(sectionIndex);
            byte sectionY = section.getByte(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")));
            // sectionY << 4 turns a section index into its base block height; for example, section
            // 3 starts at y 48.
            ExtendedBlockStorage2 storage = new ExtendedBlockStorage2(sectionY << 4, hasSkylight);
            byte[] blocks = section.getByteArray(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")));
            NibbleArray2 data = new NibbleArray2(section.getByteArray(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA(""))));
            // The extra nibble array is optional (type 7, byte array). When it is absent, its
            // nibble counts as 0.
            NibbleArray2 extra = section.hasTagOfType(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), 7) ? new NibbleArray2(section.getByteArray(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")))) : null;
            char[] states = new char[blocks.length];
            for (int index = 0; index < states.length; index++) {
                // The flat index is laid out as y, then z, then x, with 256 entries per layer. For
                // example, index 291 (0x123) gives x 3, z 2 and y 1.
                int localX = index & 15;
                int localY = index >> 8 & 15;
                int localZ = index >> 4 & 15;
                // For example, block byte 0x23 with data nibble 5 and no extra array packs to
                // state 0x235.
                int extraNibble = extra == null ? 0 : extra.getNibbleAt(localX, localY, localZ);
                // Extra nibble in bits 12-15, block byte in bits 4-11, data nibble in bits 0-3
                states[index] = (char) (extraNibble << 12 | (blocks[index] & 255) << 4 | data.getNibbleAt(localX, localY, localZ));
            }
            storage.setData(states);
            storage.setBlocklightArray(new NibbleArray2(section.getByteArray(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")))));
            if (hasSkylight) {
                storage.setSkylightArray(new NibbleArray2(section.getByteArray(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")))));
            }
            // This runs only after the states and light arrays are in place.
            storage.recalculateCounts();
            storageArrays[sectionY] = storage;
        }
        chunk.setStorageArrays(storageArrays);
        // Biomes are set only when a byte array is stored; otherwise the chunk keeps whatever
        // biome array it was created with.
        if (nbttagcompound.hasTagOfType(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), 7)) {
            chunk.setBiomeArray(nbttagcompound.getByteArray(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA(""))));
        }
        ListTag entities = nbttagcompound.getList(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), 10);
        if (entities != null) {
            for (int entityIndex = 0; entityIndex < entities.size(); entityIndex++) {
                CompoundTag entityTag = entities.getCompound(entityIndex);
                Entity2 entity = EntityRegistry2.readEntity(entityTag, world);
                // Every entity entry marks the chunk as needing a save, even when readEntity
                // returns null for it.
                chunk.setNeedsSave(true);
                if (entity != null) {
                    chunk.addEntityToChunk(entity);
                    Entity2 rider = entity;
                    Object ridingTag = entityTag;
                    // Follows a chain of nested compounds. Each entity tag may carry another
                    // entity under one key, which is loaded as a passenger of the previous one. A
                    // stack of three therefore becomes three chunk entities linked bottom to top.
                    while (((CompoundTag) ridingTag).hasTagOfType(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), 10)) {
                        Object passenger = EntityRegistry2.readEntity(((CompoundTag) ridingTag).getCompound(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy(""))), world);
                        if (passenger != null) {
                            chunk.addEntityToChunk((Entity2) passenger);
                            rider.addPassenger((Entity2) passenger);
                        }
                        rider = (Entity2) passenger;
                        ridingTag = ((CompoundTag) ridingTag).getCompound(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")));
                    }
                }
            }
        }
        ListTag tileEntities = nbttagcompound.getList(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), 10);
        if (tileEntities != null) {
            for (int tileIndex = 0; tileIndex < tileEntities.size(); tileIndex++) {
                CompoundTag tileTag = tileEntities.getCompound(tileIndex);
                // Entries for which create returns null are skipped.
                BlockEntity blockEntity = BlockEntity.create(tileTag);
                if (blockEntity != null) {
                    chunk.addTileEntityToWorld(blockEntity);
                }
            }
        }
        // Scheduled ticks are read only when their list is present.
        if (nbttagcompound.hasTagOfType(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), 9)) {
            ListTag ticks = nbttagcompound.getList(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), 10);
            if (ticks != null) {
                for (int tickIndex = 0; tickIndex < ticks.size(); tickIndex++) {
                    CompoundTag tickTag = ticks.getCompound(tickIndex);
                    Block3 block;
                    // A tick names its block either by a string (type 8) or by a numeric id, and
                    // both stored forms are accepted.
                    if (tickTag.hasTagOfType("", 8)) {
                        block = Block3.getBlockByName(tickTag.getString(""));
                    } else {
                        block = Block3.getBlockById(tickTag.getInt(""));
                    }
                    int posX = tickTag.getInt("");
                    int posY = tickTag.getInt("");
                    int posZ = tickTag.getInt("");
                    world.setBlockState(new BlockPos2(posX, posY, posZ), block, tickTag.getInt(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA(""))), tickTag.getInt(""));
                }
            }
        }
        return chunk;
    }

    @Override
    public void saveChunk(World world, Chunk chunk) {
    }

    /**
     * Drains the queue on the calling thread and returns once update finds it empty, so entries
     * queued while draining are written too.
     */
    @Override
    public void saveAllChunks() {
        while (update()) ;
    }

    /**
     * Fills the inner compound that readChunk parses, so any key or tag type changed here must
     * also change there.
     */
    private void writeChunk(Chunk chunk, World world, CompoundTag nbttagcompound) {
        nbttagcompound.putByte(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), (byte) 1);
        nbttagcompound.putInt(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), chunk.xPosition);
        nbttagcompound.putInt(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), chunk.zPosition);
        nbttagcompound.putLong(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), world.getWorldTime());
        nbttagcompound.putIntArray(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), chunk.getHeightMap());
        nbttagcompound.putBoolean(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), chunk.isGenerated());
        nbttagcompound.putBoolean(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), chunk.isChunkLoadedFlag());
        nbttagcompound.putLong(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), chunk.getInhabitedTime());
        ExtendedBlockStorage2[] storageArrays = chunk.getStorageArrays();
        ListTag sections = new ListTag();
        boolean hasSkylight = !world.provider.hasCeiling();
        ExtendedBlockStorage2[] storages = storageArrays;
        int storageCount = storageArrays.length;
        for (int storageIndex = 0; storageIndex < storageCount; storageIndex++) {
            ExtendedBlockStorage2 storage = storages[storageIndex];
            // Null sections are skipped, so only sections that exist appear in the list.
            if (storage != null) {
                CompoundTag section = new CompoundTag();
                // Turns the base height back into a section index; for example, 48 becomes 3.
                section.putByte(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), (byte) (storage.getYLocation() >> 4 & 255));
                byte[] blocks = new byte[storage.getData().length];
                NibbleArray2 data = new NibbleArray2();
                NibbleArray2 extra = null;
                for (int index = 0; index < storage.getData().length; index++) {
                    char state = storage.getData()[index];
                    int localX = index & 15;
                    int localY = index >> 8 & 15;
                    int localZ = index >> 4 & 15;
                    // The extra nibble array is allocated only when some state uses bits 12 to 15.
                    // Sections without such states store no extra array, and readChunk then uses
                    // 0.
                    if (state >> 12 != 0) {
                        if (extra == null) {
                            extra = new NibbleArray2();
                        }
                        extra.setNibbleAt(localX, localY, localZ, state >> 12);
                    }
                    // For example, state 0x235 stores block byte 0x23 and data nibble 5.
                    blocks[index] = (byte) (state >> 4 & 255);
                    data.setNibbleAt(localX, localY, localZ, state & 15);
                }
                section.putByteArray(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), blocks);
                section.putByteArray(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), data.getData());
                if (extra != null) {
                    section.putByteArray(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), extra.getData());
                }
                section.putByteArray(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), storage.getBlocklightArray().getData());
                if (hasSkylight) {
                    section.putByteArray(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), storage.getSkylightArray().getData());
                } else {
                    // Without sky light, a zeroed array the same length as the block light array
                    // is written instead.
                    section.putByteArray(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), new byte[storage.getBlocklightArray().getData().length]);
                }
                sections.add(section);
            }
        }
        nbttagcompound.put(VillageSiege2.decryptStringA(StringCipherA.decryptStringLegacy("")), sections);
        nbttagcompound.putByteArray(PistonStructureHelper.decryptStringB(ServerData2.decodeXorKeyA("")), chunk.getBiomeArray());
        // The flag is cleared before entities are written and set again for each entity that saves
        // itself, so a chunk with saved entities stays marked for saving.
        chunk.setNeedsSave(false);
        ListTag entities = new ListTag();
        for (int listIndex = 0; listIndex < chunk.getEntityLists().length; listIndex++) {
            for (Iterator iterator = chunk.getEntityLists()[listIndex].iterator(); iterator.hasNext(); ) {
                Entity2 entity = (Entity2) iterator.next();
                CompoundTag entityTag = new CompoundTag();
                // Entities whose writeToNBTOptional returns false are left out of the list.
                if (entity.writeToNBTOptional(entityTag)) {
                    chunk.setNeedsSave(true);
                    entities.add(entityTag);
                }
            }
        }
        nbttagcompound.put(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), entities);
        ListTag tileEntities = new ListTag();
        for (Iterator iterator = chunk.getTileEntityMap().values().iterator(); iterator.hasNext(); ) {
            BlockEntity blockEntity = (BlockEntity) iterator.next();
            CompoundTag tileTag = new CompoundTag();
            blockEntity.writeToNBT(tileTag);
            tileEntities.add(tileTag);
        }
        nbttagcompound.put(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), tileEntities);
        List pendingTicks = world.getPendingTicks(chunk, false);
        // The tick list is written only when getPendingTicks returns a list.
        if (pendingTicks != null) {
            long worldTime = world.getWorldTime();
            ListTag ticks = new ListTag();
            for (Iterator iterator = pendingTicks.iterator(); iterator.hasNext(); ) {
                ScheduledTick tick = (ScheduledTick) iterator.next();
                CompoundTag tickTag = new CompoundTag();
                ResourceLocation2 blockName = (ResourceLocation2) Block3.blockRegistry.getNameForObject(tick.getWorld());
                tickTag.putString("", blockName == null ? "" : blockName.toString());
                tickTag.putInt("", tick.position.getX());
                tickTag.putInt("", tick.position.getY());
                tickTag.putInt("", tick.position.getZ());
                // The delay is stored relative to the current world time. For example, a tick due
                // at 1050 that is saved at time 1000 stores 50.
                tickTag.putInt(VillageSiege2.decryptStringA(ServerData2.decodeXorKeyA("")), (int) (tick.scheduledTime - worldTime));
                tickTag.putInt("", tick.priority);
                ticks.add(tickTag);
            }
            nbttagcompound.put(PistonStructureHelper.decryptStringB(StringCipherA.decryptStringLegacy("")), ticks);
        }
    }

    /**
     * Runs through update, outside lock. An exception from write goes to update, which prints it.
     */
    private void writeEntry(PendingWrite pendingWrite) throws IOException {
        DataOutputStream stream = RegionFileCache.getChunkOutputStream(directory, pendingWrite.chunkPos.chunkX, pendingWrite.chunkPos.chunkZ);
        CompressedStreamTools2.write(pendingWrite.nbt, (DataOutput) stream);
        stream.close();
    }

    private static final Logger LOGGER = LogManager.getLogger();
    private final File directory;
    /**
     * PendingWrite entries in queue order; read and changed only under lock.
     */
    private List pendingWrites;
    /**
     * Positions currently queued in pendingWrites, kept in step with the list so that membership
     * checks avoid a scan.
     */
    private Set pendingPositions;
    /**
     * Monitor that guards both collections.
     */
    private Object lock;
}
