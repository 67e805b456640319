/*
 * A TextLabel variant that decodes both its display text and its textured text from constants
 * rather than building them from the label's text.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.Panel;

import net.minecraft.client.renderer.block.statemap.BlockStateMapper;

final class ShadowLabel extends TextLabel {

   ShadowLabel(String text, float width, float height) {
      super(text, width, height);
   }

   @Override
   public String getDisplayText() {
      return RenderTarget.decodeStringB(ModelBox2.decodeTextAlt(""));
   }

   @Override
   public String getTexturedText() {
      return BlockStateMapper.e(Panel.xorDecodeB(""));
   }
}
