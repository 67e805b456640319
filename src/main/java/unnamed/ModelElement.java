/*
 * Represents one box of a block model between two corners, with an optional rotation, a shade flag
 * and a face for each direction. Construction fills in texture coordinates for any face whose JSON
 * gave none. It takes them from the box's extent on the matching plane.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.vecmath.Vector3f;

public class ModelElement {
   // Decodes a string masked with two alternating XOR keys, working from the last character backwards.
   public static String unscrambleA(String scrambledString) {
      int seed = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
      int xorKey = (2 ^ 5) << 4;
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

   public final Vector3f from;
   public final Vector3f to;
   public final ElementRotation rotation;
   public final boolean shade;
   /**
    * Each face's uv must be non-null, since bakeUvs calls setUvs on it.
    */
   public final Map<EnumFacing2, ModelBlockFace> faces;

   public ModelElement(Vector3f from, Vector3f to, Map faces, ElementRotation rotation, boolean shade) {
      this.from = from;
      this.to = to;
      this.faces = faces;
      this.rotation = rotation;
      this.shade = shade;

      // Runs last so that faces, from and to are all set before the defaults are derived. A face
      // whose uv already has coordinates keeps them.
      this.bakeUvs();
   }

   // Decodes a string masked with two alternating XOR keys, working from the last character backwards.
   public static String unscrambleB(String scrambledString) {
      int seed = 2 << 3 ^ 4;
      int xorKey = 5 << 3;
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

   private void bakeUvs() {
      Iterator entryIterator = this.faces.entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry e = (Map.Entry)entryIterator.next();
         float[] faceUvs = this.faceUvs((EnumFacing2)e.getKey());
         ((ModelBlockFace)e.getValue()).uv.setUvs(faceUvs);
      }

   }

   /**
    * Projects the box onto the face's plane in the 0 to 16 range and flips Y, so the top of the
    * box maps to the smaller V. Example: from (0,0,0) to (16,8,16) gives a north face of {0, 8,
    * 16, 16}.
    */
   private float[] faceUvs(EnumFacing2 facing) {
      switch (facing) {
         case DOWN:
         case UP:
            return new float[]{this.from.x, this.from.z, this.to.x, this.to.z};
         case WEST:
         case EAST:
            return new float[]{this.from.z, 16.0F - this.to.y, this.to.z, 16.0F - this.from.y};
         case NORTH:
         case SOUTH:
            return new float[]{this.from.x, 16.0F - this.to.y, this.to.x, 16.0F - this.from.y};
         default:
            // Any facing not listed above throws.
            throw new NullPointerException();
      }
   }
}
