/*
 * A TextLabel variant that overrides the colored, textured and display text with strings decoded
 * from constants, so none of them contains the label's text. Width and height still come from the
 * constructor.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.world.chunk.storage.ChunkLoader;

final class UnderlinedLabel extends TextLabel {

   @Override
   public String getDisplayText() {
      return ChunkEntry.unscrambleRight(ChunkLoader.H(""));
   }

   @Override
   public String getTexturedText() {
      return WorldRenderer.H(UIItem.xorDecodeB(""));
   }

   @Override
   public String getColoredText() {
      return WorldRenderer.H(ChunkLoader.H(""));
   }

   UnderlinedLabel(String text, float width, float height) {
      super(text, width, height);
   }
}
