/*
 * Creates a ShrinkingSmokeParticle at scale 1.0 via its short constructor, passing position and
 * motion through.
 */
package unnamed;

public class ShrinkingSmokeParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        return new ShrinkingSmokeParticle(world, x, y, z, mx, my, mz);
    }
}
