/*
 * Lazy crash-report detail that returns the owner's name field as it is, which starts out as the
 * empty string.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameSupplier2 implements Callable
{
    final SessionSettings owner;
    
    @Override
    public Object call() {
        return this.getName();
    }
    
    NameSupplier2(final SessionSettings outer) {
        this.owner = outer;
    }
    
    public String getName() {
        return this.owner.name;
    }
}
