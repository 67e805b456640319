package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer extends QuadBatch {
   @Override
   public void renderPass(BlockRenderLayer layer) {
      if (!enabled) return;
      for (Object entry : chunks) {
         Chunk2 chunk = (Chunk2) entry;
         IndexedRenderChunk irc = (IndexedRenderChunk) chunk;

         GlState.pushMatrix();
         renderQuad(chunk);

         GL11.glCallList(irc.getIndexForLayer(layer, irc.getCompiledChunk()));

         GlState.popMatrix();
      }

      GlState.resetCurrentColor();
      chunks.clear();
   }
}
