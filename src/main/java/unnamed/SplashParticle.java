/*
 * Gravity particle with lighter 0.04 gravity and one advanceFrame step; a purely horizontal spawn
 * motion replaces its random motion, lifted by 0.1.
 */
package unnamed;

public class SplashParticle extends GravityParticle2 {
    protected SplashParticle(World world, double x, double y, double z, double mx, double my, double mz) {
        super(world, x, y, z);
        gravity = 0.04F;
        advanceFrame();

        if (my == 0.0D && (mx != 0.0D || mz != 0.0D)) {
            motionX = mx;
            motionY = my + 0.1D;
            motionZ = mz;
        }
    }
}
