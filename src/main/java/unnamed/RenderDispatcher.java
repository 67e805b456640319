/*
 * Worker loop that takes compile tasks from a ChunkCompileDispatcher and moves each one through
 * PENDING, COMPILING and UPLOADING. A task's status is checked and advanced only under the task
 * lock, and the work is dropped if the status changed in the meantime. Meshing runs on this
 * thread; uploads go back through the dispatcher as futures, which are combined and completed by
 * ChunkTaskCallback. A dispatcher built without a fixed buffer set borrows one per task and
 * returns it through finishTask.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.pelroza.client.dev.utils.font.CFont;

import java.util.List;

import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.item.crafting.RecipesArmor;
import net.minecraft.scoreboard.ScoreObjective;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RenderDispatcher implements Runnable {
   private final ChunkCompileDispatcher queue;
   private final BufferSetHolder world;
   /**
    * Shared with ChunkTaskCallback.
    */
   static final Logger logger = LogManager.getLogger();

   /**
    * Claims the task by moving it from PENDING to COMPILING, meshes or re-sorts it, moves it from
    * COMPILING to UPLOADING, then requests the per-layer uploads. At either check a task whose
    * status changed elsewhere is dropped, with a warning only if it is not finished.
    */
   protected void compileChunk(ChunkCompileTask task) throws InterruptedException {
      task.getLock().lock();

      try {
         if (task.getStatus() != TaskStatus.PENDING) {
            if (!task.isFinished()) {
               logger.warn(VertexBuffer.H(CFont.decodeText("")) + task.getStatus() + RecipesArmor.e(ScoreObjective.H_4("")));
            }

            return;
         }

         task.setStatus(TaskStatus.COMPILING);
      } finally {
         task.getLock().unlock();
      }

      Entity2 renderViewEntity;
      // With no view entity there is no position to sort from, so the task is finished without
      // doing any work.
      if ((renderViewEntity = GameClient.getMinecraft().getRenderViewEntity()) == null) {
         task.finish();
      } else {
         // Takes a buffer set before meshing; this can block while borrowing from the dispatcher.
         task.setBuffer(this.getWorld());
         float x = (float)renderViewEntity.posX;
         // Eye height is added so translucent sorting uses the eye position rather than the feet.
         float y = (float)renderViewEntity.posY + renderViewEntity.getEyeHeight();
         float z = (float)renderViewEntity.posZ;
         CompileType callbackCollector;
         if ((callbackCollector = task.getCallbackCollector()) == CompileType.FULL) {
            task.getChunk().compileChunk(x, y, z, task);
         } else if (callbackCollector == CompileType.RESORT) {
            task.getChunk().renderLayers(x, y, z, task);
         }

         task.getLock().lock();

         try {
            if (task.getStatus() != TaskStatus.COMPILING) {
               if (!task.isFinished()) {
                  logger.warn(VertexBuffer.H(CFont.decodeText("")) + task.getStatus() + RecipesArmor.e(ScoreObjective.H_4("")));
               }

               // The buffer set is returned here because no upload callback will run for this
               // task.
               this.finishTask(task);
               return;
            }

            task.setStatus(TaskStatus.UPLOADING);
         } finally {
            task.getLock().unlock();
         }

         CompiledChunk listener = task.getListener();
         List list = Lists.newArrayList();
         // FULL uploads every used layer; RESORT uploads only the translucent one.
         if (callbackCollector == CompileType.FULL) {
            BlockRenderLayer[] layers = BlockRenderLayer.values();
            int count = layers.length;

            for (int index = 0; index < count; ++index) {
               BlockRenderLayer layer = layers[index];
               if (listener.isLayerUsed(layer)) {
                  list.add(this.queue.rebuildChunk(layer, task.getBuffer().getBuffer(layer), task.getChunk(), listener));
               }
            }
         } else if (callbackCollector == CompileType.RESORT) {
            list.add(this.queue.rebuildChunk(BlockRenderLayer.TRANSLUCENT, task.getBuffer().getBuffer(BlockRenderLayer.TRANSLUCENT), task.getChunk(), listener));
         }

         // allAsList fails if any upload fails and otherwise completes with all results; finishing
         // the task cancels it through CancelFutureTask.
         ListenableFuture runnable = Futures.allAsList(list);
         task.whenFinished(new CancelFutureTask(this, runnable));
         Futures.addCallback(runnable, new ChunkTaskCallback(this, task, listener));
      }
   }

   /**
    * Uses the fixed buffer set when one was given, otherwise takes one from the dispatcher, which
    * may block and throw InterruptedException.
    */
   private BufferSetHolder getWorld() throws InterruptedException {
      return this.world != null?this.world:this.queue.takeBuffer();
   }

   public RenderDispatcher(ChunkCompileDispatcher queue, BufferSetHolder world) {
      this.queue = queue;
      this.world = world;
   }

   public RenderDispatcher(ChunkCompileDispatcher queue) {
      this(queue, (BufferSetHolder)null);
   }

   /**
    * Returns a borrowed buffer set to the dispatcher; with a fixed set there is nothing to return.
    */
   final void finishTask(ChunkCompileTask task) {
      if (this.world == null) {
         this.queue.returnBuffer(task.getBuffer());
      }

   }

   @Override
   public void run() {
      try {
         // Loops until interrupted. An interrupt ends the worker with a debug log; any other error
         // shows a crash report and also ends it.
         while(true) {
            this.compileChunk(this.queue.takeCompileTask());
         }
      } catch (InterruptedException e) {
         logger.debug(VertexBuffer.H(CFont.decodeText("")));
      } catch (Throwable e) {
         CrashReport crashreport = CrashReport.wrapThrowable(e, RecipesArmor.e(ScoreObjective.H_4("")));
         GameClient.getMinecraft().displayCrashReport(GameClient.getMinecraft().addGraphicsAndWorldToCrashReport(crashreport));
      }

   }
}
