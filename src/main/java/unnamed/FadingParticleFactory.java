/*
 * Builds a FadingParticle from the position and velocity, ignoring the particle id and extra
 * arguments.
 */
package unnamed;

public class FadingParticleFactory implements ParticleFactory {
   @Override
   public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double mx, double my, double mz, int... args) {
      return new FadingParticle(world, x, y, z, mx, my, mz);
   }
}
