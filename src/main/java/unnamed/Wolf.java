/*
 * A tameable wolf mob: its AI goals, attributes that depend on the saddled flag (which a
 * successful bone interaction sets), player interactions for taming, feeding and dyeing, and shake
 * and head-tilt animation state. State is shared through the data watcher: bit 2 of slot 16 holds
 * sitting, and slots 18–20 hold health, interest and collar colour, which sounds, feeding and the
 * tail angle read. The server starts a shake after water in onLivingUpdate and sends status 8,
 * which handleStatus uses to start it on clients; onUpdate then advances it on both sides. Taming
 * rolls are made only where world.isRemote is false.
 */
package unnamed;

import net.minecraft.client.model.TexturedQuad;
import net.minecraft.optifine.CompactArrayList;
import net.minecraft.util.AxisAlignedBB;

public class Wolf extends TameableMount
{
    /**
     * Eased toward 1 while interested and toward 0 otherwise in onUpdate; prevInterestedAngle
     * keeps the previous tick's value for interpolation.
     */
    private float interestedAngle;
    private float prevInterestedAngle;
    /**
     * Set on entering water and cleared only when a shake completes, so the wolf stays wet until
     * then.
     */
    private boolean wet;
    private boolean shaking;
    /**
     * Grows by 0.05 per tick while shaking; a shake ends once the previous value reaches 2.0.
     */
    private float shakeAngle;
    private float prevShakeAngle;

    public Wolf(World world)
    {
        super(world);
        this.setSize(0.6F, 0.8F);
        ((GroundPathNavigator)this.getNavigator()).setCanPassDoors(true);
        this.goalSelector.addTask(1, new RestOnSpotTask(this));
        // aiState comes from the superclass and is toggled by attacks, taming and owner
        // interaction below.
        this.goalSelector.addTask(2, this.aiState);
        this.goalSelector.addTask(3, new ChaseGoal(this, 0.4F));
        this.goalSelector.addTask(4, new MeleeChaseGoal(this, 1.0D, true));
        this.goalSelector.addTask(5, new FollowOwnerTeleportTask(this, 1.0D, 10.0F, 2.0F));
        this.goalSelector.addTask(6, new BreedTask(this, 1.0D));
        this.goalSelector.addTask(7, new RandomWanderGoal(this, 1.0D));
        this.goalSelector.addTask(8, new UseItemOnTargetTask(this, 8.0F));
        this.goalSelector.addTask(9, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
        this.goalSelector.addTask(9, new LookIdleGoal(this));
        this.targetSelector.addTask(1, new OwnerRevengeTargetGoal(this));
        this.targetSelector.addTask(2, new OwnerHurtTargetGoal(this));
        this.targetSelector.addTask(3, new AiCallForHelpTask(this, true));
        this.targetSelector.addTask(4, new ConditionalEntityTargetGoal(this, AbstractBreedable.class, false, new WolfTargetFilter(this)));
        this.targetSelector.addTask(5, new NearestEntityTargetGoal(this, Skeleton.class, false));
        // Applies the unsaddled values: max health 8 and attack damage 4, replacing the 2 from
        // initAttributes if that has already run.
        this.setSaddled(false);
    }

    public float getEyeHeight() { return this.height * 0.8F; }

    protected boolean isLeashable()
    {
        // Only unsaddled wolves whose age is above 2400 can be leashed.
        return !this.isSaddled() && this.age > 2400;
    }

    public boolean allowLeashing()
    {
        return !this.isSitting() && super.allowLeashing();
    }

    protected void initAttributes()
    {
        super.initAttributes();
        this.getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);

        // Max health follows the saddled flag: 20 when saddled, 8 otherwise; setSaddled applies
        // the same split.
        if (this.isSaddled())
        {
            this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(20.0D);
        }
        else
        {
            this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(8.0D);
        }

        this.getAttributeMap().registerAttribute(AttributeUtil.ATTACK_DAMAGE);
        this.getAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(2.0D);
    }

    public boolean isLeashed(AbstractBreedable mate)
    {
        // Mating needs a different Wolf, both saddled, the mate not angry, and both in love; every
        // other case returns false.
        if (mate == this) { return false; }
        else { if (!this.isSaddled()) { return false; }
        else if (!(mate instanceof Wolf)) { return false; }
        else { Wolf wolf = (Wolf)mate; mate = wolf; return !wolf.isSaddled() ? false : (((Wolf)mate).isAngry() ? false : this.isInLove() && ((Wolf)mate).isInLove()); } }
    }

