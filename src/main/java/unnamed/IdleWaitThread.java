/*
 * Named thread that stays asleep for as long as the owner's running flag is true.
 */
package unnamed;

class IdleWaitThread extends Thread {
    final GameClient owner;

    IdleWaitThread(GameClient owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        while(this.owner.running) {
            try {
                // Each sleep lasts Long-cast Integer.MAX_VALUE milliseconds. An interrupt is
                // swallowed and the loop rechecks the running flag, so interrupting the thread
                // after the flag is cleared ends it.
                Thread.sleep(2147483647L);
            } catch (InterruptedException ignored) {
                ;
            }
        }

    }
}
