/*
 * Defers one rebuildChunk call by capturing its four arguments. If run on the client thread,
 * rebuildChunk takes its direct upload branch instead of queueing the work again.
 */
package unnamed;

class ChunkRebuildRunnable implements Runnable {
    final BufferBuilder bufferBuilder;
    final RenderChunk renderChunk;
    final CompiledChunk compiledChunk;
    final ChunkCompileDispatcher dispatcher;

    final BlockRenderLayer layer;

    ChunkRebuildRunnable(final ChunkCompileDispatcher dispatcher, final BlockRenderLayer layer, final BufferBuilder bufferBuilder, final RenderChunk renderChunk, final CompiledChunk compiledChunk) {
        this.dispatcher = dispatcher;
        this.layer = layer;
        this.bufferBuilder = bufferBuilder;
        this.renderChunk = renderChunk;
        this.compiledChunk = compiledChunk;
    }

    @Override
    public void run() {
        this.dispatcher.rebuildChunk(this.layer, this.bufferBuilder, this.renderChunk, this.compiledChunk);
    }
}