    /**
     * Slot 19 holds 1 for interested and 0 otherwise.
     */
    public boolean isInterested() { return this.dataWatcher.getByte(19) == 1; }

    public void setInterested(boolean interested)
    {
        if (interested)
        {
            this.dataWatcher.set(19, Byte.valueOf((byte)1));
        }
        else
        {
            this.dataWatcher.set(19, Byte.valueOf((byte)0));
        }
    }

    protected void updateAITasks()
    {
        // Copies current health into watched slot 18, where the tail angle, ambient sound and
        // feeding check read it.
        this.dataWatcher.set(18, Float.valueOf(this.getHealth()));
    }

    public void setSaddled(boolean saddled)
    {
        super.setSaddled(saddled);

        if (saddled)
        {
            this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(20.0D);
        }
        else
        {
            this.getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(8.0D);
        }

        // The attack damage base is 4 whether or not the wolf is saddled.
        this.getAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(4.0D);
    }

    protected String getAmbientSound()
    {
        // Sitting wolves use a fixed name; otherwise a 1-in-3 roll picks a name that depends on
        // being saddled with watched health under 10, and the other two-thirds give another fixed
        // name.
        if (this.isSitting())
        {
            return TexturedQuad.H(AxisAlignedBB.H(""));
        }
        else
        {
            return this.rand.nextInt(3) == 0 ? (this.isSaddled() && this.dataWatcher.getFloat(18) < 10.0F ? CompactArrayList.e(StringDecoder.decode("")) : TexturedQuad.H(AxisAlignedBB.H(""))) : CompactArrayList.e(StringDecoder.decode(""));
        }
    }

    protected String getHurtSound() { return TexturedQuad.H(AxisAlignedBB.H("")); }

    protected String getDeathSound() { return CompactArrayList.e(AxisAlignedBB.H("")); }

    protected float getSoundVolume() { return 0.4F; }

    protected Block2 getDropItem()
    {
        return Block2.getById(-1);
    }

    // watched slots: 18 health, 19 interested flag, 20 collar color
    protected void entityInit()
    {
        super.entityInit();
        this.dataWatcher.register(18, new Float(this.getHealth()));
        this.dataWatcher.register(19, new Byte((byte)0));
        // The collar starts as red's metadata value and is read back through the low four bits in
        // getCollarColor.
        this.dataWatcher.register(20, new Byte((byte)DyeColor.RED.getMetadata()));
    }

    protected void playStepSound(BlockPos2 pos, Block2 block)
    {
        this.playSound(CompactArrayList.e(StringDecoder.decode("")), 0.15F, 1.0F);
    }

    public void writeEntityToNBT(CompoundTag tag)
    {
        super.writeEntityToNBT(tag);
        tag.putBoolean(CompactArrayList.e(StringDecoder.decode("")), this.isSitting());
        // Collar colour is saved as a dye damage value, the form that setCollarColor and
        // readEntityFromNBT use.
        tag.putByte(TexturedQuad.H(AxisAlignedBB.H("")), (byte)this.getCollarColor().getDyeDamage());
    }

