/*
 * Lazy crash-report detail that passes width, height and experience, in that order, to
 * CrashReport2.formatPosition and returns the resulting text on call().
 */
package unnamed;

import java.util.concurrent.Callable;

class PositionSupplier implements Callable
{
    final SessionSettings owner;
    
    public String formatPosition() {
        return CrashReport2.formatPosition(this.owner.width, this.owner.height, this.owner.experience);
    }
    
    @Override
    public Object call() {
        return this.formatPosition();
    }
    
    PositionSupplier(final SessionSettings outer) {
        this.owner = outer;
    }
}
