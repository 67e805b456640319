/*
 * An Error that LoadingScreenRenderer throws when the game has stopped running in non-cancellable
 * mode, with two static helpers that rewrite a string character by character using XOR.
 */
package unnamed;

public class InvalidStateError extends Error {
   // XOR-decodes the string from its end, alternating between two keys
   public static String decodeText(String text) {
      int unusedKey = 4 << 4 ^ 4 << 1;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 1 << 3 ^ 3;
      int index;
      int cursor = index = length - 1;
      // Characters are handled from the end: the last gets firstKey, the one before it secondKey,
      // and so on alternating. For length 5, indices 4, 2 and 0 use firstKey, and 3 and 1 use
      // secondKey.
      int firstKey = (3 ^ 5) << 3 ^ 3;
      for(; cursor >= 0; cursor = index) {
         int position = index;
         char decoded = (char)(text.charAt(position) ^ firstKey);
         index--;
         chars[position] = decoded;
         // For odd lengths the loop leaves here after index 0. An empty string skips the loop and
         // comes back empty.
         if(index < 0) {
            break;
         }

         int nextPosition = index;
         char next = text.charAt(nextPosition);
         index--;
         chars[nextPosition] = (char)(next ^ secondKey);
      }

      return new String(chars);
   }

   // XOR-decodes the string from its end, alternating between two keys
   public static String encodeText(String text) {
      int unusedKey = (3 ^ 5) << 3 ^ (2 ^ 5);
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 3 ^ (3 ^ 5);
      int index;
      int cursor = index = length - 1;
      // This is the same pass as decodeText with different keys. Because XOR with a fixed key
      // undoes itself, running either method twice on a string restores it.
      int firstKey = (2 ^ 5) << 4 ^ 3 << 1;
      for(; cursor >= 0; cursor = index) {
         int position = index;
         char current = text.charAt(position);
         index--;
         chars[position] = (char)(current ^ firstKey);
         if(index < 0) {
            break;
         }

         int nextPosition = index;
         index--;
         chars[nextPosition] = (char)(text.charAt(nextPosition) ^ secondKey);
      }

      return new String(chars);
   }
}
