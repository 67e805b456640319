/*
 * A tameable creature whose isSaddled flag serves as its tamed state. Wild ones can follow players
 * and are tamed with tamingFood. Tamed ones sit on their owner's command, breed only with other
 * tamed ones and pass on their fleece colour. Fleece colour lives in data watcher slot 18 and is
 * saved to NBT. onConstructed swaps the follow-player goal in or out according to the saddled
 * state, and updateAITasks turns the move helper's speed into walking and sprinting flags.
 */
package unnamed;

import net.minecraft.client.util.JsonException;
import net.minecraft.optifine.NbtTagValue;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.IntHashMap;

public class Sheep extends TameableMount
{
    /**
     * Kept so processInteract can check isActive(); taming works only while this goal is running.
     */
    private AiFollowTemptedTask temptGoal;
    /**
     * Created lazily in onConstructed with PlayerPredicate, a 16-block range and speeds 0.8 and
     * 1.33.
     */
    private TargetApproachTask followPlayerGoal;

    public Sheep(World world)
    {
        super(world);
        this.setSize(0.6F, 0.7F);
        ((PathNavigator)this.getNavigator()).setCanPassDoors(true);

        this.goalSelector.addGoal(1, new RestOnSpotTask(this));
        this.goalSelector.addGoal(2, this.aiState);
        this.goalSelector.addGoal(3, this.temptGoal = new AiFollowTemptedTask(this, 0.6D, RegistryEntries.tamingFood, true));
        this.goalSelector.addGoal(5, new FollowOwnerTeleportTask(this, 1.0D, 10.0F, 5.0F));
        this.goalSelector.addGoal(6, new BreakDoorGoal(this, 0.8D));
        this.goalSelector.addGoal(7, new ChaseGoal(this, 0.3F));
        this.goalSelector.addGoal(8, new RangedAttackGoal(this));
        this.goalSelector.addGoal(9, new BreedTask(this, 0.8D));
        this.goalSelector.addGoal(10, new RandomWanderGoal(this, 0.8D));
        this.goalSelector.addGoal(11, new NearestTargetGoal(this, PlayerEntity.class, 10.0F));
        // The only target goal, aimed at the Chicken class.
        this.targetSelector.addGoal(1, new ConditionalEntityTargetGoal(this, Chicken.class, false, null));
    }

    protected boolean isLeashable()
    {
        // Leashable only while unsaddled and after more than 2400 ticks alive.
        if (!this.isSaddled() && this.ticksExisted > 2400)
        {
            return true;
        }
        else
        {
            return false;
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
            // Any damage that gets past the invulnerability check stands the creature up before
            // the parent applies it.
            this.aiState.setSitting(false);
            return super.attackEntityFrom(source, amount);
        }
    }

    protected void entityInit()
    {
        super.entityInit();
        // Slot 18 holds the fleece colour byte, starting at 0.
        this.dataWatcher.addObject(18, Byte.valueOf((byte)0));
    }

    protected String getAmbientSound()
    {
        // Only saddled creatures pick an ambient sound: one name when in love, otherwise a 1-in-4
        // roll picks a second name over the first.
        if (this.isSaddled())
        {
            if (this.isInLove())
            {
                return JsonException.H(IntHashMap.e(""));
            }
            else if (this.rand.nextInt(4) == 0)
            {
                return Team.D(NbtTagValue.H(""));
            }
            else
            {
                return JsonException.H(IntHashMap.e(""));
            }
        }
        else
        {
            return "";
        }
    }

    protected String getHurtSound()
    {
        return Team.D(IntHashMap.e(""));
    }

    protected String getLivingSound()
    {
        return Team.D(NbtTagValue.H(""));
    }

    public boolean attackEntityAsMob(Entity2 target)
    {
        // Deals a flat 3.0 mob-attack damage to any target.
        return target.attackEntityFrom(DamageSource.mobAttack(this), 3.0F);
    }

