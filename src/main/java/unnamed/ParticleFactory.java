/*
 * Creates one particle from an id, world, position, velocity and extra int parameters.
 */
package unnamed;

public interface ParticleFactory
{
   BaseParticle createParticle(int particleId, World world,
         double x, double y, double z, double xSpeed, double ySpeed,
         double zSpeed, int... parameters);
}
