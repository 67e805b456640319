/*
 * A large guardian mob that attaches itself to the nearest village, fights through a set of chase,
 * flee and targeting goals, and runs two countdown timers for its attack and rose animations. Each
 * AI tick counts villageTimer down, and when it runs out the mob looks up the nearest village
 * again and sets its home area. Each movement tick counts holdRoseTick and attackTimer down.
 * Attacks set holdRoseTick on the server and broadcast status 4 so that clients reset it too, and
 * setAttacking broadcasts status 11. The player-created flag is bit 0 of data-watcher slot 16,
 * which entityInit must register before the flag is read or written; NBT saves and restores it.
 */
package unnamed;

import net.minecraft.tileentity.MobSpawnerBaseLogic;

public class EntityIronGolem extends AbstractAnimal2
{
	/**
	 * Ticks left after setAttacking(true) or status 11: it is set to 400 and drops by one per
	 * updateMovement call, so it reaches 0 after 400 movement ticks.
	 */
	private int attackTimer;
	/**
	 * Set to 10 on the server when attacking and on clients when status 4 arrives, then counted
	 * down in updateMovement.
	 */
	private int holdRoseTick;
	/**
	 * Nearest village from the last lookup in updateAITasks, or null; onDeath needs it to apply
	 * the reputation penalty.
	 */
	Village2 village;
	/**
	 * AI ticks until the next village lookup; it starts at 0, so the first updateAITasks call does
	 * a lookup.
	 */
	private int villageTimer;

	@Override
	public void onDeath(final DamageSource source) {
		// The killer loses 5 reputation only if the golem was not player-created and both an
		// attacking player and a village are known.
		if (!this.isPlayerCreated() && this.attackingPlayer != null && this.village != null) {
			this.village.adjustReputation(this.attackingPlayer.getName(), -5);
		}
		super.onDeath(source);
	}

	public EntityIronGolem(final World world) {
		super(world);
		this.setSize(1.4f, 2.9f);
		((PathNavigator)this.getNavigator()).setCanPassDoors(true);
		this.goalSelector.addGoal(1, new MeleeChaseGoal(this, 1.0D, true));
		this.goalSelector.addGoal(2, new FleeGoal(this, 0.9D, 32.0f));
		this.goalSelector.addGoal(3, new GoToVillageGoal(this, 0.6D, true));
		this.goalSelector.addGoal(4, new WanderGoal2(this, 1.0D));
		this.goalSelector.addGoal(5, new SearchEntityGoal(this));
		this.goalSelector.addGoal(6, new RandomWanderGoal(this, 0.6D));
		this.goalSelector.addGoal(7, new NearestTargetGoal(this, PlayerEntity.class, 6.0f));
		this.goalSelector.addGoal(8, new LookIdleGoal(this));
		this.targetSelector.addGoal(1, new AiHarvestTask(this));
		this.targetSelector.addGoal(2, new AiCallForHelpTask(this, false));
		this.targetSelector.addGoal(3, new IronGolemTargetGoal(this, EntityLivingBase3.class, 10, false, true, Targetable.LIVING_TARGETABLE));
	}

	@Override
	public boolean canAttackClass(Class targetClass) {
		// Player-created golems refuse PlayerEntity and any subclass of it; every other class is
		// left to the superclass.
		return (this.isPlayerCreated() && PlayerEntity.class.isAssignableFrom(targetClass)) ? false : super.canAttackClass(targetClass);
	}

	public int getAttackTimer() {
		return this.attackTimer;
	}

	@Override
	protected void playStepSound(final BlockPos2 pos, final Block2 blockIn) {
		this.playSound(StringResolver.resolve(Menu.decodeString("")), 1.0f, 1.0f);
	}

	public void setAttacking(final boolean attacking) {
		// Sends status 11 in both cases, and handleStatusUpdate sets 400 on status 11 without
		// looking at the value.
		this.attackTimer = (attacking ? 400 : 0);
		this.world.setEntityState(this, (byte)11);
	}

	public void setPlayerCreated(final boolean playerCreated) {
		// Read-modify-write keeps the other bits of slot 16 and changes only bit 0.
		final byte flags = this.dataWatcher.getByte(16);
		if (playerCreated) {
			this.dataWatcher.updateObject(16, (byte)(flags | 0x1));
		}
		else {
			// The mask clears bit 0, and the byte cast drops the upper bits.
			this.dataWatcher.updateObject(16, (byte)(flags & 0xFFFFFFFE));
		}
	}

	@Override
	public void handleStatusUpdate(final byte id) {
		// Status 4 comes from attackEntityAsMob and status 11 from setAttacking; every other id
		// goes to the superclass.
		if (id == 4) {
			final String soundKey = StringCipher.reverseXorDecode("");

			this.holdRoseTick = 10;
			this.playSound(MobSpawnerBaseLogic.e(soundKey), 1.0f, 1.0f);
		}
		else if (id == 11) {
			this.attackTimer = 400;
		}
		else {
			super.handleStatusUpdate(id);
		}
	}

	@Override
	protected int getHurtAmount(final int amount) {
		return amount;
	}

	@Override
	protected String getLivingSound() {
		return StringResolver.resolve(StringCipher.reverseXorDecode(""));
	}

	public Village2 getVillage() {
		return this.village;
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Slot 16 holds the flag byte and must be registered here before any getByte(16) call.
		this.dataWatcher.addObject(16, (byte)0);
	}

