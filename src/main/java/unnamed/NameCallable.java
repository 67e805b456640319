/*
 * A Callable whose call delegates to getName. getName formats the stored position through
 * CrashReport2.formatLocation anew on each invocation.
 */
package unnamed;

import java.util.concurrent.Callable;

final class NameCallable implements Callable
{
    final BlockPos2 source;
    
    @Override
    public Object call() {
        return this.getName();
    }
    
    NameCallable(final BlockPos2 source) {
        this.source = source;
    }
    
    public String getName() {
        return CrashReport2.formatLocation(this.source);
    }
}
