/*
 * Simulates a rideable boat that floats, takes rider input and breaks up. Each tick onUpdate
 * measures how much of the hull is in water, then adds buoyancy, steering, a speed cap and drag,
 * moves the boat and turns it toward its movement. On the server a fast horizontal crash or a long
 * fall destroys it and drops its parts. Hit time, forward direction and damage live in data
 * watcher slots 17, 18 and 19, which the getter and setter pairs share. On an interpolating
 * client, setPositionAndRotationDirect stores a target and a step count, and onUpdate eases toward
 * that target instead of running the physics.
 */
package unnamed;

import java.util.List;

public class BoatEntity extends Entity2 {
	/**
	 * Defaults to true in the constructor. When false, position updates of one block or less are
	 * ignored and larger ones are taken over 3 ticks.
	 */
	private boolean interpolating;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double targetYaw;
	private double targetPitch;
	/**
	 * Ticks left to reach the target. Each client tick covers 1/lerpSteps of the remaining gap, so
	 * the last step lands exactly on the target.
	 */
	private int lerpSteps;
	/**
	 * Last velocity passed to setVelocity, restored as motion whenever a new target position
	 * arrives.
	 */
	private double savedMotionX;
	private double savedMotionY;
	private double savedMotionZ;
	/**
	 * Rider thrust multiplier kept between 0.07 and 0.35. It creeps up while the boat gains speed
	 * and decays back otherwise.
	 */
	private double speedFactor;

	@Override
	public AxisAlignedBB2 getCollisionBox(Entity2 entity) {
		return entity.getBoundingBox();
	}

	@Override
	public AxisAlignedBB2 getCollisionBoundingBox() {
		return getBoundingBox();
	}

	@Override
	public boolean canBeCollidedWith() {
		if(isDead)
			return false;
		return true;
	}

	public BoatEntity(World world) {
		super(world);
		interpolating = true;
		speedFactor = 0.07D;
		preventSpawning = true;
		setSize(1.5F, 0.6F);
	}

	/**
	 * Previous and current position start equal at the spawn point, with no motion.
	 */
	public BoatEntity(World world, double x, double y, double z) {
		this(world);
		setPosition(x, y, z);
		motionX = 0.0D;
		motionY = 0.0D;
		motionZ = 0.0D;
		prevPosX = x;
		prevPosY = y;
		prevPosZ = z;
	}

	@Override
	protected boolean canTriggerWalking() {
		return false;
	}

	@Override
	protected void entityInit() {
		// Slot 17 holds ticks since the last hit, 18 the forward direction (starting at 1) and 19
		// the accumulated damage.
		dataWatcher.addObject(17, new Integer(0));
		dataWatcher.addObject(18, new Integer(1));
		dataWatcher.addObject(19, new Float(0.0F));
	}

	@Override
	public void setVelocity(double x, double y, double z) {
		motionX = savedMotionX = x;
		motionY = savedMotionY = y;
		motionZ = savedMotionZ = z;
	}

	@Override
	public double getMountedYOffset() {
		// The height * 0.0 term cancels, so the rider sits about 0.3 below the boat's position
		// whatever the size.
		return height * 0.0D - 0.30000001192092896D;
	}

	@Override
	public void updateRiderPosition() {
		if(passenger == null)
			return;
		// Places the rider 0.4 blocks from the centre along the yaw direction. At yaw 0 the offset
		// is (0.4, 0); at yaw 90 it is (0, 0.4).
		double offsetX = Math.cos(rotationYaw * 3.141592653589793D / 180.0D) * 0.4D;
		double offsetZ = Math.sin(rotationYaw * 3.141592653589793D / 180.0D) * 0.4D;
		passenger.setPosition(posX + offsetX, posY + getMountedYOffset() + passenger.getYOffset(), posZ + offsetZ);
	}

	@Override
	public boolean canBePushed() {
		return true;
	}

