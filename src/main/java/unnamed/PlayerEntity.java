/*
 * Holds the shared state and per-tick behaviour of a player entity: inventory and ender chest,
 * food, experience, sleep, item use, spawn point and the smoothed camera values read for
 * rendering. onUpdate and updatePlayer drive each tick, advancing item use, sleep time, the
 * chasing position, and server-side food and statistics. Combat runs outward from
 * attackTargetEntityWithCurrentItem into the target's attackEntityFrom, and inward through
 * attackEntityFrom into damageEntity. Score, absorption and a byte mask live in the data watcher,
 * and readEntityFromNBT and writeEntityToNBT persist the rest. Many branches test
 * worldObj.isRemote and change game state only when it is false.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.optifine.ReflectorConstructor;
import net.minecraft.server.MinecraftServer;

public abstract class PlayerEntity extends EntityLivingBase2{
    /**
     * These three helpers return their argument unchanged.
     */
    public static String unscramble(String s) { return s; }
    public static String decryptA(String s) { return s; }
    public static String decryptB(String s) { return s; }

	protected int reviveTimer;
	private UUID gameProfileUUID;
	public PlayerInventory inventory = new PlayerInventory(this);
	private TileEntityInventory enderChest = new TileEntityInventory();
	public Menu defaultWatcher;
	public Menu activeWatcher;
	protected FoodStats2 foodStats = new FoodStats2();
	public float renderOffsetX;
	public float bobbing;
	public float prevCameraBob;
	public float cameraBob;
	public int xpCooldown;
	private BlockPos2 nearestPortal;
	protected float speedInAir = 0.02F;
	private final GameProfile profile;
	protected boolean sleeping;
	public BlockPos2 bedPosition;
	private int sleepTimer;
	public float renderOffsetY;
	private BlockPos2 spawnPoint;
	private boolean spawnForced;
	public MouseSettings abilities = new MouseSettings();
	/**
	 * capabilities refers to the same MouseSettings object as abilities, so a change made through
	 * either name is seen through both.
	 */
	public MouseSettings capabilities = this.abilities;
	public int experienceLevel;
	public int experienceTotal;
	public float experience;
	private int xpSeed;
	protected float speedOnGround;
	private ItemStack2 itemInUse;
	private int itemInUseCount;
	protected boolean isInBed;
	private int xpBarCap;
	public double prevChasingPosX;
	public double prevChasingPosY;
	public double prevChasingPosZ;
	public double chasingPosX;
	public double chasingPosY;
	public double chasingPosZ;
	public FishingHook fishEntity;
	
	public PlayerEntity(World world, GameProfile gameProfile)
	{
		super(world);
		speedOnGround = 0.1F;
		speedInAir = 0.02F;
		sleeping = false;
		// The UUID comes from the profile, falling back to the name-derived offline UUID when the
		// profile has none.
		gameProfileUUID = getUUID(gameProfile);
		profile = gameProfile;
		defaultWatcher = new BrewingMenu(inventory, !world.isRemote, this);
		activeWatcher = defaultWatcher;
		BlockPos2 spawn = world.getSpawnPoint();
		// The player starts centred on top of the world spawn block: x and z get +0.5 and y gets
		// +1.
		setLocationAndAngles((double)spawn.getX() + 0.5D, (double)(spawn.getY() + 1), (double)spawn.getZ() + 0.5D, 0.0F, 0.0F);
		rotationYawHead = 180.0F;
		fireResistance = 20;
	}
	public void openHorseInventory(EntityCat horse, ItemContainer horseInventory) {}
    public void openInventory(ItemStack2 stack) {}
    public void openTradeGui(Sign trader) {}
    public void openCommandBlock(CommandBlockLogic commandBlock) {}
    public void openSignEditor2(Sign sign) {}
    public void openInventory(ItemContainer chest) {}
    public void openMenu(MenuProvider provider) {}
    public void openGui(StatBase stat) {}
    public void sendChat(ConstantTextValue message) {}
    public void addStat(StatBase stat) {this.addStat(stat, 1);}
    public void triggerAchievement(StatBase stat) {this.addStat(stat);}
    /**
     * A null or empty code always passes.
     */
    public boolean canOpen(TextComponent code) {return code == null || code.isEmpty();}
    public void addStat(StatBase stat, int amount) {}
    
    protected void resetWatcher()
    {
        activeWatcher = defaultWatcher;
    }
    
    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Registers the watched slots this class reads later: 17 holds absorption, 18 the score,
        // and 10 the byte mask tested by isWearing and carried over in copyFrom.
        dataWatcher.addObject(16, Byte.valueOf((byte)0));
        dataWatcher.addObject(17, Float.valueOf(0.0F));
        dataWatcher.addObject(18, Integer.valueOf(0));
        dataWatcher.addObject(10, Byte.valueOf((byte)0));
    }

    /**
     * Returns whether this Entity is invulnerable
     */
    public boolean isInvulnerable()
    {
        return abilities.enabled;
    }

	/**
	 * An empty input always matches. Otherwise the held stack must have a custom name equal to the
	 * input's text.
	 */
	public boolean isOwnedBy(TextComponent input)
	{
		if (input.isEmpty())
		{
			return true;
		}
		else
		{
			ItemStack2 held = getCurrentItem();

			if (held != null && held.hasCustomName()) {	return held.getDisplayName().equals(input.getText()); }

			return false;
		}
	}
	
    @Override
    public ItemStack2[] getArmorInventory()
    {
        return inventory.armorInventory;
    }

    /**
     * Returns the item that this EntityLiving is holding, if any.
     */
    @Override
    public ItemStack2 getHeldItem()
    {
        return inventory.getCurrentItem();
    }

    public ItemStack2 getCurrentItem()
    {
        return inventory.getCurrentItem();
    }

    @Override
    public ItemStack2 getEquipmentInSlot(int slot)
    {
        // Slot 0 is the held item. Slots 1 and up map to armorInventory[slot - 1], so slot 1 reads
        // armorInventory[0].
        return slot == 0 ? inventory.getCurrentItem() : inventory.armorInventory[slot - 1];
    }

    @Override
    public ItemStack2 getCurrentArmor(int slot)
    {
        return inventory.armorItemInSlot(slot);
    }

    public ItemStack2 getEquipmentAt(int slot) { return this.getEquipmentInSlot(slot); }

    public ItemStack2[] getEquipment() { return this.getArmorInventory(); }

    public ItemStack2 getDefaultItem() { return this.getHeldItem(); }

    /**
     * Uses the same slot numbering as getEquipmentInSlot, with slot 0 writing into the selected
     * hotbar slot.
     */
    public void setCurrentItemOrArmor(int slot, ItemStack2 stack) { if (slot == 0) { inventory.mainInventory[inventory.currentSlot] = stack; } else { inventory.armorInventory[slot - 1] = stack; } }

	public float getFilledArmorFraction()
	{
		int filled = 0;

		for (int slot = 0; slot < inventory.armorInventory.length; ++slot)
		{
			if (inventory.armorInventory[slot] != null) filled++;
		}

		// Returns the share of armor slots that are filled; for example, two of four filled gives
		// 0.5.
		return (float) filled / (float) inventory.armorInventory.length;
	}

	/**
	 * Called when the mob's health reaches 0.
	 */
	@Override
	public void onDeath(DamageSource cause)
	{
		super.onDeath(cause);
		setSize(0.2F, 0.2F);
		setPosition(posX, posY, posZ);
		motionY = 0.10000000149011612D;

		if (getName().equals(Registry2.decode(BufferSnapshot.decode("")))) dropItemWithOptions(new ItemStack2(RegistryEntries.APPLE, 1), true, false);
		// The inventory is dropped only when the game rule read here is false.
		if (!worldObj.getGameRules().getBoolean(ShaderGroup.H_3(ReflectorConstructor.H("")))) {	inventory.dropAll(); }

		// With a cause, the body is nudged 0.1 along the angle attackedAtYaw plus rotationYaw,
		// converted from degrees to radians. Without a cause, horizontal motion stops.
		if (cause != null)
		{
			motionX = (double) (-MathHelper2.sinTable((attackedAtYaw + rotationYaw) * 3.1415927F / 180.0F) * 0.1F);
			motionZ = (double) (-MathHelper2.cosTable((attackedAtYaw + rotationYaw) * 3.1415927F / 180.0F) * 0.1F);
		}
		else
		{
			motionZ = 0.0D;
			motionX = 0.0D;
		}

		addStat(ObjectRegistry.deaths);
		openGui(ObjectRegistry.timeSinceDeath);
	}

	@Override
	public void onKillEntity(Entity2 victim, int xpScore)
	{
		// The score is raised by xpScore first. Total-kill objectives are always gathered;
		// player-kill and team objectives are added only when the victim is a player.
		addScore(xpScore);
		Collection objectives = getWorldScoreboard().getObjectivesByCriteria(IScoreCriteria.totalKillCount);

		if (victim instanceof PlayerEntity)
		{
			addStat(ObjectRegistry.playerKills);
			objectives.addAll(getWorldScoreboard().getObjectivesByCriteria(IScoreCriteria.playerKillCount));
			objectives.addAll(getStatsForKill(victim));
		}
		else
		{
			addStat(ObjectRegistry.mobKills);
		}

		Iterator iterator = objectives.iterator();
		while (iterator.hasNext())
		{
			ScoreCriteria objective = (ScoreCriteria) iterator.next();
			// The returned points are not used. The call is kept for getOrCreateScore, which makes
			// sure the killer has an entry under each gathered objective.
			getWorldScoreboard().getOrCreateScore(getName(), objective).getScorePoints();
		}
	}

	/**
	 * If the killer is on a team whose mode index is within the killedByTeam array, the victim
	 * gets a score entry under each matching objective. The method then returns the teamKill
	 * objectives for the victim's team, or an empty list when the victim has no team or its index
	 * is out of range.
	 */
	private Collection getStatsForKill(Entity2 victim)
	{
		ScoreObjective2 team;
		int color;

		if ((team = getWorldScoreboard().getPlayerTeam(getName())) != null && (color = team.getMode().getIndex()) >= 0 && color < IScoreCriteria.killedByTeam.length)
		{
			Iterator iterator = getWorldScoreboard().getObjectivesByCriteria(IScoreCriteria.killedByTeam[color]).iterator();
			while (iterator.hasNext())
			{
				ScoreCriteria objective = (ScoreCriteria) iterator.next();
				getWorldScoreboard().getOrCreateScore(victim.getName(), objective).getScorePoints();
			}
		}

		if ((team = getWorldScoreboard().getPlayerTeam(victim.getName())) != null && (color = team.getMode().getIndex()) >= 0 && color < IScoreCriteria.teamKill.length) { return getWorldScoreboard().getObjectivesByCriteria(IScoreCriteria.teamKill[color]); }
		else { return Lists.newArrayList(); }
	}

	public void addExperience(int amount)
	{
		addScore(amount);
		// Caps the amount so experienceTotal cannot pass Integer.MAX_VALUE. The score above has
		// already been raised by the uncapped amount.
		int room = Integer.MAX_VALUE - experienceTotal;

		if (amount > room) amount = room;

		experience += (float) amount / (float) getXpBarCap();

		// experience is the filled fraction of the current bar. Each time it reaches 1, the excess
		// becomes points at the old cap, a level is added, and the points are divided by the new
		// cap. Example: at level 0 (cap 7), adding 10 gives 10/7, which leaves 3 points, level 1
		// (cap 9) and a fraction of 3/9.
		for (experienceTotal += amount; experience >= 1.0F; experience /= (float) getXpBarCap())
		{
			experience = (experience - 1.0F) * (float) getXpBarCap();
			addExperienceLevel(1);
		}
	}

	public void removeExperienceLevel(int levels)
	{
		experienceLevel -= levels;

		if (experienceLevel < 0)
		{
			experienceLevel = 0;
			experience = 0.0F;
			experienceTotal = 0;
		}

		// A fresh seed is drawn on every call, even when the level was clamped to 0.
		xpSeed = rand.nextInt();
	}

	/**
	 * sets the players height back to normal after doing things like sleeping and dieing
	 */
	@Override
	protected void preparePlayerToSpawn()
	{
		// Restores the full standing size before the parent prepares the spawn, then refills
		// health.
		setSize(0.6F, 1.8F);
		super.preparePlayerToSpawn();
		setHealth(getMaxHealth());
		deathTime = 0;
	}

	@Override
	protected boolean isSurvivalMode()
	{
		// Survival here means abilities.invertX is off. The same flag also controls water pushing
		// and web slowdown just below.
		return !abilities.invertX;
	}

	@Override
	public boolean isPushedByWater()
	{
		return !abilities.invertX;
	}

	@Override
	public void setInWeb()
	{
		if (!abilities.invertX) { super.setInWeb(); }
	}
	
	public void addExhaustion(float amount)
	{
		// Exhaustion is skipped entirely while abilities.invertY is set, and it is never added on
		// the client.
		if (abilities.invertY) { return; }

		if (!worldObj.isRemote) foodStats.addExhaustion(amount);
	}
	
	public EntityFishHook dropOneItem(boolean dropAll)
	{
		// When dropAll is set and a stack is held, the whole stack is removed; otherwise one item
		// is. inFront is true, so the drop records this player as thrower and counts in the
		// statistics.
		return dropItemWithOptions(inventory.decrStackSize(inventory.currentSlot, dropAll && inventory.getCurrentItem() != null ? inventory.getCurrentItem().stackSize : 1), false, true);
	}

	public EntityFishHook dropItem(ItemStack2 item, boolean atFeet)
	{
		return dropItemWithOptions(item, false, false);
	}

	/**
	 * Returns null for a null or zero-size stack. Otherwise it spawns the drop just below eye
	 * height with a pickup delay of 40.
	 */
	public EntityFishHook dropItemWithOptions(ItemStack2 item, boolean atFeet, boolean inFront)
	{
		if (item == null) { return null; }
		else if (item.stackSize == 0) { return null; }
		else
		{
			double dropY = posY - 0.30000001192092896D + (double) getEyeHeight();
			EntityFishHook dropped = new EntityFishHook(worldObj, posX, dropY, posZ, item);
			dropped.setPickupDelay(40);

			if (inFront) {	dropped.setThrower(getName()); }
			float speed;

			// A feet drop scatters the item in a random direction at speeds up to 0.5 with a fixed
			// 0.2 upward push. Otherwise the item is thrown along the look direction from yaw and
			// pitch at 0.3, plus a small random spread.
			if (atFeet)
			{
				speed = rand.nextFloat() * 0.5F;
				float angle = rand.nextFloat() * 3.1415927F * 2.0F;
				dropped.motionX = (double) (-MathHelper2.cosTable(angle) * speed);
				dropped.motionZ = (double) (MathHelper2.sinTable(angle) * speed);
				dropped.motionY = 0.20000000298023224D;
			}
			else
			{
				speed = 0.3F;
				dropped.motionX = (double) (-MathHelper2.cosTable(rotationYaw / 180.0F * 3.1415927F) * MathHelper2.sinTable(rotationPitch / 180.0F * 3.1415927F) * speed);
				dropped.motionZ = (double) (MathHelper2.sinTable(rotationYaw / 180.0F * 3.1415927F) * MathHelper2.sinTable(rotationPitch / 180.0F * 3.1415927F) * speed);
				dropped.motionY = (double) (-MathHelper2.cosTable(rotationPitch / 180.0F * 3.1415927F) * speed + 0.1F);
				float angle = rand.nextFloat() * 3.1415927F * 2.0F;
				float spread = 0.02F * rand.nextFloat();
				dropped.motionX += Math.cos(angle) * (double) spread;
				dropped.motionY += (double) ((rand.nextFloat() - rand.nextFloat()) * 0.1F);
				dropped.motionZ += Math.sin(angle) * (double) spread;
			}
			
			spawnEntity2(dropped);

			if (inFront) addStat(ObjectRegistry.itemsDropped);

			return dropped;
		}
	}
	
	protected void spawnEntity2(EntityFishHook item)
	{
		worldObj.spawnEntityInWorld(item);
	}

	@Override
	public float getAbsorptionAmount() {return getDataWatcher().getFloat(17);}
	@Override
	public void setAbsorptionAmount(float absorption) { if (absorption < 0.0F) { absorption = 0.0F; } getDataWatcher().updateObject(17, Float.valueOf(absorption)); }

	@Override
	public void onUpdate()
	{
		if (reviveTimer > 0) { --reviveTimer; }

		// On peaceful difficulty with the game rule read here set, health rises by 1 every 20
		// ticks, and food rises by 1 every 10 ticks while it is needed.
		if (worldObj.getDifficulty() == GraphicsMode.PEACEFUL && worldObj.getGameRules().getBoolean(Registry2.decode(BufferSnapshot.decode(""))))
		{
			if (getHealth() < getMaxHealth() && ticksExisted % 20 == 0) { heal(1.0F); }
			if (foodStats.needFood() && ticksExisted % 10 == 0) { foodStats.setFoodLevel(foodStats.getFoodLevel() + 1); }
		}

		inventory.inventoryTick();
		// prevCameraBob is saved before super.onUpdate so renderers can interpolate between the
		// old bob and the new one.
		prevCameraBob = cameraBob;
		super.onUpdate();
		AttributeMap movementSpeed = getEntityAttribute(AttributeUtil.MOVEMENT_SPEED);
		// Only the server copies the ability speed into the movement attribute.
		if (!worldObj.isRemote) movementSpeed.setBaseValue((double) abilities.getSensitivityY());
		airSpeed = speedInAir;
		// Sprinting raises air speed by 30% of speedInAir, so 0.02 becomes 0.026.
		if (isSprinting()) airSpeed = (float) ((double) airSpeed + (double) speedInAir * 0.3D);
		setAIMoveSpeed((float) movementSpeed.getAttributeValue());
		// Camera bob eases 40% per tick toward horizontal speed capped at 0.1, and is driven to 0
		// in the air or when dead. The tilt from vertical motion eases 80% toward its target and
		// is 0 on the ground or when dead.
		float horizontalSpeed = MathHelper2.sqrtFloat(motionX * motionX + motionZ * motionZ);
		float tilt = (float) (Math.atan(-motionY * 0.20000000298023224D) * 15.0D);

		if (horizontalSpeed > 0.1F) horizontalSpeed = 0.1F;
		if (!onGround || getHealth() <= 0.0F) horizontalSpeed = 0.0F;
		if (onGround || getHealth() <= 0.0F) tilt = 0.0F;
		cameraBob += (horizontalSpeed - cameraBob) * 0.4F;
		rotationAmount += (tilt - rotationAmount) * 0.8F;

		if (getHealth() > 0.0F && !isSpectator())
		{
			AxisAlignedBB2 area;
			List nearby;
			int index;
			Entity2 entity;

			// While riding a mount that is not dead, the touch area joins both bounding boxes and
			// then widens by 1 sideways. Otherwise the player's own box grows by 1 sideways and
			// 0.5 vertically.
			if (ridingEntity != null && !ridingEntity.isDead)
			{
				area = getBoundingBox().union(ridingEntity.getBoundingBox()).expand(1.0D, 0.0D, 1.0D);
			}
			else
			{
				area = getBoundingBox().expand(1.0D, 0.5D, 1.0D);
			}

			nearby = worldObj.getEntitiesWithinAABBExcludingEntity(this, area);

			for (index = 0; index < nearby.size(); ++index)
			{
				entity = (Entity2) nearby.get(index);
				if (!entity.isDead) { collideWith(entity); }
			}
		}
	}

	@Override
	public void updateRidden()
	{
		// On the server, sneaking dismounts the player and clears the sneak flag instead of
		// following the mount this tick.
		if (!worldObj.isRemote && isSneaking())
		{
			mountEntity((Entity2) null);
			setSneaking(false);
			return;
		}

		// The start position and angles are saved so the ridden distance can be counted. For a
		// Chicken2 mount, the look angles are also restored after the parent moves the rider.
		double startX = posX;
		double startY = posY;
		double startZ = posZ;
		float yaw = rotationYaw;
		float pitch = rotationPitch;
		super.updateRidden();
		prevCameraBob = cameraBob;
		cameraBob = 0.0F;
		addMovementStat(posX - startX, posY - startY, posZ - startZ);

		if (ridingEntity instanceof Chicken2)
		{
			rotationPitch = pitch;
			rotationYaw = yaw;
			renderYawOffset = ((Chicken2) ridingEntity).renderYawOffset;
		}
	}

	@Override
	public double getYOffset()
	{
		return -0.35D;
	}

	@Override
	public float getAIMoveSpeed()
	{
		return (float) getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).getAttributeValue();
	}

	@Override
	public float getEyeHeight()
	{
		float height = 1.62F;
		// In bed the eye sits at 0.2 instead of 1.62, and sneaking lowers either height by 0.08.
		if (isInBed()) { height = 0.2F; }
		if (isSneaking()) { height -= 0.08F; }
		return height;
	}
	
	protected void collideWith(Entity2 entity)
	{
		entity.onCollideWithPlayer(this);
	}

	@Override
	public int getTotalArmorValue()
	{
		return inventory.getArmorValue();
	}

	/**
	 * Adds experience levels to the player.
	 */
	public void addExperienceLevel(int levels)
	{
		experienceLevel += levels;

		if (experienceLevel < 0)
		{
			experienceLevel = 0;
			experience = 0.0F;
			experienceTotal = 0;
		}

		// The sound plays only when gaining levels lands on a multiple of 5, and only if more than
		// 100 ticks have passed since the tick stored in xpBarCap. The volume is level/30, capped
		// at 1, then scaled by 0.75.
		if (levels > 0 && experienceLevel % 5 == 0 && (float) xpBarCap < (float) ticksExisted - 100.0F)
		{
			float volume = experienceLevel > 30 ? 1.0F : (float) experienceLevel / 30.0F;
			worldObj.playSoundAtEntity((Entity2) this, ShaderGroup.H_3(BufferSnapshot.decode("")), volume * 0.75F, 1.0F);
			xpBarCap = ticksExisted;
		}
	}

	public int getXpBarCap()
	{
		// Points needed for the next level: 7 + 2 per level below 15, 37 + 5 per level past 15,
		// and 112 + 9 per level past 30. For example, level 20 needs 37 + 25 = 62.
		return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack2 stack)
	{
		// Writes into armorInventory at the raw index, without the slot - 1 shift that
		// setCurrentItemOrArmor applies.
		inventory.armorInventory[slot] = stack;
	}

	/**
	 * The slot number picks a store: 0 up to the main inventory size is the main inventory, 100
	 * onward is armor, and 200 onward is the ender chest. Any other number returns false.
	 */
	@Override
	public boolean setInventorySlot(int slotIn, ItemStack2 stack)
	{
		int index;

		if (slotIn >= 0 && slotIn < inventory.mainInventory.length)
		{
			inventory.setInventorySlotContents(slotIn, stack);
			return true;
		}
		else
		{
			if ((index = slotIn - 100) >= 0 && index < inventory.armorInventory.length)
			{
				// Slot 100 is armorSlot 1, and ColoredItem stacks must report that same slot from
				// getArmorSlot. Other items fit only armorSlot 4, and only as the skull or a
				// BlockItem. A null stack, or one without an item, skips the checks and clears the
				// slot.
				int armorSlot = index + 1;
				if (stack != null && stack.getItem() != null)
				{
					if (stack.getItem() instanceof ColoredItem)
					{
						if (EntityLivingBase3.getArmorSlot(stack) != armorSlot) { return false; }
					}
					else if (armorSlot != 4 || (stack.getItem() != RegistryEntries.SKULL && !(stack.getItem() instanceof BlockItem))) 
					{ return false; }
				}
				// In the inventory's flat numbering, armor comes after the main slots, hence the
				// offset by mainInventory.length.
				inventory.setInventorySlotContents(index + inventory.mainInventory.length, stack);
				return true;
			}
			else if ((index = slotIn - 200) >= 0 && index < enderChest.size2())
			{
				enderChest.setInventorySlotContents(index, stack);
				return true;
			}
			else {	return false; }
		}
	}
	
	public BlockPos2 getSpawnPoint()
	{
		return spawnPoint;
	}

	public boolean hasSpawnForced()
	{
		return spawnForced;
	}

	public void setSpawnPoint(BlockPos2 pos, boolean forced)
	{
		// A null position also clears the forced flag.
		if (pos != null)
		{
			spawnPoint = pos;
			spawnForced = forced;
		}
		else
		{
			spawnPoint = null;
			spawnForced = false;
		}
	}

	public void onSpawn() {}
	
	public static BlockPos2 findRespawnPosition(World world, BlockPos2 pos, boolean forced)
	{
		// Without a bed at pos, an unforced spawn fails. A forced spawn succeeds only if the block
		// at pos and the block above both report neither canSnow nor hasSpecialTerrain. With a
		// bed, finding the spot is left to PistonHeadBlock.findFreeSpot.
		if (world.getBlockState(pos).getBlock() != Blocks2.BED) {	if (!forced) {	return null; } else {
		Block3 lower = world.getBlockState(pos).getBlock();
		Block3 upper = world.getBlockState(pos.up()).getBlock();
		boolean lowerFree = !lower.getMaterial().canSnow() && !lower.getMaterial().hasSpecialTerrain();
		boolean upperFree = !upper.getMaterial().canSnow() && !upper.getMaterial().hasSpecialTerrain();
		return lowerFree && upperFree ? pos : null; } }
		return PistonHeadBlock.findFreeSpot(world, pos, 0);
	}
	
	public int getSleepTimer() {return sleepTimer;}
	
	/**
	 * Add a chat message to the player
	 */
	public void addChatComponentMessage(Component message)
	{
		
	}

	/**
	 * Sets the sleeping flag.
	 */
	public void setSleeping(boolean value)
	{
		sleeping = value;
	}

	public boolean isSleeping()
	{
		return sleeping;
	}

    /**
     * Checks whether the stack may be used on the block behind the given side.
     */
    public boolean canUseItemAt(BlockPos2 pos, EnumFacing2 side, ItemStack2 stack)
    {	
        // Setting abilities.enabled allows any use. Otherwise the stack must be placeable on the
        // block behind the clicked side, or report isFull3D.
        if (abilities.enabled) { return true; }
        else if (stack == null) { return false; }
        else {
        	// Moves one block against side, onto the block that was clicked.
        	pos = pos.offset(side.getOpposite());
        	return stack.canPlaceOn(worldObj.getBlockState(pos).getBlock()) || stack.isFull3D();
        }
    }
    @Override
    protected int getExperiencePoints(PlayerEntity attacker)
    {
        if (worldObj.getGameRules().getBoolean(Registry2.decode(BufferSnapshot.decode("")))) { return 0; }
        // Gives 7 points per level, capped at 100, so level 14 gives 98 and every level from 15 up
        // gives 100. The game rule read above turns the drop off entirely.
        int points = experienceLevel * 7;
        return points > 100 ? 100 : points;
    }
    /**
     * Whether the player's inventory can harvest the given block.
     */
    public boolean canHarvest(Block3 blockToHarvest)
    {
        return inventory.canHarvestBlock(blockToHarvest);
    }

    public float getBreakSpeed(Block3 block)
    {
        // Efficiency adds its level squared plus one, but only when the base speed is already
        // above 1 and something is held; for example, efficiency 3 adds 10.
        float speed = inventory.getStrVsBlock(block);

        if (speed > 1.0F)
        {
            int efficiency = EnchantmentHelper.getEfficiencyModifier(this);
            ItemStack2 held = inventory.getCurrentItem();

            if (efficiency > 0 && held != null) { speed += (float) (efficiency * efficiency + 1); }
        }

        if (isPotionActive(Potion2.HASTE))
        {
            // Haste multiplies speed by 1 plus 0.2 for each amplifier step plus one, so amplifier
            // 1 gives x1.4.
            speed *= 1.0F + (float) (getActivePotionEffect(Potion2.HASTE).getAmplifier() + 1) * 0.2F;
        }

        if (isPotionActive(Potion2.MINING_FATIGUE))
        {
            float factor;

            // Mining fatigue multiplies by 0.3, 0.09 or 0.0027 for amplifiers 0 to 2, and by
            // 0.00081 for any higher amplifier.
            switch (getActivePotionEffect(Potion2.MINING_FATIGUE).getAmplifier())
            {
            case 0:
                factor = 0.3F;
                break;
            case 1:
                factor = 0.09F;
                break;
            case 2:
                factor = 0.0027F;
                break;
            default:
                factor = 0.00081F;
                break;
            }

            speed *= factor;
        }

        // Water without aqua affinity and being off the ground each divide the speed by 5, so both
        // together give 1/25.
        if (isInWater(Material2.WATER) && !EnchantmentHelper.hasAquaAffinity(this)) { speed /= 5.0F; }
        if (!onGround) { speed /= 5.0F; }

        return speed;
    }

    /**
     * Reads the entity from NBT (used on load)
     */
    @Override
    public void readEntityFromNBT(CompoundTag nbt)
    {
        String inventoryKey = BufferSnapshot.decode("");
        super.readEntityFromNBT(nbt);
        // The UUID is derived again from the stored profile after the parent loads, rather than
        // being read from the tag.
        gameProfileUUID = getUUID(profile);
        ListTag inventoryList = nbt.getTagList(ShaderGroup.H_3(inventoryKey), 10);
        inventory.readFromNBT(inventoryList);
        inventory.currentSlot = nbt.getInteger(Registry2.decode(ReflectorConstructor.H("")));
        isInBed = nbt.getBoolean(ShaderGroup.H_3(BufferSnapshot.decode("")));
        sleepTimer = nbt.getShort(Registry2.decode(ReflectorConstructor.H("")));
        experience = nbt.getFloat(ShaderGroup.H_3(BufferSnapshot.decode("")));
        experienceLevel = nbt.getInteger(Registry2.decode(ReflectorConstructor.H("")));
        experienceTotal = nbt.getInteger(ShaderGroup.H_3(BufferSnapshot.decode("")));
        xpSeed = nbt.getInteger(Registry2.decode(ReflectorConstructor.H("")));
        // A zero seed is treated as missing and replaced with a random one.
        if (xpSeed == 0) { xpSeed = rand.nextInt(); }
        setScore(nbt.getInteger(ShaderGroup.H_3(BufferSnapshot.decode(""))));

        // A player saved in bed is woken on load, with bedPosition set to its current block.
        if (isInBed)
        {
            bedPosition = new BlockPos2(this);
            wakeUpPlayer(true, true, false);
        }

        // The spawn point and its forced flag are restored only when each of the three checked
        // keys is present with the expected type.
        if (nbt.hasTagOfType(Registry2.decode(ReflectorConstructor.H("")), 99) && nbt.hasTagOfType(ShaderGroup.H_3(BufferSnapshot.decode("")), 99) && nbt.hasTagOfType(Registry2.decode(ReflectorConstructor.H("")), 99))
        {
            String forcedKey = BufferSnapshot.decode("");
            spawnPoint = new BlockPos2(nbt.getInteger(ShaderGroup.H_3(ReflectorConstructor.H(""))), nbt.getInteger(Registry2.decode(BufferSnapshot.decode(""))), nbt.getInteger(ShaderGroup.H_3(ReflectorConstructor.H(""))));
            spawnForced = nbt.getBoolean(Registry2.decode(forcedKey));
        }

        foodStats.load(nbt);
        abilities.load(nbt);

        // The ender chest is read only when its key is present; otherwise the chest keeps its
        // current contents.
        if (nbt.hasTagOfType(ShaderGroup.H_3(BufferSnapshot.decode("")), 9))
        {
            ListTag enderList = nbt.getTagList(Registry2.decode(ReflectorConstructor.H("")), 10);
            enderChest.deserializeItems(enderList);
        }
    }
    
    /**
     * Writes the entity to NBT (used on save)
     */
    @Override
    public void writeEntityToNBT(CompoundTag nbt)
    {
        super.writeEntityToNBT(nbt);
        String seedKey = ReflectorConstructor.H("");
        String totalKey = BufferSnapshot.decode("");
        String levelKey = ReflectorConstructor.H("");
        String experienceKey = BufferSnapshot.decode("");
        String sleepTimerKey = ReflectorConstructor.H("");
        String sleepingKey = BufferSnapshot.decode("");
        String slotKey = ReflectorConstructor.H("");
        nbt.setTag(Registry2.decode(BufferSnapshot.decode("")), inventory.writeToNBT(new ListTag()));
        nbt.setInteger(ShaderGroup.H_3(slotKey), inventory.currentSlot);
        nbt.setBoolean(Registry2.decode(sleepingKey), isInBed);
        // sleepTimer is stored as a short; updatePlayer keeps it between 0 and 110.
        nbt.setShort(ShaderGroup.H_3(sleepTimerKey), (short)sleepTimer);
        nbt.setFloat(Registry2.decode(experienceKey), experience);
        nbt.setInteger(ShaderGroup.H_3(levelKey), experienceLevel);
        nbt.setInteger(Registry2.decode(totalKey), experienceTotal);
        nbt.setInteger(ShaderGroup.H_3(seedKey), xpSeed);
        nbt.setInteger(Registry2.decode(ReflectorConstructor.H("")), getScore());

        // Spawn keys are written only when a spawn point is set, so readEntityFromNBT finds no
        // coordinates for a null spawn.
        if (spawnPoint != null)
        {
        	String forcedKey = BufferSnapshot.decode("");
        	String spawnZKey = ReflectorConstructor.H("");
        	String spawnYKey = BufferSnapshot.decode("");
        	nbt.setInteger(ShaderGroup.H_3(ReflectorConstructor.H("")), spawnPoint.getX());
        	nbt.setInteger(Registry2.decode(spawnYKey), spawnPoint.getY());
        	nbt.setInteger(ShaderGroup.H_3(spawnZKey), spawnPoint.getZ());
        	nbt.setBoolean(Registry2.decode(forcedKey), spawnForced);
        }

        String enderKey = BufferSnapshot.decode("");
        foodStats.writeNBT(nbt);
        abilities.save(nbt);
        nbt.setTag(ShaderGroup.H_3(enderKey), enderChest.serializeItems());
        ItemStack2 held = inventory.getCurrentItem();

        // The held stack is also written separately when it has an item.
        if (held != null && held.getItem() != null)
        {
        	nbt.setTag(Registry2.decode(ReflectorConstructor.H("")), held.writeToNBT(new CompoundTag()));
        }
    }

	public boolean isSpectatorMode()
	{
		// True only while the player is alive and below full health.
		return getHealth() > 0.0F && getHealth() < getMaxHealth();
	}

	public void copyFrom(PlayerEntity oldPlayer, boolean keepEverything)
	{
		// keepEverything copies inventory, health, food, experience, score and teleport direction,
		// and food stats are shared by reference. Without it, the game rule read here keeps only
		// inventory, experience and score. The ender chest and watched byte 10 carry over in every
		// case.
		if (keepEverything)
		{
			inventory.copyFrom(oldPlayer.inventory);
			setHealth(oldPlayer.getHealth());
			foodStats = oldPlayer.foodStats;
			experienceLevel = oldPlayer.experienceLevel;
			experienceTotal = oldPlayer.experienceTotal;
			experience = oldPlayer.experience;
			setScore(oldPlayer.getScore());
			teleportDirection = oldPlayer.teleportDirection;
		}
		else if (worldObj.getGameRules().getBoolean(Registry2.decode(BufferSnapshot.decode(""))))
		{
			inventory.copyFrom(oldPlayer.inventory);
			experienceLevel = oldPlayer.experienceLevel;
			experienceTotal = oldPlayer.experienceTotal;
			experience = oldPlayer.experience;
			setScore(oldPlayer.getScore());
		}

		enderChest = oldPlayer.enderChest;
		getDataWatcher().updateObject(10, Byte.valueOf(oldPlayer.getDataWatcher().getByte(10)));
	}

	@Override
	public boolean sendCommandFeedback()
	{
		return MinecraftServer.M().c[0].getGameRules().getBoolean(ShaderGroup.H_3(ReflectorConstructor.H("")));
	}

    @Override
    protected boolean canTriggerWalking()
    {
        return true;
    }

	@Override
	protected void handleFallDamage(float damage)
	{
		inventory.damageArmor(damage);
	}

	public FoodStats2 getFoodStats() { return foodStats; }
	public TileEntityInventory getEnderChest() { return enderChest; }
	/**
	 * Eating is allowed when hunger is ignored or food is needed, except while abilities.invertY
	 * is set.
	 */
	public boolean canEat(boolean ignoreHunger) { if (ignoreHunger || foodStats.needFood()) { if (!abilities.invertY) { return true; } } return false; }
	public boolean canPlayerEdit() {return false;}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount)
	{
		// Rejects damage when invulnerable, when abilities.invertY is set and the source cannot
		// harm in creative, or when health is already 0. On the server, a sleeping player is woken
		// before the damage is scaled.
		if (isInvulnerable(source)) { return false; }
		if (abilities.invertY && !source.canHarmInCreative()) { return false; }

		entityAge = 0;

		if (getHealth() <= 0.0F) { return false; }
		if (isInBed() && !worldObj.isRemote) { wakeUpPlayer(true, true, false); }

		// Difficulty-scaled damage: peaceful makes it 0, easy halves it and adds 1, and hard
		// multiplies it by 1.5. For example, 6 becomes 4 on easy and 9 on hard, and zero damage
		// returns false below.
		if (source.isDifficultyScaled())
		{
			if (worldObj.getDifficulty() == GraphicsMode.PEACEFUL) { amount = 0.0F; }
			if (worldObj.getDifficulty() == GraphicsMode.EASY) { amount = amount / 2.0F + 1.0F; }
			if (worldObj.getDifficulty() == GraphicsMode.HARD) { amount = amount * 3.0F / 2.0F; }
		}

		if (amount == 0.0F) { return false; }

		Entity2 attacker;
		if ((attacker = source.getEntity()) instanceof ArrowEntity && ((ArrowEntity) attacker).shootingEntity != null)
		{
			Entity2 shooter = ((ArrowEntity) attacker).shootingEntity;
		}

		return super.attackEntityFrom(source, amount);
	}

	public boolean canHarmPlayer(PlayerEntity other)
	{
		AbstractModelKey team = getTeam();
		AbstractModelKey otherTeam = other.getTeam();
		// With no team, harm is allowed, and it is always allowed against a different team.
		// Against the same team it is allowed only if the team's isVisible returns true.
		return team == null ? true : (!team.matches(otherTeam) ? true : team.isVisible());
	}
	
	@Override
	protected void damageEntity(DamageSource source, float damage)
	{
		if (isInvulnerable(source)) { return; }
		else {
			// Blocking cuts non-absolute damage to half of damage plus one, so 5 becomes 3.
			if (!source.isDamageAbsolute() && isBlocking() && damage > 0.0F) { damage = (1.0F + damage) * 0.5F; }

			damage = getDamageReduced(source, damage);
			// Absorption soaks damage first. With 6 damage and 4 absorption, 2 reaches health and
			// absorption drops to 0.
			float beforeAbsorption = damage = applyArmorModifier(source, damage);
			damage = Math.max(damage - getAbsorptionAmount(), 0.0F);
			setAbsorptionAmount(getAbsorptionAmount() - (beforeAbsorption - damage));

			if (damage != 0.0F)
			{
				setLastAttacker(source.getSourceEntity());
				float healthBefore = getHealth();
				setHealth(getHealth() - damage);
				getCombatTracker().trackDamage(source, healthBefore, damage);
				
				// Damage is recorded in tenths, rounded, and very large values are left out of the
				// statistic.
				if (damage < 3.4028235E37F) {	addStat(ObjectRegistry.damageTaken, Math.round(damage * 10.0F)); }
			}
		}
	}

	public boolean interactWith(Entity2 target)
	{
		// Spectators can only open container targets, and always get false.
		if (isSpectator())
		{
			if (target instanceof ItemContainer) { openInventory((ItemContainer) target); }
			return false;
		}

		ItemStack2 held = getCurrentItem();
		// The copy is taken before the interaction so that, with abilities.smoothing set, a stack
		// size the target used up can be restored.
		ItemStack2 heldCopy = held != null ? held.copy() : null;

		if (target.interactFirst(this))
		{
			// Applies only if the same stack is still held. Without smoothing, an emptied stack is
			// cleared from the slot; with smoothing, a reduced size is put back.
			if (held != null && held == getCurrentItem())
			{
				if (held.stackSize <= 0 && !abilities.smoothing) { clearItemInUse(); }
				else if (held.stackSize < heldCopy.stackSize && abilities.smoothing) { held.stackSize = heldCopy.stackSize; }
			}

			return true;
		}

		if (held != null && target instanceof EntityLivingBase2)
		{
			// With smoothing, the item's own interaction works on the copy, so the held stack
			// keeps its size.
			if (abilities.smoothing) { held = heldCopy; }

			if (held.interactWithEntity(this, (EntityLivingBase2) target))
			{
				if (held.stackSize <= 0 && !abilities.smoothing) { clearItemInUse(); }
				return true;
			}
		}

		return false;
	}

	public void attackTargetEntityWithCurrentItem(Entity2 target)
	{
		// Stops early for targets that cannot be hit with items, or that handle the hit themselves
		// in hitByEntity.
		if (!target.canBeAttackedWithItem()) { return; }
		if (target.hitByEntity(this)) { return; }

		float damage = (float) getEntityAttribute(AttributeUtil.ATTACK_DAMAGE).getAttributeValue();
		int knockback = 0;
		float enchantBonus = 0.0F;

		if (target instanceof EntityLivingBase2)
		{
			enchantBonus = EnchantmentHelper.getCreatureModifier(getHeldItem(), ((EntityLivingBase2) target).getCreatureAttribute());
		}
		else
		{
			enchantBonus = EnchantmentHelper.getCreatureModifier(getHeldItem(), CreatureAttribute.UNDEFINED);
		}

		knockback += EnchantmentHelper.getKnockbackModifier(this);

		// Knockback is the enchantment level, plus one while sprinting.
		if (isSprinting()) { ++knockback; }

		if (damage > 0.0F || enchantBonus > 0.0F)
		{
			// A critical hit needs a falling, airborne player who is not in a wall or water, not
			// blind and not riding, against a living target. It multiplies only the base damage by
			// 1.5, not the enchantment bonus.
			boolean critical = fallDistance > 0.0F && !onGround && !isInWall() && !isInWater() && !isPotionActive(Potion2.BLINDNESS) && ridingEntity == null && target instanceof EntityLivingBase2;

			if (critical && damage > 0.0F) { damage *= 1.5F; }

			float totalDamage = damage + enchantBonus;
			boolean setOnFire = false;
			int fireAspect = EnchantmentHelper.getFireAspectModifier(this);

			// If the hit fails, this short fire is put out again. If it succeeds, setFire is
			// called again with four times the fire aspect level.
			if (target instanceof EntityLivingBase2 && fireAspect > 0 && !target.isBurning())
			{
				setOnFire = true;
				target.setFire(1);
			}

			double targetMotionX = target.motionX;
			double targetMotionY = target.motionY;
			double targetMotionZ = target.motionZ;

			if (target.attackEntityFrom(DamageSource.causePlayerDamage(this), totalDamage))
			{
				if (knockback > 0)
				{
					// Pushes the target along this player's yaw by 0.5 per knockback level with a
					// 0.1 lift. This player's horizontal motion then drops to 60% and sprinting
					// stops.
					target.addVelocity((double) (-MathHelper2.cosTable(rotationYaw * 3.1415927F / 180.0F) * (float) knockback * 0.5F), 0.1D, (double) (MathHelper2.sinTable(rotationYaw * 3.1415927F / 180.0F) * (float) knockback * 0.5F));
					motionX *= 0.6D;
					motionZ *= 0.6D;
					setSprinting(false);
				}

				// the target player's client is told about the knockback directly, then the local motion is restored
				if (target instanceof ServerPlayer && target.velocityChanged)
				{
					((ServerPlayer) target).connection.sendPacket(new RotationPacket(target));
					target.velocityChanged = false;
					target.motionX = targetMotionX;
					target.motionY = targetMotionY;
					target.motionZ = targetMotionZ;
				}

				if (critical) { onCriticalHit(target); }
				if (enchantBonus > 0.0F) { onEnchantmentCritical(target); }
				if (totalDamage >= 18.0F) { addStat(AchievementList.overkill); }

				setLastAttacker(target);

				if (target instanceof EntityLivingBase2) { EnchantmentHelper.applyUserEnchantments((EntityLivingBase2) target, this); }

				EnchantmentHelper.applyTargetEnchantments(this, target);
				ItemStack2 held = getCurrentItem();
				Entity2 hitEntity = target;
				ProjectileOwner parent;

				// When the target is a ProjectileEntity owned by a living entity, the held item's
				// hit effect goes to that owner instead.
				if (target instanceof ProjectileEntity && (parent = ((ProjectileEntity) target).owner) instanceof EntityLivingBase2)
				{
					hitEntity = (EntityLivingBase2) parent;
				}

				if (held != null && hitEntity instanceof EntityLivingBase2)
				{
					held.hitEntity((EntityLivingBase2) hitEntity, this);
					if (held.stackSize <= 0) { clearItemInUse(); }
				}

				if (target instanceof EntityLivingBase2)
				{
					addStat(ObjectRegistry.damageDealt, Math.round(totalDamage * 10.0F));
					if (fireAspect > 0) { target.setFire(fireAspect * 4); }
				}

				// A landed hit costs 0.3 exhaustion.
				addExhaustion(0.3F);
				return;
			}

			if (setOnFire) { target.extinguish(); }
		}
	}
	
	public void onCriticalHit(Entity2 target) {}
	
	public void onEnchantmentCritical(Entity2 target) {}
	
	@Override
	protected String getSwimSound() { return Registry2.decode(ReflectorConstructor.H("")); }
	@Override
	protected String getHurtSound() { return ShaderGroup.H_3(BufferSnapshot.decode("")); }
	@Override
	protected String getDeathSound() { return ShaderGroup.H_3(ReflectorConstructor.H("")); }
	@Override
	protected String getSplashSound() { return ShaderGroup.H_3(ReflectorConstructor.H("")); }
	@Override
	protected String getSoundForDamage(int damage) { return damage > 4 ? ShaderGroup.H_3(BufferSnapshot.decode("")) : Registry2.decode(ReflectorConstructor.H("")); }
	
	@Override
	protected void onUpdateEnd()
	{
		super.onUpdateEnd();
		updateSwimming2();
		prevCameraYaw = rotationYaw;
	}

    @Override
    protected boolean canBreathe()
    {
        return getHealth() <= 0.0F || isInBed();
    }

    /**
     * Causes this entity to do an upwards motion (jumping).
     */
    @Override
    public void jump()
    {
        super.jump();
        addStat(ObjectRegistry.jumps);

        // Jumping costs 0.8 exhaustion while sprinting and 0.2 otherwise.
        if (isSprinting()) { addExhaustion(0.8F); }
        else { addExhaustion(0.2F); }
    }

    @Override
    public void fall(float distance, float damageMultiplier)
    {
        // With abilities.allowFlying set, falls are neither counted nor passed to the parent's
        // fall handling.
        if (abilities.allowFlying) { return; }

        // Falls of 2 or more are recorded in hundredths, so 3.5 records 350.
        if (distance >= 2.0F) { addStat(ObjectRegistry.distanceFallen, (int) Math.round((double) distance * 100.0D)); }

        super.fall(distance, damageMultiplier);
    }

    /**
     * Moves the entity based on the specified heading.  Args: strafe, forward
     */
    @Override
    public void travel(float strafe, float forward)
    {
        double startX = posX;
        double startY = posY;
        double startZ = posZ;

        
        // While abilities.invertX is set and not riding, air speed becomes the ability's X
        // sensitivity for this move, doubled while sprinting. Afterwards, vertical motion is set
        // to 60% of its value before the move, and air speed is restored.
        if ((abilities.invertX) && ridingEntity == null)
        {
            double savedMotionY = motionY;
            float savedAirSpeed = airSpeed;
            airSpeed = abilities.getSensitivityX() * (isSprinting() ? 2 : 1);
            super.travel(strafe, forward);
            motionY = savedMotionY * 0.6D;
            airSpeed = savedAirSpeed;
        }
        else
        {
            super.travel(strafe, forward);
        }

        // The distance moved in this call feeds the statistics and exhaustion.
        addMovementExhaustion(posX - startX, posY - startY, posZ - startZ);
    }

    /**
     * Adds distance ridden on a mount to the matching statistic.
     */
	private void addMovementStat(double dx, double dy, double dz)
	{
		int distance;

		// Distances are in rounded hundredths of a block, and zero is ignored. On a boat, the
		// first call stores a start point in nearestPortal. longRide is added once the squared
		// distance from that point reaches 1000000, which is 1000 blocks; updatePlayer clears the
		// start point when not riding.
		if (ridingEntity != null && (distance = Math.round(MathHelper2.sqrtFloat(dx * dx + dy * dy + dz * dz) * 100.0F)) > 0)
		{
			if (ridingEntity instanceof BoatEntity)
			{
				addStat(ObjectRegistry.distanceByBoat, distance);

				if (nearestPortal == null)
				{
					nearestPortal = new BlockPos2(this);
				}
				else if (nearestPortal.distanceSqTo((double) MathHelper2.floorDoubleToInt(posX), (double) MathHelper2.floorDoubleToInt(posY), (double) MathHelper2.floorDoubleToInt(posZ)) >= 1000000.0D)
				{
					addStat(AchievementList.longRide);
				}
			}
			else if (ridingEntity instanceof AbstractMinecart)
			{
				addStat(ObjectRegistry.distanceByMinecart, distance);
			}
			else if (ridingEntity instanceof Chicken2)
			{
				addStat(ObjectRegistry.distanceByChicken, distance);
			}
			else if (ridingEntity instanceof EntityCat)
			{
				addStat(ObjectRegistry.distanceByCat, distance);
			}
		}
	}

	/**
	 * Chooses one case per call. Riding adds nothing. isInWater(WATER) counts 3D distance as
	 * distanceDove, and isInWater() counts horizontal swimming. In a wall, only upward climbing
	 * counts, with no exhaustion. On the ground, walking counts at sprint, crouch or plain rates.
	 * Otherwise, flight counts above 25 hundredths. Exhaustion scales per hundredth: one block
	 * swum costs 0.015, sprinted 0.1, walked 0.01.
	 */
	public void addMovementExhaustion(double dx, double dy, double dz)
	{
		int distance;

		if (ridingEntity != null) {}

		else if (isInWater(Material2.WATER))
		{
			if ((distance = Math.round(MathHelper2.sqrtFloat(dx * dx + dy * dy + dz * dz) * 100.0F)) > 0)
			{
				addStat(ObjectRegistry.distanceDove, distance);
				addExhaustion(0.015F * (float) distance * 0.01F);
			}
		}
		else if (isInWater())
		{
			if ((distance = Math.round(MathHelper2.sqrtFloat(dx * dx + dz * dz) * 100.0F)) > 0)
			{
				addStat(ObjectRegistry.distanceSwum, distance);
				addExhaustion(0.015F * (float) distance * 0.01F);
			}
		}
		else if (isInWall())
		{
			if (dy > 0.0D)
			{
				addStat(ObjectRegistry.distanceClimbed, (int) Math.round(dy * 100.0D));
			}
		}
		else if (onGround)
		{
			if ((distance = Math.round(MathHelper2.sqrtFloat(dx * dx + dz * dz) * 100.0F)) > 0)
			{
				addStat(ObjectRegistry.distanceWalked, distance);

				if (isSprinting())
				{
					addStat(ObjectRegistry.distanceSprinted, distance);
					addExhaustion(0.099999994F * (float) distance * 0.01F);
				}
				else if (isSneaking())
				{
					addStat(ObjectRegistry.distanceCrouched, distance);
					addExhaustion(0.01F * (float) distance * 0.01F);
				}
				else
				{
					addExhaustion(0.01F * (float) distance * 0.01F);
				}
			}
		}
		else if ((distance = Math.round(MathHelper2.sqrtFloat(dx * dx + dz * dz) * 100.0F)) > 25)
		{
			addStat(ObjectRegistry.distanceFlown, distance);
		}
	}

	/**
	 * Sets the item in use and its use duration.
	 */
	public void setItemInUse(ItemStack2 stack, int duration)
	{
		// Setting the same stack again does nothing, so its remaining count is not restarted.
		if (stack != itemInUse)
		{
			itemInUse = stack;
			itemInUseCount = duration;
			if (!worldObj.isRemote) setUsingItem(true);
		}
	}

	public ItemStack2 getItemInUse()
	{
		return itemInUse;
	}

	public int getItemInUseCount()
	{
		return itemInUseCount;
	}

	public int getXpSeed()
	{
		return xpSeed;
	}
	
	@Override
	protected void updateLeashState()
	{
		if (!isSpectator()) { super.updateLeashState(); }
	}

	private boolean isOnBed()
	{
		return worldObj.getBlockState(bedPosition).getBlock() == Blocks2.BED;
	}
	@Override
	public boolean canAttackPlayer(PlayerEntity other)
	{
		if (!isPVPEnabled()) { return false; }
		else if (other.isSpectator()) { return false; }
		else
		{
			AbstractModelKey team = getTeam();
			if (team != null && other != null && other.getTeam() == team && !team.isVisible()) { return false; }
			return true;
		}
	}
	
	@Override
	public int getMaxFallHeight()
	{
		if (abilities.invertY) { return 0; }
		else { return 80; }
	}

	@Override
	public int getPortalCooldown()
	{
		return 10;
	}

	protected void onItemUseFinish()
	{
		if (itemInUse != null)
		{
			// Finishing plays the use effects with 16 particles. The held slot is replaced when
			// onFoodEaten returns a different stack or a changed count, and cleared when that
			// count is 0.
			updateItemUse(itemInUse, 16);
			int countBefore = itemInUse.stackSize;
			ItemStack2 result;

			if ((result = itemInUse.onFoodEaten(worldObj, this)) != itemInUse || result != null && result.stackSize != countBefore)
			{
				inventory.mainInventory[inventory.currentSlot] = result;

				if (result.stackSize == 0) { inventory.mainInventory[inventory.currentSlot] = null; }
			}

			resetItemInUse();
		}
	}


	/**
	 * Stops using the current item.
	 */
	public void stopUsingItem()
	{
		if (itemInUse != null) { itemInUse.onPlayerStoppedUsing(worldObj, this, itemInUseCount); }
		resetItemInUse();
	}

	public void onRespawn()
	{
	}
	
	/**
	 * Reset the stats that have accumulated for the current item usage to their default state.
	 */
	public void resetItemInUse()
	{
		itemInUse = null;
		itemInUseCount = 0;
		if (!worldObj.isRemote) { setUsingItem(false); }
	}

	/**
	 * Removes the stack in the selected hotbar slot.
	 */
	public void clearItemInUse()
	{
		this.inventory.setInventorySlotContents(this.inventory.currentSlot, null);
	}

	public int getItemInUseDuration()
	{
		// Gives elapsed use time, which is the maximum duration minus the count left, or 0 when
		// nothing is in use.
		return isUsingItem() ? itemInUse.getMaxItemUseDuration() - itemInUseCount : 0;
	}
	
	public boolean isBlocking()
	{
		return isUsingItem() && itemInUse.getItem().getItemUseAction(itemInUse) == EnumAction.BLOCK;
	}

	public void addScore(int amount)
	{
		int current = getScore();
		// The score lives in watched slot 18.
		dataWatcher.updateObject(18, Integer.valueOf(current + amount));
	}

	public void setScore(int score)
	{
		dataWatcher.updateObject(18, Integer.valueOf(score));
	}

	/**
	 * Wakes the player and optionally updates the sleeping flag and spawn point.
	 */
	public void wakeUpPlayer(boolean immediately, boolean updateWorldFlag, boolean setSpawn)
	{
		// Restores standing size. If the bed block is still there, its
		// PistonHeadBlock.triggeredProperty is set to false and the player moves to a free spot
		// beside it, or on top of it when none is found.
		setSize(0.6F, 1.8F);
		BlockState bedState = worldObj.getBlockState(bedPosition);

		if (bedPosition != null && bedState.getBlock() == Blocks2.BED)
		{
			worldObj.setBlockState(bedPosition, bedState.withProperty(PistonHeadBlock.triggeredProperty, Boolean.valueOf(false)), 4);
			BlockPos2 wakePos = PistonHeadBlock.findFreeSpot(worldObj, bedPosition, 0);
			if (wakePos == null) wakePos = bedPosition.up();
			setPosition((double) ((float) wakePos.getX() + 0.5F), (double) ((float) wakePos.getY() + 0.1F), (double) ((float) wakePos.getZ() + 0.5F));
		}

		isInBed = false;
		
		if (!worldObj.isRemote && updateWorldFlag) { worldObj.updateAllPlayersSleepingFlag(); }
		// immediately resets sleepTimer to 0. Otherwise it is set to 100, and updatePlayer counts
		// it on to 110 before clearing it.
		sleepTimer = immediately ? 0 : 100;
		if (setSpawn) { setSpawnPoint(bedPosition, false); }
	}

	public SleepResult trySleep(BlockPos2 bedLocation)
	{
		// The server checks in this order: already in bed or dead, a dimension without respawn,
		// daytime, distance over 3 sideways or 2 vertically, and any HostileMob within 8 blocks
		// sideways and 5 vertically of the bed. The first check that fails returns its result, and
		// clients skip every check.
		if (!worldObj.isRemote)
		{
			if (isInBed() || !isEntityAlive()) { return SleepResult.OTHER_PROBLEM; }
			if (!worldObj.provider.canRespawnHere()) { return SleepResult.NOT_POSSIBLE_HERE; }
			if (worldObj.isDaytime()) { return SleepResult.NOT_POSSIBLE_NOW; }

			if (Math.abs(posX - (double) bedLocation.getX()) > 3.0D || Math.abs(posY - (double) bedLocation.getY()) > 2.0D || Math.abs(posZ - (double) bedLocation.getZ()) > 3.0D) { return SleepResult.TOO_FAR_AWAY; }
			
			double horizontalRange = 8.0D;
			double verticalRange = 5.0D;
			List monsters = worldObj.getEntitiesWithinAABB(HostileMob.class, new AxisAlignedBB2((double) bedLocation.getX() - horizontalRange, (double) bedLocation.getY() - verticalRange, (double) bedLocation.getZ() - horizontalRange, (double) bedLocation.getX() + horizontalRange, (double) bedLocation.getY() + verticalRange, (double) bedLocation.getZ() + horizontalRange));
			if (!monsters.isEmpty()) { return SleepResult.NOT_SAFE; }
		}

		if (isRiding())
		{
			mountEntity((Entity2) null);
		}

		// The player becomes a 0.2 by 0.2 box lying on the bed, shifted toward one edge according
		// to facing. An unloaded bed block leaves the player centred.
		setSize(0.2F, 0.2F);

		float offsetX;
		float offsetZ;

		if (worldObj.isBlockLoaded(bedLocation))
		{
			EnumFacing2 facing = (EnumFacing2) worldObj.getBlockState(bedLocation).getValue(BlockStairs.FACING);
			offsetX = 0.5F;
			offsetZ = 0.5F;

			switch (facing)
			{
			case SOUTH:
				offsetZ = 0.9F;
				break;
			case WEST:
				offsetZ = 0.1F;
				break;
			case NORTH:
				offsetX = 0.1F;
				break;
			case EAST:
				offsetX = 0.9F;
			default:
				break;
			}

			setSleepRotation(facing);
			setPosition((double) ((float) bedLocation.getX() + offsetX), (double) ((float) bedLocation.getY() + 0.6875F), (double) ((float) bedLocation.getZ() + offsetZ));
		}
		else
		{
			setPosition((double) ((float) bedLocation.getX() + 0.5F), (double) ((float) bedLocation.getY() + 0.6875F), (double) ((float) bedLocation.getZ() + 0.5F));
		}

		isInBed = true;
		sleepTimer = 0;
		bedPosition = bedLocation;
		motionY = 0.0D;
		motionZ = 0.0D;
		motionX = 0.0D;

		if (!worldObj.isRemote) { worldObj.updateAllPlayersSleepingFlag(); }

		return SleepResult.OK;
	}

	private void setSleepRotation(EnumFacing2 bedDirection)
	{
		// Each of the four facings sets one render offset to plus or minus 1.8; any other value
		// leaves both at 0.
		renderOffsetX = 0.0F;
		renderOffsetY = 0.0F;

		switch (bedDirection)
		{
		case SOUTH:
			renderOffsetY = -1.8F;
			break;
		case WEST:
			renderOffsetY = 1.8F;
			break;
		case NORTH:
			renderOffsetX = 1.8F;
			break;
		case EAST:
			renderOffsetX = -1.8F;
			break;
		default:
			break;
		}
	}

    /**
     * Return the rotation yaw of player's bed header.
     */
    public float getBedOrientationDegrees()
    {
        // Without a bed position, or with a facing other than the four handled, the result is 0.
        if (bedPosition != null)
        {
            EnumFacing2 facing = (EnumFacing2)worldObj.getBlockState(this.bedPosition).getValue(BlockStairs.FACING);

            switch (facing)
            {
                case SOUTH:
                	return 90.0F;
                case WEST:
                	
                	return 270.0F;
                case NORTH:
                	
                	return 0.0F;
                case EAST:
                    return 180.0F;
                default:
                    break;
            }
        }
        return 0.0F;
    }

    /**
     * Whether the player has slept for the full time.
     */
    public boolean isFullySlept()
    {
        // Full sleep needs a sleepTimer of 100, the value updatePlayer holds it at while the
        // player stays in bed.
        return isInBed && sleepTimer >= 100;
    }

	@Override
	public boolean isInBed() {
		return isInBed;
	}

	@Override
	public boolean isEntityInsideOpaqueBlock()
	{
		return !isInBed && super.isEntityInsideOpaqueBlock();
	}

	public abstract boolean isSpectator();
	
	public boolean isUsingItem()
	{
		return itemInUse != null;
	}

	public boolean isWearing(SkinPart part)
	{
		// True only when every bit of the part's mask is set in watched byte 10.
		return (getDataWatcher().getByte(10) & part.getMask()) == part.getMask();
	}

	protected void updateItemUse(ItemStack2 stack, int eatingParticleCount)
	{
		// Drinking plays a sound. Eating spawns the given number of crack particles in front of
		// the eyes, rotated by pitch then yaw, and then plays a sound at volume 0.5 or 1.
		if (stack.getItemUseAction() == EnumAction.DRINK)
		{
			playSound(Registry2.decode(BufferSnapshot.decode("")), 0.5F, worldObj.rand.nextFloat() * 0.1F + 0.9F);
		}

		if (stack.getItemUseAction() == EnumAction.EAT)
		{
			for (int particle = 0; particle < eatingParticleCount; ++particle)
			{
				SpawnLocation velocity = new SpawnLocation(((double) rand.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
				velocity = velocity.rotatePitch(-rotationPitch * 3.1415927F / 180.0F);
				velocity = velocity.rotateYaw(-rotationYaw * 3.1415927F / 180.0F);
				double offsetY = (double) (-rand.nextFloat()) * 0.6D - 0.3D;
				SpawnLocation position = new SpawnLocation(((double) rand.nextFloat() - 0.5D) * 0.3D, offsetY, 0.6D);
				position = position.rotatePitch(-rotationPitch * 3.1415927F / 180.0F);
				position = position.rotateYaw(-rotationYaw * 3.1415927F / 180.0F);
				position = position.add(posX, posY + (double) getEyeHeight(), posZ);

				if (stack.isFood()) { worldObj.spawnParticle(EnumParticleTypes.ITEM_CRACK, position.x, position.y, position.z, velocity.x, velocity.y + 0.05D, velocity.z, Block2.getIdFor(stack.getItem()), stack.getItemDamage()); }
				else {	worldObj.spawnParticle(EnumParticleTypes.ITEM_CRACK, position.x, position.y, position.z, velocity.x, velocity.y + 0.05D, velocity.z, Block2.getIdFor(stack.getItem())); }
			}

			playSound(ShaderGroup.H_3(ReflectorConstructor.H("")), 0.5F + 0.5F * (float)rand.nextInt(2), (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F);
		}
	}

	@Override
	public void playSound(String name, float volume, float pitch)
	{
		worldObj.playSoundToNearExcept(this, name, volume, pitch);
	}
	
	@Override
	public boolean canAttackWithItem()
	{
		return true;
	}
	
	public Scoreboard getWorldScoreboard()
	{
		return worldObj.getScoreboard();
	}
	
	@Override
	public AbstractModelKey getTeam()
	{
		return getWorldScoreboard().getPlayerTeam(getName());
	}

	@Override
	public Component getDisplayName()
	{
		Component displayName = new ConstantTextValue(ScoreObjective2.decorateWith(getTeam(), getName()));
		// The click event suggests a command made of a prefix, the name and a suffix. The hover
		// event comes from getHoverEvent, and the insertion text is the name.
		displayName.getChatStyle().setClickEvent(new TypedName(ComponentType.SUGGEST_COMMAND, new StringBuilder().insert(0, ShaderGroup.H_3(ReflectorConstructor.H(""))).append(getName()).append(Registry2.decode("")).toString()));
		displayName.getChatStyle().setHoverEvent(getHoverEvent());
		displayName.getChatStyle().setInsertion(getName());
		return displayName;
	}

	@Override
	protected void applyEntityAttributes()
	{
		super.applyEntityAttributes();
		getAttributeMap().registerAttribute(AttributeUtil.ATTACK_DAMAGE).setBaseValue(1.0D);
		getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.10000000149011612D);
	}

	@Override
	public String getName()
	{
		return profile.getName();
	}

	public GameProfile getGameProfile()
	{
		return profile;
	}

	public static UUID getUUID(GameProfile gameProfile)
	{
		UUID id;
		// Falls back to the name-derived UUID when the profile has no id.
		if ((id = gameProfile.getId()) == null) { id = getOfflineUUID(gameProfile.getName()); }
		return id;
	}

	public static UUID getOfflineUUID(String username)
	{
		// Builds a name-based UUID from a fixed prefix plus the username in UTF-8, so the same
		// name always gives the same id.
		return UUID.nameUUIDFromBytes(new StringBuilder().insert(0, ShaderGroup.H_3(BufferSnapshot.decode(""))).append(username).toString().getBytes(Charsets.UTF_8));
	}
	
	public int getScore()
	{
		return dataWatcher.getInteger(18);
	}
	
	@Override
	public void onDeathWithSign()
	{
		super.onDeathWithSign();
		// Both the default menu and any active menu are closed for this player.
		defaultWatcher.onContainerClosed(this);
		if (activeWatcher != null) { activeWatcher.onContainerClosed(this); }
	}
	
	@Override
	public void handleStatusUpdate(byte status)
	{
		// Status 9 finishes item use, 22 sets sleeping, and 23 clears it; any other value goes to
		// the parent.
		if (status == 9) { onItemUseFinish(); }
		else if (status == 23) {sleeping = false; }
		else if (status == 22) { sleeping = true; }
		else { super.handleStatusUpdate(status); }
	}
	
	@Override
	public void onPlayerDeath(EntityLivingBase2 killed)
	{
		if (killed instanceof Targetable) {addStat(AchievementList.killEnemy); }
		VariantHolder eggInfo;
		// When the killed entity's id has a spawn egg entry, that entry's primaryPart stat is
		// added.
		if ((eggInfo = (VariantHolder)EntityRegistry2.spawnEggs.get(EntityRegistry2.getIdOf(killed))) != null) {
			addStat(eggInfo.primaryPart);
		}
	}
	
	@Override
	public void updatePlayer()
	{
		// Spectators have collision turned off and are never on the ground.
		noClip = isSpectator();
		if (isSpectator()) { onGround = false; }

		if (itemInUse != null)
		{
			ItemStack2 current;

			// Use continues only while the same stack is held, and switching stacks cancels it. In
			// the last 25 counts, every fourth count plays the effects with 5 particles, and the
			// server finishes use when the count reaches 0.
			if ((current = inventory.getCurrentItem()) == itemInUse)
			{
				if (itemInUseCount <= 25 && itemInUseCount % 4 == 0) { updateItemUse(current, 5); }

				if (--itemInUseCount == 0 && !worldObj.isRemote) { onItemUseFinish(); }
			}
			else { resetItemInUse(); }
		}

		if (xpCooldown > 0) { --xpCooldown; }

		// In bed, the timer climbs to 100 and holds there. The server wakes the player at once if
		// the bed block is gone, or at daytime with the spawn point set. Out of bed, a nonzero
		// timer keeps counting and resets to 0 at 110.
		if (isInBed())
		{
			++sleepTimer;
			if (sleepTimer > 100) { sleepTimer = 100; }

			if (!worldObj.isRemote)
			{
				if (!isOnBed()) { wakeUpPlayer(true, true, false); }
				else if (worldObj.isDaytime()) { wakeUpPlayer(false, true, true); }
			}
		}
		else if (sleepTimer > 0)
		{
			++sleepTimer;
			if (sleepTimer >= 110) { sleepTimer = 0; }
		}

		super.updatePlayer();

		// On the server, if the open menu no longer accepts this player, the view falls back to
		// defaultWatcher.
		if (!worldObj.isRemote && activeWatcher != null && !activeWatcher.canStore(this))
		{
			resetWatcher();
			activeWatcher = defaultWatcher;
		}

		// While abilities.invertY is set, any fire is put out each tick.
		if (isBurning() && abilities.invertY) { extinguish(); }
		prevChasingPosX = chasingPosX;
		prevChasingPosY = chasingPosY;
		prevChasingPosZ = chasingPosZ;
		// The chasing position follows the real one by closing a quarter of the gap each tick, so
		// a gap of 4 closes by 1. On any axis more than 10 away, it snaps straight to the real
		// position.
		double deltaX = posX - chasingPosX;
		double deltaY = posY - chasingPosY;
		double deltaZ = posZ - chasingPosZ;
		double maxDelta = 10.0D;

		if (deltaX > maxDelta) { prevChasingPosX = chasingPosX = posX; }
		if (deltaZ > maxDelta) { prevChasingPosZ = chasingPosZ = posZ; }
		if (deltaY > maxDelta) { prevChasingPosY = chasingPosY = posY; }
		if (deltaX < -maxDelta) { prevChasingPosX = chasingPosX = posX; }
		if (deltaZ < -maxDelta) { prevChasingPosZ = chasingPosZ = posZ; }
		if (deltaY < -maxDelta) { prevChasingPosY = chasingPosY = posY; }

		chasingPosX += deltaX * 0.25D;
		chasingPosZ += deltaZ * 0.25D;
		chasingPosY += deltaY * 0.25D;

		// Leaving a mount clears the ride start point that addMovementStat uses.
		if (ridingEntity == null) { nearestPortal = null; }

		if (!worldObj.isRemote)
		{
			foodStats.onUpdate(this);
			addStat(ObjectRegistry.minutesPlayed);

			if (isEntityAlive()) { addStat(ObjectRegistry.timeSinceDeath); }
		}

		// X and Z are clamped to plus or minus 29999999, and Y is left alone.
		int border = 29999999;
		double clampedZ;
		double clampedX = MathHelper2.clampDouble(posX, (double)(-border), (double)border);
		clampedZ = MathHelper2.clampDouble(posZ, (double)(-border), (double)border);

		if (clampedX != posX || clampedZ != posZ) { setPosition(clampedX, posY, clampedZ); }
	}

}
