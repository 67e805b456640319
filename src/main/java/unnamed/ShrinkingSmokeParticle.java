package unnamed;

/**
 * Dark smoke particle that rises slowly, steps its sprite from index 7 down to 0 over its life,
 * and grows from zero to full size within the first thirty-second of that life. The constructor
 * multiplies baseScale and maxAge by the scale argument; tick moves and damps it, and
 * renderParticle recomputes particleScale from age each frame.
 */
public class ShrinkingSmokeParticle extends BaseParticle {
    /**
     * Size fixed at construction; renderParticle overwrites particleScale from it every frame.
     */
    float baseScale;

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // The ramp reaches 1 after maxAge/32 ticks; e.g. maxAge 16, age 0 and partialTicks 0.25
        // give 0.25/16*32 = 0.5, so it draws at half of baseScale.
        final float scale = ((float) age + partialTicks) / (float) maxAge * 32.0F;
        final float clampedScale = MathHelper2.clampFloat(scale, 0.0F, 1.0F);
        particleScale = baseScale * clampedScale;
        super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    ShrinkingSmokeParticle(World world, double x, double y, double z, double mx, double my, double mz) {
        this(world, x, y, z, mx, my, mz, 1.0F);
    }

    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // age++ compares before incrementing, so it is marked dead once age reaches maxAge yet
        // still moves on that tick.
        if (age++ >= maxAge) {
            markDead();
        }

        // Frame falls from 7 to 0; e.g. maxAge 16 and age 8 give 7 - 4 = 3.
        setTextureIndex(7 - age * 8 / maxAge);
        motionY += 0.004D;
        move(motionX, motionY, motionZ);

        // When move left posY unchanged, horizontal motion gets a 1.1 boost before the 0.96
        // damping, netting 1.056.
        if (posY == prevPosY) {
            motionX *= 1.1D;
            motionZ *= 1.1D;
        }

        motionX *= 0.9599999785423279D;
        motionY *= 0.9599999785423279D;
        motionZ *= 0.9599999785423279D;

        if (onGround) {
            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }
    }

    protected ShrinkingSmokeParticle(World world, double x, double y, double z, double mx, double my, double mz, float scale) {
        // The parent gets zero motion; its result is cut to a tenth and the given mx, my, mz are
        // added.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        motionX += mx;
        motionY += my;
        motionZ += mz;
        // Gray level between 0 and 0.3.
        float sh = (float) (Math.random() * 0.30000001192092896D);
        green = sh;
        red = sh;
        blue = sh;
        particleScale *= 0.75F;
        particleScale *= scale;
        baseScale = particleScale;

        // Lifetime 8 to 40 ticks before scaling; the short constructor's scale of 1 keeps it.
        maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        maxAge = (int) ((float) maxAge * scale);
        canCollide = false;
    }
}
