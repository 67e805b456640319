/*
 * Coordinates chunk mesh compilation between two daemon worker threads and the client thread.
 * Compile tasks wait in a bounded queue that workers drain with takeCompileTask. Each worker
 * borrows one of five buffer sets through takeBuffer and gives it back with returnBuffer.
 * rebuildChunk uploads geometry directly when called on the client thread; from any other thread
 * it queues a future that runPendingTasks later runs. uploadNow skips the queue and compiles on
 * the caller's thread.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import net.minecraft.optifine.TextureAnimation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChunkCompileDispatcher {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Daemon threads do not keep the JVM alive at exit.
     */
    private static final ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat(LanServerListener.unscrambleKey(TextureAnimation.H(""))).setDaemon(true).build();

    private final List workers = Lists.newArrayList();
    /**
     * Capacity 100; offer fails instead of blocking when the queue is full. The removal callbacks
     * reach this field directly.
     */
    final BlockingQueue taskQueue = Queues.newArrayBlockingQueue(100);
    private final BufferRenderSink renderBuffers;
    private final RenderDispatcher uploadWorker;
    private final BlockingQueue bufferQueue;
    private final VertexArrayRenderer vertexUploader;
    /**
     * Upload jobs queued from off the client thread, guarded by synchronizing on the queue itself.
     */
    private final Queue pendingTasks;

    public ChunkCompileDispatcher() {

        this.bufferQueue = Queues.newArrayBlockingQueue(5);
        this.vertexUploader = new VertexArrayRenderer();
        this.renderBuffers = new BufferRenderSink();
        this.pendingTasks = Queues.newArrayDeque();
        int width = 2;

        for (int i = 0; i < width; ++i) {
            RenderDispatcher chunkrenderworker = new RenderDispatcher(this);
            threadFactory.newThread(chunkrenderworker).start();
            this.workers.add(chunkrenderworker);
        }

        // Five sets; allocateBuffers waits for exactly this many to return.
        for (int i = 0; i < 5; ++i) {
            this.bufferQueue.add(new BufferSetHolder());
        }

        // Never given a thread; uploadNow drives it directly with its own buffer set, outside the
        // pool.
        this.uploadWorker = new RenderDispatcher(this, new BufferSetHolder());
    }

    public String getDebugString() {
        return String.format(ModelBox2.decodeText(BedRecipes.decode("")), this.taskQueue.size(), this.pendingTasks.size(), this.bufferQueue.size());
    }

    /**
     * On the client thread the layer is uploaded at once and an already completed future is
     * returned. The target is a vertex buffer on the fast path, otherwise the chunk's display
     * list. On any other thread the call is wrapped and queued, and its future completes when
     * runPendingTasks runs it.
     */
    public ListenableFuture rebuildChunk(final BlockRenderLayer blockRenderLayer, final BufferBuilder bufferBuilder, final RenderChunk renderChunk, final CompiledChunk compiledChunk) {
        if (GameClient.getInstance().isCallingFromMinecraftThread()) {
            if (GlCompat.isFastPathAvailable()) {
                this.uploadLayer(bufferBuilder, renderChunk.getBuffer(blockRenderLayer.ordinal()));
            } else {
                final IndexedRenderChunk indexedRenderChunk = (IndexedRenderChunk) renderChunk;
                this.renderIntoList(bufferBuilder, indexedRenderChunk.getIndexForLayer(blockRenderLayer, compiledChunk), renderChunk);
            }

            bufferBuilder.setOffset(0.0D, 0.0D, 0.0D);
            return Futures.immediateFuture(null);
        } else {
            final ListenableFutureTask listenablefuturetask = ListenableFutureTask.create(new ChunkRebuildRunnable(this, blockRenderLayer, bufferBuilder, renderChunk, compiledChunk), null);

            synchronized (this.pendingTasks) {
                this.pendingTasks.add(listenablefuturetask);
                return listenablefuturetask;
            }
        }
    }

    /**
     * The removal callback is attached before offer. If the queue is full, finish() marks the task
     * done and fires the callback, and the caller gets false.
     */
    public boolean scheduleCompile(RenderChunk renderChunk) {
        renderChunk.getLock().lock();
        boolean flag;

        try {
            final ChunkCompileTask chunkCompileTask1 = renderChunk.makeCompileTask();
            chunkCompileTask1.whenFinished(new RemoveTaskOnRun(this, chunkCompileTask1));
            flag = this.taskQueue.offer(chunkCompileTask1);

            if (!flag) {
                chunkCompileTask1.finish();
            }
        } finally {
            renderChunk.getLock().unlock();
        }

        return flag;
    }

    public void returnBuffer(BufferSetHolder buffer) {
        this.bufferQueue.add(buffer);
    }

    /**
     * Compiles synchronously; an interrupt is swallowed and true is returned regardless.
     */
    public boolean uploadNow(RenderChunk renderChunk) {
        renderChunk.getLock().lock();

        try {
            final ChunkCompileTask chunkCompileTask1 = renderChunk.makeCompileTask();

            try {
                this.uploadWorker.compileChunk(chunkCompileTask1);
            } catch (InterruptedException ignored) {
                ;
            }

            return true;
        } finally {
            renderChunk.getLock().unlock();
        }
    }

    /**
     * A deadline of 0 runs at most one task. Otherwise tasks run until the queue empties, the
     * deadline passes, or the deadline lies more than one second (1,000,000,000 ns) ahead.
     * Example: now + 5 ms drains for about 5 ms, while now + 2 s stops after one task.
     */
    public boolean runPendingTasks(long deadline) {
        boolean ranAny = false;

        while (true) {
            boolean ranTask = false;

            synchronized (this.pendingTasks) {
                // The polled task runs while this lock is held, so other threads cannot enqueue
                // until it returns. Monitors are reentrant, so the task may touch this queue
                // itself.
                if (!this.pendingTasks.isEmpty()) {
                    ((ListenableFutureTask) this.pendingTasks.poll()).run();
                    ranTask = true;
                    ranAny = true;
                }
            }

            if (deadline == 0L) {
                break;
            }

            if (!ranTask) {
                break;
            }

            long remaining = deadline - System.nanoTime();

            if (remaining < 0L) {
                break;
            }

            if (remaining > 1000000000L) {
                break;
            }
        }

        return ranAny;
    }

    /**
     * 4864 is GL_COMPILE, so the vertex data is recorded into list glIndex for replay rather than
     * drawn now.
     */
    private void renderIntoList(BufferBuilder bufferBuilder1, int glIndex, RenderChunk renderChunk1) {
        GL11.glNewList(glIndex, 4864);
        GlStateManager2.pushMatrix();
        renderChunk1.releaseBuffer();
        this.vertexUploader.renderVertexArrays(bufferBuilder1, bufferBuilder1.getSize());
        GlStateManager2.popMatrix();
        GL11.glEndList();
    }

    private void uploadLayer(BufferBuilder worldRendererIn, VertexBuffer vertexBufferIn) {
        this.renderBuffers.setTarget(vertexBufferIn);
        this.renderBuffers.renderVertexArrays(worldRendererIn, worldRendererIn.getSize());
    }

    public ChunkCompileTask takeCompileTask() throws InterruptedException {
        return (ChunkCompileTask) this.taskQueue.take();
    }

    public BufferSetHolder takeBuffer() throws InterruptedException {
        return (BufferSetHolder) this.bufferQueue.take();
    }

    public void clearQueue() {
        this.taskQueue.clear();
    }

    /**
     * A null resort task means there is nothing to do, and it counts as success.
     */
    public boolean scheduleUpload(RenderChunk renderChunk) {
        renderChunk.getLock().lock();
        boolean flag;

        try {
            final ChunkCompileTask chunkCompileTask = renderChunk.makeResortTask();

            if (chunkCompileTask != null) {
                chunkCompileTask.whenFinished(new RemoveTaskOnRunAlt(this, chunkCompileTask));
                flag = this.taskQueue.offer(chunkCompileTask);
            } else {
                flag = true;
            }
        } finally {
            renderChunk.getLock().unlock();
        }

        return flag;
    }

    /**
     * Drops queued tasks and runs every pending upload on this thread. It then takes all five
     * buffer sets, blocking until workers hand each one back, and returns them to the pool.
     * Interrupts are ignored and the take is retried.
     */
    public void allocateBuffers() {
        this.clearQueue();

        while (this.runPendingTasks(0L)) {
            ;
        }

        final List list = Lists.newArrayList();

        while (list.size() != 5) {
            try {
                list.add(this.takeBuffer());
            } catch (InterruptedException ignored) {
                ;
            }
        }

        this.bufferQueue.addAll(list);
    }
}