	@Override
	public boolean attackEntityFrom(DamageSource damageSource, float amount) {
		// Invulnerable sources are refused first. The empty branch simply falls through to the
		// rest of the method.
		if(!isInvulnerable(damageSource)) {
			;
		} else {
			return false;		
		}
		if(!world.isRemote && !isDead) {
			// An indirect hit whose true source is the boat's own passenger leaves the boat
			// untouched.
			if(passenger != null && passenger == damageSource.getTrueSource() && damageSource instanceof EntityDamageSourceIndirect)
				return false;
			// Reverses the forward direction and sets the hit timer to 10, which onUpdate then
			// counts down by one per tick.
			setForwardDirection(-getForwardDirection());
			setTimeSinceHit(10);
			// Each point of damage adds 10. A 4-point hit gives 40 and does not break the boat; a
			// 4.5-point hit gives 45 and does.
			setDamageTaken(getDamageTaken() + amount * 10F);
			setBeenAttacked();
			boolean flag = damageSource.getTrueSource() instanceof PlayerEntity && ((PlayerEntity) damageSource.getTrueSource()).abilities.creativeMode;
			// A creative-mode attacker breaks it at once with no item drop. Any other attacker
			// needs the damage to pass 40, and then the boat item drops.
			if(flag || getDamageTaken() > 40F) {
				if(passenger != null)
					passenger.mountEntity(this);
				if(!flag)
					dropItem(RegistryEntries.boatItem, 1, 0.0F);
				setDead();
			}
			return true;
		} else {
			// On the client, or once the boat is dead, the hit is still reported as handled
			// without changing any state.
			return true;
		}
	}

	@Override
	public void kill() {
		setForwardDirection(-getForwardDirection());
		setTimeSinceHit(10);
		// Scales accumulated damage elevenfold, so 4 becomes 44; with no damage taken it stays 0.
		setDamageTaken(getDamageTaken() * 11F);
	}

