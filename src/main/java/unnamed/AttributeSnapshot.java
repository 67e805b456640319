/*
 * Holds one attribute entry of an AttributeUpdatePacket: a name, a base value and a modifier
 * collection. All three are set once in the constructor and only read afterwards. The packet
 * creates these entries both when it is built from AttributeMap values and when it decodes a
 * buffer, and its write reads them back through the getters. Two static helpers turn a string into
 * another string of the same length by XORing each character with one of two keys.
 */
package unnamed;

import java.util.Collection;

public class AttributeSnapshot {
   private final String name;
   private final double baseValue;
   /**
    * Back-reference to the packet that created this entry; both creation paths in
    * AttributeUpdatePacket pass this.
    */
   final AttributeUpdatePacket owner;
   /**
    * Stored as the very collection passed in, so changes made to that collection later show
    * through getModifiers.
    */
   private final Collection modifiers;

   public AttributeSnapshot(AttributeUpdatePacket owner, String name, double baseValue, Collection modifiers) {
      this.owner = owner;
      this.name = name;
      this.baseValue = baseValue;
      this.modifiers = modifiers;
   }

   public Collection getModifiers() {
      return this.modifiers;
   }

   public String getName() {
      return this.name;
   }

   public double getBaseValue() {
      return this.baseValue;
   }

   // XORs the characters from the end backwards, alternating between two keys
   public static String unscrambleOdd(String input) {
      int seed = (2 ^ 5) << 4 ^ 4 << 1;
      int length = input.length();
      char[] chars = new char[length];
      int secondKey = 2 << 3 ^ 4;

      int index;
      // Works in pairs from the last index: the last character, the third from last and so on take
      // the first key, and the ones between take secondKey. For length 3, indexes 2 and 0 use the
      // first key and index 1 uses secondKey. An empty input returns an empty string.
      for(index = length - 1; index >= 0; --index) {
         chars[index] = (char)(input.charAt(index) ^ 5 << 3 ^ 5);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ secondKey);
      }

      return new String(chars);
   }

   // XORs the characters from the end backwards, alternating between two keys
   public static String unscrambleEven(String input) {
      int seed = (3 ^ 5) << 3 ^ 5;
      int length = input.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ (2 << 2 ^ 3);

      int index;
      // Same pairing as unscrambleOdd with different keys; the last character always takes the
      // first key, whatever the length.
      for(index = length - 1; index >= 0; --index) {
         chars[index] = (char)(input.charAt(index) ^ 5 << 4 ^ (3 << 2 ^ 1));
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ secondKey);
      }

      return new String(chars);
   }
}
