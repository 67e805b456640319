/*
 * Builds a BlockBreakParticle for the block state whose id is args[0], tinted by that block's
 * render color.
 */
package unnamed;

public class BlockBreakParticleFactory implements ParticleFactory {
    @Override
    public BaseParticle createParticle(int id, World world, double x, double y, double z, double mx, double my, double mz, int ... args) {
        BlockState statetooltip;
        // A block whose render type is -1 yields null, so no particle appears; an empty args
        // throws ArrayIndexOutOfBoundsException on args[0].
        return (statetooltip = Block3.getStateById(args[0])).getBlock().getRenderType() == -1 ? null: (new BlockBreakParticle(world, x, y, z, mx, my, mz, statetooltip)).applyBlockMapColor();
    }
}
