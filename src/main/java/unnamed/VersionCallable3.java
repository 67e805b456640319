/*
 * A Callable whose call returns the debug text from IntArrayCache.getDebugInfo() by way of
 * getVersion; the CrashReport passed in is kept in outer.
 */
package unnamed;

import java.util.concurrent.Callable;

class VersionCallable3 implements Callable {
    final CrashReport outer;

    @Override
    public Object call() {
        return this.getVersion();
    }

    VersionCallable3(CrashReport crashReport) {
        this.outer = crashReport;
    }

    public String getVersion() {
        return IntArrayCache.getDebugInfo();
    }
}
