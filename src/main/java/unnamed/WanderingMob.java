/*
 * Small hostile arthropod mob that chases and attacks players, wanders and looks around. Client
 * side it emits two portal particles each tick; server side it counts ticks while not persistent
 * and removes itself at 2400. The tick count and an aggressive flag are saved and loaded with the
 * entity; the flag is only stored and exposed through its getter and setter here.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import net.minecraft.client.resources.data.IMetadataSerializer;
import net.minecraft.client.shader.ShaderGroup;

public class WanderingMob extends HostileMob {

	// Stores the idle ticks on the mob; it is removed once they reach 2400
	private int idleTicks = 0;

	// Aggressive flag, saved with the entity
	private boolean aggressive = false;

	public WanderingMob(World world) {
		super(world);
		attackEntities = 3;

		final float WIDTH = 0.4f;
		final float HEIGHT = 0.3f;
		// A 0.4 by 0.3 hitbox, matched by the eye height of 0.1 below.
		setDim(WIDTH, HEIGHT);

		// create the tasks
		goalSelector.addTask(1, new RestOnSpotTask(this));
		goalSelector.addTask(2, new MeleeChaseGoal(this, PlayerEntity.class, 1.0D, false));
		goalSelector.addTask(3, new RandomWanderGoal(this, 1.0D));
		goalSelector.addTask(7, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
		goalSelector.addTask(8, new LookIdleGoal(this));

		targetSelector.addTask(1, new AiCallForHelpTask(this, true));
		targetSelector.addTask(2, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();

		final double HEALTH = 8.00D;
		final double SPEED = 0.25D;
		final double DAMAGE = 2.00D;

		getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(HEALTH);
		getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(SPEED);
		getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(DAMAGE);
	}

	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();

		if (world.isRemote) {
			// Idle particles on the client

			for (int i = 0; i < 2; ++i) {
				// Each particle starts within half the width of the center horizontally and
				// between feet and top, moving -1 to 1 sideways and 0 to -1 vertically.
				world.spawnParticle(EnumParticleTypes.PORTAL,
						posX + (rand.nextDouble() - 0.5D) * (double) width,
						posY + rand.nextDouble() * (double) height,
						posZ + (rand.nextDouble() - 0.5D) * (double) width,
						(rand.nextDouble() - 0.5D) * 2.0D,
						-rand.nextDouble(),
						(rand.nextDouble() - 0.5D) * 2.0D);
			}
		} else {
			// Server-sided idling

			if (!this.isPersistenceRequired())
			{
				// Nothing here resets this count apart from loading it from NBT, so it counts all
				// non-persistent server ticks.
				++this.idleTicks;
			}

			// Idle too long, let's get rid
			if (this.idleTicks >= 2400)
			{
				// The check is not gated on persistence, so a count already at 2400, such as one
				// loaded from NBT, still removes the mob.
				setDead();
			}
		}
	}

	@Override
	public CreatureAttribute getCreatureAttribute() {
		return CreatureAttribute.ARTHROPOD;
	}

	@Override
	public boolean canDespawn() {
		if (!super.canDespawn()) {
			return false;
		} else {
			// Despawns only when the super check allows it and no player is within 5 blocks.
			return world.getClosestPlayerToEntity(this, 5.0D) == null;
		}
	}

	@Override
	public float getEyeHeight() {
		return 0.1f;
	}

	@Override
	protected boolean isValidSpawnLocation() {
		// Any location passes this spawn check.
		return true;
	}

	@Override
	protected String getLivingSound() {
		String s = UIItem.decode("");

		return ModelElement.unscrambleA(s);
	}

	@Override
	protected String getDeathSound() {
		String s = UIItem.decode("");

		s =IMetadataSerializer.e(s);

		return s;
	}

	@Override
	protected String getHurtSound() {
		String s = "";

		s = IMetadataSerializer.e(ShaderGroup.e_4(s));

		return s;
	}

	@Override
	protected Block2 getDropItem() {
		// No drop item.
		return null;
	}

	@Override
	protected boolean isPushable() {
		return false;
	}

	@Override
	protected void playStepSound(BlockPos2 pos, Block3 blockIn) {
		String s = ShaderGroup.e_4("");

		s = ModelElement.unscrambleA(s);

		// Step sound at volume 0.15 and pitch 1.
		playSound(s, 0.15F, 1.0F);
	}

	@Override
	public void writeEntityToNBT(CompoundTag compound) {
		final String INDLE_KEY = UIItem.decode("");
		final String AGGRESSIVE_KEY = ShaderGroup.e_4("");

		super.writeEntityToNBT(compound);

		// Key strings must be derived exactly as in readEntityFromNBT, or saved values will not be
		// found on load.
		compound.putInt(IMetadataSerializer.e(INDLE_KEY), this.idleTicks);
		compound.putBoolean(ModelElement.unscrambleA(AGGRESSIVE_KEY), aggressive);
	}

	@Override
	public void onUpdate() {
		// Keeps the head facing the body before the normal update runs.
		headYaw = rotationYaw;

		super.onUpdate();
	}

	@Override
	public void readEntityFromNBT(CompoundTag compound) {
		final String INDLE_KEY = UIItem.decode("");
		final String AGGRESSIVE_KEY = ShaderGroup.e_4("");

		super.readEntityFromNBT(compound);
		this.idleTicks = compound.getInt(IMetadataSerializer.e(INDLE_KEY));
		// Reads with the same key derivation used when writing.
		this.aggressive = compound.getBoolean(ModelElement.unscrambleA(AGGRESSIVE_KEY));
	}

	// Getters and setters

	public boolean isAggressive() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}
}
