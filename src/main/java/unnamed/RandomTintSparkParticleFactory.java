package unnamed;

/**
 * Creates a spark whose animation ends at sprite offset 144, tinted magenta at random brightness:
 * red and blue equal f in [0.35, 0.85), green is zero.
 */
public class RandomTintSparkParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        BaseParticle particle2 = new SparkParticle3(world, x, y, z, mx, my, mz);
        ((SparkParticle3) particle2).setSpriteOffset(144);
        float f = world.rand.nextFloat() * 0.5F + 0.35F;
        particle2.setColor(1.0F * f, 0.0F * f, 1.0F * f);
        return particle2;
    }
}
