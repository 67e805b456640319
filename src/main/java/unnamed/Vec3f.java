/*
 * An unchangeable float triple that converts to and from a list tag of three FloatTags in x, y, z
 * order. It also holds two string decoders of the same shape that differ only in their keys.
 */
package unnamed;

public class Vec3f {
   protected final float x;
   protected final float y;
   protected final float z;

   /**
    * Writes x, y, z in that order, which matches the indexes 0, 1, 2 the ListTag constructor
    * reads, so a round trip gives back an equal vector.
    */
   public ListTag toVector() {
      ListTag list = new ListTag();
      list.add(new FloatTag(this.x));
      list.add(new FloatTag(this.y));
      list.add(new FloatTag(this.z));
      return list;
   }

   // XORs the characters from the end, alternating between two keys
   public static String decodeLow(String encoded) {
      // For four characters, indexes 3 and 1 use 36 and indexes 2 and 0 use 105. XOR undoes
      // itself, so the same call reverses the change.
      int length = encoded.length();
      char[] chars = new char[length];
      int otherKey = 105;
      int lastKey = 36;
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ lastKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ otherKey);
         --index;
      }

      return new String(chars);
   }

   public float getY() {
      return this.y;
   }

   public float getZ() {
      return this.z;
   }

   /**
    * Reads the elements by position, so the list must hold x, y, z at indexes 0 to 2.
    */
   public Vec3f(ListTag list) {
      this.x = list.getFloat(0);
      this.y = list.getFloat(1);
      this.z = list.getFloat(2);
   }

   public Vec3f(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   // XORs the characters from the end, alternating between two keys
   public static String decodeHigh(String encoded) {
      // Same scheme: 21 goes to the last character and every second one before it, and 88 goes to
      // the rest.
      int length = encoded.length();
      char[] chars = new char[length];
      int otherKey = 88;
      int lastKey = 21;
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ lastKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ otherKey);
         --index;
      }

      return new String(chars);
   }

   /**
    * Compares floats with ==, so a NaN component makes a vector unequal to itself, while 0.0f and
    * -0.0f count as equal.
    */
   public boolean equals(Object other) {
      return !(other instanceof Vec3f) ? false
            : ((Vec3f) other).x == this.x && ((Vec3f) other).y == this.y && ((Vec3f) other).z == this.z;
   }

   public float getX() {
      return this.x;
   }
}
