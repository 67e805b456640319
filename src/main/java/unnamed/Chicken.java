/*
 * Defines a breedable bird with a flapping animation, slow falling, periodic egg drops and a
 * chested flag. Each onLivingUpdate advances the animation fields and slows the descent. On the
 * server, it also counts down eggTime for adults that are not chested, dropping an egg and rolling
 * a new timer when it runs out. The chested flag changes the leash rule, the experience given and
 * egg laying, and it is saved in NBT along with eggTime. Seeds replace wheat as the breeding item,
 * and the constructor installs AI goals that include tempting with seeds and breeding.
 */
package unnamed;

import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.realms.RealmsAnvilLevelStorageSource;

public class Chicken extends AbstractBreedable
{
    /**
     * Animation state: flap and flapAngle, with their previous-tick copies oFlap and oFlapAngle,
     * are updated together each tick.
     */
    public float flap;
    public float oFlapAngle;
    public float flapAngle;
    public float oFlap;
    /**
     * Decays by a factor of 0.9 each tick and is reset to 1 whenever the chicken is airborne with
     * a value below 1.
     */
    public float flapSpeed = 1.0F;
    /**
     * Ticks until the next egg, rolled in the range 6000..11999.
     */
    public int eggTime;
    public boolean chested;

    public Chicken(World worldIn)
    {
        super(worldIn);
        this.setSize(0.4F, 0.7F);
        this.eggTime = this.rand.nextInt(6000) + 6000;
        // Goals are registered with priorities 0 to 7 in this order.
        this.goalSelector.addTask(0, new RestOnSpotTask(this));
        this.goalSelector.addTask(1, new RandomStrollGoal(this, 1.4D));
        this.goalSelector.addTask(2, new BreedTask(this, 1.0D));
        this.goalSelector.addTask(3, new AiFollowTemptedTask(this, 1.0D, RegistryEntries.SEEDS, false));
        this.goalSelector.addTask(4, new AiFollowTarget(this, 1.1D));
        this.goalSelector.addTask(5, new RandomWanderGoal(this, 1.0D));
        this.goalSelector.addTask(6, new NearestTargetGoal(this, PlayerEntity.class, 6.0F));
        this.goalSelector.addTask(7, new LookIdleGoal(this));
    }

    @Override
    protected void initAttributes()
    {
        super.initAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(4.0D);
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();
        this.oFlapAngle = this.flapAngle;
        this.oFlap = this.flap;
        // flap rises by 1.2 a tick in the air and falls by 0.3 on the ground, clamped to 0..1. It
        // reaches 1 on the first airborne tick and takes four grounded ticks to return to 0.
        this.flap = (float)((double)this.flap + (double)(this.onGround ? -1 : 4) * 0.3D);
        this.flap = MathHelper2.clampFloat(this.flap, 0.0F, 1.0F);

        if (!this.onGround && this.flapSpeed < 1.0F)
        {
            this.flapSpeed = 1.0F;
        }

        // In the air the speed is reset to 1 and then decayed, so it stays at 0.9; on the ground
        // it shrinks by 10% each tick.
        this.flapSpeed = (float)((double)this.flapSpeed * 0.9D);

        if (!this.onGround && this.motionY < 0.0D)
        {
            // Downward speed in the air is cut to 60% each tick, which gives a slow fall; fall is
            // also overridden to do nothing.
            this.motionY *= 0.6D;
        }

        this.flapAngle += this.flapSpeed * 2.0F;

        // The decrement is the last term of the condition, so clients, children and chested
        // chickens never count down; their timer just pauses.
        if (!this.world.isRemote && !this.isChild() && !this.isChested() && --this.eggTime <= 0)
        {
            this.playSound(LongHashMap2.decodeXorC(VersionCheckThread.H("")), 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
            this.dropItem(RegistryEntries.EGG, 1);
            this.eggTime = this.rand.nextInt(6000) + 6000;
        }
    }

    @Override
    public void fall(float distance, float damageMultiplier)
    {
    }

    @Override
    protected String getAmbientSound()
    {
        return LongHashMap2.decodeXorC(VersionCheckThread.H(""));
    }

    @Override
    protected String getHurtSound()
    {
        return DataEntry.decode(RealmsAnvilLevelStorageSource.e(""));
    }

    @Override
    protected String getDeathSound()
    {
        return LongHashMap2.decodeXorC(RealmsAnvilLevelStorageSource.e(""));
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block2 blockIn)
    {
        this.playSound(DataEntry.decode(RealmsAnvilLevelStorageSource.e("")), 0.15F, 1.0F);
    }

    @Override
    protected Block2 getDropItem()
    {
        return RegistryEntries.FEATHER;
    }

    @Override
    protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier)
    {
        // The feather count is nextInt(3) plus nextInt(1 + looting), which is 0..2 with no looting
        // and 0..4 with looting 2.
        int i = wasRecentlyHit ? 1 : 0;
        i = this.rand.nextInt(3) + this.rand.nextInt(1 + lootingModifier);

        for (int j = 0; j < i; ++j)
        {
            this.dropItem(RegistryEntries.FEATHER, 1);
        }

        // Exactly one meat item follows, cooked when the chicken is burning and raw otherwise.
        if (this.isBurning())
        {
            this.dropItem(RegistryEntries.COOKED_CHICKEN, 1);
        }
        else
        {
            this.dropItem(RegistryEntries.RAW_CHICKEN, 1);
        }
    }

