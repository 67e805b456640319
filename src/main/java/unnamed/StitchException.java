/*
 * Unchecked exception raised when the packer cannot place a slot; it carries that slot along with
 * the message, and its two static helpers decode strings by an alternating-key walk.
 */
package unnamed;

public class StitchException extends RuntimeException {
   private final SpriteSlot sprite;

   public StitchException(SpriteSlot sprite, String message) {
      super(message);
      this.sprite = sprite;
   }

   // Reverses the XOR scrambling of obfuscated string literals
   public static String unscramble(String encoded) {
      int unusedKey = 2 << 3 ^ 3;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 4 << 3;
      int firstKey = (3 ^ 5) << 4 ^ 3 << 1;
      // Walks backward from the last character, XOR-ing it with firstKey, the previous one with
      // secondKey, and alternating down to index 0.
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   // Reverses the XOR scrambling of obfuscated string literals
   public static String unscrambleXor(String encoded) {
      int unusedKey = 5 << 4 ^ (3 << 2 ^ 3);
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 3 ^ (2 ^ 5);
      int firstKey = 4 << 4 ^ (2 ^ 5) << 1;
      // Same walk as unscramble with its own key pair.
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }
}
