/*
 * Immutable pair of a chunk position and the tag queued for writing it.
 */
package unnamed;

class PendingWrite {
    public final ChunkPos chunkPos;
    public final CompoundTag nbt;

    public PendingWrite(ChunkPos chunkCoordIntPair, CompoundTag nbttagcompound) {
        chunkPos = chunkCoordIntPair;
        nbt = nbttagcompound;
    }
}
