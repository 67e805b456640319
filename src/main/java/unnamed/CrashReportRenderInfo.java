/*
 * A Callable that formats the scaled size and scale factor of a fixed ScaledDisplay next to the
 * game's current display size.
 */
package unnamed;

import java.util.concurrent.Callable;

class CrashReportRenderInfo implements Callable
{
    final ScaledDisplay info;
    final GameRenderer renderer;
    
    public String describe() {
        // The ScaledDisplay values are fixed at construction, while displayWidth and displayHeight
        // are read from the renderer's client each time describe runs.
        return String.format(UiScreen.decodeEvenXor(LongHashMap2.decodeXorD("")), this.info.getWidth(), this.info.getHeight(), this.renderer.mc.displayWidth, this.renderer.mc.displayHeight, this.info.getScaleFactor());
    }
    
    @Override
    public Object call() {
        return this.describe();
    }
    
    CrashReportRenderInfo(final GameRenderer rendererIn, final ScaledDisplay info) {
        this.renderer = rendererIn;
        this.info = info;
    }
}
