package unnamed;

public interface FrustumCheck {
   boolean intersects(BoundingBox box);

   void setPosition(double x, double y, double z);
}
