package unnamed;

public class RenderBuffer {
   private BufferBuilder buffer;
   private static final RenderBuffer instance = new RenderBuffer(2097152);
   private VertexArrayRenderer renderer = new VertexArrayRenderer();

   public BufferBuilder getBuffer() {
      return this.buffer;
   }

   public int flush() {
      return renderer.renderVertexArrays(this.buffer, this.buffer.finishBuffer());
   }

   public RenderBuffer(int capacity) {
      this.buffer = new BufferBuilder(capacity);
   }

   public static RenderBuffer getInstance() {
      return instance;
   }
}
