/*
 * Callable for a crash-report entry that formats the world position of a block given by
 * chunk-local x and z and an absolute y.
 */
package unnamed;

import java.util.concurrent.Callable;

class ChunkInfoCallable implements Callable
{
    final int localZ;
    final int localX;
    final int blockY;
    final Chunk chunk;
    
    public String getDescription()
    {
        // Chunk coordinates are scaled by 16 to reach the chunk's origin: chunk x 3 with localX 5
        // gives block x 3*16+5 = 53.
        return CrashReport2.formatLocation(new BlockPos2(this.chunk.xPosition * 16 + localX, blockY, this.chunk.zPosition * 16 + localZ));
    }
    
    @Override
    public Object call()
    {
        return this.getDescription();
    }
    
    ChunkInfoCallable(Chunk chunk, int localX, int blockY, int localZ)
    {
        this.chunk = chunk;
        this.localX = localX;
        this.blockY = blockY;
        this.localZ = localZ;
    }
}
