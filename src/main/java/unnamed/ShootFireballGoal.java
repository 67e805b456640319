/*
 * Runs while the owner has an attack target, charging and firing at it. While the target is within
 * 64 blocks and visible, chargeTicks climbs: at 10 a warning sound plays, at 20 a fireball is
 * spawned, then the counter drops to -40 to cool down. The owner's charged flag follows the
 * counter every tick, and resetTask clears it.
 */
package unnamed;

/**
 * AI goal for firing the fireballs
 */
class ShootFireballGoal extends AiTaskBase
{
	private FireballShooter owner;
	public int chargeTicks;

	public ShootFireballGoal(FireballShooter shooter)
	{
		owner = shooter;
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean shouldExecute() {
		return owner.getAttackTarget() != null;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void startExecuting() {
		chargeTicks = 0;
	}

	@Override
	public void resetTask() {
		owner.setCharged(false);
	}

	/**
	 * Keep ticking a continuous task that has already been started
	 */
	@Override
	public void updateTask() {
		EntityLivingBase2 entitylivingbase = owner.getAttackTarget();
		final double MAX_FIRE_RANGE = 64.0D;
		// Compares squared distances, 64 * 64 = 4096, to avoid a square root.
		if (entitylivingbase.getDistanceSqToEntity(owner) < MAX_FIRE_RANGE * MAX_FIRE_RANGE && owner.canSeeEntity(entitylivingbase)) {
			World world = owner.world;
			++chargeTicks;

			if (chargeTicks == 10) {
				world.playAuxSFX(null, 1007, new BlockPos2(owner), 0);
			}

			if (chargeTicks == 20) {
				final double OFFSET = 4.0D;
				SpawnLocation vec = owner.getLook(1.0F);
				double xOff = entitylivingbase.posX - (owner.posX + vec.x * OFFSET);
				// Aims at the target's vertical middle from the fireball's spawn height, half the
				// owner's height plus 0.5.
				double yOff = entitylivingbase.getBoundingBox().minY + (double)(entitylivingbase.height / 2.0F) - (0.5D + owner.posY + (double)(owner.height / 2.0F));
				double zOff = entitylivingbase.posZ - (owner.posZ + vec.z * OFFSET);
				world.playAuxSFX(null, 1008, new BlockPos2(owner), 0);
				FireballEntity fireball = new FireballEntity(world, owner, xOff, yOff, zOff);
				fireball.explosionPower = owner.getExplosionPower();
				fireball.posX = owner.posX + vec.x * OFFSET;
				fireball.posY = owner.posY + (double)(owner.height / 2.0F) + 0.5D;
				fireball.posZ = owner.posZ + vec.z * OFFSET;
				world.spawnEntity(fireball);
				// From -40 the counter needs 60 in-range ticks to reach 20 again.
				chargeTicks = -40;
			}
		} else if (chargeTicks > 0) {
			// Only a positive count decays, so a cooldown below zero does not recover while the
			// target is out of range or unseen.
			--chargeTicks;
		}

		// True only while the count is 11 to 20.
		owner.setCharged(chargeTicks > 10);
	}
}
