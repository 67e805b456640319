/*
 * Defines a hostile undead mob with two variants, stored as a type byte in data watcher slot 13,
 * and two combat goals of which it keeps one at a time. Type 1 changes its hitbox, eye height and
 * drops, sets its arrows on fire and applies wither on a melee hit. Whenever slot 0 changes on the
 * server, updateCombatTask removes both goal instances and re-adds the one that fits the held
 * item: the ranged goal for a bow, the melee goal otherwise. onInitialSpawn picks the variant and
 * gear. The type round-trips through NBT, and loading re-runs updateCombatTask so the active goal
 * matches the loaded item.
 */
package unnamed;

import java.util.Calendar;

import net.minecraft.client.model.TextureOffset;
import net.minecraft.nbt.NBTUtil;

public class Skeleton extends HostileMob implements HitListener
{
    /**
     * Held as a field so updateCombatTask can remove this exact instance before re-adding it; a
     * new instance would leave the old goal registered.
     */
    private MeleeChaseGoal meleeGoal = new MeleeChaseGoal(this, PlayerEntity.class, 1.2D, false);
    /**
     * Same instance kept for removal as meleeGoal; after any updateCombatTask only one of the two
     * is registered, at priority 4.
     */
    private ChaseTargetGoal rangedGoal = new ChaseTargetGoal(this, 1.0D, 20, 60, 15.0F);
    public Skeleton(World par1World)
    {
        super(par1World);
        this.goalSelector.addGoal(1, new RestOnSpotTask(this));
        this.goalSelector.addGoal(2, new AiSitTask(this));
        this.goalSelector.addGoal(2, this.meleeAttack);
        this.goalSelector.addGoal(3, new WanderRandomTask(this, 1D));
        // Uses SkeletonTargetFilter, so this approach task only considers Wolf entities.
        this.goalSelector.addGoal(3, new TargetApproachTask(this, new SkeletonTargetFilter(this), 6F, 1D, 1D + 0.2D));
        this.goalSelector.addGoal(4, new RandomWanderGoal(this, 1D));
        this.goalSelector.addGoal(6, new NearestTargetGoal(this, PlayerEntity.class, 8.0F));
        this.goalSelector.addGoal(6, new LookIdleGoal(this));
        this.targetSelector.addGoal(1, new AiCallForHelpTask(this, false));
        this.targetSelector.addGoal(2, new NearestEntityTargetGoal(this, PlayerEntity.class, true));
        this.targetSelector.addGoal(3, new NearestEntityTargetGoal(this, EntityIronGolem.class, true));       

        // The goal choice runs only on the server, and only when a world exists; clients get no
        // combat goal from the constructor.
        if(par1World != null && !par1World.isRemote)
        {
            updateCombatTask();
        }
    }

