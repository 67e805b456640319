/*
 * A Callable whose result is the canonical class name of the renderer's current screen, looked up
 * when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class CrashReportClassName implements Callable
{
    final GameRenderer renderer;
    
    CrashReportClassName(final GameRenderer rendererIn) {
        this.renderer = rendererIn;
    }
    
    public String getClassName() {
        // Throws NullPointerException when no screen is open. getCanonicalName returns null for
        // anonymous or local screen classes.
        return this.renderer.mc.currentScreen.getClass().getCanonicalName();
    }
    
    @Override
    public Object call() {
        return this.getClassName();
    }
}
