/*
 * Runnable run on the client's task queue that shows the download progress screen. downloadPack
 * waits for it, so the screen is up before the transfer starts.
 */
package unnamed;

class PackRefreshTask
implements Runnable {
    final ProgressTracker progressTracker;
    final GameClient client;
    final ResourcePackRepository repository;

    PackRefreshTask(ResourcePackRepository resourcePackRepository, GameClient minecraft, ProgressTracker downloadProgressTracker) {
        this.repository = resourcePackRepository;
        this.client = minecraft;
        this.progressTracker = downloadProgressTracker;
    }

    @Override
    public void run() {
        this.client.displayScreen(this.progressTracker);
    }
}
