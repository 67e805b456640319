/*
 * Converts a one-tick move target into a body-yaw turn and a movement speed. `setTarget` stores a
 * point and speed multiplier and sets `hasTarget`. `updateMovement` consumes the flag, so the
 * target must be set again each tick. When the target is far enough away, body yaw turns at most
 * 30 degrees toward it. Speed becomes the multiplier times the entity's movement-speed attribute
 * total. A target that is higher and nearly overhead also activates the body helper.
 */
package unnamed;

public class MoveHelper2
{
	public boolean isUpdating() { return this.hasTarget(); }
	public void setMoveTo(final double x, final double y, final double z, final double speed) { this.setTarget(x, y, z, speed); }
	protected EntityLivingBase3 entity;
	protected double targetX;
	protected double targetY;
	protected double targetZ;
	protected double speed;
	protected boolean hasTarget;

	public MoveHelper2(final EntityLivingBase3 entity) {
		this.entity = entity;
		targetX = entity.posX;
		targetY = entity.posY;
		targetZ = entity.posZ;
	}

	public boolean hasTarget() {
		return hasTarget;
	}

	public double getSpeed() {
		return speed;
	}

	public void setTarget(final double x, final double y, final double z, final double speedIn) {
		targetX = x;
		targetY = y;
		targetZ = z;
		speed = speedIn;
		hasTarget = true;
	}

	public void updateMovement() {
		// Runs before the target check, so this happens every tick even with no target.
		entity.setRenderYawOffset(0.0F);

		if (!hasTarget) {
			return;
		}

		hasTarget = false;
		// Floor of the bounding-box bottom plus 0.5, for example minY 64.2 gives 64, so `d2` is
		// the target's height above that level.
		final int i = MathHelper2.floorDoubleToInt(entity.getBoundingBox().minY + 0.5D);
		final double d0 = targetX - entity.posX;
		final double d1 = targetZ - entity.posZ;
		final double d2 = targetY - i;
		final double d3 = d0 * d0 + d2 * d2 + d1 * d1;

		// Squared 3D distance, so targets closer than about 0.0005 units cause no turn or speed
		// change.
		if (d3 < 2.500000277905201E-7D) {
			return;
		}

		final float f = (float) (Math.atan2(d1, d0) * 180.0D / 3.1415927410125732D) - 90.0F;
		entity.bodyYaw = clampRotation(entity.bodyYaw, f, 30.0F);
		// Example: a `speed` of 0.5 with an attribute total of 0.25 sets a movement speed of
		// 0.125.
		entity.setMovementSpeed((float) (speed * entity.getAttributeInstance(AttributeUtil.MOVEMENT_SPEED).getTotalValue()));

		// Requires the target to be higher and less than 1 unit away horizontally (squared
		// distance under 1).
		if (d2 > 0.0D && d0 * d0 + d1 * d1 < 1.0D) {
			entity.getBodyHelper().activate();
		}
	}

	/**
	 * Like a bounded step toward `target`, but the result is shifted once into 0 to 360. Example:
	 * `current` 350, `target` 20, `maxStep` 30 gives a wrapped difference of 30, so 380 becomes
	 * 20.
	 */
	protected float clampRotation(final float current, final float target, final float maxStep) {
		float f3 = MathHelper2.wrapDegreesFloat(target - current);

		if (f3 > maxStep) {
			f3 = maxStep;
		}

		if (f3 < -maxStep) {
			f3 = -maxStep;
		}

		float f4 = current + f3;

		if (f4 < 0.0F) {
			f4 += 360.0F;
		} else if (f4 > 360.0F) {
			f4 -= 360.0F;
		}

		return f4;
	}

	public double getTargetX() {
		return targetX;
	}

	public double getTargetY() {
		return targetY;
	}

	public double getTargetZ() {
		return targetZ;
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeText(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = ((2 ^ 5) << 4) ^ ((3 << 2) ^ 1);
		final int lastKey = (5 << 4) ^ ((3 ^ 5) << 1);
		for (int index = input.length() - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeLabel(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = (5 << 3) ^ 2;
		final int lastKey = ((2 ^ 5) << 4) ^ ((3 << 2) ^ 1);
		for (int index = input.length() - 1; index >= 0; --index) {
			chars[index] = (char) (input.charAt(index) ^ lastKey);
			if (--index < 0) {
				break;
			}
			chars[index] = (char) (input.charAt(index) ^ nextKey);
		}

		return new String(chars);
	}
}
