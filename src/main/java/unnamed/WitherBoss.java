/*
 * Implements a three-headed flying boss. updateAITasks picks targets for the two side heads and
 * fires skulls at them, and copies the getVehicle() entity into head 0's slot. onLivingUpdate
 * steers the body toward head 0's target, turns the side heads and spawns particles. Head targets
 * live in data-watcher slots 17–19 and the spawn invulnerability countdown in slot 20, all
 * registered in entityInit. receiveDamage feeds back into the AI by starting the block-breaking
 * cooldown and raising each side head's volley counter.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

import net.minecraft.util.Vec4b;

public class WitherBoss extends HostileMob implements ColorableEntity, HitListener {
	public float getScale() { return this.getMaxHealth(); }
	public Component getColor() { return this.getDisplayName(); }
    /**
     * Side-head angles, indexed 0 and 1 for head-target slots 1 and 2; the prev arrays receive
     * these values at the start of each head update in onLivingUpdate.
     */
    private float[] headPitches = new float[2];
    /**
     * Ticks left before the blocks around the body are broken; accepted damage sets it to 20 and
     * updateAITasks counts it down.
     */
    private int damageCooldown;
    private float[] prevHeadYaws;
    private float[] headYaws = new float[2];
    private float[] prevHeadPitches;
    private static final Predicate targetSelector2;
    /**
     * Per side head: the number of cooldown expiries since its last shot, plus 3 for each accepted
     * hit.
     */
    private int[] headAttackCounts;
    /**
     * Per side head: the ticksExisted value at which the head may act again.
     */
    private int[] attackCooldowns;

    private double getHeadX(final int headIndex) {
        if (headIndex <= 0) {
            return this.posX;
        }
        // Side heads sit 1.3 blocks from the body axis; head 2's angle is head 1's plus 180
        // degrees, converted to radians for the table lookup, so the two heads are on opposite
        // sides.
        final float offset = MathHelper2.sinTable((this.headYaw + 180 * (headIndex - 1)) / 180.0f * 3.1415927f);
        return this.posX + offset * 1.3;
    }

    @Override
    protected void updateAITasks() {
        // Normal AI runs only after the spawn invulnerability has counted down; until then the
        // else branch drives the countdown.
        if (this.getInvulTime() <= 0) {
            super.updateAITasks();
            // Only side heads 1 and 2 pick targets here, so the arrays are indexed with head - 1.
            for (int head = 1; head < 3; ++head) {
                if (this.ticksExisted >= this.attackCooldowns[head - 1]) {
                    // The cooldown is pushed 10 to 19 ticks ahead before any shot; a successful
                    // aimed shot below replaces it with 40 to 59.
                    this.attackCooldowns[head - 1] = this.ticksExisted + 10 + this.rand.nextInt(10);
                    // The count is compared before it is incremented, so with no hits the 17th
                    // expiry (stored value 16) fires; each accepted hit adds 3 and brings this
                    // sooner. Applies only on NORMAL or HARD.
                    if ((this.world.getDifficulty() == GraphicsMode.NORMAL || this.world.getDifficulty() == GraphicsMode.HARD) && this.headAttackCounts[head - 1]++ > 15) {
                        final float horizontalRange = 10.0f;
                        final float verticalRange = 5.0f;
                        // Picks a random point within ±10 blocks horizontally and ±5 vertically of
                        // the body; the final true makes the skull lingering.
                        final double targetX = MathHelper2.randomDoubleInRange(this.rand, this.posX - horizontalRange, this.posX + horizontalRange);
                        final double targetY = MathHelper2.randomDoubleInRange(this.rand, this.posY - verticalRange, this.posY + verticalRange);
                        final double targetZ = MathHelper2.randomDoubleInRange(this.rand, this.posZ - horizontalRange, this.posZ + horizontalRange);
                        this.fireSkull(head + 1, targetX, targetY, targetZ, true);
                        this.headAttackCounts[head - 1] = 0;
                    }
                    final int targetId = this.getHeadTarget(head);
                    if (targetId > 0) {
                        final Entity2 target = this.world.getEntityByID(targetId);
                        // The target is dropped if it is gone, dead, farther than 30 blocks (900
                        // is 30 squared) or out of sight.
                        if (target != null && target.isEntityAlive() && !(this.getDistanceSqToEntity(target) > 900.0) && this.canSeeEntity(target)) {
                            // The index passed here is at least 2, so the head == 0 lingering
                            // chance in fireSkullAt never applies.
                            this.fireSkullAt(head + 1, (EntityLivingBase2) target);
                            this.attackCooldowns[head - 1] = this.ticksExisted + 40 + this.rand.nextInt(20);
                            this.headAttackCounts[head - 1] = 0;
                        }
                        else {
                            this.setHeadTarget(head, 0);
                        }
                    }
                    else {
                        // Candidates are living entities within 20 blocks horizontally and 8
                        // vertically of the bounding box that are not undead and also pass
                        // Predicates2.notDeadPlayerPredicate.
                        final List<EntityLivingBase2> candidates = (List<EntityLivingBase2>) this.world.getEntitiesWithinAABB(EntityLivingBase2.class, this.getBoundingBox().expand(20.0, 8.0, 20.0), Predicates.and(WitherBoss.targetSelector2, Predicates2.notDeadPlayerPredicate));
                        // At most 10 random draws; each rejected candidate is removed so it cannot
                        // be drawn again, and the loop ends early if the list empties.
                        for (int attempt = 0; attempt < 10 && !candidates.isEmpty(); ++attempt) {
                            final EntityLivingBase2 candidate = candidates.get(this.rand.nextInt(candidates.size()));
                            if (candidate != this && candidate.isEntityAlive() && this.canSeeEntity(candidate)) {
                                if (candidate instanceof PlayerEntity) {
                                    // A player with disableDamage is not targeted, but the break
                                    // still ends the search, so the head stays without a target
                                    // until its next cooldown expiry.
                                    if (!((PlayerEntity) candidate).abilities.disableDamage) {
                                        this.setHeadTarget(head, candidate.getEntityId());
                                    }
                                    break;
                                }
                                this.setHeadTarget(head, candidate.getEntityId());
                                break;
                            }
                            else {
                                candidates.remove(candidate);
                            }
                        }
                    }
                }
            }
            // Head 0's slot holds the entity getVehicle() returns, or 0; onLivingUpdate steers
            // toward it.
            if (this.getVehicle() != null) {
                this.setHeadTarget(0, this.getVehicle().getEntityId());
            }
            else {
                this.setHeadTarget(0, 0);
            }
            // This countdown only advances outside the invulnerable phase.
            if (this.damageCooldown > 0) {
                --this.damageCooldown;
                // Breaks the blocks around the body once the cooldown runs out
                if (this.damageCooldown == 0 && this.world.getGameRules().getBoolean(EntityRenderDispatcher2.unscrambleText(Vec4b.H("")))) {
                    // The break happens only while the named game rule is on, and only on the tick
                    // the counter reaches exactly 0.
                    final int blockY = MathHelper2.floorDoubleToInt(this.posY);
                    final int blockX = MathHelper2.floorDoubleToInt(this.posX);
                    final int blockZ = MathHelper2.floorDoubleToInt(this.posZ);
                    boolean destroyed = false;
                    for (int dx = -1; dx <= 1; ++dx) {
                        for (int dz = -1; dz <= 1; ++dz) {
                            // Covers a 3x3 area four blocks tall, from the floored body height
                            // upward (dy 0 to 3).
                            for (int dy = 0; dy <= 3; ++dy) {
                                final int x = blockX + dx;
                                final int y = blockY + dy;
                                final int z = blockZ + dz;
                                final Block3 block = this.world.getBlockState(new BlockPos2(x, y, z)).getBlock();
                                // Blocks with Material2.emptyBiome material and the listed
                                // registry blocks are left in place.
                                if (block.getMaterial() != Material2.emptyBiome && block != Registry.bedrock && block != Registry.endPortal && block != Registry.endPortalFrame && block != Registry.commandBlock && block != Registry.barrier) {
                                    // destroyBlock comes first in the expression, so
                                    // short-circuiting never skips it once destroyed is already
                                    // true.
                                    destroyed = this.world.destroyBlock(new BlockPos2(x, y, z), true) || destroyed;
                                }
                            }
                        }
                    }
                    if (destroyed) {
                        // Event 1012 plays once for the whole batch, and only if at least one
                        // block was destroyed.
                        this.world.playEvent(null, 1012, new BlockPos2(this), 0);
                    }
                }
            }
            if (this.ticksExisted % 20 == 0) {
                this.heal(1.0f);
            }
        }
        else {
            // During the spawn phase the counter drops by one per AI tick, so the 220 set by
            // beginSpawnSequence lasts 220 ticks.
            final int invulTime = this.getInvulTime() - 1;
            // Runs once, on the tick the counter reaches 0: a strength-7 explosion at eye height
            // whose last flag comes from a game rule, followed by aux event 1013.
            if (invulTime <= 0) {
                this.world.newExplosion(this, this.posX, this.posY + this.getEyeHeight(), this.posZ, 7.0f, false, this.world.getGameRules().getBoolean(ListEntry.unscramble(PortalTeleporter.unscrambleSecond(""))));
                this.world.playAuxSFX(1013, new BlockPos2(this), 0);
            }
            this.setInvulTime(invulTime);
            // Heals 10 on every tenth tick, which gives 22 heals over a 220-tick phase.
            if (this.ticksExisted % 10 == 0) {
                this.heal(10.0f);
            }
        }
    }

    @Override
    public void onFall(final PotionEffectState fallDistance) {
    }

    public void setInvulTime(final int value) {
        // Slot 20 holds the invulnerability countdown.
        this.dataWatcher.updateObject(20, value);
    }

    @Override
    public void writeEntityToNBT(final CompoundTag tagCompound) {
        final String key = PortalTeleporter.unscrambleSecond("");
        // The countdown is saved so a reloaded boss resumes its spawn phase; readEntityFromNBT
        // restores it through setInvulTime.
        super.writeEntityToNBT(tagCompound);
        tagCompound.putInt(EntityRenderDispatcher2.unscrambleText(key), this.getInvulTime());
    }

    @Override
    public void readEntityFromNBT(final CompoundTag tagCompund) {
        final String key = Vec4b.H("");
        super.readEntityFromNBT(tagCompund);
        this.setInvulTime(tagCompund.getInt(ListEntry.unscramble(key)));
    }

    public boolean isBelowHalfHealth() {
        // Inclusive: with max health 300, a health of exactly 150 already counts.
        return this.getHealth() <= this.getMaxHealth() / 2.0f;
    }

    @Override
    public boolean receiveDamage(final DamageSource source, final float amount) {
        // The checks run in order, and each rejection returns false before the cooldown or the
        // counters below are touched.
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        if (source == DamageSource.starvation || source.getTrueSource() instanceof WitherBoss) {
            return false;
        }
        // While invulnerable, only thornsSource damage gets through.
        if (this.getInvulTime() > 0 && source != DamageSource.thornsSource) {
            return false;
        }
        // At or below half health, damage whose direct source entity is an ArrowEntity is ignored.
        if (this.isBelowHalfHealth()) {
            final Entity2 sourceEntity = source.getSourceEntity();
            if (sourceEntity instanceof ArrowEntity) {
                return false;
            }
        }
        final Entity2 trueSource = source.getTrueSource();
        // Damage is accepted when there is no true source, or when that source is a player, is not
        // living, or has a creature attribute other than this boss's UNDEAD; undead non-player
        // attackers do nothing.
        if (trueSource == null || trueSource instanceof PlayerEntity || !(trueSource instanceof EntityLivingBase2) || ((EntityLivingBase2) trueSource).getCreatureAttribute() != this.getCreatureAttribute()) {
            // A running cooldown is not restarted, so blocks break 20 AI ticks after the first hit
            // of a series, not after the last one.
            if (this.damageCooldown <= 0) {
                this.damageCooldown = 20;
            }
            // Each accepted hit brings every side head 3 steps closer to its random volley.
            for (int i = 0; i < this.headAttackCounts.length; ++i) {
                final int[] counts = this.headAttackCounts;
                final int index = i;
                counts[index] += 3;
            }
            return super.receiveDamage(source, amount);
        }
        return false;
    }

    public WitherBoss(final World world) {
        super(world);
        // Two entries each, one per side head; index i matches head-target slot i + 1.
        this.prevHeadPitches = new float[2];
        this.prevHeadYaws = new float[2];
        this.attackCooldowns = new int[2];
        this.headAttackCounts = new int[2];
        this.setHealth(this.getMaxHealth());
        this.setSize(0.9f, 3.5f);
        this.isImmuneToFire = true;
        ((GroundPathNavigator) this.getNavigator()).setCanSwim(true);
        this.goalSelector.addTask(0, new RestOnSpotTask(this));
        this.goalSelector.addTask(2, new ChaseTargetGoal(this, 1.0, 40, 20.0f));
        this.goalSelector.addTask(5, new RandomWanderGoal(this, 1.0));
        this.goalSelector.addTask(6, new NearestTargetGoal(this, PlayerEntity.class, 8.0f));
        this.goalSelector.addTask(7, new LookIdleGoal(this));
        this.targetSelector.addTask(1, new AiCallForHelpTask(this, false));
        // targetSelector2 is the same filter the head search in updateAITasks uses, so both
        // exclude undead entities.
        this.targetSelector.addTask(2, new NearestEntityTargetGoal(this, EntityLivingBase3.class, 0, false, false, WitherBoss.targetSelector2));
        this.attackEntities = 50;
    }

    @Override
    public void clearAttackTarget(final Entity2 acceptedEntity) {
        // Ignores its argument and always clears attackTarget.
        this.attackTarget = null;
    }

    @Override
    protected void dropFewItems(final boolean wasRecentlyHit, final int lootingModifier) {
        final EntityFishHook droppedItem = this.dropItem(RegistryEntries.netherStar, 1);
        if (droppedItem != null) {
            droppedItem.setNoDespawn();
        }
        // Achievements are granted only on the server, to every player within 50 blocks
        // horizontally and 100 vertically of the bounding box.
        if (!this.world.isRemote) {
            for (final Object player : this.world.getEntitiesWithinAABB(PlayerEntity.class, this.getBoundingBox().expand(50.0, 100.0, 50.0))) {
                ((PlayerEntity) player).addStat(AchievementList.killWither);
            }
        }
    }

    public void setHeadTarget(final int head, final int entityId) {
        // head must be 0 to 2 so that 17 + head lands on a slot registered in entityInit.
        this.dataWatcher.updateObject(17 + head, entityId);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slots 17 to 19 hold the entity ids targeted by heads 0 to 2, where 0 means none; slot 20
        // is the countdown. All of them start at 0.
        this.dataWatcher.addObject(17, new Integer(0));
        this.dataWatcher.addObject(18, new Integer(0));
        this.dataWatcher.addObject(19, new Integer(0));
        this.dataWatcher.addObject(20, new Integer(0));
    }

    public float getHeadPitch(final int head) {
        return this.headPitches[head];
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(300.0);
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.6f);
        this.getEntityAttribute(AttributeUtil.FOLLOW_RANGE).setBaseValue(40.0);
    }

    @Override
    protected String getAmbientSound() {
        return EntityRenderDispatcher2.unscrambleText(PortalTeleporter.unscrambleSecond(""));
    }

    private float clampAngle(float angle, float targetAngle, final float maxTurn) {
        // Moves angle toward targetAngle by at most maxTurn degrees per call, using the difference
        // wrapped by wrapDegreesFloat; for example, a wrapped difference of 25 with maxTurn 10
        // moves the angle by 10.
        float delta = MathHelper2.wrapDegreesFloat(targetAngle - angle);
        if (delta > maxTurn) {
            delta = maxTurn;
        }
        if (delta < -maxTurn) {
            delta = -maxTurn;
        }
        angle += delta;
        return angle;
    }

    @Override
    public void onLivingUpdate() {
        // Vertical motion decays by a factor of 0.6 every tick before any lift is added.
        this.motionY *= 0.6000000238418579;
        // Steering runs only on the server and follows head 0's target.
        if (!this.world.isRemote && this.getHeadTarget(0) > 0) {
            final Entity2 target = this.world.getEntityByID(this.getHeadTarget(0));
            if (target != null) {
                // The boss climbs while it is below the target; above half health it keeps
                // climbing until it is 5 blocks above the target.
                if (this.posY < target.posY || !this.isBelowHalfHealth() && this.posY < target.posY + 5.0) {
                    // Falling speed is cancelled first, then motion eases toward an upward speed
                    // of 0.5; from 0 it becomes 0.3.
                    if (this.motionY < 0.0) {
                        this.motionY = 0.0;
                    }
                    this.motionY += (0.5 - this.motionY) * 0.6000000238418579;
                }
                final double dx = target.posX - this.posX;
                final double dz = target.posZ - this.posZ;
                final double distanceSq = dx * dx + dz * dz;
                // Steers only when more than 3 blocks away (9 is 3 squared), easing 60% of the way
                // toward 0.5 blocks per tick; from rest, dx 6 and dz 8 give 0.18 and 0.24.
                if (distanceSq > 9.0) {
                    final double distance = MathHelper2.sqrtToFloat(distanceSq);
                    this.motionX += (dx / distance * 0.5 - this.motionX) * 0.6000000238418579;
                    this.motionZ += (dz / distance * 0.5 - this.motionZ) * 0.6000000238418579;
                }
            }
        }
        // Body yaw follows horizontal velocity once its squared speed exceeds 0.05; 57.295776
        // converts radians to degrees.
        if (this.motionX * this.motionX + this.motionZ * this.motionZ > 0.05000000074505806) {
            this.rotationYaw = (float) Math.atan2(this.motionZ, this.motionX) * 57.295776f - 90.0f;
        }
        super.onLivingUpdate();
        for (int i = 0; i < 2; ++i) {
            this.prevHeadYaws[i] = this.headYaws[i];
            this.prevHeadPitches[i] = this.headPitches[i];
        }
        for (int i = 0; i < 2; ++i) {
            // Side head i uses target slot i + 1 and head position i + 1.
            final int targetId = this.getHeadTarget(i + 1);
            Entity2 target = null;
            if (targetId > 0) {
                target = this.world.getEntityByID(targetId);
            }
            if (target != null) {
                final double headX = this.getHeadX(i + 1);
                final double headY = this.getHeadY(i + 1);
                final double headZ = this.getHeadZ(i + 1);
                final double dx = target.posX - headX;
                final double dy = target.posY + target.getEyeHeight() - headY;
                final double dz = target.posZ - headZ;
                final double horizontalDistance = MathHelper2.sqrtToFloat(dx * dx + dz * dz);
                final float yaw = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592741012573) - 90.0f;
                final float pitch = (float) (-(Math.atan2(dy, horizontalDistance) * 180.0 / 3.141592741012573));
                // Pitch may turn up to 40 degrees per tick, yaw only 10.
                this.headPitches[i] = this.clampAngle(this.headPitches[i], pitch, 40.0f);
                this.headYaws[i] = this.clampAngle(this.headYaws[i], yaw, 10.0f);
            }
            else {
                // Without a target, yaw drifts back toward headYaw and pitch stays as it is.
                this.headYaws[i] = this.clampAngle(this.headYaws[i], this.headYaw, 10.0f);
            }
        }
        final boolean belowHalfHealth = this.isBelowHalfHealth();
        for (int head = 0; head < 3; ++head) {
            final double headX = this.getHeadX(head);
            final double headY = this.getHeadY(head);
            final double headZ = this.getHeadZ(head);
            this.world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, headX + this.rand.nextGaussian() * 0.30000001192092896, headY + this.rand.nextGaussian() * 0.30000001192092896, headZ + this.rand.nextGaussian() * 0.30000001192092896, 0.0, 0.0, 0.0, new int[0]);
            // Below half health, each head has a one-in-four chance per tick of an extra spell
            // particle.
            if (belowHalfHealth && this.world.rand.nextInt(4) == 0) {
                this.world.spawnParticle(EnumParticleTypes.SPELL_MOB, headX + this.rand.nextGaussian() * 0.30000001192092896, headY + this.rand.nextGaussian() * 0.30000001192092896, headZ + this.rand.nextGaussian() * 0.30000001192092896, 0.699999988079071, 0.699999988079071, 0.5, new int[0]);
            }
        }
        if (this.getInvulTime() > 0) {
            for (int i = 0; i < 3; ++i) {
                this.world.spawnParticle(EnumParticleTypes.SPELL_MOB, this.posX + this.rand.nextGaussian() * 1.0, this.posY + this.rand.nextFloat() * 3.3f, this.posZ + this.rand.nextGaussian() * 1.0, 0.699999988079071, 0.699999988079071, 0.8999999761581421, new int[0]);
            }
        }
    }

    private void fireSkullAt(final int head, final EntityLivingBase2 entity) {
        // Aims at half the target's eye height; the lingering flag can be true only for head 0,
        // with a 0.1% chance.
        this.fireSkull(head, entity.posX, entity.posY + entity.getEyeHeight() * 0.5, entity.posZ, head == 0 && this.rand.nextFloat() < 0.001f);
    }

    public float getHeadYaw(final int head) {
        return this.headYaws[head];
    }

    public int getHeadTarget(final int head) {
        return this.dataWatcher.getInt(17 + head);
    }

    @Override
    public void travel(final float strafe, final float forward) {
    }

    @Override
    public int getTotalArmorValue() {
        return 4;
    }

    @Override
    protected void despawnIfFar() {
        // Only resets comboCount; this override makes no despawn check.
        this.comboCount = 0;
    }

    @Override
    public CreatureAttribute getCreatureAttribute() {
        return CreatureAttribute.UNDEAD;
    }

    private void fireSkull(final int head, double x, double y, double z, final boolean speed) {
        this.world.playEvent(null, 1014, new BlockPos2(this), 0);
        final double headX = this.getHeadX(head);
        final double headY = this.getHeadY(head);
        final double headZ = this.getHeadZ(head);
        // The aim point becomes an offset from the firing head, which is then passed to the
        // ThrownBomb constructor.
        x -= headX;
        y -= headY;
        z -= headZ;
        final ThrownBomb skull = new ThrownBomb(this.world, this, x, y, z);
        if (speed) {
            skull.setLingering(true);
        }
        // Placing the skull after construction makes it start at the head, whatever position the
        // constructor gave it.
        skull.posY = headY;
        skull.posX = headX;
        skull.posZ = headZ;
        this.world.spawnEntityInWorld(skull);
    }

    private double getHeadZ(final int headIndex) {
        if (headIndex <= 0) {
            return this.posZ;
        }
        // Z counterpart of getHeadX, using the same angle and 1.3 radius but cosTable in place of
        // sinTable.
        final float offset = MathHelper2.cosTable((this.headYaw + 180 * (headIndex - 1)) / 180.0f * 3.1415927f);
        return this.posZ + offset * 1.3;
    }

    @Override
    protected String getHurtSound() {
        return ListEntry.unscramble(Vec4b.H(""));
    }

    @Override
    public void onEntityUpdate() {
    }

    public void beginSpawnSequence() {
        // Starts the invulnerable spawn phase at one third of max health (100 of 300);
        // updateAITasks then heals the boss and counts the phase down.
        this.setInvulTime(220);
        this.setHealth(this.getMaxHealth() / 3.0f);
    }

    private double getHeadY(final int headIndex) {
        if (headIndex <= 0) {
            // Head 0 sits 3.0 above the body position, the side heads 2.2.
            return this.posY + 3.0;
        }
        return this.posY + 2.2;
    }

    @Override
    protected String getAmbientSound2() {
        return ListEntry.unscramble(PortalTeleporter.unscrambleSecond(""));
    }

    public int getInvulTime() {
        return this.dataWatcher.getInt(20);
    }

    @Override
    public int getBrightnessForRender(final float value) {
        return 15728880;
    }

    @Override
    public void onHit(final EntityLivingBase2 target, final float distanceFactor) {
        // This ranged-attack callback fires from head 0, the only head whose skull can be
        // lingering.
        this.fireSkullAt(0, target);
    }

    static {
        targetSelector2 = new LivingTargetFilter();
    }
}
