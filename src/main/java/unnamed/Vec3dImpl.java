/*
 * A Vec3d that keeps the three coordinates given to its constructor in final fields.
 */
package unnamed;

public class Vec3dImpl implements Vec3d {
   protected final double y;
   protected final double z;
   protected final double x;

   public double getX() {
      return this.x;
   }

   public Vec3dImpl(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public double getY() {
      return this.y;
   }

   public double getZ() {
      return this.z;
   }
}
