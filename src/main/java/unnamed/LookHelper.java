/*
 * Turns an entity's yaw and pitch a limited amount each tick toward a look target. The alias
 * methods all forward to two setters, which store a point (or an entity's aim point) with per-axis
 * step limits and set `hasTarget`. `updateRotation` consumes that flag, so a target lasts a single
 * tick unless it is set again. With no target, yaw eases back toward head yaw by up to 10 degrees.
 * After either case, yaw is held within 75 degrees of head yaw while the navigator is idle.
 */
package unnamed;

public class LookHelper
{
	public void faceEntity(Entity2 target, float yawStep, float pitchStep) { this.setTargetEntity(target, yawStep, pitchStep); }
	public void lookAt(double x, double y, double z, float yawStep, float pitchStep) { this.setTargetPosition(x, y, z, yawStep, pitchStep); }
	public double getLookPosX() { return this.getTargetX(); }
	public double getLookPosY() { return this.getTargetY(); }
	public double getLookPosZ() { return this.getTargetZ(); }
	public boolean isLooking() { return this.hasTarget(); }
	public void setLookPosition(double x, double y, double z, float yawStep, float pitchStep) { this.setTargetPosition(x, y, z, yawStep, pitchStep); }
	public void setLookPositionWithEntity(Entity2 target, float yawStep, float pitchStep) { this.setTargetEntity(target, yawStep, pitchStep); }
	public void lookAtEntity(Entity2 target, float yawStep, float pitchStep) { this.setTargetEntity(target, yawStep, pitchStep); }
	private EntityLivingBase3 entity;
	private float maxYawStep;
	private float maxPitchStep;
	private double targetX;
	private double targetY;
	private double targetZ;
	private boolean hasTarget;

	public LookHelper(final EntityLivingBase3 entity) {
		this.entity = entity;
	}

	public boolean hasTarget() {
		return hasTarget;
	}

	public void setTargetPosition(final double x, final double y, final double z, final float yawStep, final float pitchStep) {
		targetX = x;
		targetY = y;
		targetZ = z;
		maxYawStep = yawStep;
		maxPitchStep = pitchStep;
		hasTarget = true;
	}

	public void setTargetEntity(final Entity2 target, final float yawStep, final float pitchStep) {
		targetX = target.posX;

		// Living targets are aimed at eye level. Other targets are aimed at the vertical centre of
		// their bounding box, for example minY 64 and maxY 66 give 65.
		if (target instanceof EntityLivingBase2) {
			targetY = target.posY + target.getEyeHeight();
		} else {
			targetY = (target.getBoundingBox().minY + target.getBoundingBox().maxY) / 2.0D;
		}

		targetZ = target.posZ;
		maxYawStep = yawStep;
		maxPitchStep = pitchStep;
		hasTarget = true;
	}

	public void updateRotation() {
		// Pitch is reset every tick, so the stepped pitch below always ends within `maxPitchStep`
		// of level, and stays level when there is no target.
		entity.pitch = 0.0F;

		if (hasTarget) {
			// Clearing here means callers must re-set the target every tick to keep looking.
			hasTarget = false;
			final double d0 = targetX - entity.posX;
			final double d2 = targetY - (entity.posY + entity.getEyeHeight());
			final double d3 = targetZ - entity.posZ;

			// `atan2(dz, dx)` in degrees minus 90. A target straight along +z gives yaw 0, and one
			// along +x gives -90.
			float targetYaw = (float) (Math.atan2(d3, d0) * 180.0D / 3.1415927410125732D) - 90.0F;
			// Negated angle of vertical over horizontal distance, so a target above the eyes
			// yields negative pitch. For example, 1 up and 1 across gives -45.
			float targetPitch = (float) (-(Math.atan2(d2, MathHelper2.sqrtToFloat(d0 * d0 + d3 * d3)) * 180.0D / 3.1415927410125732D));
			entity.pitch = stepAngle(entity.pitch, targetPitch, maxPitchStep);
			entity.yaw = stepAngle(entity.yaw, targetYaw, maxYawStep);
		} else {
			entity.yaw = stepAngle(entity.yaw, entity.headYaw, 10.0F);
		}

		final float yawDiff = MathHelper2.wrapDegreesFloat(entity.yaw - entity.headYaw);

		// The 75-degree clamp applies only while the navigator reports no active path.
		if (!entity.getNavigator().isNavigating()) {
			if (yawDiff < -75.0F) {
				entity.yaw = entity.headYaw - 75.0F;
			}

			if (yawDiff > 75.0F) {
				entity.yaw = entity.headYaw + 75.0F;
			}
		}
	}

	/**
	 * Moves `current` toward `target` along the shorter way round, by at most `maxStep`. Example:
	 * `current` 350, `target` 10, `maxStep` 10 gives a wrapped difference of 20, clamped to 10,
	 * and returns 360. The result is not re-wrapped.
	 */
	private float stepAngle(final float current, final float target, final float maxStep) {
		float angle = MathHelper2.wrapDegreesFloat(target - current);

		if (angle > maxStep) {
			angle = maxStep;
		}

		if (angle < -maxStep) {
			angle = -maxStep;
		}

		return current + angle;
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
		final int nextKey = ((3 ^ 5) << 3) ^ 3;
		final int lastKey = (2 << 3) ^ 5;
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
		final int nextKey = (5 << 3) ^ 5;
		final int lastKey = (4 << 4) ^ (5 << 1);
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
