/*
 * Creates a FloatingParticle, then replaces its random gray with white and its sprite with index
 * 82, overriding the constructor's choices.
 */
package unnamed;

public class FloatingParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        BaseParticle particle2 = new FloatingParticle(world, x, y, z, mx, my, mz);
        particle2.setTextureIndex(82);
        particle2.setColor(1.0F, 1.0F, 1.0F);
        return particle2;
    }
}
