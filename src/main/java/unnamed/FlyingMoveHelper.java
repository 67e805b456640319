package unnamed;

/**
 * Helper class that assists the FireballShooter with their movement.
 */
class FlyingMoveHelper extends MoveHelper2
{
	private FireballShooter owner;
	private int moveCooldown;

	public FlyingMoveHelper(FireballShooter shooter) {
		super(shooter);
		owner = shooter;
	}

	@Override
	public void updateMovement() {
		if (hasTarget) {
			double xOff = targetX - owner.posX;
			double yOff = targetY - owner.posY;
			double zOff = targetZ - owner.posZ;
			double d3 = xOff * xOff + yOff * yOff + zOff * zOff;

			// Post-decrement: a new push happens only once the cooldown runs out, and each push
			// adds 2 to 6 ticks back.
			if (moveCooldown-- <= 0) {
				moveCooldown += owner.getRandom().nextInt(5) + 2;
				// Turns squared distance into distance, so dividing each offset by it gives a unit
				// direction and each push adds 0.1 in total.
				d3 = (double)MathHelper2.sqrtToFloat(d3);

				if (isPathClear(targetX, targetY, targetZ, d3)) {
					owner.motionX += xOff / d3 * 0.1D;
					owner.motionY += yOff / d3 * 0.1D;
					owner.motionZ += zOff / d3 * 0.1D;
				}
				else
				{
					// A blocked path drops the target, which lets RandomFlyGoal pick a new one.
					hasTarget = false;
				}
			}
		}
	}

	private boolean isPathClear(double x2, double y2, double z2, double dist) {
		double xOff = (x2 - owner.posX) / dist;
		double yOff = (y2 - owner.posY) / dist;
		double zOff = (z2 - owner.posZ) / dist;
		AxisAlignedBB2 axisalignedbb = owner.getBoundingBox();

		// Moves a copy of the box one block at a time along the direction, once per whole block of
		// distance; a distance of 5.5 tests five positions.
		for (int i = 1; (double)i < dist; ++i) {
			axisalignedbb = axisalignedbb.offset(xOff, yOff, zOff);

			if (!owner.world.getCollisionBoxes(owner, axisalignedbb).isEmpty())
			{
				return false;
			}
		}

		return true;
	}
}
