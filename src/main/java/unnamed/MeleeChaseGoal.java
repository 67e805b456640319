package unnamed;

public class MeleeChaseGoal extends AiTaskBase {
	private double targetZ;
	double speed;
	World world;
	/** An amount of decrementing ticks that allows the entity to attack once the tick reaches 0. */
	int failedPathTicks;
	Path2 path;
	protected EntityCreature mob;
	boolean useLineOfSight;
	/** The class of the enemy the mob is trying to attack */
	Class targetClass;
	private double targetY;
	private int timeToRecalc;
	private double targetX;

	public MeleeChaseGoal(EntityCreature mob, double speed, boolean useLineOfSight) {
		this.mob = mob;
		this.world = mob.worldObj;
		this.speed = speed;
		this.useLineOfSight = useLineOfSight;
        this.setMutexFlags(3);
	}

	public MeleeChaseGoal(EntityCreature mob, Class targetClass, double speed, boolean useLineOfSight) {
		this(mob, speed, useLineOfSight);
		this.targetClass = targetClass;
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean shouldExecute() {
		EntityLivingBase2 target = mob.getVehicle();
		if (target == null) {
			return false;
		} else if (!target.isEntityAlive()) {
			return false;
		} else if (targetClass != null && !targetClass.isAssignableFrom(target.getClass())) {
			return false;
		} else {
			path = mob.getNavigator().createPathToEntity(target);
			return path != null;
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	@Override
	public boolean continueExecuting() {
		EntityLivingBase2 target = mob.getVehicle();

		if (target == null) {
			return false;
		} else if (!target.isEntityAlive()) {
			return false;
		} else if (!useLineOfSight) {
			return !mob.getNavigator().isPathDone();
		} else if (!mob.isWithinHomeDistanceFromPosition(new BlockPos2(target))) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void startExecuting() {
		mob.getNavigator().setPath(path, speed);
		timeToRecalc = 0;
	}

	/**
	 * Resets the task
	 */
	@Override
	public void resetTask() {
		mob.getNavigator().stop();
	}

	/**
	 * Keep ticking a continuous task that has already been started
	 */
	@Override
	public void updateTask() {
		EntityLivingBase2 target = mob.getVehicle();
		mob.getLookHelper().setLookPositionWithEntity(target, 30.0F, 30.0F);
		double distance = mob.getDistanceSq(target.posX, target.getEntityBoundingBox().minY, target.posZ);
		double maxDistance = getAttackReachSqr(target);
		--timeToRecalc;

		if ((useLineOfSight || mob.getEntitySenses().canSee(target)) && timeToRecalc <= 0
				&& (targetX == 0.0D && targetY == 0.0D && targetZ == 0.0D
						|| target.getDistanceSq(targetX, targetY, targetZ) >= 1.0D
						|| mob.getRNG().nextFloat() < 0.05F)) {
			targetX = target.posX;
			targetY = target.getEntityBoundingBox().minY;
			targetZ = target.posZ;
			timeToRecalc = 4 + mob.getRNG().nextInt(7);

			if (distance > 1024.0D) {
				timeToRecalc += 10;
			} else if (distance > 256.0D) {
				timeToRecalc += 5;
			}

			if (!mob.getNavigator().tryMoveToEntity(target, speed)) {
				timeToRecalc += 15;
			}
		}

		failedPathTicks = Math.max(failedPathTicks - 1, 0);

		if (distance <= maxDistance && failedPathTicks <= 0) {
			failedPathTicks = 20;

			if (mob.getHeldItem() != null) {
				mob.swingItem();
			}

			mob.attackEntityAsMob(target);
		}
	}

	protected double getAttackReachSqr(EntityLivingBase2 target) {
		return mob.width * 2.0F * (mob.width * 2.0F) + target.width;
	}
}
