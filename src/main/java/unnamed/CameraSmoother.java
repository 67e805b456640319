/*
 * Keeps an entity's head yaw and yaw near each other every tick. While the entity moves, head yaw
 * copies body yaw, and yaw is pulled to within 75 degrees of it. While it stands still, head yaw
 * is pulled toward yaw. The allowed gap stays at 75 degrees until more than 10 still ticks have
 * passed, then narrows to zero.
 */
package unnamed;

public class CameraSmoother
{
	private EntityLivingBase2 player;
	private int stationaryTicks;
	private float lastRotation;

	public CameraSmoother(final EntityLivingBase2 entity) {
		player = entity;
	}

	public void updateCamera() {
		final double dx = player.posX - player.prevPosX;
		final double dz = player.posZ - player.prevPosZ;
		// Compares squared horizontal displacement, so the threshold is roughly 0.0005 units of
		// movement per tick.
		if (dx * dx + dz * dz > 2.500000277905201E-7D) {
			player.headYaw = player.bodyYaw;
			player.yaw = smoothAngle(player.headYaw, player.yaw, 75.0F);
			lastRotation = player.yaw;
			stationaryTicks = 0;
			return;
		}

		float maxAngle = 75.0F;

		// A turn of more than 15 degrees since `lastRotation` restarts the still-tick count and
		// full 75-degree freedom.
		if (Math.abs(player.yaw - lastRotation) > 15.0F) {
			stationaryTicks = 0;
			lastRotation = player.yaw;
		} else {
			++stationaryTicks;
			final int blendStart = 10;

			// Example: `stationaryTicks` = 15 gives `ticksIn` = 5, factor 0.5 and `maxAngle` 37.5.
			// From 20 ticks on the factor is 0, so head yaw is set equal to yaw.
			if (stationaryTicks > 10) {
				final float ticksIn = stationaryTicks - 10;
				final float blendFactor = Math.max(1.0F - ticksIn / 10.0F, 0.0F);
				maxAngle *= blendFactor;
			}
		}

		// Head yaw is clamped to lie within `maxAngle` of yaw.
		player.headYaw = smoothAngle(player.yaw, player.headYaw, maxAngle);
	}

	/**
	 * Returns `target` when it is within `maxStep` of `current` (as an equivalent angle).
	 * Otherwise it returns the point `maxStep` away from `current` toward it. Example: `current`
	 * 0, `target` 100, `maxStep` 75 gives a wrapped difference of -100, clamped to -75, and
	 * returns 75.
	 */
	private float smoothAngle(final float current, final float target, final float maxStep) {
		float angle = MathHelper2.wrapDegreesFloat(current - target);

		if (angle < -maxStep) {
			angle = -maxStep;
		}

		if (angle >= maxStep) {
			angle = maxStep;
		}

		return current - angle;
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String decodeText(String input) {
		final char[] chars = new char[input.length()];
		final int nextKey = ((3 ^ 5) << 4) ^ ((3 << 2) ^ 3);
		final int lastKey = ((2 ^ 5) << 4) ^ (1 << 1);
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
		final int nextKey = ((3 ^ 5) << 3) ^ 2;
		final int lastKey = (5 << 4) ^ 1;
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
