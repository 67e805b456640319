/*
 * Creates a BlockDustParticle for the state with id args[0], tinted by its block's render color;
 * unlike the break factory it never returns null.
 */
package unnamed;

public class BlockDustParticleFactory2 implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        return (new BlockDustParticle(world, x, y, z, mx, my, mz, Block3.getStateById(args[0]))).applyBlockMapColor();
    }
}
