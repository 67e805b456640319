/*
 * Creates a SparkParticle2; the spawn speed is added to its reduced starting motion, and the id
 * and extra parameters go unused.
 */
package unnamed;

public class SparkParticleFactory implements ParticleFactory
{
   @Override
   public BaseParticle createParticle(int particleId, World worldIn,
         double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn,
         double ySpeedIn, double zSpeedIn, int... parameters)
   {
      return new SparkParticle2(worldIn, xCoordIn, yCoordIn, zCoordIn,
            xSpeedIn, ySpeedIn, zSpeedIn);
   }
}
