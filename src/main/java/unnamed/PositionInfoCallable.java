/*
 * Lazily produces a crash-report detail: call() delegates to getDescription, which formats the
 * stored block position through CrashReport2.formatLocation.
 */
package unnamed;

import java.util.concurrent.Callable;

class PositionInfoCallable implements Callable
{
    final BlockPos2 pos;
    final Chunk chunk;
    
    PositionInfoCallable(Chunk chunk, BlockPos2 pos)
    {
        this.chunk = chunk;
        this.pos = pos;
    }
    
    public String getDescription()
    {
        return CrashReport2.formatLocation(pos);
    }
    
    @Override
    public Object call()
    {
        return this.getDescription();
    }
}
