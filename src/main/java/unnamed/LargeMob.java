/*
 * Hostile mob six times the base size, with 100 health, 0.5 speed and 50 attack damage.
 */
package unnamed;

public class LargeMob extends HostileMob {

	public LargeMob(World world) {
		super(world);

		final float SIZE_MULTIPLIER = 6.0f;
		// Scales the width and height already set by the super constructor.
		final float WIDTH = width * SIZE_MULTIPLIER;
		final float HEIGHT = height * SIZE_MULTIPLIER;

		setDim(WIDTH, HEIGHT);
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();

		final double HEALTH = 100.00D;
		final double SPEED = 0.500D;
		final double DAMAGE = 50D;

		getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(HEALTH);
		getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(SPEED);
		getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(DAMAGE);
	}

	@Override
	public float getEyeHeight() {
		return 3.48f * 3f;
	}

	@Override
	public float getBlockPathWeight(BlockPos2 pos) {
		// Brighter blocks score higher; brightness above 0.5 gives a positive weight.
		return world.getLightBrightness(pos) - 0.5F;
	}
}
