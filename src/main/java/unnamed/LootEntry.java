/*
 * Immutable holder of an int id, an int meta and a Component, plus two static XOR string helpers
 * that use the same backward, two-mask walk.
 */
package unnamed;

public class LootEntry {

   private final Component resource;

   public int getId() {
      return this.id;
   }

   private final int id;
   private final int meta;

   /**
    * Walks from the last char backward: the last char gets mask1, the one before gets mask2, and
    * so on alternately. Length 2 uses mask1 on index 1 and mask2 on index 0.
    */
   public static String xorDecodeEvenAlt(String s0) {
      int mask1 = 5 << 3 ^ (3 ^ 5);
      int mask2 = (2 ^ 5) << 4 ^ (2 ^ 5);
      int mask3 = (4 << 3) ^ (2 ^ 5);

      char[] chars = new char[s0.length()];
      for (int i = chars.length - 1; i >= 0; i--) {
         chars[i] = (char) (s0.charAt(i) ^ mask1);
         i--;
         if (i < 0)
            break;
         chars[i] = (char) (s0.charAt(i) ^ mask2);
      }

      return new String(chars);
   }

   /**
    * Like xorDecodeEvenAlt, but the last char takes mask2 and the one before takes mask3. Empty
    * input returns empty.
    */
   public static String xorDecodeOddAlt(String s1) {
      int mask1 = ((2 ^ 5) << 4) ^ 4 << 1;
      int mask2 = (3 ^ 5) << 4 ^ 5;
      int mask3 = 4 << 3;

      char[] chars = new char[s1.length()];
      for (int i = chars.length - 1; i >= 0; i--) {
         chars[i] = (char) (s1.charAt(i) ^ mask2);
         i--;
         if (i < 0)
            break;
         chars[i] = (char) (s1.charAt(i) ^ mask3);
      }

      return new String(chars);
   }

   /**
    * Argument order is id, resource, meta, which differs from the field order.
    */
   public LootEntry(int id, Component resource, int meta) {
      this.resource = resource;
      this.id = id;
      this.meta = meta;
   }

   public int getMeta() {
      return this.meta;
   }

   public Component getResource() {
      return this.resource;
   }
}
