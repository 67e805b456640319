/*
 * Defines a jumping mob whose size, an integer in data watcher slot 16, drives its hitbox, health,
 * speed, experience, damage, sound volume and landing particles. Goals steer it only through
 * SlimeMoveHelper, by setting a direction and a speed. onUpdate tracks ground contact to spawn
 * particles and drive the squish animation values. On death above size 1 it splits into 2 to 4
 * slimes of half the size, which are built through createInstance.
 */
package unnamed;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.pathfinding.Path;

public class Slime extends EntityLivingBase3 implements Targetable
{
    /**
     * squishAmount eases toward squishFactor by half the gap each tick; squishFactor is set on
     * landing and takeoff and then decays.
     */
    public float squishAmount;
    public float squishFactor;
    public float prevSquishAmount;
    /**
     * Ground state from the previous tick, compared with onGround to detect landing and takeoff;
     * it is also saved to NBT.
     */
    private boolean wasOnGround;
    public Slime(World par1World)
    {
        super(par1World);
        moveHelper = new SlimeMoveHelper(this);
        goalSelector.addGoal(1, new SlimeFloatGoal(this));
        goalSelector.addGoal(2, new SlimeAttackGoal(this));
        goalSelector.addGoal(3, new SlimeRandomDirectionGoal(this));
        goalSelector.addGoal(5, new SlimeIdleGoal(this));
        targetSelector.addGoal(1, new NearestAttackableTargetGoal(this));
        targetSelector.addGoal(3, new AiNearestTargetTask(this, EntityIronGolem.class));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        dataWatcher.addObject(16, (byte)1);
    }

    /**
     * Sets the slime size.
     */
    protected void setSlimeSize(int par1)
    {
    	dataWatcher.updateObject(16, (byte)par1);
        // Width and height both scale by about 0.51 per size unit; size 4 gives a 2.04 box.
        setSize(0.51000005F * par1, 0.51000005F * par1);

        this.setPosition(posX, posY, posZ);
        // Health is size squared, speed is 0.2 + 0.1*size and experience equals size; size 4 gives
        // 16 health and 0.6 speed.
        getAttribute(AttributeUtil.MAX_HEALTH).setBaseValue((double)(par1 * par1));
        getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue((double)(0.2F + 0.1F * (float)par1));
        // Health is refilled to the new maximum, so resizing also heals.
        setHealth(getMaxHealth());
        experienceValue = par1;
    }

    /**
     * Returns the size of the slime.
     */
    public int getSlimeSize()
    {
        return dataWatcher.getByte(16);
    }
    
    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
        super.writeEntityToNBT(tagCompound);
        // Stored as size minus one; readEntityFromNBT adds the one back.
        tagCompound.putInt(Path.H(CompressedStreamTools.H("")), this.getSlimeSize() - 1);
        tagCompound.putBoolean(TextLabel.unscrambleD(IngestTester.unscrambleForward("")), this.wasOnGround);
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
    	String tag = IngestTester.unscrambleForward("");
    	String tag2 = CompressedStreamTools.H("");
        super.readEntityFromNBT(tagCompund);
        int i = tagCompund.getInt(Path.H(tag));

        // Negative stored values are clamped so the loaded size is at least 1; a stored 3 loads as
        // size 4.
        if (i < 0)
        {
            i = 0;
        }

