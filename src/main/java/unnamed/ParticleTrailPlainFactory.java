/*
 * Builds a ParticleTrail at the given point with its default texture and size.
 */
package unnamed;

public class ParticleTrailPlainFactory implements ParticleFactory {
   @Override
   public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double mx, double my, double mz, int... args) {
      return new ParticleTrail(world, x, y, z, mx, my, mz);
   }
}
