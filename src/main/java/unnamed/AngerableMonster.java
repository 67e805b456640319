/*
 * Zombie-based monster that gets angry when a player damages it or when an ally alerts it, and
 * stays angry for a random 400 to 799 ticks. The remaining anger is held in angerTime and the
 * target's UUID in angryAt. Both are saved to NBT and read back on load. Each AI update counts
 * angerTime down and adds the speed modifier while angry, removing it once calm. The same update
 * plays a delayed sound and looks up the player again from angryAt when no target is held. Its
 * nearest-player target goal acts only while isAngry is true.
 */
package unnamed;

import java.util.UUID;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.util.Tuple;
import net.minecraft.world.chunk.ChunkPrimer;

public class AngerableMonster extends EntityZombie {
	private static final UUID ANGER_UUID = UUID.fromString(EntityJumpHelper.e(ChunkPrimer.e("")));
	/**
	 * Speed bonus for angry periods only. It is marked not saved, so saveAttributes leaves it out
	 * and updateAITasks adds it again after a load.
	 */
	private static final AttributeModifier2 SPEED_MODIFIER = new AttributeModifier2(ANGER_UUID, Timer2.decodeText(Tuple.e("")), 0.05D, 0).setSaved(false);

	/**
	 * Ticks of anger left; zero or less means calm.
	 */
	private int angerTime;
	private UUID angryAt;
	private int soundTimer;

	@Override
	public boolean receiveDamage(DamageSource source, float amount) {
		if (isInvulnerableTo(source)) {
			return false;
		} else {
			Entity2 entity;
			// Only a player as the true source causes anger; other damage goes straight to the
			// base handling.
			if ((entity = source.getTrueSource()) instanceof PlayerEntity) {
				setAngerTarget(entity);
			}

			return super.receiveDamage(source, amount);
		}
	}

	@Override
	public void readEntityFromNBT(CompoundTag tag) {
		String s = ChunkPrimer.e("");
		String s1 = Tuple.e("");
		super.readEntityFromNBT(tag);
		angerTime = tag.getShort(EntityJumpHelper.e(s1));
		String s2;

		// The target is restored only when the stored UUID string is non-empty; writeEntityToNBT
		// stores an empty string when there was no target.
		if ((s2 = tag.getString(Timer2.decodeText(s))).length() > 0) {
			angryAt = UUID.fromString(s2);
			PlayerEntity player;

			setAttackTarget(player = world.getPlayerEntityByUUID(angryAt));

			// If the player is not found, the attack target is null but angryAt keeps the UUID, so
			// updateAITasks can look it up again later.
			if (player != null) {
				attackingPlayer = player;
				recentlyHitTimer = getLastAttackedTick();
			}
		}
	}

	@Override
	protected String getAmbientSound2() {
		return Timer2.decodeText(ChunkPrimer.e(""));
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
	}

	public AngerableMonster(World world) {
		super(world);
		setPersistenceRequired();
	}

	public boolean isAngry() {
		return angerTime > 0;
	}

	@Override
	protected void registerTargetGoals() {
		targetSelector.addGoal(1, new AlertAlliesGoal(this));
		targetSelector.addGoal(2, new AngerNearestTargetGoal(this));
	}

	@Override
	public boolean canSpawnHere() {
		return world.checkNoEntityCollision(getBoundingBox(), this)
		&& world.getCollidingBoxes(this, getBoundingBox()).isEmpty()
		&& !world.isAnyLiquid(getBoundingBox());
	}

	@Override
	protected void dropLoot() {
		dropItem(RegistryEntries.GOLD_INGOT, 1);
	}

	void setAngerTarget(Entity2 target) {
		// Anger lasts 400 plus 0..399 ticks, so a roll of 150 gives 550. The sound delay is 0..39
		// ticks, and a roll of 0 means no sound, because only positive values are counted down.
		angerTime = 400 + random.nextInt(400);
		soundTimer = random.nextInt(40);

		if (target instanceof EntityLivingBase2) {
			setAttackTarget((EntityLivingBase2) target);
		}
	}

