package unnamed;

/**
 * Light-gray particle that falls under 0.03 per tick of gravity, steps its sprite from index 7
 * down to 0, and grows from zero to full size within the first thirty-second of its life. It
 * follows the same pattern as ShrinkingSmokeParticle: the constructor fixes baseScale and maxAge
 * from the scale argument, tick moves and damps it, and renderParticle recomputes particleScale
 * each frame.
 */
public class SnowflakeParticle extends BaseParticle {
    float baseScale;

    protected SnowflakeParticle(World world, double x, double y, double z, double mx, double my, double mz) {
        this(world, x, y, z, mx, my, mz, 1.0F);
    }

    protected SnowflakeParticle(World world, double x, double y, double z, double mx, double my, double mz, float scale) {
        // Unlike the smoke particle, the parent gets mx, my, mz too, so the given motion is added
        // on top of a tenth of the parent's result.
        super(world, x, y, z, mx, my, mz);
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        motionX += mx;
        motionY += my;
        motionZ += mz;
        // Brightness between 0.7 and 1.0.
        float sh = 1.0F - (float) (Math.random() * 0.30000001192092896D);
        green = sh;
        red = sh;
        blue = sh;
        particleScale *= 0.75F;
        particleScale *= scale;
        baseScale = particleScale;

        maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        // Lifetime 8 to 40 ticks, then multiplied by scale.
        maxAge = (int) ((float) maxAge * scale);
        canCollide = false;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Size ramp: with maxAge 32 it reaches full baseScale after one tick; at partialTicks 0.5
        // on age 0 it is (0.5)/32*32 = 0.5.
        final float scale = ((float) age + partialTicks) / (float) maxAge * 32.0F;
        final float clampedScale = MathHelper2.clampFloat(scale, 0.0F, 1.0F);
        particleScale = baseScale * clampedScale;
        super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // age++ compares before incrementing, so it still moves on the tick it is marked dead.
        if (age++ >= maxAge) {
            markDead();
        }

        setTextureIndex(7 - age * 8 / maxAge);
        motionY -= 0.03D;
        move(motionX, motionY, motionZ);
        // Damped by 0.99 per tick; on the ground horizontal motion also drops to 0.7.
        motionX *= 0.9900000095367432D;
        motionY *= 0.9900000095367432D;
        motionZ *= 0.9900000095367432D;

        if (onGround) {
            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }
    }
}
