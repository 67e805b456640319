/*
 * A TextLabel variant that replaces both the display text and the textured text with strings
 * decoded from constants, so neither contains the label's own text.
 */
package unnamed;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.world.gen.ChunkProviderSettings;

final class ItalicLabel extends TextLabel {

   @Override
   public String getDisplayText() {
      return ChunkProviderSettings.e(LootEntry.xorDecodeOddAlt(""));
   }

   @Override
   public String getTexturedText() {
      return WindowSettings.reverseXorDecode(ScaledResolution.e(""));
   }

   ItalicLabel(String text, float width, float height) {
      super(text, width, height);
   }
}
