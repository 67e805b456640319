/*
 * Draws each queued chunk's vertex buffer for one render layer. For each chunk it pushes a matrix,
 * binds the buffer, points the fixed-function arrays at its interleaved data and draws quads, then
 * pops the matrix. After the loop it unbinds the array buffer and clears the queue.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class VertexArrayRenderer2 extends QuadBatch {
   @Override
   public void renderPass(BlockRenderLayer layer) {
      // When inactive, the method returns at once and the queued quads are kept for a later pass.
      if (!active) return;
      for (Object entry : quads) {
         RenderChunk chunk = (RenderChunk) entry;
         // The buffer is picked by the layer's ordinal, so each chunk holds one vertex buffer per
         // layer.
         VertexBuffer vertexBuffer = chunk.getBuffer(layer.ordinal());

         GlStateManager2.pushMatrix();
         renderQuad(chunk);

         chunk.releaseBuffer();

         vertexBuffer.bindVbo();
         this.setupVertexPointers();
         // Mode 7 is GL_QUADS, so the data is read as groups of four vertices.
         vertexBuffer.draw(7);

         GlStateManager2.popMatrix();
      }

      // Unbinding the VBO stops later client-side pointer calls from being read as offsets into
      // this buffer.
      GlCompat.bindBuffer(GlCompat.arrayBufferTarget, 0);
      GlStateManager2.resetCurrentColor();
      quads.clear();
   }

   private void setupVertexPointers() {
      // Interleaved vertex layout, 28 bytes per vertex
      GL11.glVertexPointer(3, GL11.GL_FLOAT, 28, 0L);
      // The layout is position as 3 floats at byte 0, color as 4 bytes at 12, first texture
      // coordinates as 2 floats at 16, and second coordinates as 2 shorts at 24, which adds up to
      // the 28-byte stride.
      GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 28, 12L);
      GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 28, 16L);
      GlCompat.setClientActiveTexture(GlCompat.textureUnit1);
      GL11.glTexCoordPointer(2, GL11.GL_SHORT, 28, 24L);
      // Switching back to unit 0 keeps later texture-coordinate calls aimed at the base texture.
      GlCompat.setClientActiveTexture(GlCompat.textureUnit0);
   }
}
