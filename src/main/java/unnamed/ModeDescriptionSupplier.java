/*
 * Lazy crash-report detail that builds one line from the owner's mode and active flag when call()
 * runs.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.optifine.BlockModelUtils;

class ModeDescriptionSupplier implements Callable
{
    final SessionSettings owner;
    
    public String formatMode() {
        // The arguments go in the order ordinal, name, value, active, and the format pattern has
        // to consume them in that order; mode must be non-null here.
        return String.format(CrashReport2.unscrambleRight(BlockModelUtils.H("")), this.owner.mode.getOrdinal(), this.owner.mode.getName(), this.owner.mode.getValue(), this.owner.active);
    }
    
    ModeDescriptionSupplier(final SessionSettings outer) {
        this.owner = outer;
    }
    
    @Override
    public Object call() {
        return this.formatMode();
    }
}
