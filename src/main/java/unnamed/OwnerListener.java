/*
 * Handles a confirmation dialog. A positive answer stops the integrated server, and the current
 * screen is cleared in both cases.
 */
package unnamed;

class OwnerListener implements ConfirmCallback {
    final GameClient owner;

    @Override
    public void onConfirmResult(boolean confirmed, int id) {
        if (confirmed) {
            this.owner.getIntegratedServer().stop();
        }

        // The screen is cleared whether or not the user confirmed.
        this.owner.displayScreen((InteractiveScreen)null);
    }

    OwnerListener(GameClient owner) {
        this.owner = owner;
    }
}
