/*
 * Passes a finished BufferBuilder's bytes to a VertexBuffer instead of drawing them:
 * renderVertexArrays resets the builder, uploads its buffer and size to the current target, and
 * returns the quad count unchanged.
 */
package unnamed;

public class BufferRenderSink extends VertexArrayRenderer {
   /**
    * Null until setTarget is called, so setTarget must come before any renderVertexArrays call.
    */
   private VertexBuffer target = null;

   @Override
   public int renderVertexArrays(BufferBuilder obj, int quadCount) {
      obj.reset();
      target.upload(obj.getBuffer(), obj.getSize());
      return quadCount;
   }

   public void setTarget(VertexBuffer wrapper) {
      this.target = wrapper;
   }
}
