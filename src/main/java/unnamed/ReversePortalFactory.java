/*
 * Creates a PortalParticle of the mushroomIsland type, the blue variant, at the given position;
 * velocity is not passed on.
 */
package unnamed;

public class ReversePortalFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int i, World world, double d, double d1, double d2, double d3, double d4, double d5, int... ai) {
        return new PortalParticle(world, d, d1, d2, Material2.mushroomIsland);
    }
}
