/*
 * Models one beam segment: a color array kept by reference and a height that starts at 1 and grows
 * through incrementHeight. TileEntityBeacon builds a list of these while scanning upward. It also
 * holds two static string routines that differ only in their key constants.
 */
package unnamed;

public class NbtKeyLookup {
   private final float[] color;
   private int height;

   public NbtKeyLookup(float[] color) {
      // Keeps the caller's array itself, not a copy, so changes to that array show through
      // getColor.
      this.color = color;
      this.height = 1;
   }

   public float[] getColor() {
      return this.color;
   }

   public int getHeight() {
      return this.height;
   }

   // XORs the characters from the end, alternating between two keys.
   public static String decodeString(String encoded) {
      int spareKey = 5 << 3 ^ 4;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
      int loop_index = length - 1;
      int firstKey = 4 << 3 ^ 1;

      // Takes two characters per pass, so counting from the end the keys alternate first, second,
      // first. A length of 3 uses firstKey at index 2, secondKey at 1 and firstKey at 0, and an
      // empty input returns an empty string.
      while(loop_index >= 0) {
         int pos = loop_index--;
         chars[pos] = (char) (encoded.charAt(pos) ^ firstKey);
         if(loop_index < 0) {
            break;
         }

         pos = loop_index--;
         chars[pos] = (char) (encoded.charAt(pos) ^ secondKey);
      }

      return new String(chars);
   }

   protected void incrementHeight() {
      ++this.height;
   }

   // XORs the characters from the end, alternating between two keys.
   public static String decodeStringReversed(String encoded) {
      int spareKey = (3 ^ 5) << 4 ^ 1 << 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
      int loop_index = length - 1;
      int firstKey = 3 << 3 ^ 5;

      // Follows the same alternation as decodeString; only the key values differ.
      while(loop_index >= 0) {
         int pos = loop_index--;
         chars[pos] = (char) (encoded.charAt(pos) ^ firstKey);
         if(loop_index < 0) {
            break;
         }

         pos = loop_index--;
         chars[pos] = (char) (encoded.charAt(pos) ^ secondKey);
      }

      return new String(chars);
   }
}
