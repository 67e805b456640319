/*
 * Tracks one chunk column for the server players watching it, and batches block changes into
 * packets. queueBlockUpdate records packed local positions and section bits, and it enlists the
 * watcher in the manager's pending list on the first change of a batch. flushBlockChanges then
 * picks a packet type by how many changes piled up and resets the batch. addPlayer and
 * removePlayer keep the watcher list. The first arrival and the last departure bracket
 * inhabited-time accounting, and the last departure also drops the watcher from the manager and
 * queues the chunk for unload.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.optifine.IntArray;

class ChunkWatcher {
    final ChunkPos chunkPos;
    /**
     * Up to 64 changed positions, each packed as local x in bits 12-15, local z in bits 8-11 and y
     * in bits 0-7; only the first dirtyCount entries count.
     */
    private short[] dirtyPositions;
    final PlayerChunkMap playerManager;
    private int dirtyCount;
    final List watchers;
    /**
     * One bit per 16-block vertical section touched since the last flush, still set after the
     * position buffer is full.
     */
    private int sectionBitmask;
    /**
     * World time when inhabited time was last credited; the gap up to now is added on the next
     * update.
     */
    private long lastInhabitedTime;

    private void sendBlockEntityUpdate(BlockEntity tile) {
        if(tile != null) {
            Packet2 packet = tile.getUpdatePacket();

            if(packet != null) {
                broadcastPacket(packet);
            }
        }
    }

    public void removePlayer(ServerPlayer player) {
        if(watchers.contains(player)) {
            Chunk chunk = playerManager.world.getChunk(chunkPos.chunkX, chunkPos.chunkZ);

            // The leaving player gets this packet only when the chunk is populated, and it is sent
            // before the player leaves the list.
            if(chunk.isPopulated()) {
                player.connection.sendPacket(new ChunkDataPacket(chunk, true, 0));
            }

            watchers.remove(player);
            player.pendingChunks.remove(chunkPos);

            if(watchers.isEmpty()) {
                // Pack the chunk x and z into a single long key
                long l = (long) chunkPos.chunkX + 2147483647L | (long) chunkPos.chunkZ + 2147483647L << 32;
                updateInhabitedTime(chunk);
                playerManager.chunkMap.remove(l);
                playerManager.chunksToUpdate.remove(this);

                // The watcher is only in the manager's pending list while it has unflushed
                // changes, because queueBlockUpdate adds it on the first change.
                if(dirtyCount > 0) {
                    playerManager.pendingChunks.remove(this);
                }

                playerManager.getWorld().chunkProvider.queueUnload(chunkPos.chunkX, chunkPos.chunkZ);
            }
        }
    }

    public ChunkWatcher(PlayerChunkMap manager, int chunkX, int chunkZ) {
        playerManager = manager;
        watchers = Lists.newArrayList();
        dirtyPositions = new short[64];
        chunkPos = new ChunkPos(chunkX, chunkZ);
        manager.getWorld().chunkProvider.getOrLoadChunk(chunkX, chunkZ);
    }

    public void queueBlockUpdate(int x, int y, int z) {
        // Enlists only on the first change of a batch, so the watcher appears once per batch.
        if(dirtyCount == 0) {
            playerManager.pendingChunks.add(this);
        }

        // y >> 4 is the section index; y = 64 sets bit 4 (value 16).
        sectionBitmask |= 1 << (y >> 4);

        if(dirtyCount < 64) {
            // Example: x = 3, z = 5, y = 64 packs to 12288 + 1280 + 64 = 13632; x of 8 or more
            // makes the short negative, but the masks in flushBlockChanges still recover each
            // field.
            short packedPos = (short) (x << 12 | z << 8 | y);

            // A linear scan drops duplicates; once 64 entries exist, new positions are not stored
            // but their section bit still is.
            for(int elem = 0; elem < dirtyCount; ++elem) {
                if(dirtyPositions[elem] == packedPos) {
                    return;
                }
            }

            dirtyPositions[dirtyCount++] = packedPos;
        }
    }

    public void broadcastPacket(Packet2 packet) {
        for(int i = 0; i < watchers.size(); ++i) {
            ServerPlayer entity = (ServerPlayer) watchers.get(i);

            if(!entity.pendingChunks.contains(chunkPos)) {
                entity.connection.sendPacket(packet);
            }
        }
    }

    private void updateInhabitedTime(Chunk chunk) {
        // Credits ticks since lastInhabitedTime: stored 100, total time 500 and last 450 give 150,
        // and the baseline moves to 500.
        chunk.setInhabitedTime(chunk.getInhabitedTime() + playerManager.world.getTotalWorldTime() - lastInhabitedTime);
        lastInhabitedTime = playerManager.world.getTotalWorldTime();
    }

    public void flushBlockChanges() {
        if(dirtyCount != 0) {
            int posX;
            int posY;
            int posZ;

            // One change: 13632 unpacks to x offset 3, z offset 5 and y 64; a single block packet
            // is sent, then the block entity, if any, is refreshed.
            if(dirtyCount == 1) {
                posX = chunkPos.chunkX * 16 + (dirtyPositions[0] >> 12 & 15);
                posY = dirtyPositions[0] & 255;
                posZ = chunkPos.chunkZ * 16 + (dirtyPositions[0] >> 8 & 15);
                BlockPos2 blockpos = new BlockPos2(posX, posY, posZ);
                broadcastPacket(new BlockChangePacket(playerManager.world, blockpos));

                if(playerManager.world.getBlockState(blockpos).getBlock().hasTileEntity()) {
                    sendBlockEntityUpdate(playerManager.world.getTileEntity(blockpos));
                }
            } else if(dirtyCount == 64) {
                posX = chunkPos.chunkX * 16;
                posY = chunkPos.chunkZ * 16;
                broadcastPacket(new ChunkDataPacket(playerManager.world.getChunk(chunkPos.chunkX, chunkPos.chunkZ), false, sectionBitmask));

                for(posZ = 0; posZ < 16; ++posZ) {
                    if((sectionBitmask & 1 << posZ) != 0) {
                        int i1 = posZ << 4;
                        // Each marked section spans 16 blocks in x, in y starting at posZ * 16,
                        // and in z, from the chunk origin held in posX and posY.
                        List tileEntities = playerManager.world.getTileEntitiesInArea(posX, i1, posY, posX + 16, i1 + 16, posY + 16);

                        for(int i = 0; i < tileEntities.size(); ++i) {
                            sendBlockEntityUpdate((BlockEntity) tileEntities.get(i));
                        }
                    }
                }
            } else {
                // Between 2 and 63 changes go out as one bulk packet, then each changed block with
                // a block entity sends its own update.
                broadcastPacket(new ChunkBulkPacket(dirtyCount, dirtyPositions, playerManager.world.getChunk(chunkPos.chunkX, chunkPos.chunkZ)));

                for(posX = 0; posX < dirtyCount; ++posX) {
                    posY = chunkPos.chunkX * 16 + (dirtyPositions[posX] >> 12 & 15);
                    posZ = dirtyPositions[posX] & 255;
                    int l = chunkPos.chunkZ * 16 + (dirtyPositions[posX] >> 8 & 15);
                    BlockPos2 blockpos1 = new BlockPos2(posY, posZ, l);

                    if(playerManager.world.getBlockState(blockpos1).getBlock().hasTileEntity()) {
                        sendBlockEntityUpdate(playerManager.world.getTileEntity(blockpos1));
                    }
                }
            }

            dirtyCount = 0;
            sectionBitmask = 0;
        }
    }

    public void addPlayer(ServerPlayer player) {
        if(watchers.contains(player)) {
            // A player already in the list is only logged at debug level and is never added twice.
            PlayerChunkMap.LOGGER.debug(IntArray.e(CameraSmoother.decodeLabel("")), player, Integer.valueOf(chunkPos.chunkX), Integer.valueOf(chunkPos.chunkZ));
        } else {
            if(watchers.isEmpty()) {
                // The first watcher sets the baseline, so time with no watchers is not credited.
                lastInhabitedTime = playerManager.world.getTotalWorldTime();
            }

            watchers.add(player);
            player.pendingChunks.add(chunkPos);
        }
    }

    public void sendChunk() {
        // Only credits inhabited time for the chunk; it sends nothing.
        updateInhabitedTime(playerManager.world.getChunk(chunkPos.chunkX, chunkPos.chunkZ));
    }
}
