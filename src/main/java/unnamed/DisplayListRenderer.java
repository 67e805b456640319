/*
 * Draws each queued chunk for one render layer by calling its precompiled display list inside its
 * own pushed matrix, then clears the queue.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class DisplayListRenderer extends QuadBatch {
   @Override
   public void renderPass(BlockRenderLayer layer) {
      // When inactive, the method returns at once and the queued quads stay in the list.
      if (!active) return;
      for (Object entry : quads) {
         RenderChunk chunk = (RenderChunk) entry;
         IndexedRenderChunk irc = (IndexedRenderChunk) chunk;

         GlStateManager2.pushMatrix();
         renderQuad(chunk);

         // The display list index comes from the chunk's compiled data for this layer, so the
         // chunk must be an IndexedRenderChunk or the cast above fails.
         GL11.glCallList(irc.getIndexForLayer(layer, irc.getCompiledChunk()));

         GlStateManager2.popMatrix();
      }

      GlStateManager2.resetCurrentColor();
      quads.clear();
   }
}