	public boolean isPlayerCreated() {
		return (this.dataWatcher.getByte(16) & 0x1) != 0x0;
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(100.0);
		this.getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25);
	}

	@Override
	protected void updateAITasks() {
		// Pre-decrement: the lookup runs once the timer reaches zero or less, and the next one
		// waits 70 to 119 ticks because nextInt(50) returns 0 to 49.
		if (--this.villageTimer <= 0) {
			this.villageTimer = 70 + this.rand.nextInt(50);
			this.village = this.world.getVillageCollection().getNearestVillage(new BlockPos2(this), 32);
			if (this.village == null) {
				this.clearVillage();
			}
			else {
				final BlockPos2 center = this.village.getCenter();
				// The home radius is 60% of the village radius, truncated; for example, radius 32
				// gives (int) 19.2 = 19.
				this.setHome(center, (int)(this.village.getRadius() * 0.6f));
			}
		}
		super.updateAITasks();
	}

	@Override
	public boolean attackEntityAsMob(final Entity2 target) {
		this.holdRoseTick = 10;
		this.world.setEntityState(this, (byte)4);
		// Damage ranges from 7 to 21 because nextInt(15) returns 0 to 14.
		final boolean hit = target.attackEntityFrom(DamageSource.causeMobDamage(this), 7 + this.rand.nextInt(15));
		if (hit) {
			final Entity2 entity2 = target;
			// A hit target is thrown upward by adding about 0.4 to its vertical motion.
			entity2.motionY += 0.4000000059604645;
			applyEnchantments(this, target);
		}
		this.playSound(StringResolver.resolve(Menu.decodeString("")), 1.0f, 1.0f);
		return hit;
	}

	@Override
	protected void dropEquipment(final boolean wasRecentlyHit, final int looting) {
		int flowerCount = wasRecentlyHit?1:0;
		// Drops 0 to 2 poppies from nextInt(3), then 3 to 5 iron ingots.
		flowerCount = this.rand.nextInt(3);
		final BlockFlower flower = Blocks2.redFlower;
		for(int x = 0, length1 = flowerCount; x < length1; x ++) {
			this.entityDropItemWithMeta(Block2.getBlock(flower), 1, BiomeRandomFeature.POPPY.getMetadata());
		}
		final int ingotCount = 3 + this.rand.nextInt(3);
		final Block2 ingot = RegistryEntries.ironIngot;
		for(int x = 0, length1 = ingotCount; x < length1; x ++) {
			this.dropItem(ingot, 1);
		}
	}

	public int getHoldRoseTick() {
		return this.holdRoseTick;
	}

	@Override
	public void writeEntityToNBT(final CompoundTag compound) {
		final String key = Menu.decodeString("");

		super.writeEntityToNBT(compound);
		// Stores the player-created bit as a boolean; readEntityFromNBT restores it through
		// setPlayerCreated.
		compound.putBoolean(MobSpawnerBaseLogic.e(key), this.isPlayerCreated());
	}

	@Override
	public void readEntityFromNBT(final CompoundTag compound) {
		final String key = StringCipher.reverseXorDecode("");

		super.readEntityFromNBT(compound);
		this.setPlayerCreated(compound.getBoolean(MobSpawnerBaseLogic.e(key)));
	}

	@Override
	protected void collideWithEntity(final Entity2 entity) {
		// Each collision with a Targetable has a 1-in-20 chance of handing that entity to
		// setVehicle.
		if (entity instanceof Targetable && this.getRandom().nextInt(20) == 0) {
			this.setVehicle((EntityLivingBase2)entity);
		}
		super.collideWithEntity(entity);
	}

	@Override
	protected String getHurtSound() {
		return StringResolver.resolve(StringCipher.reverseXorDecode(""));
	}

	@Override
	public void updateMovement() {
		super.updateMovement();
		// Both timers stop at 0 instead of going negative.
		if (this.holdRoseTick > 0) {
			--this.holdRoseTick;
		}
		if (this.attackTimer > 0) {
			--this.attackTimer;
		}
		// Squared horizontal speed must be above about 2.5e-7, which is a speed of about 0.0005,
		// and a 1-in-5 roll must pass before particles appear.
		if (this.motionX * this.motionX + this.motionZ * this.motionZ > 2.500000277905201E-7 && this.rand.nextInt(5) == 0) {
			final int blockX = MathHelper2.floorDoubleToInt(this.posX);
			// Samples the block 0.2 below the feet, which is the block stood on.
			final int blockY = MathHelper2.floorDoubleToInt(this.posY - 0.20000000298023224);
			final int blockZ = MathHelper2.floorDoubleToInt(this.posZ);
			final BlockState state = this.world.getBlockState(new BlockPos2(blockX, blockY, blockZ));
			if (state.getBlock().getMaterial() != Material2.emptyBiome) {
				// Particles appear within half the mob's width of its centre, 0.1 above the bottom
				// of its box, with horizontal velocity in -2 to 2 and upward velocity 0.5; the
				// state id picks the block shown.
				this.world.spawnParticle(EnumParticleTypes.BLOCK_CRACK, this.posX + (this.rand.nextFloat() - 0.5) * this.width, this.getBoundingBox().minY + 0.1, this.posZ + (this.rand.nextFloat() - 0.5) * this.width, 4.0 * (this.rand.nextFloat() - 0.5), 0.5, (this.rand.nextFloat() - 0.5) * 4.0, Block3.getStateId(state));
			}
		}
	}
}
