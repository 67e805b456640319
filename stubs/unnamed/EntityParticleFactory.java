// Stand-in for a host game particle factory: it makes a plain particle where asked.
package unnamed;

public class EntityParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        return new BaseParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
