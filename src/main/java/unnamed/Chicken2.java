/*
 * A rideable, breedable creature with a chicken-jockey flag kept in bit 0 of data watcher slot 16
 * and saved to NBT. The constructor registers its goals, including a steering task returned by
 * getFlapAI, and a rider can steer only while holding the steering item. Drops depend on whether
 * it is burning, and jockeys drop one extra item. On the server a lightning strike replaces it
 * with an AngerableMonster holding the lightning weapon.
 */
package unnamed;

import net.minecraft.optifine.CloudRenderer;

public class Chicken2 extends AbstractBreedable
{

    /**
     * Created in the constructor and registered at priority 2; getFlapAI returns this same
     * instance.
     */
    private final SteerMountTask flapAI;

    public Chicken2(World world)
    {
        super(world);
        this.setSize(0.9F, 0.9F);
        ((PathNavigator) this.getNavigator()).setCanPassDoors(true);
        // Lower numbers win when goals compete; both tempt goals share priority 4, one for the
        // steering item and one for the breeding item.
        this.goalSelector.addGoal(0, new RestOnSpotTask(this));
        this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1.25D));
        this.goalSelector.addGoal(2, this.flapAI = new SteerMountTask(this, 0.3F));
        this.goalSelector.addGoal(3, new BreedTask(this, 1.0D));
        this.goalSelector.addGoal(4, new AiFollowTemptedTask(this, 1.2D, RegistryEntries.steeringItem, false));
        this.goalSelector.addGoal(4, new AiFollowTemptedTask(this, 1.2D, RegistryEntries.chickenBreedingItem, false));
        this.goalSelector.addGoal(5, new AiFollowTarget(this, 1.1D));
        this.goalSelector.addGoal(6, new RandomWanderGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new NearestTargetGoal(this, PlayerEntity.class, 6.0F));
        this.goalSelector.addGoal(8, new LookIdleGoal(this));
    }

    public boolean canBeSteered()
    {
        // The rider is cast to PlayerEntity, so this expects a player rider; the result is true
        // only when the held stack is the steering item.
        ItemStack2 heldStack = ((PlayerEntity) this.riddenByEntity).getHeldItem();

        if (heldStack != null && heldStack.getItem() == RegistryEntries.steeringItem)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    protected void entityInit()
    {
        super.entityInit();
        // Slot 16 holds the jockey flag byte, starting cleared; isChickenJockey and
        // setChickenJockey read and write it.
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
    }

    protected String getAmbientSound()
    {
        return CloudRenderer.e(MovementInput2.decryptBackward(""));
    }

    protected String getHurtSound()
    {
        return CloudRenderer.e(CombatTracker2.decryptStringH(""));
    }

    protected String getLivingSound()
    {
        return EntityRenderDispatcher2.unscrambleText(CombatTracker2.decryptStringH(""));
    }

    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(10.0D);
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    public boolean isBreedingItem(ItemStack2 stack)
    {
        if (stack != null && stack.getItem() == RegistryEntries.chickenBreedingItem)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    protected void dropFewItems(boolean recentlyHit, int looting)
    {
        int count = recentlyHit ? 1 : 0;
        // Meat count is 1 to 3 plus 0 to looting: with looting 2, rolls of 1 and 2 give 1 + 1 + 2
        // = 4 pieces.
        count = this.rand.nextInt(3) + 1 + this.rand.nextInt(1 + looting);

        int i;
        for (i = 0; i < count; ++i)
        {
            // Checked for each piece, so a burning creature drops cooked meat for every piece.
            if (this.isBurning())
            {
                this.dropItem(RegistryEntries.cookedChickenMeat, 1);
            }
            else
            {
                this.dropItem(RegistryEntries.rawChickenMeat, 1);
            }
        }

        // Jockeys add one jockeyDrop on top of the meat.
        if (this.isChickenJockey())
        {
            this.dropItem(RegistryEntries.jockeyDrop, 1);
        }
    }

    public void fall(float distance, float damageMultiplier)
    {
        super.fall(distance, damageMultiplier);

        // After the parent's fall handling, a player rider earns a stat for falls longer than 5
        // blocks.
        if (distance > 5.0F && this.riddenByEntity instanceof PlayerEntity)
        {
            ((PlayerEntity) this.riddenByEntity).addStat(AchievementList.achievementAt9_Neg3);
        }
    }

    public Chicken2 createChild(AgeableMob mate)
    {
        return new Chicken2(this.world);
    }

    protected void playStepSound(BlockPos2 pos, Block2 block)
    {
        this.playSound(CloudRenderer.e(CombatTracker2.decryptStringH("")), 0.15F, 1.0F);
    }

    public SteerMountTask getFlapAI()
    {
        return this.flapAI;
    }

    public boolean processInteract(PlayerEntity player)
    {
        // The parent gets the first chance; only if it declines can a jockey be mounted, and only
        // on the server by a player who is already the rider or when nobody rides.
        if (!super.processInteract(player))
        {
            if (this.isChickenJockey() && !this.world.isRemote && (this.riddenByEntity == null || this.riddenByEntity == player))
            {
                player.mountEntity(this);
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return true;
        }
    }

    protected Block2 getDropItem()
    {
        // The single drop item also follows the burning state.
        return this.isBurning() ? RegistryEntries.cookedChickenMeat : RegistryEntries.rawChickenMeat;
    }

    public void onDeath(LightningBolt bolt)
    {
        // Conversion happens only on the server: the monster gets the weapon in equipment slot 0,
        // takes this position and facing, and this creature is then removed.
        if (!this.world.isRemote)
        {
            AngerableMonster monster = new AngerableMonster(this.world);
            monster.setEquipment(0, new ItemStack2(RegistryEntries.lightningMobWeapon));
            monster.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.world.spawnEntityInWorld(monster);
            this.setDead();
        }
    }

    public void writeEntityToNBT(CompoundTag tag)
    {
        String key = MovementInput2.decryptBackward("");
        super.writeEntityToNBT(tag);
        // Stores the jockey flag as a boolean after the parent's data; readEntityFromNBT restores
        // it through setChickenJockey.
        tag.putBoolean(EntityRenderDispatcher2.unscrambleText(key), this.isChickenJockey());
    }

    public void readEntityFromNBT(CompoundTag tag)
    {
        String key = MovementInput2.decryptBackward("");
        super.readEntityFromNBT(tag);
        this.setChickenJockey(tag.getBoolean(EntityRenderDispatcher2.unscrambleText(key)));
    }

    /**
     * 是否是鸡骑士
     */
    public boolean isChickenJockey()
    {
        // Tests only bit 0, so other bits in the byte do not change the result.
        return (this.dataWatcher.getWatchableObjectByte(16) & 1) != 0;
    }

    /**
     * 制造鸡骑士
     */
    public void setChickenJockey(boolean jockey)
    {
        // Writes the whole byte as 1 or 0, which clears every other bit in slot 16.
        if (jockey)
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) 1));
        }
        else
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) 0));
        }
    }
}
