/*
 * JVM shutdown hook that TokenFetcher registers after a successful login; when run, it shuts down
 * the fetcher's BroadcastManager.
 */
package unnamed;

class ShutdownHook extends Thread {
    final TokenFetcher fetcher;

    ShutdownHook(TokenFetcher fetcher, String threadName) {
        super(threadName);
        this.fetcher = fetcher;
    }

    public void run() {
        this.fetcher.manager.shutdown();
    }
}
