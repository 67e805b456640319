/*
 * A tiny particle that rises only while inside water and dies once it leaves water or its age runs
 * out. Each tick it saves the previous position, adds 0.002 upward speed, moves, and then damps
 * every speed component by 0.85.
 */
package unnamed;

public class GravityParticle extends BaseParticle {

	@Override
	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		this.motionY += 0.002D;
		this.move(this.motionX, this.motionY, this.motionZ);
		this.motionX *= 0.8500000238418579D;
		this.motionY *= 0.8500000238418579D;
		this.motionZ *= 0.8500000238418579D;

		// only survives inside water
		if (this.world.getBlockState(new BlockPos2(this)).getBlock().getMaterial() != Material2.water) {
			this.setDead();
		}

		// Post-decrement compares the old age, so a particle with age N survives N+1 updates.
		if (this.particleMaxAge-- <= 0) {
			this.setDead();
		}
	}

	protected GravityParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(world, x, y, z, xSpeed, ySpeed, zSpeed);
		this.particleGreen = 1.0F;
		this.particleBlue = 1.0F;
		this.particleRed = 1.0F;
		this.setTextureIndex(32);
		this.setSize(0.02F, 0.02F);
		this.particleScale *= this.rand.nextFloat() * 0.6F + 0.2F;
		// Keeps a fifth of the requested speed and adds random jitter in the range -0.02 to 0.02.
		this.motionX = xSpeed * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
		this.motionY = ySpeed * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
		this.motionZ = zSpeed * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
		// The divisor lies between 0.2 and 1.0, so the lifetime is 8 to 40 ticks.
		this.particleMaxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
	}
}
