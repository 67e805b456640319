/*
 * Simulates a fishing hook entity linked to a player. Each tick it either moves toward a position
 * target for smooth rendering, or runs collision, movement, drag, buoyancy and, on the server, a
 * wait, nibble and bite cycle. reelIn reads that cycle's state to decide whether to pull a hooked
 * entity, launch loot drawn by getRandomLoot from three weighted tables, or do nothing. The
 * angler's fishEntity field points back at the hook, and setDead clears it again. NBT read and
 * write store the stuck-block position, its block, the hooked counter and the in-ground flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import net.minecraft.optifine.BlockModelUtils;
import net.minecraft.util.AxisAlignedBB;

public class FishingHook extends Entity2 {
    /**
     * Entry weights 60, 25, 2 and 13 add up to 100; this table is used when getRandomLoot reaches
     * its fish branch.
     */
    private static final List fishLoot = Arrays.asList(
            new FishingLoot(new ItemStack2(RegistryEntries.fish, 1, PotionType.COD.getMetadata()), 60),
            new FishingLoot(new ItemStack2(RegistryEntries.fish, 1, PotionType.SALMON.getMetadata()), 25),
            new FishingLoot(new ItemStack2(RegistryEntries.fish, 1, PotionType.CLOWNFISH.getMetadata()), 2),
            new FishingLoot(new ItemStack2(RegistryEntries.fish, 1, PotionType.PUFFERFISH.getMetadata()), 13)
    );
    /**
     * Boots and rod carry a damage factor of 0.9, which generateLoot uses to give them damage; the
     * dye stack holds 10 items, and the weights add up to 83.
     */
    private static final List junkLoot = Arrays.asList(
            new FishingLoot(new ItemStack2(RegistryEntries.leatherBoots), 10).setDamageFactor(0.9F),
            new FishingLoot(new ItemStack2(RegistryEntries.leather), 10),
            new FishingLoot(new ItemStack2(RegistryEntries.bone), 10),
            new FishingLoot(new ItemStack2(RegistryEntries.potionItem), 10),
            new FishingLoot(new ItemStack2(RegistryEntries.string), 5),
            new FishingLoot(new ItemStack2(RegistryEntries.fishingRod), 2).setDamageFactor(0.9F),
            new FishingLoot(new ItemStack2(RegistryEntries.bowl), 10),
            new FishingLoot(new ItemStack2(RegistryEntries.stick), 5),
            new FishingLoot(new ItemStack2(RegistryEntries.dye, 10, DyeColor.BLACK.getDyeDamage()), 1),
            new FishingLoot(new ItemStack2(Blocks2.tripwireHook), 10),
            new FishingLoot(new ItemStack2(RegistryEntries.rottenFlesh), 10)
    );
    /**
     * Every treasure entry has weight 1; bow and rod get a 0.25 damage factor and an enchantment,
     * and the book is only enchanted.
     */
    private static final List treasureLoot = Arrays.asList(
            new FishingLoot(new ItemStack2(Blocks2.waterlily), 1),
            new FishingLoot(new ItemStack2(RegistryEntries.nameTag), 1),
            new FishingLoot(new ItemStack2(RegistryEntries.saddle), 1),
            new FishingLoot(new ItemStack2(RegistryEntries.bow), 1).setDamageFactor(0.25F).setEnchanted(),
            new FishingLoot(new ItemStack2(RegistryEntries.fishingRod), 1).setDamageFactor(0.25F).setEnchanted(),
            new FishingLoot(new ItemStack2(RegistryEntries.book), 1).setEnchanted()
    );
    /**
     * Target of the interpolation that onUpdate runs while lerpSteps is positive.
     */
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;
    /**
     * Last velocity given to setVelocity, put back into motion by setPositionAndRotationLerp.
     */
    private double prevMotionX;
    private double prevMotionY;
    private double prevMotionZ;
    /**
     * Ticks left in the current interpolation; while above zero, onUpdate only interpolates and
     * skips all physics.
     */
    private int lerpSteps;
    /**
     * Block position the hook is stuck in, -1 by default; compared against fishType each tick
     * while inGround.
     */
    private int tileX = -1;
    private int tileY = -1;
    private int tileZ;
    private Block3 fishType;
    private boolean inGround;
    /**
     * Counts down by one per tick until zero and is stored as a byte.
     */
    public int ticksHooked;
    public PlayerEntity angler;
    /**
     * Entity the hook is attached to; while it lives, the server pins the hook to it and skips
     * movement.
     */
    public Entity2 hookedEntity;
    /**
     * Ticks since the hook last left a block; the angler can be hit only once this reaches 5.
     */
    private int ticksInAir;
    /**
     * Ticks spent stuck; at 1200 the hook dies.
     */
    private int idleTicks;
    private int waitTicks;
    private int nibbleTicks;
    private int biteTimer;
    /**
     * Heading in degrees of the approaching fish's wake, changed by a random walk each nibble
     * tick.
     */
    private float wanderAngle;

    @Override
    public boolean isInRangeToRender(double distance) {
        // distance is compared with d0 squared, so it is a squared distance. For the 0.25 box,
        // 0.25 * 4 * 64 gives 64, so the hook renders within 64 blocks (64² = 4096).
        double d0 = this.getBoundingBox().getAverageSize() * 4.0;
        d0 *= 64.0;
        return distance < d0 * d0;
    }

    @Override
    protected void entityInit() {
    }

    /**
     * Leaves angler null, while the server branch of onUpdate dereferences angler, so it must be
     * set before a server tick.
     */
    public FishingHook(World world) {
        super(world);
        this.tileZ = -1;
        this.setSize(0.25F, 0.25F);
        this.ignoreFrustumCheck = true;
    }

    @Override
    public void setPositionAndRotationLerp(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.targetYaw = yaw;
        this.targetPitch = pitch;
        this.lerpSteps = posRotationIncrements;
        this.motionX = this.prevMotionX;
        this.motionY = this.prevMotionY;
        this.motionZ = this.prevMotionZ;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.lerpSteps > 0) {
            // Each step covers 1/lerpSteps of the remaining gap, so arrival is linear: with 3
            // steps and 6 blocks to go, the hook moves 2, then 2 of 4, then the last 2.
            double d6 = this.posX + (this.targetX - this.posX) / this.lerpSteps;
            double d0 = this.posY + (this.targetY - this.posY) / this.lerpSteps;
            double d1 = this.posZ + (this.targetZ - this.posZ) / this.lerpSteps;
            // Wrapping makes the yaw take the short way round: from 170 to -170 it turns +20
            // instead of -340.
            double d2 = MathHelper2.wrapDegrees(this.targetYaw - this.rotationYaw);
            this.rotationYaw = (float) (this.rotationYaw + d2 / this.lerpSteps);
            this.rotationPitch = (float) (this.rotationPitch + (this.targetPitch - this.rotationPitch) / this.lerpSteps);
            --this.lerpSteps;
            this.setPosition(d6, d0, d1);
            this.setRotation(this.rotationYaw, this.rotationPitch);
        } else {
            if (!this.world.isRemote) {
                ItemStack2 itemstack = this.angler.getCurrentItem();

                // The hook dies if the angler is dead, no longer holds a fishing rod, or is more
                // than 32 blocks away (1024 is 32 squared).
                if (this.angler.isDead || !this.angler.isAlive() || itemstack == null || itemstack.getItem() != RegistryEntries.fishingRod || this.getDistanceSqToEntity(this.angler) > 1024.0) {
                    this.setDead();
                    this.angler.fishEntity = null;
                    return;
                }

                if (this.hookedEntity != null) {
                    if (!this.hookedEntity.isDead) {
                        this.posX = this.hookedEntity.posX;
                        // Keeps the hook at 80% of the hooked entity's height above its bottom; a
                        // dead entity is released and normal physics resume.
                        this.posY = this.hookedEntity.getBoundingBox().minY + this.hookedEntity.height * 0.8;
                        this.posZ = this.hookedEntity.posZ;
                        return;
                    }

                    this.hookedEntity = null;
                }
            }

            if (this.ticksHooked > 0) {
                --this.ticksHooked;
            }

            if (this.inGround) {
                // The hook stays stuck only while the block at the stored position still matches
                // fishType; otherwise it is freed with its motion scaled by random factors below
                // 0.2 and its counters reset.
                if (this.world.getBlockState(new BlockPos2(this.tileX, this.tileY, this.tileZ)).getBlock() == this.fishType) {
                    ++this.idleTicks;

                    if (this.idleTicks == 1200) {
                        this.setDead();
                    }

                    return;
                }

                this.inGround = false;
                this.motionX *= this.rand.nextFloat() * 0.2F;
                this.motionY *= this.rand.nextFloat() * 0.2F;
                this.motionZ *= this.rand.nextFloat() * 0.2F;
                this.idleTicks = 0;
                this.ticksInAir = 0;
            } else {
                ++this.ticksInAir;
            }

            SpawnLocation vec3 = new SpawnLocation(this.posX, this.posY, this.posZ);
            SpawnLocation vec31 = new SpawnLocation(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
            // Block ray trace along this tick's motion; on a hit the segment end is pulled back to
            // the hit point, so entities behind that block are not tested.
            RayTraceResult movingobjectposition = this.world.rayTraceBlocks(vec3, vec31);
            vec3 = new SpawnLocation(this.posX, this.posY, this.posZ);
            vec31 = new SpawnLocation(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);

            if (movingobjectposition != null) {
                vec31 = new SpawnLocation(movingobjectposition.position.x, movingobjectposition.position.y, movingobjectposition.position.z);
            }

            Entity2 entity = null;
            // Candidate entities lie in the box swept by the motion and grown by one block on each
            // side.
            List list = this.world.getEntitiesInAABBExcluding(this, this.getBoundingBox().stretch(this.motionX, this.motionY, this.motionZ).expand(1.0D, 1.0D, 1.0D));
            double d2 = 0.0;

            for (int j = 0; j < list.size(); ++j) {
                Entity2 entity1 = (Entity2) list.get(j);

                if (entity1.canBeCollidedWith() && (entity1 != this.angler || this.ticksInAir >= 5)) {
                    float f = 0.3F;
                    // Each target box grows by 0.3 so a near miss still counts as a hit.
                    AxisAlignedBB2 axisalignedbb = entity1.getBoundingBox().expand(f, f, f);
                    RayTraceResult movingobjectposition1 = axisalignedbb.rayTrace(vec3, vec31);

                    if (movingobjectposition1 != null) {
                        double d3 = vec3.distanceTo(movingobjectposition1.position);

                        // The hit nearest the start wins, and d2 == 0.0 means no hit has been
                        // found yet.
                        if (d3 < d2 || d2 == 0.0) {
                            entity = entity1;
                            d2 = d3;
                        }
                    }
                }
            }

            // An entity hit replaces any block hit.
            if (entity != null) {
                movingobjectposition = new RayTraceResult(entity);
            }

            if (movingobjectposition != null) {
                if (movingobjectposition.entity != null) {
                    // A zero-damage attack credited to the angler; only when the target accepts it
                    // does it become hookedEntity, while a block hit marks the hook as stuck
                    // instead.
                    if (movingobjectposition.entity.attackEntityFrom(DamageSource.indirect(this, this.angler), 0.0F)) {
                        this.hookedEntity = movingobjectposition.entity;
                    }
                } else {
                    this.inGround = true;
                }
            }

            // A hook that got stuck this tick does not move.
            if (this.inGround) {
                return;
            }

            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            float f1 = MathHelper2.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
            this.rotationYaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0 / (float) Math.PI);

            // These loops shift the previous angles by 360 until the gap lies in [-180, 180), and
            // the 0.2 easing then follows. Example: previous yaw 350 and new yaw 10 give a gap of
            // -340, previous becomes -10, and the result is -10 + 20 * 0.2 = -6.
            for (this.rotationPitch = (float) (Math.atan2(this.motionY, f1) * 180.0 / (float) Math.PI); this.rotationPitch - this.prevRotationPitch < -180.0F; this.prevRotationPitch -= 360.0F) {
                ;
            }

            while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
                this.prevRotationPitch += 360.0F;
            }

            while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
                this.prevRotationYaw -= 360.0F;
            }

            while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
                this.prevRotationYaw += 360.0F;
            }

            this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
            this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
            // Drag per tick is 0.92 in the air and 0.5 on the ground or in water.
            float f2 = 0.92F;

            if (this.onGround || this.inWater) {
                f2 = 0.5F;
            }

            int k = 5;
            double d5 = 0.0;

            // share of the bounding box that lies in water, sampled in horizontal slices
            for (int l = 0; l < k; ++l) {
                AxisAlignedBB2 axisalignedbb1 = this.getBoundingBox();
                double d4 = axisalignedbb1.maxY - axisalignedbb1.minY;
                // Slice l covers heights l/5 to (l+1)/5 of the box. For the 0.25-tall box, slice 2
                // runs from 0.10 to 0.15 above minY, so d5 ends in steps of 0.2 from 0 to 1.
                double d8 = axisalignedbb1.minY + d4 * l / k;
                double d9 = axisalignedbb1.minY + d4 * (l + 1) / k;
                AxisAlignedBB2 axisalignedbb2 = new AxisAlignedBB2(axisalignedbb1.minX, d8, axisalignedbb1.minZ, axisalignedbb1.maxX, d9, axisalignedbb1.maxZ);

                if (this.world.isMaterialInBB(axisalignedbb2, Material2.water)) {
                    d5 += 1.0 / k;
                }
            }

            if (!this.world.isRemote && d5 > 0.0) {
                ServerWorld worldserver = (ServerWorld) this.world;
                // i1 is how far the counters move this tick: normally 1, raised to 2 with a 25%
                // chance when rain falls at the block above, then lowered with a 50% chance
                // without sky, so it ranges from 0 to 2 and 0 freezes the countdown.
                int i1 = 1;
                BlockPos2 blockpos = (new BlockPos2(this)).up();

                if (this.rand.nextFloat() < 0.25F && this.world.isRainingAt(blockpos)) {
                    i1 = 2;
                }

                if (this.rand.nextFloat() < 0.5F && !this.world.canSeeSky(blockpos)) {
                    --i1;
                }

                // biteTimer: a fish is on the hook; nibbleTicks: a fish approaches; waitTicks: nothing yet
                if (this.biteTimer > 0) {
                    --this.biteTimer;

                    if (this.biteTimer <= 0) {
                        // When the bite window ends, all counters clear, so the next tick starts a
                        // fresh wait.
                        this.nibbleTicks = this.waitTicks = 0;
                    }
                } else {
                    float f4;
                    float f5;
                    double d7;

                    if (this.nibbleTicks > 0) {
                        this.nibbleTicks -= i1;

                        if (this.nibbleTicks <= 0) {
                            // The nibble has run out: the hook is tugged down by 0.2, a sound
                            // plays, bubbles and wake appear at the top of the water block, and a
                            // bite window of 10 to 30 ticks opens. With width 0.25, each burst
                            // spawns (int)(1 + 5) = 6 particles.
                            this.motionY -= 0.20000000298023224;
                            this.playSound(BlockModelUtils.e(Slot2.unscrambleA("")), 0.25F, 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4F);
                            float f6 = MathHelper2.floorDoubleToInt(this.getBoundingBox().minY);
                            worldserver.spawnParticle(EnumParticleTypes.BUBBLE, this.posX, f6 + 1.0F, this.posZ, (int) (1.0F + this.width * 20.0F), this.width, 0.0, this.width, 0.20000000298023224);
                            worldserver.spawnParticle(EnumParticleTypes.WAKE, this.posX, f6 + 1.0F, this.posZ, (int) (1.0F + this.width * 20.0F), this.width, 0.0, this.width, 0.20000000298023224);
                            this.biteTimer = MathHelper2.randomIntInRange(this.rand, 10, 30);
                        } else {
                            // The wake is drawn nibbleTicks * 0.1 blocks from the hook, so it
                            // closes in as the count falls: 40 ticks left puts it 4 blocks out.
                            // 0.017453292 converts degrees to radians.
                            this.wanderAngle = (float) (this.wanderAngle + this.rand.nextGaussian() * 4.0);
                            f5 = this.wanderAngle * 0.017453292F;
                            f1 = MathHelper2.cosTable(f5);
                            float f7 = MathHelper2.sinTable(f5);
                            double d10 = this.posX + f1 * this.nibbleTicks * 0.1F;
                            double d11 = MathHelper2.floorDoubleToInt(this.getBoundingBox().minY) + 1.0F;
                            double d12 = this.posZ + f7 * this.nibbleTicks * 0.1F;

                            if (this.rand.nextFloat() < 0.15F) {
                                worldserver.spawnParticle(EnumParticleTypes.BUBBLE, d10, d11 - 0.10000000149011612, d12, 1, f1, 0.1, f7, 0.0);
                            }

                            float f8 = f1 * 0.04F;
                            float f9 = f7 * 0.04F;
                            // The two wake particles get opposite motions at right angles to the
                            // heading, one on each side of the path.
                            worldserver.spawnParticle(EnumParticleTypes.WAKE, d10, d11, d12, 0, f9, 0.01, -f8, 1.0);
                            worldserver.spawnParticle(EnumParticleTypes.WAKE, d10, d11, d12, 0, -f9, 0.01, f8, 1.0);
                        }
                    } else if (this.waitTicks > 0) {
                        this.waitTicks -= i1;
                        // Splash chance starts at 0.15 and grows over the last 60 ticks: 50 left
                        // gives 0.25, 30 gives 0.35 and 10 gives 0.65.
                        f4 = 0.15F;

                        if (this.waitTicks < 20) {
                            f4 += (20 - this.waitTicks) * 0.05;
                        } else if (this.waitTicks < 40) {
                            f4 += (40 - this.waitTicks) * 0.02;
                        } else if (this.waitTicks < 60) {
                            f4 += (60 - this.waitTicks) * 0.01;
                        }

                        if (this.rand.nextFloat() < f4) {
                            // A splash appears at a random angle 2.5 to 6 blocks from the hook.
                            f5 = MathHelper2.randomFloatInRange(this.rand, 0.0F, 360.0F) * 0.017453292F;
                            f1 = MathHelper2.randomFloatInRange(this.rand, 25.0F, 60.0F);
                            double d6 = this.posX + MathHelper2.cosTable(f5) * f1 * 0.1F;
                            d7 = MathHelper2.floorDoubleToInt(this.getBoundingBox().minY) + 1.0F;
                            double d13 = this.posZ + MathHelper2.sinTable(f5) * f1 * 0.1F;
                            worldserver.spawnParticle(EnumParticleTypes.SPLASH, d6, d7, d13, 2 + this.rand.nextInt(2), 0.10000000149011612, 0.0, 0.10000000149011612, 0.0);
                        }

                        if (this.waitTicks <= 0) {
                            this.wanderAngle = MathHelper2.randomFloatInRange(this.rand, 0.0F, 360.0F);
                            // The wait is over; the approach starts from a random heading and
                            // lasts 20 to 80 ticks.
                            this.nibbleTicks = MathHelper2.randomIntInRange(this.rand, 20, 80);
                        }
                    } else {
                        this.waitTicks = MathHelper2.randomIntInRange(this.rand, 100, 900);
                        // Each lure level takes 100 ticks off the wait. A result at or below zero
                        // is drawn again on the next tick, because this branch runs whenever both
                        // counters are not positive.
                        this.waitTicks -= EnchantmentHelper.getLureModifier(this.angler) * 20 * 5;
                    }
                }

                if (this.biteTimer > 0) {
                    // During the bite window, a random downward jerk of up to 0.2 (three uniform
                    // draws multiplied) bobs the hook.
                    this.motionY -= this.rand.nextFloat() * this.rand.nextFloat() * this.rand.nextFloat() * 0.2;
                }
            }

            // Buoyancy goes from -1 when dry to +1 when fully submerged, so a half-submerged hook
            // gets no push; d5 of 0.6 adds 0.04 * 0.2 = 0.008 upward.
            double d7 = d5 * 2.0 - 1.0;
            this.motionY += 0.03999999910593033 * d7;

            if (d5 > 0.0) {
                // While in water, drag is multiplied by a further 0.9 and vertical motion by 0.8.
                f2 = (float) (f2 * 0.9);
                this.motionY *= 0.8;
            }

            this.motionX *= f2;
            this.motionY *= f2;
            this.motionZ *= f2;
            this.setPosition(this.posX, this.posY, this.posZ);
        }
    }

    // returns 0 for nothing, 1 for caught loot, 2 when stuck in a block, 3 when an entity is pulled
    public int reelIn() {
        // The client returns 0 and leaves the hook alive; on the server, every path ends by
        // killing the hook.
        if (this.world.isRemote) {
            return 0;
        } else {
            int i = 0;

            if (this.hookedEntity != null) {
                double d0 = this.angler.posX - this.posX;
                double d1 = this.angler.posY - this.posY;
                double d2 = this.angler.posZ - this.posZ;
                // The hooked entity gets 10% of its offset to the angler plus a lift of 0.08 times
                // the square root of the distance: 16 blocks away gives 1.6 toward the angler and
                // 0.32 upward on top of the vertical share.
                double d3 = MathHelper2.sqrtToFloat(d0 * d0 + d1 * d1 + d2 * d2);
                double d4 = 0.1;
                this.hookedEntity.motionX += d0 * d4;
                this.hookedEntity.motionY += d1 * d4 + MathHelper2.sqrtToFloat(d3) * 0.08;
                this.hookedEntity.motionZ += d2 * d4;
                i = 3;
            } else if (this.biteTimer > 0) {
                // Loot is given only inside the bite window; the drawn stack is spawned as an
                // EntityFishHook launched toward the angler with the same pull formula.
                ItemStack2 itemstack = this.getRandomLoot();
                EntityFishHook entityitem = new EntityFishHook(this.world, this.posX, this.posY, this.posZ, itemstack);
                double d5 = this.angler.posX - this.posX;
                double d6 = this.angler.posY - this.posY;
                double d7 = this.angler.posZ - this.posZ;
                double d8 = MathHelper2.sqrtToFloat(d5 * d5 + d6 * d6 + d7 * d7);
                double d9 = 0.1;
                entityitem.motionX = d5 * d9;
                entityitem.motionY = d6 * d9 + MathHelper2.sqrtToFloat(d8) * 0.08;
                entityitem.motionZ = d7 * d9;
                this.world.spawnEntity(entityitem);
                // The experience orb holds 1 to 6 points and is placed at the angler, 0.5 up and
                // 0.5 along z.
                this.angler.world.spawnEntity(new ExperienceOrbEntity(this.angler.world, this.angler.posX, this.angler.posY + 0.5, this.angler.posZ + 0.5, this.rand.nextInt(6) + 1));
                i = 1;
            }

            // A stuck hook reports 2 even when loot or an entity pull set the result just before.
            if (this.inGround) {
                i = 2;
            }

            this.setDead();
            this.angler.fishEntity = null;
            return i;
        }
    }

    @Override
    public void readEntityFromNBT(CompoundTag compound) {
        this.tileX = compound.getShort(BlockModelUtils.e(Slot2.unscrambleA("")));
        this.tileY = compound.getShort(AxisAlignedBB.e(LocalizedText.xorTextSecondary("")));
        this.tileZ = compound.getShort(BlockModelUtils.e(Slot2.unscrambleA("")));

        // Type 8 is the NBT string tag, so a stored block name is preferred, with a numeric block
        // id byte as the fallback.
        if (compound.hasTagOfType(AxisAlignedBB.e(LocalizedText.xorTextSecondary("")), 8)) {
            this.fishType = Block3.getBlockByName(compound.getString(BlockModelUtils.e(LocalizedText.xorTextSecondary(""))));
        } else {
            this.fishType = Block3.getBlockById(compound.getByte(AxisAlignedBB.e(Slot2.unscrambleA(""))) & 255);
        }

        // Masking with 255 reads the byte as unsigned, so a stored -56 comes back as 200 and the 0
        // to 255 range survives a save.
        this.ticksHooked = compound.getByte(BlockModelUtils.e(LocalizedText.xorTextSecondary(""))) & 255;
        this.inGround = compound.getByte(AxisAlignedBB.e(Slot2.unscrambleA(""))) == 1;
    }

    private ItemStack2 getRandomLoot() {
        float f = this.world.rand.nextFloat();
        int i = EnchantmentHelper.getLuckOfSeaModifier(this.angler);
        int j = EnchantmentHelper.getLureModifier(this.angler);
        // Junk and treasure chances come from the Luck of the Sea and Lure levels, and fish takes
        // the rest. With no enchantments: junk 0.1, treasure 0.05, fish 0.85. With Luck 3 and Lure
        // 0: junk 0.025, treasure 0.08, fish 0.895. Both are clamped to [0, 1].
        float f1 = 0.1F - i * 0.025F - j * 0.01F;
        float f2 = 0.05F + i * 0.01F - j * 0.01F;
        f1 = MathHelper2.clampFloat(f1, 0.0F, 1.0F);
        f2 = MathHelper2.clampFloat(f2, 0.0F, 1.0F);

        // The roll is shifted by each threshold it passes, so the three ranges sit next to each
        // other on [0, 1).
        if (f < f1) {
            this.angler.addStat(ObjectRegistry.junkFished);
            return ((FishingLoot) WeightedRandom2.pick(this.rand, junkLoot)).generateLoot(this.rand);
        } else {
            f = f - f1;

            if (f < f2) {
                this.angler.addStat(ObjectRegistry.treasureFished);
                return ((FishingLoot) WeightedRandom2.pick(this.rand, treasureLoot)).generateLoot(this.rand);
            } else {
                f = f - f2;
                this.angler.addStat(ObjectRegistry.fishCaught);
                return ((FishingLoot) WeightedRandom2.pick(this.rand, fishLoot)).generateLoot(this.rand);
            }
        }
    }

    @Override
    public void setVelocity(double x, double y, double z) {
        // The prev copies let setPositionAndRotationLerp restore this velocity later.
        this.motionX = x;
        this.prevMotionX = x;
        this.motionY = y;
        this.prevMotionY = y;
        this.motionZ = z;
        this.prevMotionZ = z;
    }

    @Override
    public void writeEntityToNBT(CompoundTag compound) {
        // Coordinates are stored as shorts, so values past 32767 do not round-trip.
        compound.putShort(BlockModelUtils.e(LocalizedText.xorTextSecondary("")), (short) this.tileX);
        compound.putShort(AxisAlignedBB.e(Slot2.unscrambleA("")), (short) this.tileY);
        compound.putShort(BlockModelUtils.e(LocalizedText.xorTextSecondary("")), (short) this.tileZ);
        ResourceLocation2 resourcelocation = (ResourceLocation2) Block3.blockRegistry.getNameForObject(this.fishType);
        // Falls back when the registry returns no name for fishType.
        compound.putString(AxisAlignedBB.e(Slot2.unscrambleA("")), resourcelocation == null ? "" : resourcelocation.toString());
        compound.putByte(BlockModelUtils.e(Slot2.unscrambleA("")), (byte) this.ticksHooked);
        compound.putByte(AxisAlignedBB.e(LocalizedText.xorTextSecondary("")), (byte) (this.inGround ? 1 : 0));
    }

    public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy) {
        // The direction is normalised, each axis gets Gaussian noise with standard deviation
        // 0.0075 times inaccuracy, and the result is scaled to velocity. A zero vector divides by
        // zero and gives NaN components.
        float f = MathHelper2.sqrtToFloat(x * x + y * y + z * z);
        x = x / f;
        y = y / f;
        z = z / f;
        x = x + this.rand.nextGaussian() * 0.007499999832361937 * inaccuracy;
        y = y + this.rand.nextGaussian() * 0.007499999832361937 * inaccuracy;
        z = z + this.rand.nextGaussian() * 0.007499999832361937 * inaccuracy;
        x = x * velocity;
        y = y * velocity;
        z = z * velocity;
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
        float f1 = MathHelper2.sqrtToFloat(x * x + z * z);
        this.rotationYaw = (float) (Math.atan2(x, z) * 180.0 / (float) Math.PI);
        // Previous angles equal the new ones, so the first tick's easing does not swing from stale
        // values.
        this.prevRotationYaw = this.rotationYaw;
        this.rotationPitch = (float) (Math.atan2(y, f1) * 180.0 / (float) Math.PI);
        this.prevRotationPitch = this.rotationPitch;
        this.idleTicks = 0;
    }

    @Override
    public void setDead() {
        super.setDead();

        // The null check covers hooks made by the world-only constructor, where angler is never
        // set.
        if (this.angler != null) {
            this.angler.fishEntity = null;
        }
    }

    public FishingHook(World world, double x, double y, double z, PlayerEntity anglerIn) {
        // Links the hook and the angler both ways, so anglerIn must not be null.
        this(world);
        this.setPosition(x, y, z);
        this.ignoreFrustumCheck = true;
        this.angler = anglerIn;
        this.angler.fishEntity = this;
    }

    public FishingHook(World world, PlayerEntity anglerIn) {
        super(world);
        this.tileZ = -1;
        this.ignoreFrustumCheck = true;
        this.angler = anglerIn;
        this.angler.fishEntity = this;
        this.setSize(0.25F, 0.25F);
        this.setLocationAndAngles(anglerIn.posX, anglerIn.posY + anglerIn.getEyeHeight(), anglerIn.posZ, anglerIn.rotationYaw, anglerIn.rotationPitch);
        // The hook starts at the angler's eye, shifted 0.16 along the horizontal heading and 0.1
        // down.
        this.posX -= MathHelper2.sinTable(this.rotationYaw / 180.0F * (float) Math.PI) * 0.16F;
        this.posY -= 0.10000000149011612;
        this.posZ -= MathHelper2.cosTable(this.rotationYaw / 180.0F * (float) Math.PI) * 0.16F;
        this.setPosition(this.posX, this.posY, this.posZ);
        float f = 0.4F;
        // The 0.4 length only sets the direction, because setThrowableHeading normalises it and
        // applies speed 1.5 with inaccuracy 1.
        this.motionX = -MathHelper2.cosTable(this.rotationYaw / 180.0F * (float) Math.PI) * MathHelper2.sinTable(this.rotationPitch / 180.0F * (float) Math.PI) * f;
        this.motionZ = MathHelper2.sinTable(this.rotationYaw / 180.0F * (float) Math.PI) * MathHelper2.sinTable(this.rotationPitch / 180.0F * (float) Math.PI) * f;
        this.motionY = -MathHelper2.cosTable(this.rotationPitch / 180.0F * (float) Math.PI) * f;
        this.setThrowableHeading(this.motionX, this.motionY, this.motionZ, 1.5F, 1.0F);
    }

    public static List getFishLoot() {
        // Returns the shared static table itself, not a copy.
        return fishLoot;
    }
}
