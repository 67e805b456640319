/*
 * Runs one owner tick each time run() is called.
 */
package unnamed;

class OwnerUpdateRunnable implements Runnable {
    final GameClient owner;

    OwnerUpdateRunnable(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.runTick();
    }
}
