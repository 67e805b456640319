/*
 * Holds a face's four texture coordinates and a rotation in degrees, and answers U and V lookups
 * for corner indices 0 to 3. getU and getV first shift the corner by the rotation, so turning the
 * face changes which stored coordinate each corner reads. The array may start null and be filled
 * once by setUvs. The lookups throw until it is filled.
 */
package unnamed;

import net.minecraft.item.crafting.RecipesArmor;
import net.minecraft.item.crafting.RecipesTools;
import net.minecraft.optifine.FileDownloadThread;

public class BlockFaceUv {
   /**
    * Stored as two U/V pairs: getU reads slots 0 and 2, and getV reads slots 1 and 3.
    */
   public float[] uvValues;
   public final int rotation;

   public float getV(int index) {
      if (this.uvValues == null) {
        throw new NullPointerException(FileDownloadThread.e(RecipesTools.e("")));
      } else {
    	  // With rotation 90, corner 0 becomes 1, so getV(0) returns uvValues[3] instead of
    	  // uvValues[1].
    	  index = this.rotatedIndex(index);
    	  return index != 0 && index != 3 ? this.uvValues[3] : this.uvValues[1];
      }
   }

   public BlockFaceUv(float[] uvValues, int rotation) {
      this.uvValues = uvValues;
      this.rotation = rotation;
   }

   private int rotatedIndex(int index) {
      // Adds quarter turns and wraps, e.g. index 3 with rotation 180 gives (3 + 2) % 4 = 1. The
      // deserializer keeps rotation between 0 and 270, so the sum stays non-negative for indices 0
      // to 3.
      return (index + this.rotation / 90) % 4;
   }

   // Decodes a string masked with two alternating XOR keys, working from the last character backwards.
   public static String unscrambleE(String scrambledString) {
      int seed = 4 << 4 ^ 2 << 1;
      int xorKey = 3 << 3 ^ 4;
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

   public void setUvs(float[] uvValues) {
      // Only fills an empty array, so coordinates read from JSON win over the defaults that
      // ModelElement derives from its bounds.
      if (this.uvValues == null) {
    	  this.uvValues = uvValues;
      }
   }

   // Decodes a string masked with two alternating XOR keys, working from the last character backwards.
   public static String unscrambleF(String scrambledString) {
      int seed = (2 ^ 5) << 4;
      int xorKey = (2 ^ 5) << 3 ^ 5;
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

   public int unrotateIndex(int index) {
      // Reverses rotatedIndex: with rotation 90, index 1 maps back to (1 + 3) % 4 = 0.
      return (index + (4 - this.rotation / 90)) % 4;
   }

   public float getU(int index) {
      if (this.uvValues == null) {
        throw new NullPointerException(MovementInput2.decryptForward(RecipesArmor.H("")));
      } else {
    	  // Corners 0 and 1 share the first U, and corners 2 and 3 share the second.
    	  return (index = this.rotatedIndex(index)) != 0 && index != 1 ? this.uvValues[2] : this.uvValues[0];
      }
   }
}
