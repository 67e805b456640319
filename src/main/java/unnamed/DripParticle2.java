package unnamed;

/**
 * Small bluish particle that starts an eighth of a block below its spawn point, does not move, and
 * dies once the block at its position has a getBiome other than Material2.mushroomIsland or its
 * lifetime runs out.
 */
public class DripParticle2 extends BaseParticle {
    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        move(motionX, motionY, motionZ);
        if (world.getBlockState(new BlockPos2(this)).getBlock().getBiome() != Material2.mushroomIsland) {
            markDead();
        }

        // Post-decrement compares the old value, so a particle with maxAge 0 dies on its first
        // tick.
        if (maxAge-- <= 0) {
            markDead();
        }
    }

    protected DripParticle2(World world, double x, double y, double z, double mx, double my, double mz) {
        super(world, x, y - 0.125D, z, mx, my, mz);
        green = 0.4F;
        red = 0.4F;
        blue = 0.7F;
        setTextureIndex(0);
        setSize(0.01F, 0.01F);
        particleScale *= rand.nextFloat() * 0.6F + 0.2F;
        motionX = mx * 0.0D;
        motionY = my * 0.0D;
        motionZ = mz * 0.0D;
        // Lifetime is 16 / r for r in [0.2, 1.0), so 16 to 80 ticks.
        maxAge = (int) (16.0D / (Math.random() * 0.8D + 0.2D));
    }
}
