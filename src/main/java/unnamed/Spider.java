/*
 * Defines a hostile arthropod mob that climbs walls, resists poison and may spawn with a skeleton
 * rider or a random potion effect. A climbing flag in bit 0 of data watcher slot 16 is set on the
 * server from horizontal collision each tick, and isOnLadder reads it back. onInitialSpawn passes
 * a PotionTypePicker through its spawn data so later calls that receive the same data reuse its
 * potion choice.
 */
package unnamed;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.util.ClassInheratanceMultiMap;

public class Spider extends HostileMob
{
    public Spider(World par1World)
    {
        super(par1World);
        this.setSize(1.4F, 0.9F);
        this.goalSelector.addGoal(1, new RestOnSpotTask(this));
        this.goalSelector.addGoal(2, this.meleeAttack);
        this.goalSelector.addGoal(3, new ChaseGoal(this, 0.4F));
        this.goalSelector.addGoal(4, new WitchNearestTargetGoal(this, PlayerEntity.class));
        this.goalSelector.addGoal(4, new WitchNearestTargetGoal(this, EntityIronGolem.class));
        this.goalSelector.addGoal(5, new RandomWanderGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
        this.goalSelector.addGoal(6, new LookIdleGoal(this));
        this.targetSelector.addGoal(1, new AiCallForHelpTask(this, false));
        this.targetSelector.addGoal(2, new WitchNightTargetGoal(this, PlayerEntity.class));
        this.targetSelector.addGoal(3, new WitchNightTargetGoal(this, EntityIronGolem.class));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 holds flag bits; only bit 0, climbing, is used here.
        this.dataWatcher.addObject(16, new Byte((byte)0));
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        super.onUpdate();

        if (!this.world.isRemote)
        {
            // Climbing is set on the server whenever the mob pushes against a wall, and clears on
            // the next tick without collision.
            this.setClimbing(this.isCollidedHorizontally);
        }
    }

    @Override
    protected void initAttributes() {
    	super.initAttributes();
    	getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(16.0D);
    	getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
    }

    @Override
    protected PathNavigator createNavigator(World worldIn) {
    	return new TargetPathNavigator(this, worldIn);
    }

    @Override
    protected String getHurtSound()
    {
        return FoodRecipes.decodeString(ClassInheratanceMultiMap.e(""));
    }

    @Override
    protected String getDeathSound()
    {
        return FoodRecipes.decodeString(ClassInheratanceMultiMap.e(""));
    }

    @Override
    protected String getAmbientSound()
    {
        return CrashReportCategory.e(ServerVersion.decryptXorAlt(""));
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block2 block)
    {
        this.playSound(CrashReportCategory.e(ServerVersion.decryptXorAlt("")), 0.15F, 1.0F);
    }

    @Override
    protected Block2 getDropItem()
    {
        return RegistryEntries.STRING;
    }

    @Override
    protected void dropFewItems(boolean par1, int par2)
    {
        super.dropFewItems(par1, par2);

        // A spider eye needs par1 true plus either a 1-in-3 roll or nextInt(1+par2) > 0; with par2
        // 0 that second roll is always 0, leaving only the 1-in-3 chance.
        if (par1 && (this.random.nextInt(3) == 0 || this.random.nextInt(1 + par2) > 0))
        {
            this.dropItem(RegistryEntries.SPIDER_EYE, 1);
        }
    }

    @Override
    public boolean isOnLadder()
    {
        return this.isClimbing();
    }

    /**
     * Does nothing for this mob.
     */
    @Override
    public void setInWeb() {}

    @Override
    public CreatureAttribute getCreatureAttribute()
    {
        return CreatureAttribute.ARTHROPOD;
    }

    @Override
    public boolean isPotionApplicable(PotionEffectState effect)
    {
        // Poison is always refused; every other effect goes through the inherited check.
        if (effect.getPotionID() == Potion2.POISON.id)
        {
            return false;
        }

        return super.isPotionApplicable(effect);
    }

    public boolean isClimbing()
    {
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setClimbing(boolean par1)
    {
        byte b0 = this.dataWatcher.getByte(16);

        if (par1)
        {
            b0 = (byte)(b0 | 1);
        }
        else
        {
            // -2 has every bit set except bit 0, so this clears climbing and keeps the other
            // flags.
            b0 &= -2;
        }

        this.dataWatcher.updateObject(16, Byte.valueOf(b0));
    }

    @Override
    public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord data)
    {
        data = super.onInitialSpawn(difficulty, data);

        // 1 in 100 spawns get a skeleton placed at the same spot, initialized with null data,
        // spawned and set riding this spider.
        if (this.world.rand.nextInt(100) == 0)
        {
            Skeleton entityskeleton = new Skeleton(this.world);
            entityskeleton.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
            entityskeleton.onInitialSpawn(difficulty, (SpawnRecord)null);
            this.world.spawnEntity(entityskeleton);
            entityskeleton.startRiding(this);
        }

        // Without incoming data a fresh picker is created; on HARD difficulty it picks a potion
        // with chance 0.1 times the difficulty fraction, and otherwise potionId stays at its
        // default.
        if (data == null)
        {
            data = new PotionTypePicker();

            if (this.world.getDifficulty() == GraphicsMode.HARD && this.world.rand.nextFloat() < 0.1F * difficulty.getFraction())
            {
                ((PotionTypePicker)data).pickRandomPotion(this.world.rand);
            }
        }

        if (data instanceof PotionTypePicker)
        {
            int i = ((PotionTypePicker)data).potionId;

            // Only a positive id that names a registered potion is applied, with a duration of
            // Integer.MAX_VALUE.
            if (i > 0 && Potion2.POTION_TYPES[i] != null)
            {
                this.setAbsorption(new PotionEffectState(i, Integer.MAX_VALUE));
            }
        }

        return data;
    }

    @Override
    public float getEyeHeight()
    {
        return 0.65F;
    }
}
