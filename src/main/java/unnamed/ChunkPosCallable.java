/*
 * Supplies a crash-report detail: the decimal string of the chunk coordinates packed into one long
 * by ChunkPos.toLong, built when StructureGenerator's start creation throws.
 */
package unnamed;

import java.util.concurrent.Callable;

class ChunkPosCallable implements Callable
{
    final StructureGenerator generator;
    final int chunkZ;
    final int chunkX;

    ChunkPosCallable(StructureGenerator generator_, int int1, int int2)
    {
        this.generator = generator_;
        this.chunkX = int1;
        this.chunkZ = int2;
    }

    @Override
    public Object call()
    {
        return this.getChunkPosString();
    }

    public String getChunkPosString()
    {
  		return String.valueOf(ChunkPos.toLong(this.chunkX, this.chunkZ));
    }
}
