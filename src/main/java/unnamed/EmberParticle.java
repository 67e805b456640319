/*
 * Particle whose sprite cycles through four frames from index 19 and whose size grows each tick,
 * while its velocity is damped by 0.98 per tick until maxAge runs out.
 */
package unnamed;

public class EmberParticle extends BaseParticle {
    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        motionY -= gravity;
        move(motionX, motionY, motionZ);
        motionX *= 0.9800000190734863D;
        motionY *= 0.9800000190734863D;
        motionZ *= 0.9800000190734863D;
        // j rises as maxAge counts down; e.g. maxAge 8 gives j = 52, size 0.052 and frame 19 + 52
        // % 4 = 19.
        int j = 60 - maxAge;
        float f = (float) j * 0.001F;
        setSize(f, f);
        setTextureIndex(19 + j % 4);

        if (maxAge-- <= 0) {
            markDead();
        }
    }

    protected EmberParticle(World world, double x, double y, double z, double mx, double my, double mz) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        motionX *= 0.30000001192092896D;
        motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
        motionZ *= 0.30000001192092896D;
        red = 1.0F;
        green = 1.0F;
        blue = 1.0F;
        setTextureIndex(19);
        setSize(0.01F, 0.01F);
        // Lifetime between 8 and 40 ticks.
        maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        // Zero gravity leaves the tick's motionY -= gravity without effect.
        gravity = 0.0F;
        motionX = mx;
        motionY = my;
        motionZ = mz;
    }
}
