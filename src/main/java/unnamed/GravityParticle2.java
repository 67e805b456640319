/*
 * Falling white particle that starts with only a random upward push and is pulled down by gravity
 * each tick. It slows on the ground and is removed by age, by a coin flip on each grounded tick,
 * or once it drops below a surface height inside certain blocks. Each tick it also calls
 * onEntityCollided on the block it occupies.
 */
package unnamed;

public class GravityParticle2 extends BaseParticle {
    protected GravityParticle2(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        motionX *= 0.30000001192092896D;
        // Upward speed between 0.1 and 0.3.
        motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
        motionZ *= 0.30000001192092896D;
        red = 1.0F;
        green = 1.0F;
        blue = 1.0F;
        // One of four sprites, 19 to 22.
        setTextureIndex(19 + rand.nextInt(4));
        setSize(0.01F, 0.01F);
        gravity = 0.06F;
        // Lifetime between 8 and 40 ticks.
        maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
    }

    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        motionY -= gravity;
        move(motionX, motionY, motionZ);
        motionX *= 0.9800000190734863D;
        motionY *= 0.9800000190734863D;
        motionZ *= 0.9800000190734863D;

        if (maxAge-- <= 0) {
            markDead();
        }

        if (onGround) {
            // Each grounded tick has a 50% chance to kill it, so it seldom lasts long after
            // landing.
            if (Math.random() < 0.5D) {
                markDead();
            }

            motionX *= 0.699999988079071D;
            motionZ *= 0.699999988079071D;
        }

        BlockPos2 blockpos = new BlockPos2(this);
        BlockState iblockstate = world.getBlockState(blockpos);
        iblockstate.getBlock().onEntityCollided(world, blockpos);

        Material2 biome;

        // Only blocks whose getBiome() result reports hasSpecialTerrain or canSnow get the
        // surface-height check.
        if ((biome = iblockstate.getBlock().getBiome()).hasSpecialTerrain() || biome.canSnow()) {
            double d0;

            // For a BlockLiquid the surface is 1 minus the growth fraction of its growthStage; for
            // other blocks it is getYOffset.
            if (iblockstate.getBlock() instanceof BlockLiquid) {
                d0 = 1.0F - BlockLiquid.getGrowthFraction(((Integer) iblockstate.getValue(BlockLiquid.growthStage)).intValue());
            } else {
                d0 = iblockstate.getBlock().getYOffset();
            }

            // Surface height is the block's floor y plus d0; e.g. posY 64.3 with d0 0.875 gives
            // 64.875, so the particle dies.
            double d1 = (double) MathHelper2.floorDoubleToInt(posY) + d0;

            if (posY < d1) {
                markDead();
            }
        }
    }
}
