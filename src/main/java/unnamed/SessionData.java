/*
 * Immutable holder for a session profile, an authlib PropertyMap and a java.net.Proxy, plus static
 * string helpers. unscramble and decode XOR each character with one of two keys chosen by distance
 * from the end, while reverseXorDecode and xorDecode return input unchanged.
 */
package unnamed;

import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class SessionData {
   public final Proxy proxy;
   public final SessionProfile session;
   public final PropertyMap properties;

   /**
    * The PropertyMap reference is kept, not copied, so this holder sees later changes the caller
    * makes to it.
    */
   public SessionData(SessionProfile session, PropertyMap properties, Proxy proxy) {
      super();
      this.session = session;
      this.properties = properties;
      this.proxy = proxy;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int secondaryKey = (3 ^ 5) << 4 ^ (2 ^ 5);
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 5 << 4 ^ 4 << 1;

      int index;
      // Only the bits where the key has ones are flipped. The output array has the input's length,
      // so no character is added or dropped.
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
      int secondaryKey = 4 << 4 ^ 1 << 1;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = (3 ^ 5) << 4 ^ 5;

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
