/*
 * Simulates a flying boss built from seven hitbox parts that steers toward a moving target point,
 * records its yaw and height each tick in a history buffer, and lays its parts out along that
 * history. updateMovement is the per-tick driver: it refreshes the nearest crystal, advances the
 * wing phase, steers and moves the entity on the server (or interpolates it on the client), then
 * repositions every part and lets them push, hit and collide with blocks. Damage arrives mainly
 * through onProjectileHit from a part, which also redirects the target point. Once health reaches
 * zero, onDeathUpdate takes over: it lifts and spins the body, spawns experience, and builds a
 * structure at tick 200.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.culling.ClippingHelper;

/**
 * Accepts damage through its parts and thorns only; canBeCollidedWith returns false, so hits are
 * expected to land on the parts returned by getParts.
 */
public class DragonEntity extends EntityLivingBase3 implements 
ColorableEntity,
ProjectileOwner,
Targetable {
	public float getScale() { return this.getMaxHealth(); }
	public Component getColor() { return this.getDisplayName(); }
	/**
	 * Holds the same seven part objects as the named fields below, in the order head, body, tail1
	 * to tail3, wingRight, wingLeft.
	 */
	public ProjectileEntity[] parts;
	public ProjectileEntity head;
	public ProjectileEntity body;
	public ProjectileEntity wingRight;
	public ProjectileEntity wingLeft;
	public ProjectileEntity tail1;
	public ProjectileEntity tail2;
	public ProjectileEntity tail3;
	// ring buffer of past yaw and posY values, indexed by posIndex
	public double[][] posHistory = new double[64][3];
	/**
	 * Starts at -1 so the first living tick fills the whole history with the current yaw and posY
	 * before any slot is read.
	 */
	public int posIndex = -1;
	/**
	 * Wing phase grows each tick; sine of the phase times 2π drives the wing-beat sound, so one
	 * whole unit is one beat.
	 */
	public float prevWingPhase;
	public float wingPhase;
	/**
	 * True after a tick in which the head or body box overlapped a block that destroyBlocks
	 * refused to clear; it halves wing speed and scales movement by 0.8.
	 */
	public boolean collidedWithBlocks;
	public int deathTicks;
	/**
	 * Chosen at random about one call in ten; while it is alive it heals the entity, and its death
	 * costs the entity 10 damage.
	 */
	public EndCrystal nearestCrystal;
	/**
	 * When set, the target point follows this entity's X and Z each server tick; when null, the
	 * point drifts randomly.
	 */
	private Entity2 attackTarget;
	public boolean needsNewTarget;
	/**
	 * Point the server steers toward; it is reset by findNewTarget, by onProjectileHit, and
	 * continuously by attackTarget.
	 */
	public double targetX;
	public double targetY;
	public double targetZ;

	/**
	 * Sets base max health to 200, which the constructor then copies into current health.
	 */
	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.getAttributeInstance(AttributeUtil.MAX_HEALTH).setBaseValue(200.0d);
	}
	
	/**
	 * Part sizes given here are replaced each living tick in updateMovement, so they only matter
	 * before the first update.
	 */
	public DragonEntity(World world) {
		super(world);
		this.parts = new ProjectileEntity[] {
			this.head = new ProjectileEntity(this, ClippingHelper.H(Sounds2.H("")), 6.0f, 6.0f),
			this.body = new ProjectileEntity(this, DaylightLevel.H(ModelRenderer.H("")), 8.0f, 8.0f),
			this.tail1 = new ProjectileEntity(this, ClippingHelper.H(Sounds2.H("")), 4.0f, 4.0f),
			this.tail2 = new ProjectileEntity(this, DaylightLevel.H(ModelRenderer.H("")), 4.0f, 4.0f),
			this.tail3 = new ProjectileEntity(this, ClippingHelper.H(Sounds2.H("")), 4.0f, 4.0f),
			this.wingRight = new ProjectileEntity(this, DaylightLevel.H(ModelRenderer.H("")), 4.0f, 4.0f),
			this.wingLeft = new ProjectileEntity(this, ClippingHelper.H(Sounds2.H("")), 4.0f, 4.0f)
		};
		this.setHealth(this.getMaxHealth());
		this.setSize(16.0f, 8.0f);
		this.noClip = true;
		this.ignoreFrustumCheck = true;
		this.targetY = 100.0d;
		this.setFlag = true;
	}
	
	@Override
	public World getWorld() {
		return this.world;
	}
	
	/**
	 * Runs once per living tick before movement, so crystal healing and the crystal-death penalty
	 * are both tied to the tick rate.
	 */
	private void findNearestCrystal() {
		if(this.nearestCrystal != null) {
			if(this.nearestCrystal.isDead) {
				if(!this.world.isRemote) {
					// Routed through the head so the full 10 damage applies, not the reduced
					// amount other parts take; onProjectileHit still applies it only if the source
					// is player-caused or difficulty-scaled.
					this.onProjectileHit(this.head, DamageSource.causeExplosion((Explosion2)null), 10.0f);
				}
				this.nearestCrystal = null;
			}else if(this.ticksExisted % 10 == 0 && this.getHealth() < this.getMaxHealth()) {
				this.setHealth(this.getHealth() + 1.0f);
			}
		}
		// Rescans only with 1-in-10 chance, so the cached crystal can persist for several ticks;
		// if no crystal is in range the field becomes null.
		if(this.rand.nextInt(10) == 0) {
			float f = 32.0f;
			List list = this.world.getEntitiesOfType(EndCrystal.class, this.getBoundingBox().expand(f, f, f));
			EndCrystal crystalEntity = null;
			double d = Double.MAX_VALUE;
			Iterator iterator = list.iterator();
			
			while(iterator.hasNext()) {
				EndCrystal crystalEntity2 = (EndCrystal)iterator.next();
				double e;
				// Keeps the smallest squared distance; ties keep the first crystal found.
				if((e = crystalEntity2.distanceSqTo(this)) < d) {
					d = e;
					crystalEntity = crystalEntity2;
				}
			}
			this.nearestCrystal = crystalEntity;
		}
	}
	
	/**
	 * Fills a disc column around pos: radius-4 square loop trimmed to squared distance 12.25
	 * (radius 3.5). For example x=2, z=2 gives 8, inside 12.25 but outside 6.25, so at y=0 it
	 * becomes obsidian; x=3, z=2 gives 13 and is skipped.
	 */
	private void buildPortal(BlockPos2 pos) {
		int i = 4;
		double d = 2.5d;
		BlockPos2 pos0;
		int x;
		int z;
		for(int y = -1; y <= 32; ++y) {
			for(x = -i; x <= i; ++x) {
				for(z = -i; z <= i; ++z) {
					double d2;
					if((d2 = (double)(x * x + z * z)) <= (d + 1.0d) * (d + 1.0d)) {
						pos0 = pos.add(x, y, z);
						// Layer -1 gets obsidian only within radius 2.5 (squared 6.25); layer 0 is
						// obsidian on the outer ring and bedrock inside; every layer from 1 to 32
						// inside radius 3.5 is set to end stone.
						if(y < 0) {
							if(d2 <= d * d) {
								this.world.setBlockState(pos0, Blocks2.obsidian.getDefaultState());
							}
						}else if(y > 0) {
							this.world.setBlockState(pos0, Blocks2.endStone.getDefaultState());
						}else if(d2 > d * d) {
							this.world.setBlockState(pos0, Blocks2.obsidian.getDefaultState());
						}else {
							this.world.setBlockState(pos0, Blocks2.bedrock.getDefaultState());
						}
					}
				}
			}
		}
		// Runs after the loop so the central column overwrites what the loop placed at these
		// positions.
		this.world.setBlockState(pos, Blocks2.obsidian.getDefaultState());
		this.world.setBlockState(pos.up(), Blocks2.obsidian.getDefaultState());
		pos0 = pos.up(2);
		this.world.setBlockState(pos0, Blocks2.obsidian.getDefaultState());
		// Torches are placed on the four sides of the block two above pos; the down neighbour is
		// pos.up(1), so that torch replaces the obsidian set just before.
		this.world.setBlockState(pos0.east(), Blocks2.torch.getDefaultState().withProperty(VineBlock.facing, EnumFacing2.NORTH));
		this.world.setBlockState(pos0.north(), Blocks2.torch.getDefaultState().withProperty(VineBlock.facing, EnumFacing2.SOUTH));
		this.world.setBlockState(pos0.west(), Blocks2.torch.getDefaultState().withProperty(VineBlock.facing, EnumFacing2.EAST));
		this.world.setBlockState(pos0.down(), Blocks2.torch.getDefaultState().withProperty(VineBlock.facing, EnumFacing2.WEST));
		this.world.setBlockState(pos.up(3), Blocks2.obsidian.getDefaultState());
		this.world.setBlockState(pos.up(4), Blocks2.dragonEgg.getDefaultState());
	}
	
	/**
	 * Deals 10 mob damage to each living entity in the list, skipping non-living ones, and applies
	 * enchantment effects to each.
	 */
	private void attackEntities(List list) {
		for(int i = 0;i < list.size();++i) {
			Entity2 entity;
			if((entity = (Entity2)list.get(i)) instanceof EntityLivingBase2) {
				entity.attackEntityFrom(DamageSource.causeMobDamage(this), 10.0f);
				this.applyEnchantments(this, entity);
			}
		}
	}
	
	/**
	 * Bypasses this class's own attackEntityFrom, which rejects almost all damage, and goes
	 * straight to the superclass damage handling.
	 */
	protected boolean damageDragon(DamageSource source, float damage) {
		boolean bl = super.attackEntityFrom(source, damage);
		return bl;
	}
	
	private float wrapDegreesToFloat(double degrees) {
		return (float)MathHelper2.wrapDegrees(degrees);
	}
	
	/**
	 * Reads two adjacent history slots, historyOffset ticks back and one earlier, and blends them
	 * by 1-partial; partial=1 returns the newer slot exactly, and when dead the older one.
	 * Example: posIndex=2, offset 5 gives slot (2-5)&63=61 and slot 60.
	 */
	public double[] getHistoricalPosition(int historyOffset, float partial) {
		if(this.getHealth() <= 0.0f) {
			partial = 0.0f;
		}
		partial = 1.0f - partial;
		int i;
		// The & 63 wraps negative indices, which requires the history length to stay 64.
		historyOffset = (i = this.posIndex - historyOffset * 1 & 63) - 1 & 63;
		double[] d = new double[3];
		double d2;
		double d3 = d2 = this.posHistory[i][0];
		// Yaw difference is wrapped first, so slots at 170 and -170 blend across a 20-degree gap
		// rather than 340.
		d[0] = d3 + MathHelper2.wrapDegrees(this.posHistory[historyOffset][0] - d2) * partial;
		d[1] = d3 = this.posHistory[i][1];
		d[1] = d3 + (this.posHistory[historyOffset][1] - d3) * partial;
		d[2] = d3 = this.posHistory[i][2];
		d[2] = d3 + (this.posHistory[historyOffset][2] - d3) * partial;
		return d;
	}
	
	/**
	 * Per-tick update; client and server share the history and part layout but only the server
	 * steers, pushes, attacks and breaks blocks.
	 */
	@Override
	public void updateMovement() {
		if(this.world.isRemote) {
			float f;
			float g = MathHelper2.sinTable(this.wingPhase * 3.1415927f * 2.0f);
			// Plays the flap sound when the wing sine rises through -0.3 between the previous and
			// current phase, once per beat.
			if((f = MathHelper2.sinTable(this.prevWingPhase * 3.1415927f * 2.0f)) <= -0.3f && g >= -0.3f && !this.isSilent()) {
				this.world.playSound(this.posX, this.posY, this.posZ, ClippingHelper.H(ModelRenderer.H("")), 5.0f, 0.8f + this.rand.nextFloat() * 0.3f, false);
			}
		}
		this.prevWingPhase = this.wingPhase;
		// While dead only explosion particles spawn here; movement and parts stop updating.
		if(this.getHealth() <= 0.0f) {
			float f = (this.rand.nextFloat() - 0.5f) * 8.0f;
			float g = (this.rand.nextFloat() - 0.5f) * 4.0f;
			float h = (this.rand.nextFloat() - 0.5f) * 8.0f;
			this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, this.posX + (double)f, this.posY + 2.0d + (double)g, this.posZ + (double)h, 0.0d, 0.0d, 0.0d, new int[0]);
		}else {
			this.findNearestCrystal();
			// Beat speed is 0.2/(horizontal speed·10+1) scaled by 2^motionY: at rest with motionY
			// 0 it is 0.2 per tick, at horizontal speed 0.5 it is about 0.033, so wings beat
			// faster when slow or climbing.
			float f = 0.2f / (MathHelper2.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ) * 10.0f + 1.0f);
			f *= (float)Math.pow(2.0d, this.motionY);
			if(this.collidedWithBlocks) {
				this.wingPhase += f * 0.5f;
			}else {
				this.wingPhase += f;
			}
			this.rotationYaw = MathHelper2.wrapDegrees(this.rotationYaw);
			if(this.posIndex < 0) {
				for(int i = 0;i < this.posHistory.length;++i) {
					this.posHistory[i][0] = (double)this.rotationYaw;
					this.posHistory[i][1] = this.posY;
				}
			}
			// Advances the ring index before writing, so posIndex always points at this tick's
			// entry.
			if(++this.posIndex == this.posHistory.length) {
				this.posIndex = 0;
			}
			this.posHistory[this.posIndex][0] = (double)this.rotationYaw;
			this.posHistory[this.posIndex][1] = this.posY;
			double d2;
			double d3;
			// Client side moves 1/interpSteps of the way to the last received position and yaw
			// each tick, reaching it when the steps run out.
			if(this.world.isRemote) {
				if(this.interpSteps > 0) {
					d2 = this.posX + (this.interpTargetX - this.posX) / (double)this.interpSteps;
					d3 = this.posY + (this.interpTargetY - this.posY) / (double)this.interpSteps;
					double d4 = this.posZ + (this.interpTargetZ - this.posZ) / (double)this.interpSteps;
					double e = MathHelper2.wrapDegrees(this.interpTargetYaw - (double)this.rotationYaw);
					this.rotationYaw = (float)((double)this.rotationYaw + e / (double)this.interpSteps);
					this.yaw = (float)((double)this.yaw + (this.headYaw - (double)this.yaw) / (double)this.interpSteps);
					--this.interpSteps;
					this.setPosition(d2, d3, d4);
					this.setRotation(this.rotationYaw, this.yaw);
				}
			}else {
				// Distance is taken to the target as it stood before this tick's update below.
				d2 = this.targetX - this.posX;
				d3 = this.targetY - this.posY;
				double d4 = this.targetZ - this.posZ;
				double dist = d2 * d2 + d3 * d3 + d4 * d4;
				if(this.attackTarget != null) {
					this.targetX = this.attackTarget.posX;
					this.targetZ = this.attackTarget.posZ;
					double initOfDouble = this.targetX - this.posX;
					double prevTarget = this.targetZ - this.posZ;
					double food = Math.sqrt(initOfDouble * initOfDouble + prevTarget * prevTarget);
					// Aims above the target's feet by 0.4 + horizontal distance/80 - 1, capped at
					// 10: at 80 blocks that is 0.4, at 800 it would be 9.4, and close in it goes
					// slightly negative.
					if((food = 0.4000000059604645d + food / 80.0d - 1.0d) > 10.0d) {
						food = 10.0d;
					}
					this.targetY = this.attackTarget.getBoundingBox().minY + food;
				}else {
					this.targetX += this.rand.nextGaussian() * 2.0d;
					this.targetZ += this.rand.nextGaussian() * 2.0d;
				}
				// Squared limits 100 and 22500 mean a new target is chosen when closer than 10 or
				// farther than 150 blocks, or after any collision.
				if(this.needsNewTarget || dist < 100.0d || dist > 22500.0d || this.isCollidedHorizontally || this.isCollidedVertically) {
					this.findNewTarget();
				}
				// Vertical push is the climb slope dy/horizontal distance, clamped to ±0.6, so
				// motionY gains at most 0.06 per tick.
				double e = d3 / MathHelper2.sqrtToFloat(d2 * d2 + d4 * d4);
				float g = 0.6f;
				e = MathHelper2.clampDouble(e, (double)(-g), (double)g);
				this.motionY += e * 0.10000000149011612d;
				this.rotationYaw = MathHelper2.wrapDegrees(this.rotationYaw);
				// Heading toward the target in the yaw convention used here; the turn demand is
				// wrapped and clamped to ±50 degrees.
				double food = 180.0d - Math.atan2(d2, d4) * 180.0d / 3.1415927410125732d;
				double prev = MathHelper2.wrapDegrees(food - (double)this.rotationYaw);
				if(prev > 50.0d) {
					prev = 50.0d;
				}
				if(prev < -50.0d) {
					prev = -50.0d;
				}
				SpawnLocation vec3d2 = new SpawnLocation(this.targetX - this.posX, this.targetY - this.posY, this.targetZ - this.posZ).normalize();
				double h = (double)(-MathHelper2.sinTable(this.rotationYaw * 3.1415927f / 180.0f));
				SpawnLocation vec3d1 = new SpawnLocation((double)MathHelper2.cosTable(this.rotationYaw * 3.1415927f / 180.0f), this.motionY, h).normalize();
				// Maps facing-to-target alignment from [-1,1] to thrust factor: aligned gives 1,
				// -0.5 or worse gives 0.
				float f2 = ((float)vec3d1.dotProduct(vec3d2) + 0.5f) / 1.5f;
				if(f2 < 0.0f) {
					f2 = 0.0f;
				}
				this.yawSpeed *= 0.8f;
				float i = MathHelper2.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0f + 1.0f;
				double p = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ) * 1.0d + 1.0d;
				if(p > 40.0d) {
					p = 40.0d;
				}
				// Turn rate decays by 0.8 and gains turn demand·0.7/(speed+1)²; at rest a
				// 50-degree demand adds 35, turning 3.5 degrees this tick.
				this.yawSpeed = (float)((double)this.yawSpeed + prev * (0.699999988079071d / p / (double)i));
				this.rotationYaw += this.yawSpeed * 0.1f;
				// At rest u=1, so thrust is 0.06 times alignment; at higher speed u shrinks and
				// thrust approaches the full 0.06 regardless of alignment.
				float u = (float)(2.0d / (p + 1.0d));
				float h2 = 0.06f;
				this.moveRelative(0.0f, -1.0f, h2 * (f2 * u + (1.0f - u)));
				if(this.collidedWithBlocks) {
					this.move(this.motionX * 0.800000011920929d, this.motionY * 0.800000011920929d, this.motionZ * 0.800000011920929d);
				}else {
					this.move(this.motionX, this.motionY, this.motionZ);
				}
				// Horizontal drag ranges from 0.8 when moving opposite the facing direction to
				// 0.95 when moving along it; vertical motion always keeps 0.91.
				float w = 0.8f + 0.15f * (((float)new SpawnLocation(this.motionX, this.motionY, this.motionZ).normalize().dotProduct(vec3d1) + 1.0f) / 2.0f);
				this.motionX *= (double)w;
				this.motionZ *= (double)w;
				this.motionY *= 0.9100000262260437d;
			}
			this.renderYawOffset = this.rotationYaw;
			// Part sizes are reassigned every living tick.
			this.head.width = 3.0f;
			this.head.height = 3.0f;
			this.tail1.width = 2.0f;
			this.tail1.height = 2.0f;
			this.tail2.width = 2.0f;
			this.tail2.height = 2.0f;
			this.tail3.width = 2.0f;
			this.tail3.height = 2.0f;
			this.body.width = 3.0f;
			this.body.height = 5.0f;
			this.wingRight.width = 2.0f;
			this.wingRight.height = 4.0f;
			this.wingLeft.width = 3.0f;
			this.wingLeft.height = 4.0f;
			// Both factors come from the height change between history 5 and 10 ticks back, taken
			// as degrees times 10; they tilt head and tail offsets when climbing or diving.
			float h2 = MathHelper2.sinTable((float)(this.getHistoricalPosition(5, 1.0f)[1] - this.getHistoricalPosition(10, 1.0f)[1]) * 10.0f / 180.0f * 3.1415927f);
			float y2 = -MathHelper2.cosTable((float)(this.getHistoricalPosition(5, 1.0f)[1] - this.getHistoricalPosition(10, 1.0f)[1]) * 10.0f / 180.0f * 3.1415927f);
			float x = MathHelper2.cosTable(this.rotationYaw * 3.1415927f / 180.0f);
			float y = MathHelper2.sinTable(this.rotationYaw * 3.1415927f / 180.0f);
			this.body.onUpdate();
			// Each part's onUpdate runs before its new location is set.
			this.body.setLocationAndAngles(this.posX + (double)(x * 0.5f), this.posY, this.posZ - (double)(y * 0.5f), 0.0f, 0.0f);
			this.wingRight.onUpdate();
			// Wings sit 4.5 blocks to either side, perpendicular to yaw, and 2 blocks up.
			this.wingRight.setLocationAndAngles(this.posX + (double)(y * 4.5f), this.posY + 2.0d, this.posZ + (double)(x * 4.5f), 0.0f, 0.0f);
			this.wingLeft.onUpdate();
			this.wingLeft.setLocationAndAngles(this.posX - (double)(y * 4.5f), this.posY + 2.0d, this.posZ - (double)(x * 4.5f), 0.0f, 0.0f);
			// Skipped once the death timer has started, so the dying body no longer pushes or
			// hurts.
			if(!this.world.isRemote && this.deathTime == 0) {
				this.pushEntitiesAway(this.world.getEntitiesInAABBexcluding(this, this.wingRight.getBoundingBox().expand(4.0d, 2.0d, 4.0d).offset(0.0d, -2.0d, 0.0d)));
				this.pushEntitiesAway(this.world.getEntitiesInAABBexcluding(this, this.wingLeft.getBoundingBox().expand(4.0d, 2.0d, 4.0d).offset(0.0d, -2.0d, 0.0d)));
				this.attackEntities(this.world.getEntitiesInAABBexcluding(this, this.head.getBoundingBox().expand(1.0d, 1.0d, 1.0d)));
			}
			double[] dir = this.getHistoricalPosition(5, 1.0f);
			double[] food = this.getHistoricalPosition(0, 1.0f);
			// Head lags the body's yaw by 1% of the turn rate, so it swings outward on turns.
			float headCos = MathHelper2.cosTable(this.rotationYaw * 3.1415927f / 180.0f - this.yawSpeed * 0.01f);
			float headSin = MathHelper2.sinTable(this.rotationYaw * 3.1415927f / 180.0f - this.yawSpeed * 0.01f);
			this.head.onUpdate();
			this.head.setLocationAndAngles(this.posX + (double)(headCos * 5.5f * h2), this.posY + (food[1] - dir[1]) * 1.0d + (double)(y2 * 5.5f), this.posZ - (double)(headSin * 5.5f * h2), 0.0f, 0.0f);
			for(int i = 0;i < 3;++i) {
				ProjectileEntity dir1 = null;
				if(i == 0) {
					dir1 = this.tail1;
				}
				if(i == 1) {
					dir1 = this.tail2;
				}
				if(i == 2) {
					dir1 = this.tail3;
				}
				// Tail segments read history 12, 14 and 16 ticks back, so each follows where the
				// body was heading earlier.
				food = this.getHistoricalPosition(12 + i * 2, 1.0f);
				float u = MathHelper2.cosTable(this.rotationYaw * 3.1415927f / 180.0f + this.wrapDegreesToFloat(food[0] - dir[0]) * 3.1415927f / 180.0f * 1.0f);
				float v = MathHelper2.sinTable(this.rotationYaw * 3.1415927f / 180.0f + this.wrapDegreesToFloat(food[0] - dir[0]) * 3.1415927f / 180.0f * 1.0f);
				float t = 1.5f;
				dir1.onUpdate();
				dir1.setLocationAndAngles(this.posX - (double)((x * t + u * (float)(i + 1) * 2.0f) * h2), this.posY + (food[1] - dir[1]) * 1.0d - (double)(((float)(i + 1) * 2.0f + t) * y2) + 1.5d, this.posZ + (double)((y * t + v * (float)(i + 1) * 2.0f) * h2), 0.0f, 0.0f);
			}
			// The OR without short-circuit runs destroyBlocks on both boxes every tick.
			if(!this.world.isRemote) {
				this.collidedWithBlocks = this.destroyBlocks(this.head.getBoundingBox()) | this.destroyBlocks(this.body.getBoundingBox());
			}
		}
	}
	
	/**
	 * Clears needsNewTarget first so a single request triggers one retarget.
	 */
	private void findNewTarget() {
		this.needsNewTarget = false;
		// Works on a copy so spectators can be removed without altering the world's player list.
		List list = Lists.newArrayList(this.world.playerEntities);
		Iterator iterator = list.iterator();
		while(iterator.hasNext()) {
			if(((PlayerEntity)iterator.next()).isSpectator()) {
				iterator.remove();
			}
		}
		// Half the time picks a random non-spectator player; otherwise, or when none exist, picks
		// a point and drops the entity target.
		if(this.rand.nextInt(2) == 0 && !list.isEmpty()) {
			this.attackTarget = (Entity2)list.get(this.rand.nextInt(list.size()));
		}else {
			double d;
			double e;
			double f;
			// Samples X and Z in [-60,60) around world origin and Y in [70,120), repeating until
			// the point is more than 10 blocks away.
			do {
				this.targetX = 0.0d;
				this.targetY = 70.0f + this.rand.nextFloat() * 50.0f;
				this.targetZ = 0.0d;
				this.targetX += (double)(this.rand.nextFloat() * 120.0f - 60.0f);
				this.targetZ += (double)(this.rand.nextFloat() * 120.0f - 60.0f);
				d = this.posX - this.targetX;
				e = this.posY - this.targetY;
				f = this.posZ - this.targetZ;
			}while(d * d + e * e + f * f <= 100.0d);
			this.attackTarget = null;
		}
	}
	
	/**
	 * Scans every block whose cell overlaps the floored box bounds, inclusive on both ends.
	 */
	private boolean destroyBlocks(AxisAlignedBB2 box) {
		int i = MathHelper2.floorDoubleToInt(box.minX);
		int j = MathHelper2.floorDoubleToInt(box.minY);
		int k = MathHelper2.floorDoubleToInt(box.minZ);
		int l = MathHelper2.floorDoubleToInt(box.maxX);
		int i1 = MathHelper2.floorDoubleToInt(box.maxY);
		int j1 = MathHelper2.floorDoubleToInt(box.maxZ);
		boolean bl = false;
		boolean bl2 = false;
		for(int k1 = i;k1 <= l;++k1) {
			for(int l1 = j;l1 <= i1;++l1) {
				for(int i2 = k;i2 <= j1;++i2) {
					Block3 block = this.world.getBlockState(new BlockPos2(k1, l1, i2)).getBlock();
					if(block.getMaterial() != Material2.air) {
						// Listed blocks, or the game rule being false, count as blocking; for
						// other non-air blocks only the world's air check at that position is
						// recorded.
						if(block != Blocks2.barrier && block != Blocks2.endPortalFrame && block != Blocks2.beacon && block != Blocks2.obsidian && block != Blocks2.commandBlock && this.world.getGameRules().getBoolean(DaylightLevel.H(ModelRenderer.H("")))) {
							bl2 = this.world.isAirBlock(new BlockPos2(k1, l1, i2)) || bl2;
						}else {
							bl = true;
						}
					}
				}
			}
		}
		// One explosion particle at a random point inside the box marks the first branch being
		// hit.
		if(bl2) {
			double d = box.minX + (box.maxX - box.minX) * this.rand.nextFloat();
			double e = box.minY + (box.maxY - box.minY) * this.rand.nextFloat();
			double f = box.minZ + (box.maxZ - box.minZ) * this.rand.nextFloat();
			this.world.spawnParticle(EnumParticleTypes.EXPLOSION_LARGE, d, e, f, 0.0d, 0.0d, 0.0d, new int[0]);
		}
		// Only the blocking flag is returned; it becomes collidedWithBlocks.
		return bl;
	}
	
	/**
	 * Pushes away from the body's horizontal centre with strength 4/distance: an entity 2 blocks
	 * away along X gets 2 sideways and 0.2 upward.
	 */
	private void pushEntitiesAway(List list) {
		double d = (this.body.getBoundingBox().minX + this.body.getBoundingBox().maxX) / 2.0d;
		double e = (this.body.getBoundingBox().minZ + this.body.getBoundingBox().maxZ) / 2.0d;
		Iterator iterator = list.iterator();
		
		Entity2 entity;
		while(iterator.hasNext()) {
			if(!((entity = (Entity2)iterator.next()) instanceof EntityLivingBase2)) {
				continue;
			}
			double f = entity.posX - d;
			double h = entity.posZ - e;
			double g = f * f + h * h;
			entity.addVelocity(f / g * 4.0d, 0.20000000298023224d, h / g * 4.0d);
		}
	}
	
	@Override
	protected String getAmbientSound() {
		String string2 = ModelRenderer.H("");
		return DaylightLevel.H(string2);
	}

	@Override
	protected String getHurtSound() {
		String string2 = Sounds2.H("");
		return ClippingHelper.H(string2);
	}

	/**
	 * Volume 5 is also used for the flap sound in updateMovement.
	 */
	@Override
	protected float getSoundVolume() {
		return 5.0f;
	}
	
	/**
	 * Parts other than the head take amount/4+1, so 20 damage becomes 6 while the head takes all
	 * 20.
	 */
	@Override
	public boolean onProjectileHit(ProjectileEntity body, DamageSource source, float amount) {
		if(body != this.head) {
			amount = amount / 4.0f + 1.0f;
		}
		float angle = this.rotationYaw * 3.1415927f / 180.0f;
		float f = MathHelper2.cosTable(angle);
		float g = MathHelper2.sinTable(angle);
		// Any hit redirects the target to about 5 blocks ahead with jitter and drops the entity
		// target, breaking off pursuit.
		this.targetX = this.posX + (double)(f * 5.0f) + (double)((this.rand.nextFloat() - 0.5f) * 2.0f);
		this.targetY = this.posY + (double)(this.rand.nextFloat() * 3.0f) + 1.0d;
		this.targetZ = this.posZ - (double)(g * 5.0f) + (double)((this.rand.nextFloat() - 0.5f) * 2.0f);
		this.attackTarget = null;
		// Damage is applied only for player-caused or difficulty-scaled sources, yet the method
		// returns true either way.
		if(source.getTrueSource() instanceof PlayerEntity || source.isDifficultyScaled()) {
			this.damageDragon(source, amount);
		}
		return true;
	}
	
	@Override
	public void onRemoved() {
		this.clearActivePotions();
	}
	
	/**
	 * Left empty, so this override never despawns the entity for distance.
	 */
	@Override
	protected void despawnIfFar() {
	}
	
	@Override
	protected void entityInit() {
		super.entityInit();
	}
	
	@Override
	public Entity2[] getParts() {
		return this.parts;
	}
	
	@Override
	public boolean canBeCollidedWith() {
		return false;
	}
	
	/**
	 * Direct hits are ignored; only thorns damage passes through, and the result is always false.
	 */
	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if(source instanceof EntityDamageSource && ((EntityDamageSource)source).isThorns()) {
			this.damageDragon(source, amount);
		}
		return false;
	}
	
	/**
	 * Called each tick after death; deathTicks counts those ticks from 1.
	 */
	@Override
	protected void onDeathUpdate() {
		++this.deathTicks;
		float f;
		float g;
		float h;
		// Huge explosion particles appear during the final 21 ticks, 180 to 200.
		if(this.deathTicks >= 180 && this.deathTicks <= 200) {
			f = (this.rand.nextFloat() - 0.5f) * 8.0f;
			g = (this.rand.nextFloat() - 0.5f) * 4.0f;
			h = (this.rand.nextFloat() - 0.5f) * 8.0f;
			this.world.spawnParticle(EnumParticleTypes.EXPLOSION_HUGE, this.posX + (double)f, this.posY + 2.0d + (double)g, this.posZ + (double)h, 0.0d, 0.0d, 0.0d, new int[0]);
		}
		if(!this.world.isRemote) {
			// With the game rule true, ticks 155 to 200 that are multiples of 5 each release 1000
			// experience, ten bursts in all.
			if(this.deathTicks > 150 && this.deathTicks % 5 == 0 && this.world.getGameRules().getBoolean(DaylightLevel.H(Sounds2.H("")))) {
				// split the remaining experience into orbs until none is left
				int i = 1000;
				int j;
				while(i > 0) {
					j = ExperienceOrbEntity.roundToTier(i);
					i -= j;
					this.world.spawnEntity(new ExperienceOrbEntity(this.world, this.posX, this.posY, this.posZ, j));
				}
			}
			// Plays the aux effect once, on the first death tick.
			if(this.deathTicks == 1) {
				this.world.playAuxSFX(1018, new BlockPos2(this), 0);
			}
		}
		// Rises 0.1 per tick and spins 20 degrees per tick, keeping render yaw in step.
		this.move(0.0d, 0.10000000149011612d, 0.0d);
		this.renderYawOffset = (this.rotationYaw += 20.0f);
		// At tick 200 the server drops 2000 more experience, builds the structure at Y 64 under
		// the body's X and Z, and clears potion effects.
		if(this.deathTicks == 200 && !this.world.isRemote) {
			int i = 2000;
			int j;
			while(i > 0) {
				j = ExperienceOrbEntity.roundToTier(i);
				i -= j;
				this.world.spawnEntity(new ExperienceOrbEntity(this.world, this.posX, this.posY, this.posZ, j));
			}
			this.buildPortal(new BlockPos2(this.posX, 64.0d, this.posZ));
			this.clearActivePotions();
		}
	}
}
