/*
 * Result of compiling one 16×16×16 section: which render layers received blocks, which got
 * geometry, the tile entities that have renderers, the face-to-face visibility set, and the saved
 * translucent sort state that resort tasks reuse. RenderChunk.compileChunk fills a fresh instance
 * on a worker thread, and ChunkTaskCallback later publishes it to the chunk. The shared EMPTY
 * instance is what a chunk holds before its first compile and after a reset.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class CompiledChunk {
   public static final CompiledChunk EMPTY = new EmptyCompiledChunk();
   private final boolean[] layerUsed = new boolean[BlockRenderLayer.values().length];
   private final boolean[] layerCompleted = new boolean[BlockRenderLayer.values().length];
   private BufferSnapshot sortState;
   /**
    * Starts true and becomes false the first time any layer is completed.
    */
   private boolean empty = true;
   private final List tileEntities;
   private VisibilitySet visibilitySet;

   public boolean isVisibleBetween(EnumFacing2 from, EnumFacing2 to) {
      return this.visibilitySet.isConnected(from, to);
   }

   protected void setLayerCompleted(BlockRenderLayer layer) {
      this.empty = false;
      this.layerCompleted[layer.ordinal()] = true;
   }

   public List getTileEntities() {
      return this.tileEntities;
   }

   public CompiledChunk() {
      this.tileEntities = Lists.newArrayList();
      this.visibilitySet = new VisibilitySet();
   }

   public void markLayerUsed(BlockRenderLayer layer) {
      this.layerUsed[layer.ordinal()] = true;
   }

   public boolean isEmpty() {
      return this.empty;
   }

   public boolean isLayerUsed(BlockRenderLayer layer) {
      return this.layerUsed[layer.ordinal()];
   }

   public void setVisibilitySet(VisibilitySet visibilitySet) {
      this.visibilitySet = visibilitySet;
   }

   /**
    * Pending means no block in the layer returned true from renderBlock; IndexedRenderChunk gives
    * -1 for such layers.
    */
   public boolean isLayerPending(BlockRenderLayer layer) {
      return !this.layerCompleted[layer.ordinal()];
   }

   public void setSortState(BufferSnapshot snapshot) {
      this.sortState = snapshot;
   }

   public BufferSnapshot getSortState() {
      return this.sortState;
   }

   public void addTileEntity(BlockEntity tileEntity) {
      this.tileEntities.add(tileEntity);
   }
}
