/*
 * Immutable bundle that groups the session, window, directory, connection and server-endpoint
 * settings into one value. It also carries static helpers: unscramble and decode XOR characters
 * with two alternating keys, and reverseXorDecode and xorDecode return the argument untouched.
 */
package unnamed;

public class LaunchConfig {
   public final WindowSettings windowSettings;
   public final Directories directories;
   public final ConnectionTarget connection;
   public final SessionData session;
   public final ServerEndpoint endpoint;

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int secondaryKey = (3 ^ 5) << 4 ^ 5;
      int length = input.length();
      char[] chars = new char[length];
      // primaryKey is 1 here, so each character XORed with it differs from the input only in its
      // lowest bit.
      int primaryKey = 1;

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
    * Takes session first, though the fields list it fourth. Each reference is stored without
    * checks.
    */
   public LaunchConfig(SessionData session, WindowSettings windowSettings, Directories directories, ConnectionTarget connection, ServerEndpoint endpoint) {
      super();
      this.session = session;
      this.windowSettings = windowSettings;
      this.directories = directories;
      this.connection = connection;
      this.endpoint = endpoint;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decode(String input) {
      int secondaryKey = 4 << 4 ^ 4 << 1;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = (3 ^ 5) << 4 ^ 1 << 1;

      int index;
      // Positions an odd distance from the end use secondaryKey: a two-character string gets
      // secondaryKey at index 0 and primaryKey at index 1.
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