    public boolean isBreedingItem(ItemStack2 stack)
    {
        if (stack != null && stack.getItem() == RegistryEntries.tamingFood)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    protected void applyEntityAttributes()
    {
        super.applyEntityAttributes();
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(10.0D);
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
    }

    /**
     * Drops nothing through this hook.
     */
    protected void dropFewItems(boolean recentlyHit, int looting) {}

    protected float getSoundVolume()
    {
        return 0.4F;
    }

    protected Block2 getDropItem()
    {
        return RegistryEntries.animalHide;
    }

    /**
     * Empty override, so falls get no handling here.
     */
    public void fall(float distance, float damageMultiplier) {}

    public void updateAITasks()
    {
        if (this.getMoveHelper().isUpdating())
        {
            double speed = this.getMoveHelper().getSpeed();

            // Speeds are compared exactly: 0.6 matches the tempt goal's speed and sets walking,
            // and 1.33 matches the follow goal's faster speed and sets sprinting. Any other speed,
            // or no pending move, clears both flags.
            if (speed == 0.6D)
            {
                this.setWalking(true);
                this.setSprinting(false);
            }
            else if (speed == 1.33D)
            {
                this.setWalking(false);
                this.setSprinting(true);
            }
            else
            {
                this.setWalking(false);
                this.setSprinting(false);
            }
        }
        else
        {
            this.setWalking(false);
            this.setSprinting(false);
        }
    }

    public void setSaddled(boolean saddled)
    {
        super.setSaddled(saddled);
    }

    /**
     * 保存
     */
    public void writeEntityToNBT(CompoundTag tag)
    {
        String key = IntHashMap.e("");
        super.writeEntityToNBT(tag);
        // Saves the fleece colour as an int; readEntityFromNBT feeds it back through
        // setFleeceColor.
        tag.putInt(Team.D(key), this.getFleeceColor());
    }

    /**
     * 读取
     */
    public void readEntityFromNBT(CompoundTag tag)
    {
        String key = NbtTagValue.H("");
        super.readEntityFromNBT(tag);
        this.setFleeceColor(tag.getInt(JsonException.H(key)));
    }

    protected void onConstructed()
    {
        // Lazy creation keeps a single goal instance, and removing it first means repeated calls
        // never register it twice; it is re-added at priority 4 only while unsaddled.
        if (this.followPlayerGoal == null)
        {
            this.followPlayerGoal = new TargetApproachTask(this, new PlayerPredicate(this), 16.0F, 0.8D, 1.33D);
        }

        this.goalSelector.removeGoal(this.followPlayerGoal);

        if (!this.isSaddled())
        {
            this.goalSelector.addGoal(4, this.followPlayerGoal);
        }
    }

    public SpawnRecord onInitialSpawn(DaylightLevel level, SpawnRecord data)
    {
        data = super.onInitialSpawn(level, data);

        // One spawn in seven brings two babies at the same spot and yaw, aged -24000 so they start
        // young.
        if (this.world.rand.nextInt(7) == 0)
        {
            for (int i = 0; i < 2; ++i)
            {
                Sheep baby = new Sheep(this.world);
                baby.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
                baby.setAge(-24000);
                this.world.spawnEntityInWorld(baby);
            }
        }

        return data;
    }

    public int getFleeceColor()
    {
        // The stored byte is sign-extended when returned as an int.
        return this.dataWatcher.getWatchableObjectByte(18);
    }

    /**
     * 设置皮毛颜色
     */
    public void setFleeceColor(int color)
    {
        // Narrowed to a byte, so values above 127 wrap: 200 is stored and read back as -56.
        this.dataWatcher.updateObject(18, Byte.valueOf((byte)color));
    }

    /**
     * 生成一种动物
     */
    public Sheep createChild(AgeableMob mate)
    {
        Sheep child = new Sheep(this.world);

        // Children of saddled parents start saddled, with the parent's fleece colour and an owner
        // set from getName().
        if (this.isSaddled())
        {
            child.setOwnerUuid(this.getName());
            child.setSaddled(true);
            child.setFleeceColor(this.getFleeceColor());
        }

        return child;
    }

    public boolean canSpawnHere()
    {
        // Spawning needs no overlapping entities or blocks and no liquid in the bounding box, and
        // the foot position must be at y 63 or higher.
        if (this.world.checkNoEntityCollision(this.getBoundingBox(), this) && this.world.getCollidingBoundingBoxes(this, this.getBoundingBox()).isEmpty() && !this.world.isAnyLiquid(this.getBoundingBox()))
        {
            BlockPos2 pos = new BlockPos2(this.posX, this.getBoundingBox().minY, this.posZ);

            if (pos.getY() < 63)
            {
                return false;
            }
            else
            {
                // The block at pos.south() must be the spawn ground block or be made of the spawn
                // ground material.
                Block3 block = this.world.getBlockState(pos.south()).getBlock();
                return block == Blocks2.spawnGroundBlock || block.getMaterial() == Material2.spawnGroundMaterial;
            }
        }
        else
        {
            return false;
        }
    }

    public boolean canDespawn()
    {
        // Rolled again on each call: a 1-in-3 chance refuses despawning, otherwise despawning is
        // allowed.
        if (this.world.rand.nextInt(3) == 0)
        {
            return false;
        }

        return true;
    }

    public boolean canMateWith(AbstractBreedable other)
    {
        // Mating needs two distinct instances of this class, both saddled and both in love.
        if (other == this)
        {
            return false;
        }
        else if (!this.isSaddled())
        {
            return false;
        }
        else if (!(other instanceof Sheep))
        {
            return false;
        }
        else
        {
            Sheep sheep = (Sheep)other;

            if (!sheep.isSaddled())
            {
                return false;
            }
            else
            {
                return this.isInLove() && sheep.isInLove();
            }
        }
    }

    /**
     * 显示名称
     */
    public String getName()
    {
        // A custom name wins, saddled creatures get a translated name, and all others use the
        // parent's name.
        if (this.hasCustomName())
        {
            return this.getCustomNameTag();
        }

        if (this.isSaddled())
        {
            return Translations.translate(JsonException.H(NbtTagValue.H("")));
        }

        return super.getName();
    }

    public boolean processInteract(PlayerEntity player)
    {
        ItemStack2 stack = player.inventory.getCurrentItem();

        // For saddled creatures, the owner on the server toggles sitting unless holding a breeding
        // item; the click is then still passed to the parent.
        if (this.isSaddled())
        {
            if (this.isOwner(player) && !this.world.isRemote)
            {
                if (!this.isBreedingItem(stack))
                {
                    this.aiState.setSitting(!this.isSitting());
                }
            }
        }
        else if (this.temptGoal.isActive() && stack != null && stack.getItem() == RegistryEntries.tamingFood && player.getDistanceSqToEntity(this) < 9.0D)
        {
            // Taming needs the tempt goal to be active, tamingFood in hand and a squared distance
            // under 9, which is within 3 blocks. One item is used up outside creative, and an
            // emptied stack clears the slot.
            if (!player.abilities.creativeMode)
            {
                --stack.stackSize;
            }

            if (stack.stackSize <= 0)
            {
                player.inventory.setInventorySlotContents(player.inventory.currentSlot, null);
            }

            if (!this.world.isRemote)
            {
                // On the server a 1-in-3 roll tames: the creature becomes saddled, gets fleece
                // colour 1 to 3 and the player's UUID as owner, sits, and sends entity state 7. A
                // failed roll sends state 6, and both outcomes return true.
                if (this.rand.nextInt(3) == 0)
                {
                    this.setSaddled(true);
                    this.setFleeceColor(1 + this.world.rand.nextInt(3));
                    this.setOwnerUuid(player.getUniqueID().toString());
                    this.spawnTameParticles(true);
                    this.aiState.setSitting(true);
                    this.world.setEntityState(this, (byte)7);
                }
                else
                {
                    this.spawnTameParticles(false);
                    this.world.setEntityState(this, (byte)6);
                }
            }

            return true;
        }

        return super.processInteract(player);
    }
}
