package unnamed;

/**
 * Slow dark-gray particle that collides with blocks, drifting with its given motion scaled to a
 * fiftieth and damped by 0.99 per tick until maxAge runs out.
 */
public class FloatingParticle extends BaseParticle {
    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        move(motionX, motionY, motionZ);
        motionX *= 0.99D;
        motionY *= 0.99D;
        motionZ *= 0.99D;

        // Post-decrement compares the old value, so a maxAge of 0 dies on the first tick.
        if (maxAge-- <= 0) {
            markDead();
        }
    }

    protected FloatingParticle(World world, double x, double y, double z, double mx, double my, double mz) {
        super(world, x, y, z, mx, my, mz);
        // Gray level between 0.2 and 0.3, shared by all three channels.
        float pc = rand.nextFloat() * 0.1F + 0.2F;
        red = pc;
        green = pc;
        blue = pc;
        setTextureIndex(0);
        setSize(0.02F, 0.02F);
        particleScale *= rand.nextFloat() * 0.6F + 0.5F;
        motionX *= 0.019999999552965164D;
        motionY *= 0.019999999552965164D;
        motionZ *= 0.019999999552965164D;
        // Lifetime between 20 and 100 ticks.
        maxAge = (int) (20.0D / (Math.random() * 0.8D + 0.2D));
        canCollide = true;
    }
}
