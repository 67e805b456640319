/*
 * A java.net.Authenticator that answers every credential request with the one username and
 * password given at construction. It also carries static helpers: unscramble and decode XOR
 * characters with alternating keys, and the other two return their argument.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class ProxyAuthenticator extends Authenticator {
   final String username;
   final String password;

   @Override
   protected PasswordAuthentication getPasswordAuthentication() {
      // Builds a fresh PasswordAuthentication per request, copying the password into a new char
      // array each time. A null password would throw here rather than in the constructor.
      return new PasswordAuthentication(this.username, this.password.toCharArray());
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int secondaryKey = 4 << 3;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = (3 ^ 5) << 4 ^ 1 << 1;

      int index;
      // For length 2, index 1 takes primaryKey and index 0 secondaryKey. Running the same method
      // on its own output restores the input, because XOR with a fixed key undoes itself.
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
      int secondaryKey = 4 << 3 ^ 3;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 3 << 3 ^ 5;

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

   public ProxyAuthenticator(String username, String password) {
      super();
      this.username = username;
      this.password = password;
   }

   public static String reverseXorDecode(String s) {
      return s;
   }

   public static String xorDecode(String s) {
      return s;
   }
}
