/*
 * Creates a SparkParticle3 colored by mx, my, mz; the constructor still reads my as vertical
 * motion and mx, mz for its zero test.
 */
package unnamed;

public class ColoredSparkParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        BaseParticle particle2 = new SparkParticle3(world, x, y, z, mx, my, mz);
        particle2.setColor((float) mx, (float) my, (float) mz);
        return particle2;
    }
}