    @Override
    public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord data)
    {
        // The base spawn logic runs first so the variant choice below can override its gear and
        // attributes.
        data = super.onInitialSpawn(difficulty, data);

        // In a nether world, nextInt(5) > 0 holds for 4 of 5 values, so about 80% of spawns there
        // become the type 1 melee variant.
        if (world.provider instanceof NetherProvider && this.getRandom().nextInt(5) > 0)
        {
            this.goalSelector.addGoal(4, this.meleeGoal);
            this.setSkeletonType(1);
            // Writing slot 0 goes through the override below, which calls updateCombatTask; it
            // removes the goal just added and re-adds melee because a stone sword is not a bow.
            this.setInventorySlotContents(0, new ItemStack2(RegistryEntries.STONE_SWORD));
            this.getAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(4D);
        }
        else
        {
            // addRandomArmor puts a bow in slot 0, and updateCombatTask then settles on the ranged
            // goal.
            this.goalSelector.addGoal(4, this.rangedGoal);
            this.addRandomArmor(difficulty);
            this.enchantEquipment(difficulty);
        }

        // The pickup chance scales with the difficulty fraction: a fraction of 1.0 gives 55%, and
        // 0 never allows pickup.
        this.setPickUpFlag(this.random.nextFloat() < 0.55F * difficulty.getFraction());

        // Slot 4 is the head slot; the seasonal headgear is only added when it is empty.
        if (this.getEquipmentAt(4) == null)
        {
            Calendar calendar = this.world.getCalendar();

            // Calendar field 2 is MONTH, zero-based and hence the +1, and field 5 is DAY_OF_MONTH,
            // so this matches one calendar day, then passes 25% of the time.
            if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31 && this.random.nextFloat() < 0.25F)
            {
                // Of those heads, 10% are lit pumpkins.
                this.setInventorySlotContents(4, new ItemStack2(this.random.nextFloat() < 0.1F ? Blocks2.LIT_PUMPKIN : Blocks2.PUMPKIN));
                // A zero drop chance keeps the seasonal head from ever being dropped on death.
                this.dropChances[4] = 0.0F;
            }
        }
        return data;
    }

    @Override
    protected void initAttributes() {
    	super.initAttributes();
    	getAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public CreatureAttribute getCreatureAttribute()
    {
        return CreatureAttribute.UNDEAD;
    }

    @Override
    public void onHit(EntityLivingBase2 target, float power)
    {
        // Inaccuracy falls as difficulty id rises: id 0 gives 14 and id 3 gives 2.
        ArrowEntity arrow = new ArrowEntity(this.world, this, target, 1.6F, (float)(14 - this.world.getDifficulty().getId() * 4));
        // Enchantment levels are read from the held item returned by getDefaultItem, normally the
        // bow.
        int powerEnchant = EnchantmentHelper.getEnchantmentLevel(Enchantment2.POWER.id, this.getDefaultItem());
        int punchEnchant = EnchantmentHelper.getEnchantmentLevel(Enchantment2.PUNCH.id, this.getDefaultItem());
        // Base damage is power*2 plus Gaussian noise scaled by 0.25 plus id*0.11; for example
        // power 1.0 at id 2 averages about 2.22.
        arrow.setDamage((double)(power * 2.0F) + (this.random.nextGaussian() * 0.25D + (double)((float)this.world.getDifficulty().getId() * 0.11F)));

        if (powerEnchant > 0)
        {
            // Power adds level*0.5 + 0.5 on top, so level 2 adds 1.5.
            arrow.setDamage(arrow.getDamage() + (double)powerEnchant * 0.5D + 0.5D);
        }

        if (punchEnchant > 0)
        {
            arrow.setKnockbackStrength(punchEnchant);
        }

        // Type 1 always fires burning arrows, even without a Flame enchantment.
        if (EnchantmentHelper.getEnchantmentLevel(Enchantment2.FLAME.id, this.getDefaultItem()) > 0 || this.getSkeletonType() == 1)
        {
            arrow.setFire(100);
        }

        this.playSound(NBTUtil.e(TextureOffset.e("")), 1.0F, 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
        // The arrow is spawned only after all damage, knockback and fire settings are applied.
        this.world.spawnEntity(arrow);
    }

    @Override
    public void livingTick()
    {
        super.livingTick();

        // While riding a creature, the head yaw follows the mount's head yaw each tick.
        if (this.vehicle instanceof EntityCreature)
        {
            this.headYaw = ((EntityCreature)this.vehicle).headYaw;
        }
    }

    @Override
    protected String getHurtSound()
    {
        return Path2.unscrambleA(LanServerListener.unscrambleValue(""));
    }

    @Override
    public float getEyeHeight()
    {
        // Type 1 uses the inherited eye height; every other type uses a fixed 1.74.
        return this.getSkeletonType() == 1 ? super.getEyeHeight() : 1.74F;
    }

    @Override
    protected void playStepSound(BlockPos2 pos, Block2 block)
    {
        this.playSound(NBTUtil.e(TextureOffset.e("")), 0.15F, 1.0F);
    }

    @Override
    public void onLivingUpdate()
    {
        // Sunlight burning is decided on the server only.
        if (this.world.isDaytime() && !this.world.isRemote)
        {
            float brightness = this.getBrightness(1.0F);
            BlockPos2 blockpos = new BlockPos2(this.posX, (double)Math.round(this.posY), this.posZ);

            // The burn roll passes when random*30 < (brightness-0.4)*2; at brightness 1.0 that is
            // 1.2/30, about 4% per tick, and the sky above must be visible.
            if (brightness > 0.5F && this.random.nextFloat() * 30.0F < (brightness - 0.4F) * 2.0F && this.world.canSeeSky(blockpos))
            {
                boolean flag = true;
                ItemStack2 itemstack = this.getEquipmentAt(4);

                // Any item in slot 4 blocks the burn, even one that cannot take damage, because
                // flag is cleared whenever the slot is non-null.
                if (itemstack != null)
                {
                    if (itemstack.isStackValid())
                    {
                        // A damageable head item wears by 0 or 1 per passing roll and is removed
                        // once its damage reaches its maximum.
                        itemstack.setItemDamage(itemstack.getMetadata() + this.random.nextInt(2));

                        if (itemstack.getMetadata() >= itemstack.getMaxDamage())
                        {
                            this.onItemBroken(itemstack);
                            this.setInventorySlotContents(4, null);
                        }
                    }

                    flag = false;
                }

                if (flag)
                {
                    this.setFire(8);
                }
            }
        }

        // On the client the type arrives through the data watcher, so the type 1 hitbox is
        // re-applied every tick rather than only in setSkeletonType.
        if (this.world.isRemote && this.getSkeletonType() == 1)
        {
            this.setSize(0.72F, 2.535F);
        }

        super.onLivingUpdate();
    }

    @Override
    protected void dropEquipment()
    {
        // Only type 1 drops a skull, with metadata 1; other types drop nothing here.
        if (this.getSkeletonType() == 1)
        {
            this.dropItem(new ItemStack2(RegistryEntries.SKULL, 1, 1), 0.0F);
        }
    }

    @Override
    protected void dropFewItems(boolean rand, int looting)
    {
        int k;

        if (this.getSkeletonType() == 1)
        {
            // Subtracting 1 lets the count go negative, in which case the loop runs zero times;
            // with looting 0 the result is -1, 0 or 1, so at most one coal.
            k = this.random.nextInt(3 + looting) - 1;

            for (int l = 0; l < k; ++l)
            {
                this.dropItem(RegistryEntries.COAL, 1);
            }
        }
        else
        {
            // Other types drop 0 to 2+looting arrows.
            k = this.random.nextInt(3 + looting);

            for (int i1 = 0; i1 < k; ++i1)
            {
                this.dropItem(RegistryEntries.ARROW, 1);
            }
        }

        // Every type also drops 0 to 2+looting bones.
        k = this.random.nextInt(3 + looting);

        for (int j1 = 0; j1 < k; ++j1)
        {
            this.dropItem(RegistryEntries.BONE, 1);
        }
    }

    @Override
    public boolean attackEntityAsMob(Entity2 entity)
    {
        // Wither is only applied after the inherited attack succeeds, and only by type 1 against a
        // living target.
        if (super.attackEntityAsMob(entity))
        {
            if (this.getSkeletonType() == 1 && entity instanceof EntityLivingBase2)
            {
                ((EntityLivingBase2)entity).setAbsorption(new PotionEffectState(Potion2.WITHER.id, 200));
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void addRandomArmor(DaylightLevel difficulty)
    {
        super.addRandomArmor(difficulty);
        this.setInventorySlotContents(0, new ItemStack2(RegistryEntries.BOW));
    }

    @Override
    protected Block2 getDropItem()
    {
        return RegistryEntries.ARROW;
    }

    @Override
    public void onEntityDamaged(DamageSource source)
    {
        super.onEntityDamaged(source);

        // An arrow shot by a player from at least 50 blocks away horizontally (2500 = 50 squared)
        // earns that player the stat.
        if (source.getSourceEntity() instanceof ArrowEntity && source.getTrueSource() instanceof PlayerEntity)
        {
            PlayerEntity entityplayer = (PlayerEntity)source.getTrueSource();
            double d0 = ((PlayerEntity) entityplayer).posX - this.posX;
            double d1 = ((PlayerEntity) entityplayer).posZ - this.posZ;

            if (d0 * d0 + d1 * d1 >= 2500.0D)
            {
                ((PlayerEntity) entityplayer).addStat(AchievementList.achievementAt7_0);
            }
        }
        else if (source.getTrueSource() instanceof EntityMobOwner)
        {
        	EntityMobOwner creeper = (EntityMobOwner)source.getTrueSource();

            // When the damage came from an EntityMobOwner that is powered and can drop a head,
            // that source is marked with addRecentHit and a skull whose metadata follows this
            // mob's type is dropped.
            if (creeper.isPowered() && creeper.canDropHead())
            {
            	creeper.addRecentHit();
                this.dropItem(new ItemStack2(RegistryEntries.SKULL, 1, this.getSkeletonType() == 1 ? 1 : 0), 0.0F);
            }
        }
    }

    public void setSkeletonType(int skeletonType)
    {
        // The type lives in data watcher slot 13 so clients see it; entityInit must register that
        // slot before this runs.
        this.dataWatcher.updateObject(13, (byte)skeletonType);
        this.isWitherSkeleton = skeletonType == 1;

        // Type 1 gets the taller 0.72 x 2.535 box; any other value gets 0.6 x 1.95.
        if (skeletonType == 1)
        {
            this.setSize(0.72F, 2.535F);
        }
        else
        {
            this.setSize(0.6F, 1.95F);
        }
    }

    @Override
    protected String getAmbientSound()
    {
        return NBTUtil.e(LanServerListener.unscrambleValue(""));
    }

    @Override
    protected String getDeathSound()
    {
        return Path2.unscrambleA(TextureOffset.e(""));
    }

    public void updateCombatTask()
    {
        // Both goals are removed first so that repeated calls never register the same goal twice.
        this.goalSelector.removeGoal(this.meleeGoal);
        this.goalSelector.removeGoal(this.rangedGoal);
        ItemStack2 itemstack = this.getDefaultItem();

        // A null held item or any item other than a bow selects melee.
        if (itemstack != null && itemstack.getItem() == RegistryEntries.BOW)
        {
            this.goalSelector.addGoal(4, this.rangedGoal);
        }
        else
        {
            this.goalSelector.addGoal(4, this.meleeGoal);
        }
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Registers slot 13 with type 0 as the default; getSkeletonType and setSkeletonType rely
        // on it existing.
        this.dataWatcher.addObject(13, new Byte((byte)0));
    }

    @Override
    public void readEntityFromNBT(CompoundTag tagCompund)
    {
    	String tag = LanServerListener.unscrambleValue("");
        super.readEntityFromNBT(tagCompund);

        // The type is only restored when the tag is present with type id 99; otherwise the default
        // from entityInit stays.
        if (tagCompund.hasTagOfType(Path2.unscrambleA(tag), 99))
        {
            this.setSkeletonType(tagCompund.getByte(NBTUtil.e(TextureOffset.e(""))));
        }

        // Re-selects the combat goal after loading, since held items and type may have changed.
        this.updateCombatTask();
    }

    @Override
    public void writeEntityToNBT(CompoundTag tagCompound)
    {
    	String tag = LanServerListener.unscrambleValue("");
        super.writeEntityToNBT(tagCompound);
        // Saves the type as a single byte.
        tagCompound.putByte(Path2.unscrambleA(tag), (byte)this.getSkeletonType());
    }

    public int getSkeletonType()
    {
        // Reads back the byte from slot 13, the value every variant check in this class uses.
        return this.dataWatcher.getByte(13);
    }

    @Override
    public void setInventorySlotContents(int par1, ItemStack2 par2ItemStack)
    {
        super.setInventorySlotContents(par1, par2ItemStack);

        // Only slot 0 affects combat, and goal changes happen on the server only.
        if (!this.world.isRemote && par1 == 0)
        {
            this.updateCombatTask();
        }
    }

    @Override
    public double getYOffset()
    {
        // Sits half a block lower than the inherited offset.
        return super.getYOffset() - 0.5D;
    }
}
