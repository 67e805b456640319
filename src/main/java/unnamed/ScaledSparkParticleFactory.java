/*
 * Creates a spark at alpha 0.15 colored by mx, my, mz; the constructor still reads my as vertical
 * motion and mx, mz for its zero test.
 */
package unnamed;

public class ScaledSparkParticleFactory  implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        BaseParticle particle2 = new SparkParticle3(world, x, y, z, mx, my, mz);
        particle2.setAlpha(0.15F);
        particle2.setColor((float) mx, (float) my, (float) mz);
        return particle2;
    }
}
