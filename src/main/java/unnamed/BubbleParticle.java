/*
 * Simulates a rising, fading bubble. The constructor jitters the given velocity and picks a random
 * grey shade, size and lifetime. Each tick, onUpdate pushes the bubble upward, applies drag and
 * steps its texture index down as it ages.
 */
package unnamed;

public class BubbleParticle extends BaseParticle {

@Override
public void onUpdate()
{
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;

    // age is checked before it is incremented, so the movement below still runs on the tick the
    // bubble is marked dead.
    if (age++ >= maxAge)
    {
        markDead();
    }

    // Frame runs from 7 down as age grows; e.g. maxAge 20 and age 10 give 7 - 80/20 = 3.
    setTextureIndex(7 - (age * 8) / maxAge);
    motionY += 0.004D;
    moveEntity(motionX, motionY, motionZ);
    motionX *= 0.8999999761581421D;
    motionY *= 0.8999999761581421D;
    motionZ *= 0.8999999761581421D;

    if (onGround)
    {
        motionX *= 0.699999988079071D;
        motionZ *= 0.699999988079071D;
    }
}

protected BubbleParticle(World world, double d, double d1, double d2, double d3, double d4, double d5)
{
    super(world, d, d1, d2, d3, d4, d5);

    motionX = d3 + (Math.random() * 2D - 1.0D) * 0.05000000074505806D;
    motionY = d4 + (Math.random() * 2D - 1.0D) * 0.05000000074505806D;
    motionZ = d5 + (Math.random() * 2D - 1.0D) * 0.05000000074505806D;
    colorB = 0.7F + random.nextFloat() * 0.3F;
    colorG = colorB;
    colorR = colorB;
    particleScale = random.nextFloat() * random.nextFloat() * 6F + 1.0F;
    // The random divisor lies in 0.2 to 1.0, so lifetime runs from 16/1.0 + 2 = 18 up to 16/0.2 +
    // 2 = 82 ticks.
    maxAge = (int)(16D / ((double)random.nextFloat() * 0.80D + 0.20D)) + 2;
}
}