	@Override
	public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
		// A teleport while ridden snaps straight to the new place, cancels pending steps and
		// zeroes both the live and the saved motion.
		if(teleport && passenger != null) {
			prevPosX = posX = x;
			prevPosY = posY = y;
			prevPosZ = posZ = z;
			rotationYaw = yaw;
			rotationPitch = pitch;
			lerpSteps = 0;
			setPosition(x, y, z);
			savedMotionX = motionX = 0.0D;
			savedMotionY = motionY = 0.0D;
			savedMotionZ = motionZ = 0.0D;
			return;
		}
		if(interpolating) {
			// Spreads the move over the sent increments plus 5, so 3 increments give 8 steps.
			lerpSteps = posRotationIncrements + 5;
		} else {
			double dx = x - posX;
			double dy = y - posY;
			double dz = z - posZ;
			double distanceSq = dx * dx + dy * dy + dz * dz;
			// Squared distance of 1 or less means a move of one block or less, which is ignored.
			if(!(distanceSq > 1.0D)) {
				return;
			}
			lerpSteps = 3;
		}
		targetX = x;
		targetY = y;
		targetZ = z;
		targetYaw = yaw;
		targetPitch = pitch;
		// Restores the last velocity from setVelocity, so the client's coasting branch continues
		// with it once the steps run out.
		motionX = savedMotionX;
		motionY = savedMotionY;
		motionZ = savedMotionZ;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		// Hit timer and damage each decay by one per tick.
		if(getTimeSinceHit() > 0)
			setTimeSinceHit(getTimeSinceHit() - 1);
		if(getDamageTaken() > 0.0F)
			setDamageTaken(getDamageTaken() - 1.0F);
		// Saved before any movement so the heading code further down can measure this tick's
		// displacement.
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		int sliceCount = 5;
		// fraction of the hull's height slices that are in water
		double buoyancy = 0.0D;
		for(int i = 0; i < sliceCount; i++) {
			// The hull height is cut into 5 equal slices, all shifted down by 0.125. Each slice
			// touching water adds 0.2, so buoyancy takes values 0, 0.2 and so on up to 1.0.
			double boxMinY = getBoundingBox().minY + (getBoundingBox().maxY - getBoundingBox().minY) * (i + 0) / sliceCount - 0.125D;
			double boxMaxY = getBoundingBox().minY + (getBoundingBox().maxY - getBoundingBox().minY) * (i + 1) / sliceCount - 0.125D;
			AxisAlignedBB2 slice = new AxisAlignedBB2(getBoundingBox().minX, boxMinY, getBoundingBox().minZ, getBoundingBox().maxX, boxMaxY, getBoundingBox().maxZ);
			if(world.isMaterialInBox(slice, Material2.water))
				buoyancy += 1.0D / sliceCount;
		}
		double horizontalVelocity;
		// This pre-tick speed also feeds the crash check and the speedFactor rule below. Above
		// 0.2975 wake particles spawn: at speed 0.3, i runs while i < 19, giving 19 particles.
		if((horizontalVelocity = Math.sqrt(motionX * motionX + motionZ * motionZ)) > 0.2975D) {
			double cosYaw = Math.cos(rotationYaw * 3.141592653589793D / 180.0D);
			double sinYaw = Math.sin(rotationYaw * 3.141592653589793D / 180.0D);
			for(int i = 0; i < 1.0D + horizontalVelocity * 60.0D; i++) {
				double offsetAlong = rand.nextFloat() * 2.0F - 1.0F;
				double offsetSide = (rand.nextInt(2) * 2 - 1) * 0.7D;
				double px;
				double pz;
				// About half the particles land beside the hull, 0.7 to either side; the rest land
				// about one block ahead along the yaw, spread 0.7 sideways.
				if(rand.nextBoolean()) {
					px = posX - cosYaw * offsetAlong * 0.8D + sinYaw * offsetSide;
					pz = posZ - sinYaw * offsetAlong * 0.8D - cosYaw * offsetSide;
					world.spawnParticle(EnumParticleTypes.waterWake, px, posY - 0.125D, pz, motionX, motionY, motionZ, new int[0]);
				} else {
					px = posX + cosYaw + sinYaw * offsetAlong * 0.7D;
					pz = posZ + sinYaw - cosYaw * offsetAlong * 0.7D;
					world.spawnParticle(EnumParticleTypes.waterWake, px, posY - 0.125D, pz, motionX, motionY, motionZ, new int[0]);
				}
			}
		}
		// Interpolating clients skip the physics below. They only step toward the server target,
		// or coast with drag when no steps remain.
		if(world.isRemote && interpolating) {
			// move a step toward the position received from the server
			if(lerpSteps > 0) {
				// With 4 steps left and 2 blocks to go, this tick moves 0.5; the next moves 1.5 /
				// 3 = 0.5 again, ending exactly on the target.
				double newX = posX + (targetX - posX) / lerpSteps;
				double newY = posY + (targetY - posY) / lerpSteps;
				double newZ = posZ + (targetZ - posZ) / lerpSteps;
				double yawDelta = MathHelper2.wrapDegrees(targetYaw - rotationYaw);
				rotationYaw = (float) (rotationYaw + yawDelta / lerpSteps);
				rotationPitch = (float) (rotationPitch + (targetPitch - rotationPitch) / lerpSteps);
				lerpSteps--;
				setPosition(newX, newY, newZ);
				setRotation(rotationYaw, rotationPitch);
			} else {
				setPosition(posX + motionX, posY + motionY, posZ + motionZ);
				if(onGround) {
					motionX *= 0.5D;
					motionY *= 0.5D;
					motionZ *= 0.5D;
				}
				motionX *= 0.9900000095367432D;
				motionY *= 0.949999988079071D;
				motionZ *= 0.9900000095367432D;
			}
			return;
		}
		// Below full submersion the push runs from -0.04 at buoyancy 0 through 0 at 0.5 to +0.024
		// at 0.8. Fully submerged, any downward speed is halved and then 0.007 is added.
		if(buoyancy < 1.0D) {
			double buoyancyForce = buoyancy * 2.0D - 1.0D;
			motionY += 0.03999999910593033D * buoyancyForce;
		} else {
			if(motionY < 0.0D) {
				motionY /= 2.0D;
			}
			motionY += 0.007000000216066837D;
		}
		if(passenger instanceof EntityLivingBase2) {
			EntityLivingBase2 rider = (EntityLivingBase2) passenger;
			// Strafing turns the thrust direction by 90 degrees per unit of input. Thrust scales
			// with forward input, speedFactor and 0.05.
			float riderYaw = ((Entity2) passenger).rotationYaw + -rider.moveStrafing * 90F;
			motionX += -Math.sin(riderYaw * 3.1415927F / 180F) * speedFactor * rider.moveForward * 0.05000000074505806D;
			motionZ += Math.cos(riderYaw * 3.1415927F / 180F) * speedFactor * rider.moveForward * 0.05000000074505806D;
		}
		double newHorizontalVelocity;
		// Horizontal speed above 0.35 is rescaled to exactly 0.35 while keeping its direction.
		if((newHorizontalVelocity = Math.sqrt(motionX * motionX + motionZ * motionZ)) > 0.35D) {
			double normFactor = 0.35D / newHorizontalVelocity;
			motionX *= normFactor;
			motionZ *= normFactor;
			newHorizontalVelocity = 0.35D;
		}
		// speedFactor moves 1/35 of the way toward 0.35 while speed rose over the pre-tick value,
		// and otherwise 1/35 of the way back to 0.07. From 0.07, one rising tick gives 0.078.
		if(newHorizontalVelocity > horizontalVelocity && speedFactor < 0.35D) {
			speedFactor += (0.35D - speedFactor) / 35.0D;
			if(speedFactor > 0.35D)
				speedFactor = 0.35D;
		} else {
			speedFactor -= (speedFactor - 0.07D) / 35.0D;
			if(speedFactor < 0.07D)
				speedFactor = 0.07D;
		}
		// break snow and lily pads around the hull
		for(int i = 0; i < 4; i++) {
			// Checks four corner columns 0.4 blocks from the centre, each at the boat's block
			// level and the level above.
			int paddleX = MathHelper2.floorDoubleToInt(posX + (i % 2 - 0.5D) * 0.8D);
			int paddleZ = MathHelper2.floorDoubleToInt(posZ + (i / 2 - 0.5D) * 0.8D);
			for(int j = 0; j < 2; j++) {
				int paddleY = MathHelper2.floorDoubleToInt(posY) + j;
				BlockPos2 paddlePos = new BlockPos2(paddleX, paddleY, paddleZ);
				Block3 blockAtPos;
				if((blockAtPos = world.getBlockState(paddlePos).getBlock()) == Blocks2.snowBlock) {
					world.setBlockToAir(paddlePos);
					isCollidedHorizontally = false;
					continue;
				}
				if(blockAtPos == Blocks2.lilyPadBlock) {
					world.destroyBlock(paddlePos, true);
					isCollidedHorizontally = false;
				}
			}
		}
		if(onGround) {
			motionX *= 0.5D;
			motionY *= 0.5D;
			motionZ *= 0.5D;
		}
		moveEntity(motionX, motionY, motionZ);
		// A horizontal collision at pre-tick speed above 0.2 destroys the boat on the server,
		// dropping 3 wood blocks and 2 sticks. Otherwise drag is applied.
		if(isCollidedHorizontally && horizontalVelocity > 0.2D) {
			if(!world.isRemote && !isDead) {
				setDead();
				for(int i = 0; i < 3; i++)
					dropItem(Block2.getBlock(Blocks2.woodBlock), 1, 0.0F);
				for(int i = 0; i < 2; i++)
					dropItem(RegistryEntries.stickItem, 1, 0.0F);
			}
		} else {
			motionX *= 0.9900000095367432D;
			motionY *= 0.949999988079071D;
			motionZ *= 0.9900000095367432D;
		}
		// Heading follows the actual displacement when it exceeds about 0.032 blocks (squared
		// 0.001). atan2 is taken of previous minus current position.
		rotationPitch = 0.0F;
		double newYaw = rotationYaw;
		double deltaX = prevPosX - posX;
		double deltaZ = prevPosZ - posZ;
		if(deltaX * deltaX + deltaZ * deltaZ > 0.001D)
			newYaw = (float) (Math.atan2(deltaZ, deltaX) * 180.0D / 3.141592653589793D);
		// turn by at most 20 degrees per tick
		double yawChange;
		// Each loop body runs at most once: it assigns the bound, after which the condition fails.
		// A wanted 35-degree turn therefore becomes 20.
		for(yawChange = MathHelper2.wrapDegrees(newYaw - rotationYaw); yawChange > 20.0D; yawChange = 20.0D) {
			;
		}
		for(; yawChange < -20.0D; yawChange = -20.0D) {
			;
		}
		rotationYaw = (float) (rotationYaw + yawChange);
		setRotation(rotationYaw, rotationPitch);
		if(world.isRemote)
			return;
		List nearby;
		// Server only: other boats within 0.2 horizontally, excluding the passenger, are pushed
		// through their own applyEntityCollision.
		if((nearby = world.getEntitiesInBox(this, getBoundingBox().expand(0.20000000298023224D, 0.0D, 0.20000000298023224D))) != null && !nearby.isEmpty()) {
			for(int index = 0; index < nearby.size(); index++) {
				Entity2 other;
				if((other = (Entity2) nearby.get(index)) != passenger && other.canBePushed() && other instanceof BoatEntity)
					other.applyEntityCollision(this);
			}
		}
		// Drops the reference to a dead passenger so updateRiderPosition and the steering code
		// stop using it.
		if(passenger != null && passenger.isDead)
			passenger = null;
	}

	public int getForwardDirection() {
		return dataWatcher.getInt(18);
	}

	public void setForwardDirection(int forward) {
		dataWatcher.updateObject(18, Integer.valueOf(forward));
	}

	/**
	 * Switches how setPositionAndRotationDirect and onUpdate treat incoming client position
	 * updates.
	 */
	public void setInterpolating(boolean interpolating) {
		this.interpolating = interpolating;
	}

	public float getDamageTaken() {
		return dataWatcher.getFloat(19);
	}

	public void setDamageTaken(float damageTaken) {
		dataWatcher.updateObject(19, Float.valueOf(damageTaken));
	}

	public int getTimeSinceHit() {
		return dataWatcher.getInt(17);
	}

	public void setTimeSinceHit(int timeSinceHit) {
		dataWatcher.updateObject(17, Integer.valueOf(timeSinceHit));
	}

	/**
	 * Landing after more than 3 blocks of fall destroys the boat on the server (3 wood, 2 sticks)
	 * and resets the fall distance. While airborne, the distance grows only with downward
	 * movement, and only when the block given by south() is not water.
	 */
	@Override
	protected void updateFallState(double distance, boolean hitGround, Block2 block, BlockPos2 pos) {
		if(hitGround) {
			if(fallDistance > 3.0F) {
				fall(fallDistance, 1.0F);
				if(!world.isRemote && !isDead) {
					setDead();
					for(int i = 0; i < 3; i++)
						dropItem(Block2.getBlock(Blocks2.woodBlock), 1, 0.0F);
					for(int i = 0; i < 2; i++)
						dropItem(RegistryEntries.stickItem, 1, 0.0F);
				}
				fallDistance = 0.0F;
			}
		} else if(world.getBlockState(new BlockPos2(this).south()).getBlock().getMaterial() != Material2.water && distance < 0.0D)
			fallDistance = (float) (fallDistance - distance);
	}

	/**
	 * Refuses when a different player already rides. Otherwise the server mounts the clicking
	 * player, and the interaction is always reported as handled.
	 */
	@Override
	public boolean interact(PlayerEntity entityplayer) {
		if(passenger != null && passenger instanceof PlayerEntity && passenger != entityplayer)
			return true;
		if(!world.isRemote)
			entityplayer.mountEntity(this);
		return true;
	}

	@Override
	protected void readEntityFromNBT(CompoundTag nbt) {
	}

	@Override
	protected void writeEntityToNBT(CompoundTag nbt) {
	}
}