        this.setSlimeSize(i + 1);
        this.wasOnGround = tagCompund.getBoolean(TextLabel.unscrambleD(tag2));
    }

    /**
     * Returns the name of the sound played when the slime jumps.
     */
    protected String getSquishSound()
    {
        return new StringBuilder().insert(0, Path.H(IngestTester.unscrambleForward(""))).append(this.getSlimeSize() > 1 ? "" : TextLabel.unscrambleD(CompressedStreamTools.H(""))).toString();
    }

    protected EnumParticleTypes getParticleType()
    {
        return EnumParticleTypes.SLIME;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        // On peaceful difficulty the server marks any slime with size above 0 as dying.
        if (!this.world.isRemote && this.world.getDifficulty() == GraphicsMode.PEACEFUL && this.getSlimeSize() > 0)
        {
            this.dying = true;
        }

        // Halves the gap each tick: amount 0 with factor 1 becomes 0.5, then 0.75.
        this.squishAmount += (this.squishFactor - this.squishAmount) * 0.5F;
        this.prevSquishAmount = this.squishAmount;
        super.onUpdate();
        int i;
        float f;
        float f1;

        // True only on the first tick after landing.
        if (this.onGround && !wasOnGround)
        {
            i = this.getSlimeSize();

            // Spawns 8*size particles on a ring of radius size*0.5*[0.5,1); size 4 gives 32
            // particles between 1 and 2 blocks out.
            for (int j = 0; j < i * 8; ++j)
            {
                float f2 = this.random.nextFloat() * (float)Math.PI * 2.0F;
                f = this.random.nextFloat() * 0.5F + 0.5F;
                f1 = MathHelper2.sinTable(f2) * (float)i * 0.5F * f;
                float f3 = MathHelper2.cosTable(f2) * (float)i * 0.5F * f;
                world.spawnParticle(this.getParticleType(), this.posX + (double)f1, this.getBoundingBox().minY, this.posZ + (double)f3, 0.0D, 0.0D, 0.0D, new int[0]);
            }

            // Only slimes of size 3 or more play the landing sound.
            if (this.isLargeSlime())
            {
                this.playSound(this.getSquishSound(), this.getSoundVolume(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) / 0.8F);
            }

            // Negative on landing and positive on takeoff; restoreLeashFromNbt then shrinks it by
            // 0.6 each tick.
            this.squishFactor = -0.5F;
        }
        else if (!this.onGround && wasOnGround)
        {
            this.squishFactor = 1.0F;
        }

        // Must run after the landing and takeoff checks so they compare against the previous tick.
        this.wasOnGround = this.onGround;
        this.restoreLeashFromNbt();
    }

    protected void restoreLeashFromNbt()
    {
        this.squishFactor *= 0.6F;
    }

    /**
     * Gets the amount of time the slime needs to wait between jumps.
     */
    protected int getJumpDelay()
    {
        // Ticks between hops, 10 to 29; SlimeMoveHelper divides it by 3 when aggressive.
        return random.nextInt(20) + 10;
    }

    /**
     * Used by onDeath to build the split slimes.
     */
    protected Slime createInstance()
    {
        return new Slime(world);
    }

    @Override
    public void notifyDataManagerChange(int par1)
    {
        // When the synced size in slot 16 changes, the hitbox is rebuilt from it and body and head
        // turn to yaw.
        if (par1 == 16)
        {
            int j = this.getSlimeSize();
            this.setSize(0.51000005F * j, 0.51000005F * j);
            this.rotationYaw = this.yaw;
            this.headYaw = this.yaw;

            if (this.isInWater() && random.nextInt(20) == 0)
            {
                this.playSplashSound();
            }
        }

        super.notifyDataManagerChange(par1);
    }

    /**
     * Will get destroyed next tick.
     */
    @Override
    public void onDeath()
    {
        int i = this.getSlimeSize();

        // Splitting happens only on the server, only for size above 1, and only when health
        // actually reached zero.
        if (!this.world.isRemote && i > 1 && this.getHealth() <= 0.0F)
        {
            // Spawns 2 to 4 children.
            int j = 2 + random.nextInt(3);

            for (int k = 0; k < j; ++k)
            {
                // Children sit on a 2x2 grid offset by ±size/8; for size 4 with k 0 to 3, the x
                // offsets are -0.5, 0.5, -0.5, 0.5 and the z offsets are -0.5, -0.5, 0.5, 0.5.
                float f = ((float)(k % 2) - 0.5F) * (float)i / 4.0F;
                float f1 = ((float)(k / 2) - 0.5F) * (float)i / 4.0F;
                Slime entityslime = this.createInstance();

                if (this.hasCustomName())
                {
                    entityslime.setCustomName(this.getCustomName());
                }

                if (this.isPersistenceRequired())
                {
                    entityslime.setPersistenceRequired();
                }

                // Each child gets half the size, using integer division, so size 4 splits into
                // size 2.
                entityslime.setSlimeSize(i / 2);
                entityslime.setLocationAndAngles(this.posX + (double)f, this.posY + 0.5D, this.posZ + (double)f1, this.random.nextFloat() * 360.0F, 0.0F);
                this.world.spawnEntity(entityslime);
            }
        }

        super.onDeath();
    }

    @Override
    public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord data)
    {
        // type starts at 0, 1 or 2, and values below 2 may be bumped by one with a chance of 0.5
        // times the difficulty fraction.
        int type = this.random.nextInt(3);

        if (type < 2 && this.random.nextFloat() < 0.5F * difficulty.getFraction())
        {
            ++type;
        }

        // Size is a power of two: 1, 2 or 4.
        int size = 1 << type;
        this.setSlimeSize(size);
        return super.onInitialSpawn(difficulty, data);
    }

    @Override
    protected float getSoundVolume()
    {
        // Louder with size: size 4 gives 1.6.
        return 0.4F * (float)this.getSlimeSize();
    }

    /**
     * Indicates weather the slime is able to damage the player (based upon the slime's size)
     */
    protected boolean canDamagePlayer()
    {
        // Size 1 slimes never deal damage; this also makes them non-aggressive in SlimeAttackGoal.
        return this.getSlimeSize() > 1;
    }

    /**
     * Gets the amount of damage dealt to the player when "attacked" by the slime.
     */
    protected int getSlimeSizeValue()
    {
        // Damage dealt equals size.
        return this.getSlimeSize();
    }

    /**
     * Gets the name of the sound that is played when this slime dies.
     */
    @Override
    protected String getDeathSound()
    {
        return new StringBuilder().insert(0, Path.H(CompressedStreamTools.H(""))).append(this.getSlimeSize() > 1 ? "" : TextLabel.unscrambleD(IngestTester.unscrambleForward(""))).toString();
    }

    /**
     * Gets an item for the slime to drop on death based on the slime size.
     */
    @Override
    protected Block2 getDropItem()
    {
        // Only size 1 drops a slimeball; larger slimes drop nothing here and leave loot to their
        // children.
        return this.getSlimeSize() == 1 ? RegistryEntries.SLIMEBALL : null;
    }

    /**
     * Whether the slime plays its squish sound when it jumps.
     */
    protected boolean isAttackable()
    {
        // SlimeMoveHelper checks this before playing the hop sound.
        return this.getSlimeSize() > 0;
    }

    @Override
    public int getTalkInterval()
    {
        return 0;
    }

    /**
     * Indicates weather the slime is greater than size 2.
     */
    protected boolean isLargeSlime()
    {
        return this.getSlimeSize() > 2;
    }

    @Override
    protected String getHurtSound()
    {
        return new StringBuilder().insert(0, TextLabel.unscrambleD(IngestTester.unscrambleForward(""))).append(this.getSlimeSize() > 1 ? "" : Path.H(CompressedStreamTools.H(""))).toString();
    }

    @Override
    protected void jump()
    {
        // Fixed upward velocity, the same for every size.
        this.motionY = 0.41999998688697815D;
        this.isAirBorne = true;
    }

    /**
     * Attacks the given player if this slime is able to deal damage.
     */
    @Override
    public void onCollideWithPlayer(PlayerEntity entityIn)
    {
        if (this.canDamagePlayer())
        {
            this.attackPlayer(entityIn);
        }
    }

    @Override
    public void collideWithEntity(Entity2 entity)
    {
        super.collideWithEntity(entity);

        // Iron golems are attacked on contact as well as players.
        if (entity instanceof EntityIronGolem && this.canDamagePlayer())
        {
            this.attackPlayer((EntityLivingBase2)entity);
        }
    }

    protected void attackPlayer(EntityLivingBase2 player)
    {
        int i = this.getSlimeSize();

        // Requires line of sight and a distance under 0.6*size, compared in squared form: size 4
        // reaches 2.4 blocks, squared 5.76. The sound and enchantment effects follow only if the
        // damage was accepted.
        if (this.canSeeEntity(player) && this.getDistanceSq(player) < 0.6D * (double)i * (0.6D * (double)i) && player.attackEntityFrom(DamageSource.causeMobDamage(this), (float)this.getSlimeSizeValue()))
        {
            this.playSound(Path.H(CompressedStreamTools.H("")), 1.0F, (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F);
            this.applyEnchantments(this, player);
        }
    }

    @Override
    public float getEyeHeight()
    {
        // Eyes sit at 62.5% of the current height, so they scale with size.
        return 0.625F * this.height;
    }

    @Override
    public boolean canDespawn()
    {
        Chunk chunk = this.world.getChunkFromBlockCoords(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), 0, MathHelper2.floorDoubleToInt(this.posZ)));

        // On LARGE terrain, 3 of 4 calls return false outright.
        if (this.world.getWorldInfo().getTerrainType() == SpawnCategory.LARGE && this.random.nextInt(4) != 1)
        {
            return false;
        }
        else
        {
            if (this.world.getDifficulty() != GraphicsMode.PEACEFUL)
            {
                Biome biomegenbase = this.world.getBiome(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), 0, MathHelper2.floorDoubleToInt(this.posZ)));

                // In swampland between y 50 and 70, after a 50% roll, a moon phase roll and a
                // light check against a random 0 to 7, the inherited check decides.
                if (biomegenbase == Biome.swampland && this.posY > 50.0D && this.posY < 70.0D && this.random.nextFloat() < 0.5F && this.random.nextFloat() < this.world.getMoonPhaseFactor() && this.world.getLightFromNeighbors(new BlockPos2(this)) <= this.random.nextInt(8))
                {
                    return super.canDespawn();
                }

                // Otherwise below y 40 a 1-in-10 roll and a 1-in-10 roll from the chunk's seeded
                // random must both pass before the inherited check decides; every other case
                // returns false.
                if (this.random.nextInt(10) == 0 && chunk.createRandom(987234911L).nextInt(10) == 0 && this.posY < 40.0D)
                {
                    return super.canDespawn();
                }
            }

            return false;
        }
    }
}
