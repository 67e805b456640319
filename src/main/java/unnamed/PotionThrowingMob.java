/*
 * A small ranged mob that chases targets, launches a ThrownProjectileEntity from onHit, and drops
 * snowballs. On the server, each movement tick damages it when it is wet or when the chunk's block
 * density at its position is above 1.0. It then tries to lay snow at four points 0.25 blocks
 * diagonally around it. Its only target goal takes EntityLivingBase3 targets filtered by
 * Targetable.TARGETABLE.
 */
package unnamed;

import net.minecraft.realms.RealmsEditBox;

public class PotionThrowingMob extends AbstractAnimal2 implements HitListener {
	public PotionThrowingMob(World world) {
		super(world);
		setSize(0.7f, 1.9f);
		((PathNavigator)getNavigator()).setCanPassDoors(true);
		goalSelector.addGoal(1, new ChaseTargetGoal(this, 1.25, 20, 10f));
		goalSelector.addGoal(2, new RandomWanderGoal(this, 1.0D));
		goalSelector.addGoal(3, new NearestTargetGoal(this, PlayerEntity.class, 6f));
		goalSelector.addGoal(4, new LookIdleGoal(this));
		targetSelector.addGoal(1, new NearestEntityTargetGoal(this, EntityLivingBase3.class, 10, true, false, Targetable.TARGETABLE));
	}

	@Override
	protected void dropEquipment(boolean wasRecentlyHit, int looting) {
		final Block2 item = RegistryEntries.snowball;
		int count = wasRecentlyHit?1:0;
		// Drops 0 to 15 snowballs because nextInt(16) returns 0 to 15.
		count = rand.nextInt(16);
		for(int x = 0, length1 = count; x < length1; x ++) {
			dropItem(item, 1);
		}
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(4);
		getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.2f);
	}

	@Override
	protected Block2 getDropItem() {
		return RegistryEntries.snowball;
	}

	@Override
	public void updateMovement() {
		super.updateMovement();
		// Only the server applies this damage and changes blocks.
		if(!this.world.isRemote) {
			final int blockX = MathHelper2.floorDoubleToInt(this.posX);
			final int blockY = MathHelper2.floorDoubleToInt(this.posY);
			final int blockZ = MathHelper2.floorDoubleToInt(this.posZ);
			// Being wet costs 1 health per tick, using the starvation damage source.
			if(isWet()) {
				this.attackEntityFrom(DamageSource.starvation, 1.0f);
			}
			final Chunk chunk = world.getChunk(new BlockPos2(blockX, 0, blockZ));
			if(chunk.getBlockDensity(new BlockPos2(blockX, blockY, blockZ)) > 1.0f) {
				this.attackEntityFrom(DamageSource.cactus, 1.0f);
			}
			for(int x = 0, length1 = 4; x < length1; x ++) {
				// For x from 0 to 3 the offsets are (-0.25,-0.25), (0.25,-0.25), (-0.25,0.25) and
				// (0.25,0.25): x%2 sets the X sign and x/2 sets the Z sign.
				final int sideX = MathHelper2.floorDoubleToInt(this.posX + (((x % 2) * 2 - 1) * 0.25f));
				final int sideY = MathHelper2.floorDoubleToInt(this.posY);
				final int sideZ = MathHelper2.floorDoubleToInt(this.posZ + (((x /2) % 2 * 2 - 1) * 0.25f));
				final BlockState state = this.world.getBlockState(new BlockPos2(sideX, sideY, sideZ));
				final Block3 block = state.getBlock();
				final Block3 snowLayer = Blocks2.snowLayer;
				// Snow is placed only where the block's material is emptyBiome, the density is
				// below 0.8, and the snow layer reports it can be placed.
				if(block.getMaterial() == Material2.emptyBiome && world.getChunk(new BlockPos2(sideX, 0, sideZ)).getBlockDensity(new BlockPos2(sideX, sideY, sideZ)) < 0.8f && snowLayer.canPlaceBlockAt(this.world, new BlockPos2(sideX, sideY, sideZ))) {
					this.world.setBlockState(new BlockPos2(sideX, sideY, sideZ), snowLayer.getDefaultState());
				}
			}
		}
	}
	@Override
	public void onHit(EntityLivingBase2 target, float distanceFactor) {
		final ThrownProjectileEntity projectile = new ThrownProjectileEntity(this.world, this);
		// Aims 1.1 below the target's eye height.
		final double targetY = target.posY + (double)target.getEyeHeight() - 1.100000023841858D;
		final double dx = target.posX - this.posX;
		final double dy = targetY - projectile.posY;
		final double dz = target.posZ - this.posZ;
		final float horizontalDistance = MathHelper2.sqrtToFloat(dx * dx + dz * dz);
		// Raises the aim by 20% of the horizontal distance, so a target 10 blocks away adds 2 to
		// dy; the speed is 1.6 and the inaccuracy 12.
		projectile.shoot(dx, dy + (double)(horizontalDistance * 0.2f), dz, 1.6f, 12f);
		// Pitch is 1 divided by a value in 0.8 to 1.2, so it falls between about 0.83 and 1.25.
		this.playSound(RealmsEditBox.H_3(AbstractAttributeMap.decodeLabel("")), 1.0f, 1.0f / (this.getRandom().nextFloat() * 0.4f + 0.8f));
		this.world.spawnEntity(projectile);
	}

	@Override
	public float getEyeHeight() {
		return 1.7f;
	}
}
