/*
 * Holds one textured quad as an array of Waypoint corners, whose origin is the position and whose
 * yaw and pitch carry the texture coordinates. The texture constructor writes those coordinates
 * into the corners, and reverseVertices flips the winding. renderQuads derives a face normal from
 * the first three corners, sends the first four to the buffer, then flushes the shared
 * tessellator.
 */
package unnamed;

public class QuadModel {
   public int vertexCount;
   private boolean invertNormal;
   public Waypoint[] vertices;

   // XORs the characters with two alternating keys, starting from the last one
   public static String xorDecode30(String text) {
      int unusedKey = 3 << 3 ^ 3;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 3 ^ 4;
      int index;
      int next = index = length - 1;
      int firstKey = 3 << 3 ^ (3 ^ 5);
      // Positions length-1, length-3 and so on take firstKey and those between take secondKey; the
      // break ends odd lengths at index 0, and an empty string comes back empty.
      for (; next >= 0; next = index) {
         int current = index;
         char ch = text.charAt(current);
         index--;
         chars[current] = (char) (ch ^ firstKey);
         if (index < 0) {
            break;
         }
         int previous = index;
         index--;
         chars[previous] = (char) (text.charAt(previous) ^ secondKey);
      }
      return new String(chars);
   }

   /**
    * Reversing the corner order flips the winding and with it the direction of the computed
    * normal.
    */
   public void reverseVertices() {
      Waypoint[] avec3position2 = new Waypoint[this.vertices.length];

      for(int i = 0; i < this.vertices.length; ++i) {
         avec3position2[i] = this.vertices[this.vertices.length - i - 1];
      }

      this.vertices = avec3position2;
   }

   public void renderQuads(BufferBuilder buff, float scale) {
      // the normal is the cross product of two edges of the quad
	   SpawnLocation vec3d = this.vertices[1].origin.vectorTo(this.vertices[0].origin);
      // The edge from corner 1 to corner 2 is crossed with the edge from corner 1 to corner 0;
      // corners 0 to 2 must not lie on one line, or the product has no length to normalize.
      SpawnLocation vec3d1 = this.vertices[1].origin.vectorTo(this.vertices[2].origin).crossProduct(vec3d).normalize();
      buff.beginQuads();
      if(this.invertNormal) {
    	  buff.setNormal(-(float)vec3d1.x, -(float)vec3d1.y, -(float)vec3d1.z);
      } else {
    	  buff.setNormal((float)vec3d1.x, (float)vec3d1.y, (float)vec3d1.z);
      }

      // Exactly four corners are sent whatever the array length, so vertices must hold at least
      // four.
      for(int i = 0; i < 4; ++i) {
         Waypoint textureCoordinate = this.vertices[i];
         buff.addVertexWithUv(textureCoordinate.origin.x * scale, textureCoordinate.origin.y * scale, textureCoordinate.origin.z * scale, textureCoordinate.yaw, textureCoordinate.pitch);
      }

      SharedTessellator.getInstance().flush();
   }

   // XORs the characters with two alternating keys, starting from the last one
   public static String xorDecode21(String text) {
      int unusedKey = (3 ^ 5) << 4 ^ (2 ^ 5);
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 2 << 3 ^ 2;
      int index;
      int next = index = length - 1;
      int firstKey = 2 << 3 ^ 5;
      for (; next >= 0; next = index) {
         int current = index;
         char decoded = (char) (text.charAt(current) ^ firstKey);
         index--;
         chars[current] = decoded;
         if (index < 0) {
            break;
         }
         int previous = index;
         char ch = text.charAt(previous);
         index--;
         chars[previous] = (char) (ch ^ secondKey);
      }
      return new String(chars);
   }

   public QuadModel(Waypoint[] coordinates) {
      this.vertices = coordinates;
      this.vertexCount = coordinates.length;
   }

   public QuadModel(Waypoint[] coordinates, int width, int height, int endX, int endY, float textureWidth, float textureHeight) {
      this(coordinates);
      float f = 0.0F / textureWidth;
      float f1 = 0.0F / textureHeight;
      // this(coordinates) keeps the same array, so replacing its elements also updates vertices
      // and the caller's array. Corners get (endX, height), (width, height), (width, endY) and
      // (endX, endY) over the texture size; endX 8 on a 64-wide texture gives u 0.125.
      coordinates[0] = coordinates[0].withRotation(endX / textureWidth - f, height / textureHeight + f1);
      coordinates[1] = coordinates[1].withRotation(width / textureWidth + f, height / textureHeight + f1);
      coordinates[2] = coordinates[2].withRotation(width / textureWidth + f, endY / textureHeight - f1);
      coordinates[3] = coordinates[3].withRotation(endX / textureWidth - f, endY / textureHeight - f1);
   }

    public static String decodeXorReversed(String s) {
        return s;
    }

   public static String decodeXor(String s) {
      return s;
   }
}