    public void readEntityFromNBT(CompoundTag tag)
    {
        String encodedCollarKey = StringDecoder.decode("");
        String encodedSittingKey = AxisAlignedBB.H("");
        // The superclass reads its own fields first; then sitting is restored unconditionally.
        super.readEntityFromNBT(tag);
        this.setSitting(tag.getBoolean(TexturedQuad.H(encodedSittingKey)));

        // Collar colour is only applied when the key exists with type 99; otherwise the default
        // from entityInit stays.
        if (tag.hasKey(CompactArrayList.e(encodedCollarKey), 99))
        {
            this.setCollarColor(DyeColor.byDyeDamage(tag.getByte(TexturedQuad.H(StringDecoder.decode("")))));
        }
    }

    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        if (this.isInvulnerableTo(source))
        {
            return false;
        }
        else
        {
            Entity2 attacker = source.getEntity();
            // Any hit the wolf is not immune to turns off aiState before damage is applied, even
            // if the superclass then rejects the damage.
            this.aiState.setEnabled(false);

            // Hits from an entity that is neither a player nor an arrow are roughly halved: 6
            // becomes (6 + 1) / 2 = 3.5, while 1 stays 1. Damage with no attacking entity is not
            // reduced.
            if (attacker != null && !(attacker instanceof PlayerEntity) && !(attacker instanceof ArrowEntity))
            {
                amount = (amount + 1.0F) / 2.0F;
            }

            return super.attackEntityFrom(source, amount);
        }
    }

    public boolean attackEntityAsMob(Entity2 target)
    {
        // Attack damage is truncated to an int, so a value of 4.9 deals 4.
        boolean hit = target.attackEntityFrom(DamageSource.causeMobDamage(this), (int)this.getAttribute(AttributeUtil.ATTACK_DAMAGE).getAttributeValue());

        if (hit)
        {
            this.applyEnchantments(this, target);
        }

        return hit;
    }

    public void setAttackTarget(EntityLivingBase2 target)
    {
        super.setAttackTarget(target);

        // Clearing the target clears sitting; a new target sets sitting only when unsaddled, so a
        // saddled wolf keeps its current flag.
        if (target == null)
        {
            this.setSitting(false);
        }
        else if (!this.isSaddled())
        {
            this.setSitting(true);
        }
    }

    public boolean isSitting() { return (this.dataWatcher.getByte(16) & 2) != 0; }

    public void setSitting(boolean sitting)
    {
        // Only bit 2 of slot 16 changes; flags & -3 clears that bit and keeps the others, e.g. 3
        // becomes 1.
        byte flags = this.dataWatcher.getByte(16);

        if (sitting)
        {
            this.dataWatcher.set(16, Byte.valueOf((byte)(flags | 2)));
        }
        else
        {
            this.dataWatcher.set(16, Byte.valueOf((byte)(flags & -3)));
        }
    }

    public DyeColor getCollarColor()
    {
        // Only the low four bits are used, giving values 0 to 15; a stored 17 reads as 1.
        return DyeColor.byDyeDamage(this.dataWatcher.getByte(20) & 15);
    }

    public void setCollarColor(DyeColor color)
    {
        this.dataWatcher.set(20, Byte.valueOf((byte)(color.getDyeDamage() & 15)));
    }

    public boolean processInteract(PlayerEntity player)
    {
        ItemStack2 stack = player.inventory.getCurrentItem();

        // Saddled wolves can be fed or dyed; anything else falls through to the owner toggle and
        // then to the superclass.
        if (this.isSaddled())
        {
            DyeColor color;

            if (stack != null)
            {
                if (stack.getItem() instanceof ItemFood)
                {
                    ItemFood food = (ItemFood)stack.getItem();

                    // Feeding works only while watched health is below 20; a wolf at 20 falls
                    // through to the owner handling below.
                    if (food.isWolfFood() && this.dataWatcher.getFloat(18) < 20.0F)
                    {
                        if (!player.abilities.creativeMode)
                        {
                            // Creative players keep the item but still heal the wolf; the slot is
                            // emptied once the stack reaches zero.
                            --stack.stackSize;
                        }

                        this.heal((float)food.getHealAmount(stack));

                        if (stack.stackSize <= 0)
                        {
                            player.inventory.setInventorySlotContents(player.inventory.currentSlot, (ItemStack2)null);
                        }

                        return true;
                    }
                }
                else if (stack.getItem() == RegistryEntries.dye)
                {
                    color = DyeColor.byDyeDamage(stack.getItemDamage());

                    // Dyeing with the current colour consumes nothing and falls through.
                    if (color != this.getCollarColor())
                    {
                        this.setCollarColor(color);

                        if (!player.abilities.creativeMode && --stack.stackSize <= 0)
                        {
                            player.inventory.setInventorySlotContents(player.inventory.currentSlot, (ItemStack2)null);
                        }

                        return true;
                    }
                }
            }

            // A non-breeding interaction by the owner on the server enables aiState only when the
            // wolf is not angry, halts movement and drops the target, which also clears sitting
            // through setAttackTarget.
            if (this.isOwner(player) && !this.world.isRemote && !this.isBreedingItem(stack))
            {
                this.aiState.setEnabled(!this.isAngry());
                this.jumping = false;
                this.navigator.stop();
                this.setAttackTarget((EntityLivingBase2)null);
            }
        }
        else if (stack != null && stack.getItem() == RegistryEntries.bone && !this.isSitting()) // tame
        {
            // The bone is spent on every attempt, on both sides, whether or not taming succeeds.
            if (!player.abilities.creativeMode)
            {
                --stack.stackSize;
            }

            if (stack.stackSize <= 0)
            {
                player.inventory.setInventorySlotContents(player.inventory.currentSlot, (ItemStack2)null);
            }

            if (!this.world.isRemote)
            {
                // One attempt in three tames the wolf; setSaddled runs first so max health is
                // already 20 when health is set to 20.
                if (this.rand.nextInt(3) == 0)
                {
                    this.setSaddled(true);
                    this.navigator.stop();
                    this.setAttackTarget((EntityLivingBase2)null);
                    this.aiState.setEnabled(true);
                    this.setHealth(20.0F);
                    // The owner is stored as the player's UUID string.
                    this.setOwnerName(player.getUniqueId().toString());
                    this.spawnTameParticles(true);
                    // Status 7 follows success and 6 failure; handleStatus passes both to the
                    // superclass.
                    this.world.setEntityState(this, (byte)7);
                }
                else
                {
                    this.spawnTameParticles(false);
                    this.world.setEntityState(this, (byte)6);
                }
            }

            // Returns true on the client as well, where no roll is made.
            return true;
        }

        return super.processInteract(player);
    }

    public Wolf createChild(AgeableMob mate)
    {
        // The mate is not used; the child gets the saddled flag and owner only when this parent's
        // owner name is non-blank.
        Wolf child = new Wolf(this.world);
        String ownerName = this.getOwnerName();

        if (ownerName != null && ownerName.trim().length() > 0)
        {
            child.setOwnerName(ownerName);
            child.setSaddled(true);
        }

        return child;
    }

    public boolean shouldAttackEntity(EntityLivingBase2 target, EntityLivingBase2 owner)
    {
        // Refuses EntityMobOwner and FireballShooter targets, saddled wolves with the same owner,
        // players the owning player may not attack, and tame cats; every other target is allowed.
        if (!(target instanceof EntityMobOwner) && !(target instanceof FireballShooter))
        {
            if (target instanceof Wolf)
            {
                Wolf wolf = (Wolf)target;

                if (wolf.isSaddled() && wolf.getOwner() == owner)
                {
                    return false;
                }
            }

            if (target instanceof PlayerEntity && owner instanceof PlayerEntity && !((PlayerEntity)owner).canAttackPlayer((PlayerEntity)target))
            {
                return false;
            }

            if (target instanceof EntityCat && ((EntityCat)target).isTame())
            {
                return false;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isBreedingItem(ItemStack2 stack)
    {
        // Only ItemFood items with isWolfFood count; a null stack never does.
        if (stack == null)
        {
            return false;
        }
        else if (!(stack.getItem() instanceof ItemFood))
        {
            return false;
        }
        else
        {
            return ((ItemFood)stack.getItem()).isWolfFood();
        }
    }

    public int getMaxSpawnedInChunk()
    {
        return 8;
    }

    public int getTalkInterval()
    {
        return this.isAngry() ? 20 : super.getTalkInterval();
    }

    public boolean isWet() { return this.wet; }

    public float getShakeScale(float partialTicks)
    {
        // Interpolates the shake angle (0 to 2) into a scale from 0.75 to 1.0; at angle 1.0 the
        // result is 0.875.
        return 0.75F + (this.prevShakeAngle + (this.shakeAngle - this.prevShakeAngle) * partialTicks) / 2.0F * 0.25F;
    }

    public float getShakeAngle(float partialTicks, float offset)
    {
        // offset shifts the phase, and progress maps an angle span of 1.8 onto 0..1 before
        // clamping.
        float progress = (this.prevShakeAngle + (this.shakeAngle - this.prevShakeAngle) * partialTicks + offset) / 1.8F;

        if (progress < 0.0F)
        {
            progress = 0.0F;
        }
        else if (progress > 1.0F)
        {
            progress = 1.0F;
        }

        // Product of a slow cosine and one 11 times faster, scaled by 0.15π: progress 0 gives
        // about 0.471 and progress 0.5 gives 0.
        return MathHelper2.cosTable(progress * 3.1415927F) * MathHelper2.cosTable(progress * 3.1415927F * 11.0F) * 0.15F * 3.1415927F;
    }

    /**
     * interestedAngle stays within 0..1, so the result reaches at most 0.15π, about 0.471.
     */
    public float getInterestedAngle(float partialTicks) { return (this.prevInterestedAngle + (this.interestedAngle - this.prevInterestedAngle) * partialTicks) * 0.15F * 3.1415927F; }

    /**
     * Sitting gives 0.49π; saddled gives (0.55 − (20 − health) × 0.02)π, e.g. health 10 gives
     * 0.35π; otherwise 0.2π.
     */
    public float getTailRotation() { return this.isSitting() ? 1.5393804F : (this.isSaddled() ? (0.55F - (20.0F - this.dataWatcher.getFloat(18)) * 0.02F) * 3.1415927F : 0.62831855F); }

    public void handleStatus(byte status)
    {
        // Status 8 starts the shake locally with the same reset that onLivingUpdate does before
        // sending it.
        if (status == 8)
        {
            this.shaking = true;
            this.shakeAngle = 0.0F;
            this.prevShakeAngle = 0.0F;
        }
        else
        {
            super.handleStatus(status);
        }
    }

    public void onLivingUpdate()
    {
        super.onLivingUpdate();

        // The server starts a shake only when the wolf is wet, not already shaking, without a path
        // and on the ground, then sends status 8.
        if (!this.world.isRemote && this.wet && !this.shaking && !this.hasPath() && this.onGround)
        {
            this.shaking = true;
            this.shakeAngle = 0.0F;
            this.prevShakeAngle = 0.0F;
            this.world.setEntityState(this, (byte)8);
        }

        // Sitting is cleared on the server whenever the wolf has no vehicle.
        if (!this.world.isRemote && this.getVehicle() == null && this.isSitting())
        {
            this.setSitting(false);
        }
    }

    public void onUpdate()
    {
        super.onUpdate();
        this.prevInterestedAngle = this.interestedAngle;

        if (this.isInterested())
        {
            // Closes 40% of the remaining gap each tick: starting from 0 it goes 0.4, 0.64, 0.784.
            this.interestedAngle += (1.0F - this.interestedAngle) * 0.4F;
        }
        else
        {
            this.interestedAngle += (0.0F - this.interestedAngle) * 0.4F;
        }

        // Water marks the wolf wet and cancels any shake in progress.
        if (this.isInWater())
        {
            this.wet = true;
            this.shaking = false;
            this.shakeAngle = 0.0F;
            this.prevShakeAngle = 0.0F;
        }
        else if ((this.wet || this.shaking) && this.shaking)
        {
            // This branch runs only while shaking; the sound plays on the first tick, while
            // shakeAngle is still 0.
            if (this.shakeAngle == 0.0F)
            {
                this.playSound(CompactArrayList.e(AxisAlignedBB.H("")), this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
            }

            this.prevShakeAngle = this.shakeAngle;
            this.shakeAngle += 0.05F;

            // At 0.05 per tick the shake ends after about 40 ticks, once the previous angle
            // reaches 2.0, and wet is cleared with it.
            if (this.prevShakeAngle >= 2.0F)
            {
                this.wet = false;
                this.shaking = false;
                this.prevShakeAngle = 0.0F;
                this.shakeAngle = 0.0F;
            }

            // Particle count is the truncated cos((angle − 0.4)π) × 7: 6 at angle 0.45, falling to
            // 0 near 0.9, and none beyond that, where the cosine is negative.
            if (this.shakeAngle > 0.4F)
            {
                float baseY = (float)this.getBoundingBox().minY;
                int count = (int)(MathHelper2.cosTable((this.shakeAngle - 0.4F) * 3.1415927F) * 7.0F);

                for (int i = 0; i < count; ++i)
                {
                    // Splashes land within half the width of the centre on X and Z, 0.8 above the
                    // bottom of the bounding box.
                    float offsetX = (this.rand.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    float offsetZ = (this.rand.nextFloat() * 2.0F - 1.0F) * this.width * 0.5F;
                    this.world.spawnParticle(EnumParticleTypes.WATER_SPLASH, this.posX + offsetX, baseY + 0.8F, this.posZ + offsetZ, this.motionX, this.motionY, this.motionZ, new int[0]);
                }
            }
        }
    }
}
