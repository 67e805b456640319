/*
 * Read access to three double coordinates.
 */
package unnamed;

public interface Vec3d {
   double getX();

   double getY();

   double getZ();
}
