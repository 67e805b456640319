/*
 * A named thread whose run hands off to GameClient.performCleanup. It also carries static string
 * helpers: unscramble and decode XOR each character with one of two keys, and reverseXorDecode and
 * xorDecode return their input unchanged.
 */
package unnamed;

public final class CleanupThread extends Thread {
   @Override
   public void run() {
      GameClient.performCleanup();
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int length = input.length();
      char[] chars = new char[length];
      int secondaryKey = 5 << 3 ^ 1;
      int primaryKey = 1 << 3 ^ 3;

      int index;
      // Walks from the last index down: the last character gets primaryKey, the one before it
      // secondaryKey, and so on. For length 3, indexes 2 and 0 use primaryKey and index 1 uses
      // secondaryKey. An empty string never enters the loop and comes back empty.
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

   public CleanupThread(String name) {
      super(name);
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decode(String input) {
      int secondaryKey = (2 ^ 5) << 4;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 4 << 4;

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

   public static String xorDecode(String s) {
      return s;
   }
}
