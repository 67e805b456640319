/*
 * Block dust particle whose velocity is set to exactly the given mx, my, mz, overwriting whatever
 * the parent constructors left in the motion fields.
 */
package unnamed;

public class BlockBreakParticle extends BlockDustParticle {
    protected BlockBreakParticle(World world, double x, double y, double z, double mx, double my, double mz, BlockState state) {
        super(world, x, y, z, mx, my, mz, state);
        motionX = mx;
        motionY = my;
        motionZ = mz;
    }
}
