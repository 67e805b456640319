/*
 * A Callable that formats the display size captured at construction together with the live LWJGL
 * mouse coordinates.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.NextTickListEntry;

import org.lwjgl.input.Mouse;

class CrashReportMouse implements Callable
{
    final GameRenderer renderer;
    final int pixelX;
    final int pixelY;
    
    public String describe() {
        // The format arguments are the stored pixelX and pixelY followed by Mouse.getX and
        // Mouse.getY. The mouse is read when describe runs, not when the object is built.
        return String.format(MovingObjectPosition.H(NextTickListEntry.e("")), this.pixelX, this.pixelY, Mouse.getX(), Mouse.getY());
    }
    
    @Override
    public Object call() {
        return this.describe();
    }
    
    CrashReportMouse(final GameRenderer rendererIn, final int displayWidth, final int displayHeight) {
        this.renderer = rendererIn;
        this.pixelX = displayWidth;
        this.pixelY = displayHeight;
    }
}
