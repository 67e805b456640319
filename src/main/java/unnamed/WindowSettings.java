/*
 * Immutable window setup holding width, height, fullscreen and vsync flags, with static helpers.
 * unscramble and decode XOR characters with two keys alternating backwards from the end, and
 * reverseXorDecode returns input unchanged.
 */
package unnamed;

public class WindowSettings {
   public final int height;
   public final boolean vsync;
   public final boolean fullscreen;
   public final int width;

   /**
    * Values are stored without validation, so a zero or negative width or height is accepted.
    */
   public WindowSettings(int width, int height, boolean fullscreen, boolean vsync) {
      super();
      this.width = width;
      this.height = height;
      this.fullscreen = fullscreen;
      this.vsync = vsync;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int secondaryKey = (3 ^ 5) << 4 ^ 4 << 1;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 3 << 3 ^ 3;

      int index;
      for(index = length - 1; index >= 0; ) {
         // Post-decrement gives position the current index and moves index down one, so each pass
         // handles at most two characters. For length 3, the second pass breaks after index 0.
         int position = index--;
         chars[position] = (char)(input.charAt(position) ^ primaryKey);
         if (index < 0) {
            break;
         }

         int pairedPosition = index--;
         chars[pairedPosition] = (char)(input.charAt(pairedPosition) ^ secondaryKey);
      }

      return new String(chars);
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decode(String input) {
      int secondaryKey = 4 << 3 ^ (3 ^ 5);
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 5 << 4 ^ 1;

      int index;
      for(index = length - 1; index >= 0; ) {
         int position = index--;
         chars[position] = (char)(input.charAt(position) ^ primaryKey);
         if (index < 0) {
            break;
         }

         int pairedPosition = index--;
         chars[pairedPosition] = (char)(input.charAt(pairedPosition) ^ secondaryKey);
      }

      return new String(chars);
   }

   public static String reverseXorDecode(String s) {
      return s;
   }
}
