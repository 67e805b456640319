/*
 * Returns the owner's render engine buffer info, converted with toString, whenever call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class BufferInfoCallable implements Callable {
    final GameClient owner;

    @Override
    public Object call() {
        return this.getBufferInfo();
    }

    public String getBufferInfo() {
        return this.owner.renderEngine.getBufferInfo().toString();
    }

    BufferInfoCallable(GameClient owner) {
        this.owner = owner;
    }
}
