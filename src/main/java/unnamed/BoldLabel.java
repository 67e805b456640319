/*
 * A TextLabel whose textured text, and therefore its display text, is decoded from a constant
 * rather than built from its text.
 */
package unnamed;

final class BoldLabel extends TextLabel {

   @Override
   public String getTexturedText() {
      return ChunkBuffer.xorDecodeSecond(ChunkProvider.decodeText(""));
   }

   BoldLabel(String text, float width, float height) {
      super(text, width, height);
   }
}
