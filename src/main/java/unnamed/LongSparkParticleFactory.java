/*
 * Creates a SparkParticle3 whose eight-frame animation ends at sprite offset 144 instead of the
 * default 128.
 */
package unnamed;

public class LongSparkParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        SparkParticle3 particle2 = new SparkParticle3(world, x, y, z, mx, my, mz);
        particle2.setSpriteOffset(144);
        return particle2;
    }
}
