/*
 * Creates a DripParticle and tints it, keeping 30% of its red and 80% of its green with blue
 * unchanged. It then advances the particle one frame with advanceFrame before returning it.
 */
package unnamed;

public class TintedDripFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int i, World world, double d, double d1, double d2, double d3, double d4, double d5, int... ai) {
        BaseParticle dripparticle = new DripParticle(world, d, d1, d2, d3, d4, d5);
        dripparticle.setColor(dripparticle.getRed() * 0.3F, dripparticle.getGreen() * 0.8F, dripparticle.getBlue());
        dripparticle.advanceFrame();
        return dripparticle;
    }
}
