/*
 * Creates a PortalParticle2, whose speed becomes a fixed offset from its start point; the particle
 * id and extra parameters are ignored.
 */
package unnamed;

public class PortalParticleFactory implements ParticleFactory
{
   @Override
   public BaseParticle createParticle(int particleId, World worldIn,
         double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn,
         double ySpeedIn, double zSpeedIn, int... parameters)
   {
      return new PortalParticle2(worldIn, xCoordIn, yCoordIn, zCoordIn,
            xSpeedIn, ySpeedIn, zSpeedIn);
   }
}
