/*
 * Lazy crash-report detail that turns the owner's tagCount into decimal text only when call()
 * runs, so the report shows the value at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

class CountSupplier implements Callable
{
    final SessionSettings owner;
    
    CountSupplier(final SessionSettings outer) {
        this.owner = outer;
    }
    
    @Override
    public Object call() {
        return this.formatCount();
    }
    
    public String formatCount() {
        return String.valueOf(this.owner.tagCount);
    }
}
