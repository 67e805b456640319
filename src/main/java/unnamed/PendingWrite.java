package unnamed;

class PendingWrite {
    public final ChunkPosition chunkPos;
    public final NBTTagCompound nbt;

    public PendingWrite(ChunkPosition chunkCoordIntPair, NBTTagCompound nbttagcompound) {
        chunkPos = chunkCoordIntPair;
        nbt = nbttagcompound;
    }
}
