/*
 * Immutable label holding text, width and height. getColoredText and getTexturedText each prefix
 * the text with a decoded constant. getDisplayText falls back to getTexturedText, so a subclass
 * that overrides only getTexturedText changes both. Five sound-named getters forward to the width,
 * the height or one of the three text getters.
 */
package unnamed;

import com.pelroza.client.dev.ui.texture.Texture;

public class TextLabel {
   public final String text;
   public final float width;
   public final float height;


   // Reverses the XOR scrambling of a string, two characters at a time starting from the end.
   public static String unscrambleC(String a) {
      int key = 3 ^ 5;
      char[] cs = new char[a.length()];
      int n = 2 << 3;
      int i = a.length() - 1;

      int j = (3 ^ 5) << 4 ^ 5;
      while (i >= 0) {
         // The last character uses j and the one before it uses n, alternating toward the front at
         // the same indices.
         cs[i] = (char) (a.charAt(i) ^ j);

         --i;
         if (i < 0)
            break;
         cs[i] = (char) (a.charAt(i) ^ n);
         --i;
      }

      return new String(cs);
   }

   public float getWidth() {
      return this.width;
   }

   // Reverses the XOR scrambling of a string, two characters at a time starting from the end.
   public static String unscrambleD(String a) {
      int key = (2 ^ 5) << 3 ^ 3;
      char[] cs = new char[a.length()];
      int n = 5 << 4 ^ (3 << 2 ^ 1);
      int i = a.length() - 1;

      int j = 3 << 3 ^ (3 ^ 5);
      while (i >= 0) {
         // Same alternation as unscrambleC, with its own j and n.
         cs[i] = (char) (a.charAt(i) ^ j);

         --i;
         if (i < 0)
            break;
         cs[i] = (char) (a.charAt(i) ^ n);
         --i;
      }

      return new String(cs);
   }

   public TextLabel(String text, float width, float height) {
      this.text = text;
      this.width = width;
      this.height = height;
   }

   public String getColoredText() {
      // The decoded prefix comes first and the text is appended after it; a null text appends
      // "null".
      return new StringBuilder().insert(0, LootEntry.xorDecodeEvenAlt(PathFinder2.unscrambleA(""))).append(this.text).toString();
   }

   public String getDisplayText() {
      // BoldLabel overrides only getTexturedText, so this also returns its decoded constant.
      return this.getTexturedText();
   }

   public String getTexturedText() {
      return new StringBuilder().insert(0, Texture.decodeText(Explosion2.decryptB(""))).append(this.text).toString();
   }

   public float getHeight() {
      return this.height;
   }

   // the names other classes use for the members above
   public float getVolume() {
      return this.getWidth();
   }

   public float getFrequency() {
      return this.getHeight();
   }

   public float getPitch() {
      return this.getHeight();
   }

   public String getPlaceSound() {
      return this.getDisplayText();
   }

   public String getBreakSound() {
      return this.getTexturedText();
   }

   public String getStepSound() {
      return this.getColoredText();
   }
}
