/*
 * Runnable that cancels a held future with cancel(false), so an upload already running is not
 * interrupted; RenderDispatcher registers one per task through whenFinished, so finishing the task
 * cancels its pending uploads.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

class CancelFutureTask implements Runnable {
   final ListenableFuture future;
   final RenderDispatcher owner;

   CancelFutureTask(RenderDispatcher owner, ListenableFuture future) {
      this.owner = owner;
      this.future = future;
   }

   @Override
   public void run() {
      this.future.cancel(false);
   }
}
