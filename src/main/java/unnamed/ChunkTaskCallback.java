/*
 * Completion callback for the combined upload future of one chunk compile task. On success it
 * returns the task's borrowed buffer set. Then, only if the task is still UPLOADING, it marks the
 * task FINISHED and installs the prepared CompiledChunk on the task's chunk; a task in any other
 * state keeps its chunk's old result. On failure it also returns the buffer set and shows a crash
 * report, unless the failure was a cancellation or an interrupt.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.pelroza.client.dev.ui.clickgui.Panel;

import java.util.List;
import java.util.concurrent.CancellationException;

import net.minecraft.optifine.ReflectorConstructor;

class ChunkTaskCallback implements FutureCallback {
   final CompiledChunk state;
   final ChunkCompileTask task;
   final RenderDispatcher owner;

   public void processResults(List list) {
      this.owner.finishTask(this.task);
      this.task.getLock().lock();

      try {
         if (this.task.getStatus() != TaskStatus.UPLOADING) {
            if (!this.task.isFinished()) {
               RenderDispatcher.logger.warn(ReflectorConstructor.e(NodeProcessor2.unscrambleA("")) + this.task.getStatus() + LookHelper.decodeLabel(Panel.xorDecodeB("")));
            }

            return;
         }

         this.task.setStatus(TaskStatus.FINISHED);
      } finally {
         this.task.getLock().unlock();
      }

      // Done after the task lock is released; setCompiledChunk takes the chunk's own updateLock
      // instead.
      this.task.getChunk().setCompiledChunk(this.state);
   }

   public void onFailure(Throwable throwable) {
      this.owner.finishTask(this.task);
      if (!(throwable instanceof CancellationException) && !(throwable instanceof InterruptedException)) {
         GameClient.getMinecraft().displayCrashReport(CrashReport.wrapThrowable(throwable, ReflectorConstructor.e(NodeProcessor2.unscrambleA(""))));
      }
   }

   ChunkTaskCallback(RenderDispatcher owner, ChunkCompileTask task, CompiledChunk state) {
      this.owner = owner;
      this.task = task;
      this.state = state;
   }

   public void onSuccess(Object result) {
      this.processResults((List)result);
   }
}
