/*
 * Creates a TintedParticle, reusing the three speed values, cast to float, as red, green and blue
 * colour factors; extra parameters are ignored.
 */
package unnamed;

public class TintedParticleFactory implements ParticleFactory
{
   @Override
   public BaseParticle createParticle(int particleId, World worldIn,
         double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn,
         double ySpeedIn, double zSpeedIn, int... parameters)
   {
      return new TintedParticle(worldIn, xCoordIn, yCoordIn, zCoordIn,
            (float) xSpeedIn, (float) ySpeedIn, (float) zSpeedIn);
   }
}
