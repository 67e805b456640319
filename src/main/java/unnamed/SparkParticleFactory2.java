/*
 * Creates a plain SparkParticle3 with the default sprite offset 128 and no recoloring.
 */
package unnamed;

public class SparkParticleFactory2 implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        return new SparkParticle3(world, x, y, z, mx, my, mz);
    }
}
