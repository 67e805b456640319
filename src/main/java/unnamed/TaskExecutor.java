/*
 * Runs submitted Runnables, giving a Guava ListenableFuture for each, and reports shutdown.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskExecutor {

    ListenableFuture submit(Runnable task);

    boolean isShutdown();
}
