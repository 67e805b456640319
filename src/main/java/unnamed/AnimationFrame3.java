/*
 * Holds one animation frame as an index plus a time, where -1 means the frame has no time of its
 * own. It also has two static helpers that rebuild a string by XORing each character with one of
 * two alternating keys.
 */
package unnamed;

public class AnimationFrame3 {
   private final int time;
   private final int index;

   /**
    * A frame built with only an index gets time -1, so hasDefaultTime is true and readers use a
    * shared default time instead.
    */
   public AnimationFrame3(int index) {
      this(index, -1);
   }

   public AnimationFrame3(int index, int time) {
      this.index = index;
      this.time = time;
   }

   public boolean hasDefaultTime() {
      return this.time == -1;
   }

   public int getTime() {
      return this.time;
   }

   public int getIndex() {
      return this.index;
   }

   // XORs the characters from the end backwards, alternating between two keys
   public static String unmaskSecondary(String input) {
      int unusedKey = (3 ^ 5) << 4 ^ 5;
      int length = input.length();
      char[] chars = new char[length];
      int alternateKey = 3 ^ 5;
      int index;
      // The walk starts at the last character. For length 5, positions 4, 2 and 0 take primaryKey
      // and positions 3 and 1 take alternateKey. An empty input returns an empty string.
      int cursor = index = length - 1;

      for(int primaryKey = (2 ^ 5) << 4 ^ 3 << 1; cursor >= 0; cursor = index) {
         chars[index] = (char)(input.charAt(index) ^ primaryKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ alternateKey);
         --index;
      }

      return new String(chars);
   }

   // XORs the characters from the end backwards, alternating between two keys
   public static String unmaskPrimary(String input) {
      int unusedKey = 3 << 3 ^ 1;
      int length = input.length();
      char[] chars = new char[length];
      int alternateKey = 4 << 4 ^ (3 ^ 5) << 1;
      int index;
      int cursor = index = length - 1;

      for(int primaryKey = (3 ^ 5) << 4 ^ 5; cursor >= 0; cursor = index) {
         chars[index] = (char)(input.charAt(index) ^ primaryKey);
         --index;
         // This break stops an odd-length input once position 0 has been done, so the code never
         // reads position -1.
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ alternateKey);
         --index;
      }

      return new String(chars);
   }
}
