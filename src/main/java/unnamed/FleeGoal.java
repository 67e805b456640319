/*
 * Moves a creature to a spot chosen by findRandomPosTowards around the position of the entity
 * returned by getVehicle, within 16 horizontally and 7 vertically. It starts only when that entity
 * is within fleeDistance. It runs until the path is done, the entity dies, or the entity is no
 * longer within fleeDistance.
 */
package unnamed;

public class FleeGoal extends AiTaskBase {
	private EntityLivingBase2 threat;
	private EntityCreature mob;
	private float fleeDistance;
	private double speed;
	private double targetX;
	private double targetY;
	private double targetZ;

	public FleeGoal(EntityCreature fleeingEntityIn, double speedIn, float fleeDistanceIn) {
		this.mob = fleeingEntityIn;
		this.speed = speedIn;
		this.fleeDistance = fleeDistanceIn;
        this.setMutexFlags(1);
	}

	@Override
	public void resetTask() {
		this.threat = null;
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	@Override
	public boolean shouldExecute() {
		this.threat = this.mob.getVehicle();

		if (this.threat == null) {
			return false;
		} else if (threat.getDistanceSqToEntity(mob) > fleeDistance * fleeDistance) {
			return false;
		} else {
			SpawnLocation spot = RandomPosFinder.findRandomPosTowards(this.mob, 16, 7, new SpawnLocation(this.threat.posX, this.threat.posY, this.threat.posZ));

			if (spot == null) {
				return false;
			} else {
				this.targetX = spot.x;
				this.targetY = spot.y;
				this.targetZ = spot.z;
				return true;
			}
		}
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	@Override
	public boolean continueExecuting() {
		// This needs strictly less than fleeDistance squared, so a goal started at exactly that
		// distance stops on the next check.
		return !this.mob.getNavigator().isPathDone() && threat.isEntityAlive() && threat.getDistanceSqToEntity(mob) < (double) (fleeDistance * fleeDistance);
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	@Override
	public void startExecuting() {
		this.mob.getNavigator().tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
	}
}
