package unnamed;

import javax.vecmath.Vector3f;

public class ElementRotation {
   // Decodes a string masked with two alternating XOR keys, working from the last character backwards.
   public static String unscrambleC(String scrambledString) {
      int seed = 3 << 3 ^ 1;
      int xorKey = 5 << 3 ^ 1;
      int length = scrambledString.length();
      char[] charArray = new char[length];
      int i = length - 1;

      while (i >= 0) {
         charArray[i] = (char)(scrambledString.charAt(i--) ^ xorKey);
         if (i < 0) {
            break;
         }

         charArray[i] = (char)(scrambledString.charAt(i--) ^ seed);
      }

      return new String(charArray);
   }

   public final Vector3f origin;
   public final EnumAxis axis;
   public final float angle;
   public final boolean rescale;

   public ElementRotation(Vector3f origin, EnumAxis axis, float angle, boolean rescale) {
      this.origin = origin;
      this.axis = axis;
      this.angle = angle;
      this.rescale = rescale;
   }

   // Decodes a string masked with two alternating XOR keys, working from the last character backwards.
   public static String unscrambleD(String scrambledString) {
      int seed = 1 << 3 ^ 5;
      int xorKey = 4 << 4 ^ 2 << 1;
      int length = scrambledString.length();
      char[] charArray = new char[length];
      int i = length - 1;

      while (i >= 0) {
         charArray[i] = (char)(scrambledString.charAt(i--) ^ xorKey);
         if (i < 0) {
            break;
         }

         charArray[i] = (char)(scrambledString.charAt(i--) ^ seed);
      }

      return new String(charArray);
   }
}
