/*
 * Contract for testing boxes against a view volume whose position is set separately.
 */
package unnamed;

public interface FrustumCheck {
   boolean intersects(AxisAlignedBB2 box);

   void setPosition(double x, double y, double z);
}
