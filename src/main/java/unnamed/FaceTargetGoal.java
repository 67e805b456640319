package unnamed;

/**
 * Simple goal that forces to look to the direction of the target mob
 */
class FaceTargetGoal extends AiTaskBase
{
	private FireballShooter owner;

	public FaceTargetGoal(FireballShooter shooter)
	{
		owner = shooter;
		setMutexFlags(2);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean shouldExecute()
	{
		return true;
	}

	/**
	 * Updates the task
	 */
	@Override
	public void updateTask()
	{
		if (owner.getAttackTarget() == null) {
			owner.headYaw = owner.rotationYaw = -((float)Math.atan2(owner.motionX, owner.motionZ)) * 180.0F / (float)Math.PI;
		} else {
			EntityLivingBase2 target = owner.getAttackTarget();
			final double MAX_UPDATE_DIST = 64;

			if (target.getDistanceSqToEntity(owner) < MAX_UPDATE_DIST * MAX_UPDATE_DIST) {
				double xOff = target.posX - owner.posX;
				double zOff = target.posZ - owner.posZ;
				owner.headYaw = owner.rotationYaw = -((float)Math.atan2(xOff, zOff)) * 180.0F / (float)Math.PI;
			}
		}
	}
}
