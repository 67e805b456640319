/*
 * Creates a SplashParticle for every request, passing position and motion through and ignoring id
 * and args.
 */
package unnamed;

public class SplashParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        return new SplashParticle(world, x, y, z, mx, my, mz);
    }
}
