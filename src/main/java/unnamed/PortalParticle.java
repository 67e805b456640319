/*
 * Falling particle with two modes chosen by its Material2 type. mushroomIsland gives a blue,
 * normally lit drop that dies on landing and spawns a splash. Any other type gives a self-lit drop
 * that fades from yellowish to red and stays on the ground after landing. onUpdate adds gravity,
 * damps hard while ticksLeft counts down, then applies lighter drag. It kills the particle when
 * its maxAge countdown runs out, or when it sinks below the surface level of blocks with special
 * terrain or snow.
 */
package unnamed;

public class PortalParticle extends BaseParticle {

protected PortalParticle(World world, double d, double d1, double d2,
                         Material2 type) {
    super(world, d, d1, d2, 0.0D, 0.0D, 0.0D);
	motionY = 0.0D;
	motionX = 0.0D;
	motionZ = 0.0D;

	if (type == Material2.mushroomIsland)  {
        colorR = 0.0F;
    	colorG = 0.0F;
    	colorB = 1.0F;
	}
	else  {
        colorR = 1.0F;
    	colorG = 0.0F;
    	colorB = 0.0F;
	}

    setTextureIndex(113);
    setSize(0.01F, 0.01F);
    gravity = 0.06F;
    this.type = type;
    ticksLeft = 40;
    // Lifetime runs from 64/1.0 = 64 up to 64/0.2 = 320 ticks; onUpdate counts it down instead of
    // raising an age.
    maxAge = (int)(64D / (Math.random() * 0.8D + 0.2D));
    motionY = 0.0D;
    motionX = 0.0D;
    motionZ = 0.0D;
}

@Override
public float getBrightness(float f)
{
	// Only mushroomIsland particles take world lighting; all others return a constant, here and in
	// getBrightnessForRender.
	if (type == Material2.mushroomIsland)  {
	    return super.getBrightness(f);
	}
    return 1F;
}

@Override
public int getBrightnessForRender(float f)
{
	if (type == Material2.mushroomIsland)  {
	    return super.getBrightnessForRender(f);
	}
	return 257;
}

@Override
public void onUpdate()
{
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;

	if (type == Material2.mushroomIsland)  {
        colorR = 0.2F;
        colorG = 0.3F;
        colorB = 1.0F;
	}
	else  {
        colorR = 1.0F;
        // When ticksLeft is 40, green is 1 and blue 4/8 = 0.5. At ticksLeft 0, green is 16/56 ≈
        // 0.29 and blue 4/48 ≈ 0.08, and both keep falling as ticksLeft goes negative.
        colorG = 16F / ((40 - ticksLeft) + 16F);
        colorB = 4F / ((40 - ticksLeft) + 8F);
	}

    motionY -= gravity;

    // For the first 40 ticks, velocity is cut to 2% after gravity is added, so the particle barely
    // moves. After that, only the 0.98 drag applies and it falls.
    if (ticksLeft-- > 0)
    {
        motionX *= 0.02D;
        motionY *= 0.02D;
        motionZ *= 0.02D;
        setTextureIndex(113);
    }
    else
    {
        setTextureIndex(112);
    }

    moveEntity(motionX, motionY, motionZ);
    motionX *= 0.9800000190734863D;
    motionY *= 0.9800000190734863D;
    motionZ *= 0.9800000190734863D;

    // maxAge is tested before it is decremented, so the particle is marked dead on the tick after
    // it reaches 0.
    if (maxAge-- <= 0)
    {
        markDead();
    }

    if (onGround)
    {
    	if (type == Material2.mushroomIsland)  {
            markDead();
    		world.spawnParticle(EnumParticleTypes.SPLASH, posX, posY, posZ, 0.0D, 0.0D, 0.0D, new int[0]);
    	}
    	else  {
            setTextureIndex(114);
    	}

        motionX *= 0.699999988079071D;
        motionZ *= 0.699999988079071D;
    }

    BlockPos2 blockpos = new BlockPos2(this);
    BlockState iblockstate = world.getBlockState(blockpos);
    Material2 biome = iblockstate.getBlock().getBiome();

    // Die once the particle is below the top of the block it is in
    if ((biome.hasSpecialTerrain() || biome.canSnow())) {
        double d = 0.0D;

        // Only liquid blocks lower the surface, by the fraction that matches their growthStage
        // value.
        if ((iblockstate.getBlock() instanceof BlockLiquid)) {
            d = BlockLiquid.getGrowthFraction(((Integer)iblockstate.getValue(BlockLiquid.growthStage)).intValue());
        }

        // E.g. posY 10.4 in a non-liquid block gives a surface of 11, so the particle dies; a
        // liquid fraction of 0.75 gives 10.25, so it lives on.
        double d1 = MathHelper2.floorDoubleToInt(posY) + 1 - d;

        if (posY < d1) {
            markDead();
        }
    }
}

/**
 * Chooses color, lighting and landing behaviour; set once in the constructor.
 */
private Material2 type;
/**
 * Ticks of heavy damping left. It starts at 40 and keeps dropping below zero, which also drives
 * the fading color of the non-mushroomIsland mode.
 */
private int ticksLeft;

}
