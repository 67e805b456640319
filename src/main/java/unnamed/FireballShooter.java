/*
 * Flying hostile mob, four blocks wide and tall and immune to fire, that wanders the air, turns
 * toward its target and shoots fireballs at it. RandomFlyGoal, FaceTargetGoal and
 * ShootFireballGoal drive it, and NearestAttackableTargetGoal picks the target. ShootFireballGoal
 * reports its charging state through setCharged, which is synced in data watcher slot 16, and
 * copies explosionPower onto each fireball. On the server it removes itself on peaceful
 * difficulty.
 */
package unnamed;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.texture.Stitcher;
import net.minecraft.server.management.UserListEntry;
import net.minecraft.tileentity.MobSpawnerBaseLogic;

public class FireballShooter extends AbstractFlyingEntity implements Targetable
{
	/**
	 * Starts at 1, is saved and loaded with the entity, and is copied onto every fireball this mob
	 * fires.
	 */
	private int explosionPower = 1;

	public FireballShooter(World world) {
		super(world);
		setDim(4f, 4f); // Size

		immuneToFire = true;

		attackEntities = 5;

		moveHelper = new FlyingMoveHelper(this);
		goalSelector.addTask(5, new RandomFlyGoal(this));
		goalSelector.addTask(7, new FaceTargetGoal(this));
		goalSelector.addTask(7, new ShootFireballGoal(this));
		targetSelector.addTask(1, new NearestAttackableTargetGoal(this));
	}

	@Override
	protected void entityInit() {
		super.entityInit();

		// Slot 16 must be registered here before isCharged or setCharged touch it; 0 means not
		// charged.
		dataWatcher.addObject(16, Byte.valueOf((byte)0));
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();

		final int MAX_HEALTH = 10;
		getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(MAX_HEALTH);
		getEntityAttribute(AttributeUtil.FOLLOW_RANGE).setBaseValue(100.0D);
	}

	@Override
	public int getArmorSlotCount() {
		return 1;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();

		if (!world.isRemote && world.getDifficulty() == GraphicsMode.PEACEFUL) {
			setDead();
		}
	}

	@Override
	public float getEyeHeight() {
		return 2.6f;
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (isEntityInvulnerable(source)) {
			return false;
		} else if (Stitcher.e(ModelBase.H_3("")).equals(source.getDamageType()) && source.getTrueSource() instanceof PlayerEntity) {
			super.attackEntityFrom(source, 1000.00F);
			((PlayerEntity)source.getTrueSource()).addStat(AchievementList.achievementAtNeg4_8);
			return true;
		} else {
			return super.attackEntityFrom(source, amount);
		}
	}

	@Override
	public void writeEntityToNBT(CompoundTag compound)
	{
		String s = ModelBase.H_3("");

		super.writeEntityToNBT(compound);
		compound.putInt(MobSpawnerBaseLogic.e(s), this.explosionPower);
	}

	@Override
	public void readEntityFromNBT(CompoundTag compound) {
		String s = UserListEntry.H("");

		super.readEntityFromNBT(compound);
		// If this check fails, explosionPower keeps its default of 1.
		if (compound.hasTagOfType(Stitcher.e(s), 99)) {
			explosionPower = compound.getInt(MobSpawnerBaseLogic.e(ModelBase.H_3("")));
		}
	}

	@Override
	public boolean canDespawn() {
		// The 1-in-20 roll is evaluated first, so a random number is used on every call.
		return rand.nextInt(20) == 0 && super.canDespawn() && world.getDifficulty() != GraphicsMode.PEACEFUL;
	}

	@Override
	protected String getLivingSound() {
		String s = UserListEntry.H("");

		return Stitcher.e(s);
	}

	@Override
	protected String getHurtSound() {
		String s = ModelBase.H_3("");

		return Stitcher.e(s);
	}

	@Override
	protected String getDeathSound() {
		String s = UserListEntry.H("");

		return MobSpawnerBaseLogic.e(s);
	}

	@Override
	protected float getSoundVolume() {
		return 10.0F;
	}

	@Override
	protected void dropFewItems(boolean didRecentlyHit, int lootingModifier) {
		// Tear count is 0–1 plus 0–looting; with looting 2 that is 0 to 3 tears. Gunpowder below
		// is 0–2 plus 0–looting.
		for (int i = 0, l = rand.nextInt(2) + rand.nextInt(1 + lootingModifier); i < l; ++i) {
			dropItem(RegistryEntries.GHAST_TEAR, 1);
		}

		for (int k = 0, l = rand.nextInt(3) + rand.nextInt(1 + lootingModifier); k < l; ++k) {
			dropItem(RegistryEntries.GUNPOWDER, 1);
		}
	}

	@Override
	protected Block2 getDropItem() {
		return RegistryEntries.GUNPOWDER;
	}

	public boolean isCharged() {
		return dataWatcher.getWatchableObjectByte(16) != 0;
	}

	public void setCharged(boolean charged) {
		dataWatcher.updateObject(16, Byte.valueOf(charged ? (byte)1 : (byte)0));
	}

	public int getExplosionPower() {
		return explosionPower;
	}
}
