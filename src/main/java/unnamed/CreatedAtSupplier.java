/*
 * Lazy crash-report detail that reads createdAt through getCreatedAt() when call() runs and
 * returns it as decimal text.
 */
package unnamed;

import java.util.concurrent.Callable;

class CreatedAtSupplier implements Callable
{
    final SessionSettings owner;
    
    public String formatCreatedAt() {
        return String.valueOf(this.owner.getCreatedAt());
    }
    
    @Override
    public Object call() {
        return this.formatCreatedAt();
    }
    
    CreatedAtSupplier(final SessionSettings outer) {
        this.owner = outer;
    }
}
