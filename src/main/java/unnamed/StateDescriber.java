/*
 * Wraps a BlockState as a Callable whose call returns the state's toString, so the description is
 * produced only when call is invoked.
 */
package unnamed;

import java.util.concurrent.Callable;

final class StateDescriber implements Callable {
    @Override
    public Object call() {
        return this.describe();
    }

    final BlockState target;

    public String describe() {
        return this.target.toString();
    }

    StateDescriber(final BlockState state) {
        this.target = state;
    }
}
