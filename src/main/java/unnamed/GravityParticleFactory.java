/*
 * Creates a GravityParticle2 at the given position; motion, id and args are ignored.
 */
package unnamed;

public class GravityParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        return new GravityParticle2(world, x, y, z);
    }
}