    @Override
    public boolean isBreedingItem(ItemStack2 stack)
    {
        if (stack != null && stack.getItem() == RegistryEntries.SEEDS)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void readAdditional(CompoundTag nbt)
    {
        String s = VersionCheckThread.H("");
        String s1 = RealmsAnvilLevelStorageSource.e("");
        super.readAdditional(nbt);
        // The chested flag is always read, but eggTime is read only when its key is present; data
        // without that key keeps the random timer from the constructor.
        this.chested = nbt.getBoolean(DataEntry.decode(s1));

        if (nbt.contains(LongHashMap2.decodeXorC(s)))
        {
            this.eggTime = nbt.getInt(DataEntry.decode(VersionCheckThread.H("")));
        }
    }

    @Override
    public void writeAdditional(CompoundTag nbt)
    {
        super.writeAdditional(nbt);
        nbt.putBoolean(DataEntry.decode(RealmsAnvilLevelStorageSource.e("")), this.chested);
        nbt.putInt(LongHashMap2.decodeXorC(VersionCheckThread.H("")), this.eggTime);
    }

    @Override
    protected boolean isLeashable()
    {
        // Leashable only while chested and not riding another entity.
        return this.isChested() && this.ridingEntity == null;
    }

    @Override
    public void updateRiderPosition()
    {
        super.updateRiderPosition();
        // Places the rider 0.1 along the head yaw direction and raises it by half this entity's
        // height plus the rider's mounted offset; a living rider also takes this head yaw.
        float f = MathHelper2.cosTable(this.headYaw * 3.1415927F / 180.0F);
        float f1 = MathHelper2.sinTable(this.headYaw * 3.1415927F / 180.0F);
        float f2 = 0.1F;
        this.ridingEntity.setPosition(this.posX + (double)(f2 * f), this.posY + (double)(this.height * 0.5F) + this.ridingEntity.getMountedYOffset() + 0.0D, this.posZ - (double)(f2 * f1));

        if (this.ridingEntity instanceof EntityLivingBase2)
        {
            ((EntityLivingBase2)this.ridingEntity).headYaw = this.headYaw;
        }
    }

    public boolean isChested()
    {
        return this.chested;
    }

    public void setChested(boolean chested)
    {
        this.chested = chested;
    }

    @Override
    protected int getExperienceAmount(PlayerEntity player)
    {
        // Chested chickens give a flat 10 experience instead of 1 to 3.
        return this.isChested() ? 10 : super.getExperienceAmount(player);
    }

    @Override
    public Chicken createChild(AgeableMob ageable)
    {
        // The offspring is a new chicken in the same world, and the partner is ignored.
        return new Chicken(this.world);
    }

    @Override
    public float getEyeHeight()
    {
        // Eye height is the full box height, which is 0.7 for the size set in the constructor.
        return this.height;
    }
}
