/*
 * A 16×16×16 world section that is rebuilt into per-layer vertex buffers. An owner creates a task
 * with makeCompileTask or makeResortTask; a worker then runs compileChunk, which meshes every
 * block and builds a fresh CompiledChunk, or renderLayers, which re-sorts only translucent
 * geometry from a saved sort state. ChunkTaskCallback publishes the result through
 * setCompiledChunk. lock guards creating, replacing and releasing currentTask, while updateLock
 * guards publishing compiledChunk. setOrigin resets the result and recomputes the bounding box and
 * the matrix.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class RenderChunk {
   private final ReentrantLock lock = new ReentrantLock();
   private final ReentrantLock updateLock = new ReentrantLock();
   /**
    * Shared by all chunks; raised once per full compile whose region passes the isPeaceful check,
    * and never reset here.
    */
   public static int chunkUpdateCount;
   private final int index;
   /**
    * Holds the 16-float matrix captured by loadChunkMatrix and applied by releaseBuffer.
    */
   private final FloatBuffer matrixBuffer = BufferUtil.createFloatBuffer(16);
   /**
    * One slot per render layer; slots are filled only when GlCompat reports the fast path at
    * construction.
    */
   private final VertexBuffer[] vertexBuffers;
   /**
    * The task in flight for this chunk, read and replaced under lock; null when there is none.
    */
   private ChunkCompileTask currentTask = null;
   public CompiledChunk compiledChunk;
   private final ChunkProvider chunkCache;
   private World world;
   private BlockPos2 origin;
   /**
    * Starts at -1, so the first isIndexChanged call with any non-negative index reports a change.
    */
   private int lastIndex;
   public AxisAlignedBB2 boundingBox;
   private boolean needsUpdate;

   /**
    * Starts the buffer with mode 7 and the default entry table, then offsets by the negated origin
    * so vertices are stored relative to the section corner; origin (32,0,-16) gives offset
    * (-32,0,16).
    */
   private void beginVertexBuffer(BufferBuilder buffer, BlockPos2 pos) {
      buffer.begin(7);
      buffer.setState(EntryTables.DEFAULT_ENTRIES);
      buffer.setOffset((double)(-pos.getX()), (double)(-pos.getY()), (double)(-pos.getZ()));
   }

   /**
    * Finishes and drops the current task unless it already reached FINISHED, in which case it
    * stays referenced. The lock is reentrant, so makeCompileTask can call this while already
    * holding it.
    */
   protected void releaseCurrentTask() {
      this.lock.lock();

      try {
         if (this.currentTask != null && this.currentTask.getStatus() != TaskStatus.FINISHED) {
            this.currentTask.finish();
            this.currentTask = null;
         }
      } finally {
         this.lock.unlock();
      }

   }

   /**
    * Uses updateLock, which is separate from the task lock, so publishing a result does not wait
    * on task creation.
    */
   public void setCompiledChunk(CompiledChunk compiledChunk) {
      this.updateLock.lock();

      try {
         this.compiledChunk = compiledChunk;
      } finally {
         this.updateLock.unlock();
      }

   }

   /**
    * True when there is no task or the task is still PENDING, meaning no worker has claimed it
    * yet.
    */
   public boolean isIdle() {
      this.lock.lock();

      boolean idle;
      try {
         idle = this.currentTask == null || this.currentTask.getStatus() == TaskStatus.PENDING;
      } finally {
         this.lock.unlock();
      }

      return idle;
   }

   /**
    * Full rebuild on a worker thread. Under the task lock it stops unless the task is COMPILING,
    * snapshots the world around the section with a one-block border and attaches a fresh
    * CompiledChunk to the task. It then visits all 4096 positions, records opaque blocks for
    * visibility, collects tile entities that have renderers and renders each block into its
    * layer's buffer. Used layers are finished afterwards, with the translucent layer sorted from
    * x, y, z. The visibility set is built last, even when the region is skipped.
    */
   public void compileChunk(float x, float y, float z, ChunkCompileTask task) {
      CompiledChunk compiledChunk = new CompiledChunk();
      byte offset = 1;
      BlockPos2 min = this.origin;
      // Inclusive corner: origin plus 15 on each axis spans 16 blocks.
      BlockPos2 max = min.add(15, 15, 15);
      task.getLock().lock();

      ChunkLightCache region;
      try {
         // A task that was finished or replaced before the worker reached it is skipped, and
         // nothing is attached to it.
         if (task.getStatus() != TaskStatus.COMPILING) {
            return;
         }

         region = new ChunkLightCache(this.world, min.add(-1, -1, -1), max.add(1, 1, 1), offset);
         task.setListener(compiledChunk);
      } finally {
         task.getLock().unlock();
      }

      VisibilitySetBuilder builder = new VisibilitySetBuilder();
      // When isPeaceful is true nothing is meshed and the builder is never touched, so it still
      // has 4096 remaining blocks and buildVisibilitySet marks every face pair connected.
      if (!region.isPeaceful()) {
         ++chunkUpdateCount;
         Iterator iterator = BlockPos2.getAllInBoxMutable(min, max).iterator();

         while(iterator.hasNext()) {
            MutablePos pos = (MutablePos)iterator.next();
            BlockState state = region.getTile(pos);
            Block3 block = state.getBlock();
            if (block.isOpaqueCube()) {
               builder.markBlockVisited(pos);
            }

            if (block.hasTileEntity()) {
               BlockEntity tileentity = region.getTileState(new BlockPos2(pos));
               if (tileentity != null) {
                  if (EntityRenderDispatcher.instance.hasRenderer(tileentity)) {
                     compiledChunk.addTileEntity(tileentity);
                  }
               }
            }

            BlockRenderLayer layer = block.getRenderLayer();
            int layerIndex = layer.ordinal();
            // Blocks with render type -1 are not meshed and touch no buffer.
            if (block.getRenderType() != -1) {
               BufferBuilder bufferbuilder = task.getBuffer().getBufferByIndex(layerIndex);
               // The first block seen in a layer starts that layer's buffer, so each used buffer
               // is begun exactly once per compile.
               if (!compiledChunk.isLayerUsed(layer)) {
                  compiledChunk.markLayerUsed(layer);
                  this.beginVertexBuffer(bufferbuilder, min);
               }

               // Only a true result completes the layer, so a layer can be used yet stay pending
               // when every block in it returns false.
               if (GameClient.getMinecraft().getBlockRendererDispatcher().renderBlock(state, pos, region, bufferbuilder)) {
                  compiledChunk.setLayerCompleted(layer);
               }
            }
         }

         BlockRenderLayer[] layers = BlockRenderLayer.values();
         int count = layers.length;

         for(int layerNumber = 0; layerNumber < count; ++layerNumber) {
            BlockRenderLayer blockrenderlayer = layers[layerNumber];
            // Only buffers that were begun are finished; unused layers are left alone.
            if (compiledChunk.isLayerUsed(blockrenderlayer)) {
               this.renderLayer(blockrenderlayer, x, y, z, task.getBuffer().getBuffer(blockrenderlayer), compiledChunk);
            }
         }
      }

      compiledChunk.setVisibilitySet(builder.buildVisibilitySet());
   }

   /**
    * Resort path that reuses the translucent geometry saved by an earlier compile instead of
    * remeshing. The CompiledChunk here is the one makeResortTask attached. It runs only when a
    * sort state exists and the translucent layer was completed: it restarts the translucent
    * buffer, restores the saved vertices, then re-sorts them for the new viewer position.
    */
   public void renderLayers(float x, float y, float z, ChunkCompileTask task) {
      CompiledChunk compiledChunk = task.getListener();
      if (compiledChunk.getSortState() != null && !compiledChunk.isLayerPending(BlockRenderLayer.TRANSLUCENT)) {
         this.beginVertexBuffer(task.getBuffer().getBuffer(BlockRenderLayer.TRANSLUCENT), this.origin);
         task.getBuffer().getBuffer(BlockRenderLayer.TRANSLUCENT).restoreState(compiledChunk.getSortState());
         this.renderLayer(BlockRenderLayer.TRANSLUCENT, x, y, z, task.getBuffer().getBuffer(BlockRenderLayer.TRANSLUCENT), compiledChunk);
      }
   }

   /**
    * For a completed translucent layer, the buffer is sorted from the viewer position and the
    * returned snapshot is stored so a later resort task can restore it; every layer's buffer is
    * then finished.
    */
   private void renderLayer(BlockRenderLayer layer, float x, float y, float z, BufferBuilder buffer, CompiledChunk compiledChunk) {
      if (layer == BlockRenderLayer.TRANSLUCENT && !compiledChunk.isLayerPending(layer)) {
         compiledChunk.setSortState(buffer.sortAndCopy(x, y, z));
      }

      buffer.finishBuffer();
   }

   /**
    * Builds translate(-8), scale by 1.000001 and translate(8) on top of identity, then reads the
    * result into matrixBuffer for releaseBuffer; the push and pop leave the caller's matrix stack
    * as it was.
    */
   private void loadChunkMatrix() {
      GlStateManager2.pushMatrix();
      GlStateManager2.loadIdentity();
      float f = 1.000001F;
      GlStateManager2.translate(-8.0F, -8.0F, -8.0F);
      GlStateManager2.scale(f, f, f);
      GlStateManager2.translate(8.0F, 8.0F, 8.0F);
      GlStateManager2.getFloat(2982, this.matrixBuffer);
      GlStateManager2.popMatrix();
   }

   public ReentrantLock getLock() {
      return this.lock;
   }

   public BlockPos2 getOrigin() {
      return this.origin;
   }

   /**
    * Returns null for every index when the fast path was unavailable at construction.
    */
   public VertexBuffer getBuffer(int index) {
      return this.vertexBuffers[index];
   }

   /**
    * Releases any unfinished task, then reverts to EMPTY, so the chunk reports no visibility until
    * it is compiled again.
    */
   public void resetCompiledChunk() {
      this.releaseCurrentTask();
      this.compiledChunk = CompiledChunk.EMPTY;
   }

   public CompiledChunk getCompiledChunk() {
      return this.compiledChunk;
   }

   public boolean isNeedsUpdate() {
      return this.needsUpdate;
   }

   public void setNeedsUpdate(boolean needsUpdate) {
      this.needsUpdate = needsUpdate;
   }

   /**
    * Frees the per-layer vertex buffers after the reset and clears the world reference; null slots
    * are skipped.
    */
   public void delete() {
      this.resetCompiledChunk();
      this.world = null;

      for(int i = 0; i < BlockRenderLayer.values().length; ++i) {
         if (this.vertexBuffers[i] != null) {
            this.vertexBuffers[i].delete();
         }
      }
   }

   /**
    * Always replaces the current task: an unfinished one is finished first, then a FULL task is
    * created; the worker attaches its CompiledChunk later in compileChunk.
    */
   public ChunkCompileTask makeCompileTask() {
      this.lock.lock();

      try {
         this.releaseCurrentTask();
         this.currentTask = new ChunkCompileTask(this, CompileType.FULL);
         return this.currentTask;
      } finally {
         this.lock.unlock();
      }
   }

   /**
    * Returns null while a task is still PENDING, so a queued compile is not displaced by a resort;
    * callers must handle null. Otherwise it finishes any unfinished task and creates a RESORT task
    * whose listener is the current compiledChunk, whose saved sort state renderLayers reuses.
    */
   public ChunkCompileTask makeResortTask() {
      this.lock.lock();

      try {
         if (this.currentTask != null && this.currentTask.getStatus() == TaskStatus.PENDING) {
            return null;
         }

         if (this.currentTask != null && this.currentTask.getStatus() != TaskStatus.FINISHED) {
            this.currentTask.finish();
            this.currentTask = null;
         }

         this.currentTask = new ChunkCompileTask(this, CompileType.RESORT);
         this.currentTask.setListener(this.compiledChunk);
         return this.currentTask;
      } finally {
         this.lock.unlock();
      }
   }

   // Undoes the alternating XOR, walking from the last character backwards.
   public static String xorDecodeReverse(String text) {
      int length = text.length();
      char[] chars = new char[length];
      int oddKey = 93;
      int evenKey = 12;

      // The last character takes evenKey and the keys alternate toward the start, so which key a
      // position gets depends on whether the length is odd or even.
      for(int index = length - 1; index >= 0; ) {
         chars[index] = (char)(text.charAt(index) ^ evenKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ oddKey);
         --index;
      }

      return new String(chars);
   }

   // Undoes the alternating XOR, walking from the last character backwards.
   public static String xorDecode(String text) {
      int length = text.length();
      char[] chars = new char[length];
      int oddKey = 28;
      int evenKey = 75;

      // Same backward walk as xorDecodeReverse, with its own key pair.
      for(int index = length - 1; index >= 0; ) {
         chars[index] = (char)(text.charAt(index) ^ evenKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ oddKey);
         --index;
      }

      return new String(chars);
   }

   public RenderChunk(World world, ChunkProvider chunkProvider, BlockPos2 pos, int index) {
      this.compiledChunk = CompiledChunk.EMPTY;
      this.lastIndex = -1;
      this.boundingBox = null;
      this.needsUpdate = true;
      this.vertexBuffers = new VertexBuffer[BlockRenderLayer.values().length];
      this.world = world;
      this.chunkCache = chunkProvider;
      this.index = index;
      // origin is still null here, and by the equals contract pos.equals(null) is false, so
      // setOrigin runs and computes the box and the matrix; the fields above are set first because
      // setOrigin calls resetCompiledChunk.
      if (!pos.equals(this.getOrigin())) {
         this.setOrigin(pos);
      }

      // Without the fast path every slot stays null, which delete skips and getBuffer returns as
      // is.
      if (GlCompat.isFastPathAvailable()) {
         for(int i = 0; i < BlockRenderLayer.values().length; ++i) {
            this.vertexBuffers[i] = new VertexBuffer(EntryTables.DEFAULT_ENTRIES);
         }
      }

   }

   /**
    * Moving a chunk drops its mesh: the result is reset, the box is rebuilt to span 16 blocks from
    * pos, e.g. (16,0,32) to (32,16,48), and the matrix is recomputed.
    */
   public void setOrigin(BlockPos2 pos) {
      this.resetCompiledChunk();
      this.origin = pos;
      this.boundingBox = new AxisAlignedBB2(pos, pos.add(16, 16, 16));
      this.loadChunkMatrix();
   }

   /**
    * Multiplies the stored matrix onto the current GL matrix and does no push or pop itself.
    */
   public void releaseBuffer() {
      GlStateManager2.multMatrix(this.matrixBuffer);
   }

   /**
    * Stores newIndex and reports whether it differs from the previous one, so two calls with the
    * same index return true and then false.
    */
   public boolean isIndexChanged(int newIndex) {
      if (this.lastIndex == newIndex) {
         return false;
      } else {
         this.lastIndex = newIndex;
         return true;
      }
   }

    public static String H(String s) {
        // Returns its argument unchanged.
        return s;
    }
}
