/*
 * Moves a particle in a straight line from origin plus velocity back to the origin over its life,
 * sinking at the end. Its brightness rises toward full as age nears maxAge. onUpdate sets position
 * directly from age instead of integrating motion, so motion keeps the fixed start offset.
 */
package unnamed;

public class SparkParticle extends BaseParticle {

@Override
public float getBrightness(float f)
{
	f = super.getBrightness(f);

    // Brighten towards the end of life
    float f1 = (float)age / (float)maxAge;
    // Fourth power of the life fraction, e.g. 0.5 gives 0.0625, so brightening stays weak until
    // late in life.
    f1 = f1 * f1;
    f1 = f1 * f1;

    // Blends toward 1; e.g. at f1 = 0.0625 the base brightness keeps 93.75% of the weight.
    return f * (1.0F - f1) + f1;
}

protected SparkParticle(World world, double d, double d1, double d2, double d3, double d4, double d5)
{
    super(world, d, d1, d2, d3, d4, d5);
    motionX = d3;
    motionY = d4;
    motionZ = d5;
    originX = d;
    originY = d1;
    originZ = d2;
    prevPosX = posX = d + d3;
    prevPosY = posY = d1 + d4;
    prevPosZ = posZ = d2 + d5;
    float f = random.nextFloat() * 0.6F + 0.4F;
    randomScale = particleScale = random.nextFloat() * 0.5F + 0.2F;
    colorR = colorG = colorB = 1.0F * f;
    colorG *= 0.9F;
    colorR *= 0.9F;
    // Lives 30 to 39 ticks.
    maxAge = (int)(Math.random() * 10D) + 30;
    collides = true;
    // Texture index is drawn from 225 to 250.
    setTextureIndex((int)(Math.random() * 26D + 1.0D + 224D));
}

@Override
public int getBrightnessForRender(float f)
{
    int i = super.getBrightnessForRender(f);
    float f1 = (float)age / (float)maxAge;
    f1 = f1 * f1;
    f1 = f1 * f1;

    int j = i & 255;
    int k = i >> 16 & 255;

    // Adds up to 240 to bits 16 to 23 and caps them at 240. The low byte is kept and all other
    // bits are dropped; e.g. f1 = 0.5 adds 120.
    k += (int)(f1 * 15F * 16F);

    if (k > 240)
    {
        k = 240;
    }

    return j | k << 16;
}

@Override
public void onUpdate()
{
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;

    // Move from the offset start back to the origin, dropping at the end
    float f = (float)age / (float)maxAge;
    float f1 = 1.0F - f;
    float f2 = 1.0F - f1;
    f2 = f2 * f2;
    f2 = f2 * f2;
    posX = originX + motionX * (double)f1;
    // The drop term is (age/maxAge)⁴ · 1.2, so at age = maxAge the particle sits at the origin in
    // X and Z and 1.2 below originY.
    posY = (originY + motionY * (double)f1) - (double)(f2 * 1.2F);
    posZ = originZ + motionZ * (double)f1;

    if (age++ >= maxAge)
    {
        markDead();
    }
}

private float randomScale;
/**
 * Point the particle converges on; the constructor places it at origin plus velocity.
 */
private double originX;
private double originY;
private double originZ;
}
