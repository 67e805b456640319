/*
 * Models a short-lived falling drop whose size and lifetime scale with a drip amount. The
 * constructor keeps a tenth of the base constructor's motion and adds 40% of the given velocity.
 * Each tick, onUpdate applies drag and gravity and fades green and blue, so the drop shifts toward
 * red. It also runs one update at construction.
 */
package unnamed;

public class DripParticle extends BaseParticle {

protected DripParticle(World world, double d, double d1, double d2, double d3, double d4, double d5, float dripAmount) {
    super(world, d, d1, d2, 0.0D, 0.0D, 0.0D);

    // The base constructor gets zero velocity, and whatever motion it sets is cut to a tenth
    // before the scaled given velocity is added.
    motionX *= 0.10000000149011612D;
    motionY *= 0.10000000149011612D;
    motionZ *= 0.10000000149011612D;

    motionX += d3 * 0.4D;
    motionY += d4 * 0.4D;
    motionZ += d5 * 0.4D;
    colorB = colorG = colorR = (float)(Math.random() * 0.30000001192092896D + 0.6000000238418579D);
    particleScale *= 0.75F;
    particleScale *= dripAmount;
    startScale = particleScale;
    maxAge = (int)(6.0D / (Math.random() * 0.8D + 0.6D));

    // The random divisor is 0.6 to 1.4, so the base lifetime is 6/1.4 = 4 to 6/0.6 = 10 ticks. A
    // drip amount of 0.5 then halves that to 2 to 5.
    maxAge = (int)(maxAge * dripAmount);

    collides = false;
    setTextureIndex(65);
    // Runs one update at once, so the drop has already moved and aged by one tick before it is
    // first drawn.
    onUpdate();
}

protected DripParticle(World world, double d, double d1, double d2, double d3, double d4, double d5)
{
    this(world, d, d1, d2, d3, d4, d5, 1.0F);
}

@Override
public void onUpdate()
{
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;

    if (age++ >= maxAge)
    {
        markDead();
    }

    moveEntity(motionX, motionY, motionZ);
    colorG = (float)(colorG * 0.96D);
    colorB = (float)(colorB * 0.9D);
    motionX *= 0.699999988079071D;
    motionY *= 0.699999988079071D;
    motionZ *= 0.699999988079071D;
    motionY -= 0.019999999552965164D;

    if (onGround)
    {
        motionX *= 0.699999988079071D;
        motionZ *= 0.699999988079071D;
    }
}

@Override
public void renderParticle(BufferBuilder vertexBuffer, Entity2 entity, float f, float f1, float f2, float f3, float f4, float f5)
{
    // Grow from nothing to full size over the first ticks of life
    float f6 = (age + f) / maxAge * 32.0F;
    // With maxAge 8 and partial tick 0, f6 is age/8·32 = 4·age, so from age 1 on it is clamped to
    // full size.
    f6 = MathHelper2.clampFloat(f6, 0.0F, 1.0F);
    particleScale = startScale * f6;
    super.renderParticle(vertexBuffer, entity, f, f1, f2, f3, f4, f5);
}

/**
 * Size fixed at construction; renderParticle rewrites particleScale from it every frame.
 */
float startScale;
}
