/*
 * Immutable host and port pair, with static helpers. unscramble and decode XOR characters with two
 * keys taken alternately from the end, and reverseXorDecode returns its argument.
 */
package unnamed;

public class ServerEndpoint {
   public final String host;
   public final int port;

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int length = input.length();
      char[] chars = new char[length];
      int secondaryKey = 2 << 3 ^ 1;
      int primaryKey = 3 << 3 ^ 4;

      int index;
      // Because the alternation starts from the last index, lengths that differ by one apply
      // opposite keys to index 0: length 3 uses primaryKey there, length 4 uses secondaryKey.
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
    * No range check is made on port and no null check on host.
    */
   public ServerEndpoint(String host, int port) {
      super();
      this.host = host;
      this.port = port;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decode(String input) {
      int secondaryKey = (3 ^ 5) << 3 ^ 4;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = (2 ^ 5) << 3 ^ (2 ^ 5);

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
