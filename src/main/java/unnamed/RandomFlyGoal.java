package unnamed;

import java.util.Random;

class RandomFlyGoal extends AiTaskBase
{
	private FireballShooter owner;

	public RandomFlyGoal(FireballShooter shooter) {
		owner = shooter;
		setMutexFlags(1);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean shouldExecute() {
		MoveHelper2 entitymovehelper = owner.getMoveHelper();

		if (!entitymovehelper.hasTarget()) {
			return true;
		} else {
			double xOff = entitymovehelper.getTargetX() - owner.posX;
			double yOff = entitymovehelper.getTargetY() - owner.posY;
			double zOff = entitymovehelper.getTargetZ() - owner.posZ;
			double d3 = xOff * xOff + yOff * yOff + zOff * zOff;
			return d3 < 1.0D || d3 > 3600.0D;
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	@Override
	public boolean continueExecuting()
	{
		return false;
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void startExecuting() {
		Random radnom = owner.getRandom();
		double x = owner.posX + (double)((radnom.nextFloat() * 2.0F - 1.0F) * 16.0F);
		double y = owner.posY + (double)((radnom.nextFloat() * 2.0F - 1.0F) * 16.0F);
		double z = owner.posZ + (double)((radnom.nextFloat() * 2.0F - 1.0F) * 16.0F);
		owner.getMoveHelper().setTarget(x, y, z, 1.0D);
	}
}
