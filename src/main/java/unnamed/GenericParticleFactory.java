/*
 * Creates a TrailParticle tied to the client's shared particle manager at 0.99 alpha, ignoring the
 * particle id and extra arguments.
 */
package unnamed;

public class GenericParticleFactory implements ParticleFactory {
   @Override
   public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double mx, double my, double mz, int... args) {
      TrailParticle particle = new TrailParticle(world, x, y, z, mx, my, mz, GameClient.getInstance().particleManager);
      particle.setAlpha(0.99F);
      return particle;
   }
}
