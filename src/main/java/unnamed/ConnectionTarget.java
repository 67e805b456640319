/*
 * Immutable pair of a server address string and a demo-mode flag, plus static string helpers.
 * unscramble and decode XOR characters with their own key pairs, while reverseXorDecode and
 * xorDecode return input as is.
 */
package unnamed;

public class ConnectionTarget {
   public final String serverAddress;
   public final boolean demoMode;

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int secondaryKey = (2 ^ 5) << 3 ^ 3;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 1 << 3 ^ (3 ^ 5);

      int index;
      // The break after the primaryKey step handles odd lengths. With length 1, only index 0 is
      // XORed (with primaryKey) and the loop ends. With length 4, indexes 3 and 1 take primaryKey
      // and indexes 2 and 0 take secondaryKey.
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

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decode(String input) {
      int secondaryKey = 5 << 4 ^ 3;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);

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

   /**
    * Parameters arrive flag-first, the reverse of the field order, so callers must pass the
    * boolean before the address.
    */
   public ConnectionTarget(boolean demoMode, String serverAddress) {
      super();
      this.demoMode = demoMode;
      this.serverAddress = serverAddress;
   }

   public static String reverseXorDecode(String s) {
      return s;
   }

   public static String xorDecode(String s) {
      return s;
   }
}
