/*
 * Glowing particle that can leave copies of itself behind. Each tick, onUpdate ages it, and in its
 * second half fades its alpha and eases its color toward an optional target. While trailing is on,
 * it adds a clone through the shared ParticleManager every other tick of its first half. Clones
 * start at half life, are not trailing, and copy color and flicker settings. Brightness is fixed,
 * flickering hides the particle in alternating spans late in life, and it returns no bounding box.
 */
package unnamed;

public class TrailParticle extends BaseParticle {

public TrailParticle(World world, double d, double d1, double d2, double d3, double d4, double d5, ParticleManager effectrenderer) {
    super(world, d, d1, d2);
    motionX = d3;
    motionY = d4;
    motionZ = d5;
    manager = effectrenderer;
    particleScale *= 0.75F;
    // Lifetime 48 to 59 ticks.
    maxAge = 48 + random.nextInt(12);
    collides = false;
}

public void setColor(int i) {
    // Unpacks 0xRRGGBB; e.g. 0xFF8000 gives red 1.0, green 128/255 ≈ 0.5 and blue 0.
    float f = ((i & 0xff0000) >> 16) / 255F;
    float f1 = ((i & 0xff00) >> 8) / 255F;
    float f2 = ((i & 0xff) >> 0) / 255F;
    float f3 = 1.0F;
    setColor(f * f3, f1 * f3, f2 * f3);
}

// Color the particle fades towards during the second half of its life
public void setTargetColor(int i)
{
    red2 = (float)((i & 0xff0000) >> 16) / 255F;
    green2 = (float)((i & 0xff00) >> 8) / 255F;
    blue2 = (float)((i & 0xff) >> 0) / 255F;
    hasTargetColor = true;
}

@Override
public boolean isTranslucent() {
    return false;
}

@Override
public void onUpdate() {
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;

    if(age++ >= maxAge) {
        markDead();
    }

    if(age > maxAge / 2) {
        // Alpha falls from 1 at half life to 0.5 at the end; e.g. maxAge 50 and age 40 give 1 -
        // 15/50 = 0.7.
        setAlpha(1.0F - ((float)age - (float)(maxAge / 2)) / (float)maxAge);
        if(hasTargetColor) {
            // Each tick closes 20% of the remaining gap to the target color.
            colorR += (red2 - colorR) * 0.2F;
            colorG += (green2 - colorG) * 0.2F;
            colorB += (blue2 - colorB) * 0.2F;
        }
    }
    // Frame counts down from baseAge + 7 toward baseAge; e.g. maxAge 48 and age 24 give 160 + 7 -
    // 4 = 163.
    setTextureIndex(baseAge + (7 - (age * 8) / maxAge));
    motionY -= 0.0040000000000000001D;
    moveEntity(motionX, motionY, motionZ);
    motionX *= 0.91000002622604371D;
    motionY *= 0.91000002622604371D;
    motionZ *= 0.91000002622604371D;
    if(onGround)
    {
        motionX *= 0.69999998807907104D;
        motionZ *= 0.69999998807907104D;
    }
    // Leave a copy behind every other tick during the first half of life
    if(trailing && age < maxAge / 2 && (age + maxAge) % 2 == 0)
    {
        // The clone starts at this position with zero velocity. trailing is not copied, so clones
        // never spawn further clones.
        TrailParticle newTrail = new TrailParticle(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D, manager);
        newTrail.setAlpha(0.99F);
        newTrail.setColor(colorR, colorG, colorB);
        // Starting at half its own lifetime, the clone begins fading on its first update.
        newTrail.age = newTrail.maxAge / 2;
        if(hasTargetColor)
        {
            newTrail.hasTargetColor = true;
            newTrail.red2 = red2;
            newTrail.green2 = green2;
            newTrail.blue2 = blue2;
        }
        newTrail.flickering = flickering;
        manager.addParticle(newTrail);
    }
}

public void setTrailing(boolean flag) {
    trailing = flag;
}

@Override
public float getBrightness(float f) {
    return 1.0F;
}

@Override
public int getBrightnessForRender(float f) {
    return 0xf000f0;
}

public void setFlickering(boolean flag) {
	flickering = flag;
}

@Override
public void renderParticle(BufferBuilder vertexBuffer, Entity2 entity, float f, float f1, float f2, float f3, float f4, float f5)
{
	// Flickering particles skip every other interval after the first third of life
	if(!flickering || age < maxAge / 3 || (age + maxAge) / 3 % 2 == 0) {
	    super.renderParticle(vertexBuffer, entity, f, f1, f2, f3, f4, f5);
	}
}

@Override
public AxisAlignedBB2 getBoundingBox() {
	return null;
}

/**
 * First texture index of the eight-frame sequence chosen in onUpdate.
 */
private int baseAge = 160;
private boolean trailing;
/**
 * Receives every clone spawned while trailing.
 */
private final ParticleManager manager;
private float red2;
private float green2;
private float blue2;
private boolean hasTargetColor;
private boolean flickering;
}
