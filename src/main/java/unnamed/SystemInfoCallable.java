/*
 * Returns a fixed string, produced by two decoding steps, whenever call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

class SystemInfoCallable implements Callable {
    final GameClient owner;

    SystemInfoCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getSystemInfo() {
        return TextLabel.unscrambleD(Option2.scramble(""));
    }

    @Override
    public Object call() {
        return this.getSystemInfo();
    }
}
