package unnamed;

import java.util.Random;

/**
 * Spark particle that rises slowly in a random horizontal direction and animates through eight
 * sprites ending at spriteOffset, 128 unless setSpriteOffset changes it. Several factories build
 * it and then adjust its color, alpha or offset.
 */
public class SparkParticle3 extends BaseParticle {
    /**
     * Lowest sprite index; tick counts down from spriteOffset + 7 to spriteOffset.
     */
    private int spriteOffset = 128;
    private static final Random random = new Random();

    protected SparkParticle3(World world, double x, double y, double z, double mx, double my, double mz) {
        // Horizontal inputs become 0.5 minus a random value in (-0.5, 0.5], so the caller's mx and
        // mz are ignored here; my passes through and is then cut to a fifth.
        super(world, x, y, z, 0.5D - random.nextDouble(), my, 0.5D - random.nextDouble());
        motionY *= 0.20000000298023224D;

        // With no horizontal input the random drift is cut to a tenth, so such sparks rise almost
        // straight.
        if (mx == 0.0D && mz == 0.0D) {
            motionX *= 0.10000000149011612D;
            motionZ *= 0.10000000149011612D;
        }

        particleScale *= 0.75F;
        // Lifetime between 8 and 40 ticks.
        maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        canCollide = false;
    }

    /**
     * The index is recomputed every tick, so the new offset applies from the next tick on.
     */
    public void setSpriteOffset(int offset) {
        spriteOffset = offset;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        final float scale = ((float) age + partialTicks) / (float) maxAge * 32.0F;
        final float clampedScale = MathHelper2.clampFloat(scale, 0.0F, 1.0F);
        super.renderParticle(buffer, entity, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (age++ >= maxAge) {
            markDead();
        }

        // E.g. offset 144, maxAge 16, age 4 gives 144 + 7 - 2 = 149.
        setTextureIndex(spriteOffset + 7 - age * 8 / maxAge);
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
}
