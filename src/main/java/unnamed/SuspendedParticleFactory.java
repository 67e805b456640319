/*
 * Creates a plain FloatingParticle, keeping its random gray and sprite 0, unlike
 * FloatingParticleFactory.
 */
package unnamed;

public class SuspendedParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        return new FloatingParticle(world, x, y, z, mx, my, mz);
    }
}
