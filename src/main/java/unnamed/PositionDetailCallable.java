/*
 * Callable supplying a crash-report detail: call() returns the stored block position formatted by
 * CrashReport2.formatLocation.
 */
package unnamed;

import java.util.concurrent.Callable;

class PositionDetailCallable implements Callable
{
    final BlockPos2 pos;
    final Chunk chunk;
    
    @Override
    public Object call()
    {
        return this.getDescription();
    }
    
    PositionDetailCallable(Chunk chunk, BlockPos2 pos)
    {
        this.chunk = chunk;
        this.pos = pos;
    }
    
    public String getDescription()
    {
        return CrashReport2.formatLocation(pos);
    }
}
