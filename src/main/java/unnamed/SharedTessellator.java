/*
 * Pairs one BufferBuilder with a VertexArrayRenderer: callers fill the buffer from getBuffer, then
 * flush finishes it and passes it to the renderer. A shared instance with capacity 2097152 is made
 * when the class loads.
 */
package unnamed;

public class SharedTessellator {
   private BufferBuilder buffer;
   private static final SharedTessellator instance = new SharedTessellator(2097152);
   private VertexArrayRenderer renderer = new VertexArrayRenderer();

   public BufferBuilder getBuffer() {
      return this.buffer;
   }

   public int flush() {
      // finishBuffer runs before the renderer draws, and the renderer's result is returned.
      return renderer.renderVertexArrays(this.buffer, this.buffer.finishBuffer());
   }

   public SharedTessellator(int capacity) {
      this.buffer = new BufferBuilder(capacity);
   }

   public static SharedTessellator getInstance() {
      return instance;
   }
}