	@Override
	protected String getAmbientSound() {
		return EntityJumpHelper.e(Tuple.e(""));
	}

	@Override
	public void setAttackTarget(EntityLivingBase2 target) {
		super.setAttackTarget(target);

		// A null target leaves angryAt unchanged, so a lost target can still be found by its UUID.
		if (target != null) {
			angryAt = target.getUniqueID();
		}
	}

	@Override
	public boolean canDespawn() {
		return world.getDifficulty() != GraphicsMode.PEACEFUL;
	}

	@Override
	protected String getHurtSound() {
		return Timer2.decodeText(ChunkPrimer.e(""));
	}

	@Override
	protected void dropItems(boolean recently, int lootingLevel) {
		int amount = (recently ? 1 : 0);
		amount = random.nextInt(2 + lootingLevel);

		for (int i = 0; i < amount; i++) {
			dropItem(RegistryEntries.ROTTEN_FLESH, 1);
		}

		amount = random.nextInt(2 + lootingLevel);

		for (int i = 0; i < amount; i++) {
			dropItem(RegistryEntries.GOLD_NUGGET, 1);
		}
	}

	@Override
	public void writeEntityToNBT(CompoundTag tag) {
		String s = Tuple.e("");
		super.writeEntityToNBT(tag);
		// Stored as a short; values set by setAngerTarget stay below 800, so they fit.
		tag.putShort(EntityJumpHelper.e(s), (short)angerTime);

		if (angryAt != null) {
			tag.putString(Timer2.decodeText(ChunkPrimer.e("")), angryAt.toString());
		} else {
			// An empty string stands for no target, which readEntityFromNBT skips.
			tag.putString(EntityJumpHelper.e(Tuple.e("")), "");
		}
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		getAttributeInstance(SPAWN_REINFORCEMENT).setBaseValue(0.0D);
		getAttributeInstance(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.23000000417232513D);
		getAttributeInstance(AttributeUtil.ATTACK_DAMAGE).setBaseValue(5.0D);
	}

	@Override
	protected void addRandomArmor(DaylightLevel difficulty) {
        setInventorySlotContents(0, new ItemStack2(RegistryEntries.GOLDEN_SWORD));
	}

	@Override
	public boolean processInteract(PlayerEntity player) {
		return false;
	}

	@Override
	public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord spawnData) {
		super.onInitialSpawn(difficulty, spawnData);
		setArmored(false);
		return spawnData;
	}

	@Override
	protected void updateAITasks() {
		AttributeMap attributeinstance = getAttributeInstance(AttributeUtil.MOVEMENT_SPEED);

		if (isAngry()) {
			// Not added while movement is blocked; the hasModifier check keeps it from being added
			// twice.
			if (!isMovementBlocked() && !attributeinstance.hasModifier(SPEED_MODIFIER)) {
				attributeinstance.addModifier(SPEED_MODIFIER);
			}

			--angerTime;
		} else if (attributeinstance.hasModifier(SPEED_MODIFIER)) {
			attributeinstance.removeModifier(SPEED_MODIFIER);
		}

		// Only positive values count down, so the sound plays once, on the tick the timer hits
		// zero. Its pitch is 1.8 times a value in 0.8..1.2, giving about 1.44..2.16.
		if ((soundTimer > 0) && (--soundTimer == 0)) {
			playSound(EntityJumpHelper.e(ChunkPrimer.e("")), getSoundVolume() * 2.0F, ((random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F) * 1.8F);
		}

		// While angry with a known UUID but no current target, the player is looked up on every
		// update. attackingPlayer is set as well and may be null if the player is absent.
		if ((angerTime > 0) && (angryAt != null) && (getLastTarget() == null)) {
			PlayerEntity player;
			setAttackTarget(player = world.getPlayerEntityByUUID(angryAt));
			attackingPlayer = player;
			recentlyHitTimer = getLastAttackedTick();
		}

		// Runs after the anger bookkeeping, so the base AI sees the updated target and speed.
		super.updateAITasks();
	}
}
