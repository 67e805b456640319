/*
 * Gives a mob-like living entity its per-tick AI, equipment, loot, leash and despawn behaviour on
 * top of EntityLivingBase2. Each server tick, onLivingUpdateStep checks for despawning, runs the
 * target and goal selectors and the navigator, then updates movement, look and body, all inside
 * balanced profiler sections. Five equipment slots (0 held, 1 to 4 armor) pair with five drop
 * chances; these are set by item pickup, random spawn armor and enchanting, and read when the
 * entity dies. Leash state is saved to NBT, and on load it is kept as a raw tag that
 * updateLeashState resolves on the next server tick. Data watcher index 15 holds a byte flag that
 * is registered in entityInit, saved and loaded with NBT, and makes isServerSide report false when
 * it is set.
 */
package unnamed;

import java.util.Iterator;
import java.util.UUID;

import net.minecraft.optifine.WorldServerMultiOF;
import net.minecraft.util.Session;

/**
 * Subclasses set the AI hooks (updateAITasks, processInteract, getAmbientSound, getDropItem,
 * createNavigator) and experienceValue; the final interact and onLivingUpdateStep fix the leash
 * and tick order.
 */
public abstract class EntityLivingBase3 extends EntityLivingBase2 {
    public PathCache getEntitySenses() { return this.getLookController(); }
    public static String unscrambleD(String s) { return s; }

    protected MoveHelper2 moveHelper;
    private boolean persistenceRequired;
    protected int experienceValue;
    private boolean aiDisabled;
    private CameraSmoother jumpHelper;
    protected final AiGoalSelector targetSelector;
    private boolean leashed;
    private CompoundTag savedLeashTag;
    private LookHelper lookHelper;
    public int ambientSoundTimer;
    protected EntityLivingBase2 vehicle;
    private PathCache lookController;
    protected ToggleState bodyHelper;
    protected PathNavigator navigator;
    protected final AiGoalSelector goalSelector;
    private Entity2 leashHolder;
    /**
     * Index 0 is the held item and 1 to 4 are armor, where 4 is the head slot according to
     * getArmorSlot and getArmorItem.
     */
    private ItemStack2[] equipment2 = new ItemStack2[5];
    /**
     * Parallel to equipment2: a value above 1.0 marks a stack that is always dropped and repaired
     * on death and earns no experience bonus.
     */
    protected float[] dropChances = new float[5];

    /**
     * Registers the byte at data watcher index 15 (start 0) that backs hasPickUpFlag and
     * setPickUpFlag.
     */
    @Override
    protected void entityInit() {
        super.entityInit();
        dataWatcher.add(15, (byte) 0);
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack2 itemStack) {
        equipment2[slot] = itemStack;
    }

    /**
     * Advances the camera smoother once per call and returns yawDelta unchanged, so the yaw
     * argument is ignored.
     */
    @Override
    protected float updateRotationTowardsMove(float yaw, float yawDelta) {
        jumpHelper.updateCamera();
        return yawDelta;
    }

    public boolean isAIDisabled() {
        return aiDisabled;
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    public EntityLivingBase2 getVehicle() {
        return vehicle;
    }

    /**
     * Decides whether a lying item stack should replace what is worn in its target slot, and if so
     * equips it and removes the item entity.
     */
    protected void pickUpItem(EntityFishHook item) {
        ItemStack2 itemstack = item.getItemStack();
        int i = getArmorSlot(itemstack);

        if (i > -1) {
            // An empty target slot keeps flag true, so any item is taken into a free slot.
            boolean flag = true;
            ItemStack2 currentStack = getEquipmentAt(i);

            if (currentStack != null) {
                // Held slot: a weapon beats a non-weapon, two weapons compare material damage, and
                // two potions swap only to gain a tag compound; anything else is refused.
                if (i == 0) {
                    if (itemstack.getItem() instanceof WeaponItem && !(currentStack.getItem() instanceof WeaponItem)) {
                        flag = true;
                    } else if (itemstack.getItem() instanceof WeaponItem && currentStack.getItem() instanceof WeaponItem) {
                        WeaponItem itemsword = (WeaponItem) itemstack.getItem();
                        WeaponItem itemsword1 = (WeaponItem) currentStack.getItem();

                        if (itemsword.getMaterialDamage() == itemsword1.getMaterialDamage()) {
                            // On equal material, a higher item damage value or a newly gained tag
                            // compound wins; for example, damage 10 over 3 replaces the held item.
                            flag = itemstack.getItemDamage() > currentStack.getItemDamage() || itemstack.hasTagCompound() && !currentStack.hasTagCompound();
                        } else {
                            flag = itemsword.getMaterialDamage() > itemsword1.getMaterialDamage();
                        }
                    } else if (itemstack.getItem() instanceof ItemPotion2 && currentStack.getItem() instanceof ItemPotion2) {
                        flag = itemstack.hasTagCompound() && !currentStack.hasTagCompound();
                    } else {
                        flag = false;
                    }
                } else if (itemstack.getItem() instanceof ColoredItem && !(currentStack.getItem() instanceof ColoredItem)) {
                    flag = true;
                } else if (itemstack.getItem() instanceof ColoredItem && currentStack.getItem() instanceof ColoredItem) {
                    ColoredItem itemarmor = (ColoredItem) itemstack.getItem();
                    ColoredItem itemarmor1 = (ColoredItem) currentStack.getItem();

                    if (itemarmor.durability == itemarmor1.durability) {
                        flag = itemstack.getItemDamage() > currentStack.getItemDamage() || itemstack.hasTagCompound() && !currentStack.hasTagCompound();
                    } else {
                        flag = itemarmor.durability > itemarmor1.durability;
                    }
                } else {
                    flag = false;
                }
            }

            // canPickUpLoot defaults to true; subclasses can veto specific stacks.
            if (flag && canPickUpLoot(itemstack)) {
                // Subtracting 0.1 from the roll raises the chance of dropping the displaced stack;
                // for example, the default chance 0.085 becomes about 0.185.
                if (currentStack != null && rand.nextFloat() - 0.1F < dropChances[i]) {
                    dropItemWithOffset(currentStack, 0.0F);
                }

                // Only this one item awards a stat, and only to an owner who is still found in the
                // world.
                if (itemstack.getItem() == RegistryEntries.achievementPickupItem && item.getOwner() != null) {
                    PlayerEntity entityplayer = world.getPlayerByOwner(item.getOwner());
                    if (entityplayer != null) { entityplayer.addStat(AchievementList.achievementAtNeg1_2); }
                }

                setInventorySlotContents(i, itemstack);
                // 2.0 is above the 1.0 threshold in dropEquipment, so a picked-up item always
                // drops, undamaged, and adds no experience bonus.
                dropChances[i] = 2.0F;
                // A mob holding picked-up loot is kept from despawning by despawnIfFar.
                persistenceRequired = true;
                onItemPickup(item, 1);
                item.onRemoved();
            }
        }
    }

    @Override
    public final boolean interact(PlayerEntity player) {
        // When the leash holder interacts, the leash is released and the item is dropped unless
        // the player is in creative mode.
        if (isLeashed() && getLeashHolder() == player) {
            clearLeash(true, !player.abilities.isCreativeMode);
            return true;
        } else {
            ItemStack2 itemstack = player.inventory.getCurrentItem();

            if (itemstack != null && itemstack.getItem() == RegistryEntries.leash && canLeash()) {
                // A saddled TameableMount accepts a leash only from its owner; a non-owner falls
                // through to processInteract.
                if (this instanceof TameableMount && ((TameableMount) this).isSaddled()) {
                    if (((TameableMount) this).isOwner(player)) {
                        leashTo(player, true);
                        // The leash is consumed by shrinking the held stack by one.
                        --itemstack.stackSize;
                        return true;
                    }
                } else {
                    leashTo(player, true);
                    --itemstack.stackSize;
                    return true;
                }
            }

            // Subclass interaction runs first; only if it declines does the parent get the event.
            return processInteract(player) ? true : super.interact(player);
        }
    }

    protected boolean canPickUpLoot(ItemStack2 stack) { return true; }

    /**
     * comboCount works here as an idle counter: onLivingUpdateStep increments it every tick and
     * this method resets it when the mob is persistent or near a player.
     */
    protected void despawnIfFar() {
        if (persistenceRequired) {
            comboCount = 0;
        } else {
            // If no player is found, nothing happens and the counter keeps growing.
            Entity2 entity = world.getNearestPlayer(this, -1.0D);

            if (entity != null) {
                double d0 = entity.posX - posX;
                double d1 = entity.posY - posY;
                double d2 = entity.posZ - posZ;
                // d3 is the squared distance, so 16384 is 128 blocks and 1024 is 32 blocks;
                // isLeashable() gates both removals.
                double d3 = d0 * d0 + d1 * d1 + d2 * d2;

                if (isLeashable() && d3 > 16384.0D) { onRemoved(); }

                // Past 32 blocks and after more than 600 idle ticks, removal has a 1 in 800 chance
                // per tick; within 32 blocks the counter resets.
                if (comboCount > 600 && rand.nextInt(800) == 0 && d3 > 1024.0D && isLeashable()) {
                    onRemoved();
                } else if (d3 < 1024.0D) { comboCount = 0; }
            }
        }
    }

    public boolean canDespawn() { return true; }

    @Override
    public ItemStack2 getDefaultItem() {
        return equipment2[0];
    }

    /**
     * After the parent's movement update, the server scans for item entities overlapping the
     * bounding box grown by 1 block horizontally, but only when the AI-disabled flag is set, the
     * mob is alive and the game rule is true.
     */
    @Override
    public void updateMovement() {
        super.updateMovement();
        world.profiler.push(WorldServerMultiOF.e(Session.e("")));

        if (!world.isRemote && isAIDisabled() && !dead && world.getGameRules().getBoolean(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")))) {
            Iterator iterator = world.getEntitiesOfClass(EntityFishHook.class, getBoundingBox().expand(1.0D, 0.0D, 1.0D)).iterator();

            while (iterator.hasNext()) {
                EntityFishHook entityitem = (EntityFishHook) iterator.next();

                // Skips removed entities, entities with no stack, and entities whose canPickUp()
                // returns true.
                if (!entityitem.removed && entityitem.getItemStack() != null && !entityitem.canPickUp()) {
                    pickUpItem(entityitem);
                }
            }
        }

        world.profiler.pop();
    }

    /**
     * Armor index 0 to 3 maps to equipment2 slots 1 to 4.
     */
    @Override
    public ItemStack2 getEquipmentAt2(int slot) {
        return equipment2[slot + 1];
    }

    /**
     * Writes the fields that readEntityFromNBT reads back; keep both in step when adding keys.
     */
    @Override
    public void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.putBoolean(ChunkPos.decryptA(Session.e("")), isAIDisabled());
        tag.putBoolean(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC("")), persistenceRequired);
        // Every slot writes a compound, empty when the slot is null, so list positions stay
        // aligned with slot indices on load.
        ListTag itemList = new ListTag();
        int i;
        CompoundTag nbttagcompound1;
        for (i = 0; i < equipment2.length; ++i) {
            nbttagcompound1 = new CompoundTag();

            if (equipment2[i] != null) { equipment2[i].writeToNBT(nbttagcompound1); }

            itemList.add(nbttagcompound1);
        }

        tag.put(ChunkPos.decryptA(Session.e("")), itemList);
        ListTag chanceList = new ListTag();

        for (i = 0; i < dropChances.length; ++i) {
            chanceList.add(new FloatTag(dropChances[i]));
        }

        tag.put(WorldServerMultiOF.e(Session.e("")), chanceList);
        // The leashed boolean is always written; the holder compound is added only while a holder
        // is set.
        tag.putBoolean(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")), leashed);
        CompoundTag tag2;
        if (leashHolder != null) {
            tag2 = new CompoundTag();
            // A living holder is saved as the two 64-bit halves of its UUID; a hanging holder is
            // saved as its block position in three ints.
            if (leashHolder instanceof EntityLivingBase2) {
                String s1 = ChunkSerializer.xorDecodeC("");
                tag2.putLong(WorldServerMultiOF.e(Session.e("")), leashHolder.getUniqueID().getMostSignificantBits());
                tag2.putLong(ChunkPos.decryptA(s1), leashHolder.getUniqueID().getLeastSignificantBits());
            } else if (leashHolder instanceof HangingEntity) {
                BlockPos2 blockpos = ((HangingEntity) leashHolder).getHangingPosition();
                String s1 = ChunkSerializer.xorDecodeC("");
                tag2.putInt("", blockpos.getX());
                tag2.putInt(WorldServerMultiOF.e(s1), blockpos.getY());
                tag2.putInt(ChunkPos.decryptA(""), blockpos.getZ());
            }

            tag.put(WorldServerMultiOF.e(Session.e("")), tag2);
        }

        // The pick-up flag is written only when set; a missing key reads back as false.
        if (hasPickUpFlag()) { tag.putBoolean(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")), hasPickUpFlag()); }
    }

    /**
     * Maps a stack to its equipment slot: the head block or head item goes to 4, a ColoredItem by
     * damageValue 0 to 3 goes to 4 down to 1, and anything else goes to 0.
     */
    public static int getArmorSlot(ItemStack2 stack) {
        if (stack.getItem() == Block2.getBlock(Registry.headBlock) || stack.getItem() == RegistryEntries.headItem) { return 4; }
        if (stack.getItem() instanceof ColoredItem) {
            switch (((ColoredItem) stack.getItem()).damageValue) {
                case 0:
                    return 4;
                case 1:
                    return 3;
                case 2:
                    return 2;
                case 3:
                    return 1;
                default:
                    break;
            }
        }
        return 0;
    }

    public void setDropChance(int slotIn, float chance) {
        dropChances[slotIn] = chance;
    }

    /**
     * Moves current toward target by at most maxStep degrees, taking the short way around; for
     * example, current 350, target 10 and step 5 give a wrapped difference of 20, clamped to 5, so
     * the result is 355.
     */
    private float limitAngleChange(float current, float target, float maxStep) {
        float f3 = MathHelper2.wrapDegreesFloat(target - current);

        if (f3 > maxStep) {
            f3 = maxStep;
        }

        if (f3 < -maxStep) {
            f3 = -maxStep;
        }

        return current + f3;
    }

    public MoveHelper2 getMoveHelper() {
        return moveHelper;
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        // Sets the default follow range to 16 blocks; onInitialSpawn later adds a random modifier
        // on top of it.
        getAttributeMap().getAttributeInstance(AttributeUtil.FOLLOW_RANGE).setBaseValue(16.0D);
    }

    /**
     * Resolves the tag saved by readEntityFromNBT into a live holder, then clears it so that this
     * runs only once.
     */
    private void restoreLeashFromNbt() {
        EntityLivingBase3 self;
        if (leashed && savedLeashTag != null) {
            // NBT type 4 is long; both UUID halves must be present.
            if (savedLeashTag.hasTagOfType(WorldServerMultiOF.e(Session.e("")), 4) && savedLeashTag.hasTagOfType(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")), 4)) {
                UUID uuid = new UUID(savedLeashTag.getLong(WorldServerMultiOF.e(Session.e(""))), savedLeashTag.getLong(ChunkPos.decryptA(ChunkSerializer.xorDecodeC(""))));

                // The holder is looked up only within 10 blocks on each axis; if it is not found,
                // leashHolder stays null and updateLeashState clears the leash right after.
                for (EntityLivingBase2 entitylivingbase : world.getEntitiesOfClass(EntityLivingBase2.class, getBoundingBox().expand(10.0D, 10.0D, 10.0D))) {
                    if (entitylivingbase.getUniqueID().equals(uuid)) {
                        leashHolder = entitylivingbase;
                        break;
                    }
                }
            } else if (savedLeashTag.hasTagOfType("", 99) && savedLeashTag.hasTagOfType(WorldServerMultiOF.e(Session.e("")), 99) && savedLeashTag.hasTagOfType(ChunkPos.decryptA(""), 99)) {
                // For the position form, an existing knot at the block is reused, or a new one is
                // spawned.
                BlockPos2 blockpos = new BlockPos2(savedLeashTag.getInt(""), savedLeashTag.getInt(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC(""))), savedLeashTag.getInt(ChunkPos.decryptA("")));
                LeashKnot entityleashknot = LeashKnot.findByPosition(world, blockpos);

                if (entityleashknot == null) { entityleashknot = LeashKnot.createAndSpawn(world, blockpos); }

                leashHolder = entityleashknot;
            } else { clearLeash(false, true); }
        }

        // Runs whether or not the mob was leashed, so a stale tag never survives past one tick.
        self = this;
        self.savedLeashTag = null;
    }

    public void playAmbientSound() {
        String s = getAmbientSound();

        if (s != null) playSound(s, getSoundVolume(), getSoundPitch());
    }

    public boolean canBeSteered() { return false; }

    protected boolean isLeashable() { return true; }

    public boolean canAttackClass(Class targetClass) { return !(targetClass == FireballShooter.class); }

    public PathNavigator getNavigator() { return navigator; }

    public boolean isPersistenceRequired() { return persistenceRequired; }

    /**
     * Drops 0 to 2 copies of getDropItem, plus up to lootingModifier more; for example, looting 2
     * gives 0 to 4, and a null drop item gives nothing.
     */
    @Override
    protected void dropFewItems(boolean hitTarget, int lootingModifier) {
        int baseDrop;
        Block2 baseDropId = this.getDropItem();
        if (baseDropId != null) {
            baseDrop = rand.nextInt(3);
            if (lootingModifier > 0) { baseDrop += rand.nextInt(lootingModifier + 1); }
            for (int k = 0; k < baseDrop; ++k) {
                this.dropBlock(baseDropId, 1);
            }
        }
    }

    /**
     * Returns the live array, so callers that write to it change this entity's equipment.
     */
    @Override
    public ItemStack2[] getEquipment() {
        return equipment2;
    }

    /**
     * Spawning requires no blocking entities, no colliding entities and no liquid in the bounding
     * box.
     */
    public boolean canSpawnHere() {
        return world.checkNoEntityCollision(getBoundingBox(), this) && world.getCollidingEntities(this, getBoundingBox()).isEmpty() && !world.isAnyLiquid(getBoundingBox());
    }

    private boolean hasPickUpFlag() {
        byte b0 = dataWatcher.getByte(15);

        return b0 != 0;
    }

    public int getArmorSlotCount() {
        return 4;
    }

    /**
     * Leash bookkeeping runs only on the server.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();

        if (!world.isRemote) { updateLeashState(); }
    }

    /**
     * Guarded by leashed, so repeated calls are no-ops; a null holder in the packet signals
     * detachment to receivers.
     */
    public void clearLeash(boolean sendPacket, boolean dropItem) {
        if (leashed) {
            leashed = false;
            leashHolder = null;

            if (!world.isRemote && dropItem) { this.dropBlock(RegistryEntries.leash, 1); }

            if (!world.isRemote && sendPacket && world instanceof ServerWorld) { ((ServerWorld) world).getTeleporter().sendPacket(this, new PositionPacket2(1, this, null)); }
        }
    }

    public void setAIDisabled(boolean flag) {
        aiDisabled = flag;
    }

    public boolean isLeashed() {
        return leashed;
    }

    @Override
    public void setMovementSpeed(float speed) {
        super.setMovementSpeed(speed);
        setRenderYawOffset(speed);
    }

    /**
     * Turns toward an entity, limiting yaw and pitch change per call to the given steps.
     */
    public void faceEntity(Entity2 entity, float yawStep, float pitchStep) {
        double deltaX = entity.posX - posX;
        double deltaZ = entity.posZ - posZ;
        double d2;
        // The target height is eye level for living entities and the bounding-box centre for
        // others.
        if (entity instanceof EntityLivingBase2) {
            EntityLivingBase2 entitylivingbase = (EntityLivingBase2) entity;
            d2 = entitylivingbase.posY + (double) entitylivingbase.getEyeHeight() - (posY + (double) getEyeHeight());
        } else { d2 = ((entity.getBoundingBox().minY + entity.getBoundingBox().maxY) / 2.0D - (posY + (double) getEyeHeight())); }

        // Despite its name, squaredDist holds the horizontal distance, which is the square root.
        double squaredDist = MathHelper2.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ);
        // Subtracting 90 aligns atan2 with yaw; for example, a target straight along +Z gives
        // atan2(1, 0) = 90 degrees, so the yaw is 0.
        float f2 = (float) (Math.atan2(deltaZ, deltaX) * 180.0D / 3.1415927410125732D) - 90.0F;
        float f3 = (float) -(Math.atan2(d2, squaredDist) * 180.0D / 3.1415927410125732D);
        rotationPitch = limitAngleChange(rotationPitch, f3, pitchStep);
        rotationYaw = limitAngleChange(rotationYaw, f2, yawStep);
    }

    /**
     * Called from the constructor, so overrides run before subclass fields are initialised.
     */
    protected PathNavigator createNavigator(World world) { return new GroundPathNavigator(this, world); }

    protected String getAmbientSound() {
        return null;
    }

    protected void setPickUpFlag(boolean flag) { dataWatcher.set(15, (byte) (flag ? 1 : 0)); }

    /**
     * Sets the holder locally and, on a server world, sends the same packet type as clearLeash but
     * with the holder attached.
     */
    public void leashTo(Entity2 entity, boolean sendPacket) {
        leashed = true;
        leashHolder = entity;

        if (!world.isRemote && sendPacket && world instanceof ServerWorld) { ((ServerWorld) world).getTeleporter().sendPacket(this, new PositionPacket2(1, this, leashHolder)); }
    }

    /**
     * Returns 3 when there is no vehicle; otherwise it takes health above one third of max health,
     * less 4 per difficulty step below id 3, floored at 0, plus 3.
     */
    @Override
    public int getAttackStrength() {
        if (getVehicle() == null) { return 3; }
        int i = (int) (getHealth() - getMaxHealth() * 0.33F);
        // For example, health 20 of 20 gives 13; at difficulty id 3 that yields 16, while at id 1
        // it is 13 - 8 = 5, giving 8.
        i = i - (3 - world.getDifficulty().getId()) * 4;

        if (i < 0) { i = 0; }

        return i + 3;
    }

    /**
     * The held item is enchanted with chance 0.25 times the difficulty fraction and each armor
     * piece with 0.5 times it, at level 5 + fraction × nextInt(18), truncated; for example,
     * fraction 0.5 and a roll of 10 give level 10.
     */
    protected void enchantEquipment(DaylightLevel difficulty) {
        float f = difficulty.getFraction();
        if (getDefaultItem() != null && rand.nextFloat() < 0.25F * f) { EnchantmentHelper.addRandomEnchantment(rand, getDefaultItem(), (int) (5.0F + f * rand.nextInt(18))); }

        for (int i = 0; i < 4; ++i) {
            ItemStack2 armor = getEquipmentAt2(i);
            if (armor != null && rand.nextFloat() < 0.5F * f) { EnchantmentHelper.addRandomEnchantment(rand, armor, (int) (5.0F + f * rand.nextInt(18))); }
        }
    }

    public SpawnRecord onInitialSpawn(DaylightLevel difficulty, SpawnRecord data) {
        // Adds a follow-range modifier whose amount is a Gaussian sample scaled by 0.05, using
        // operation 1, so each mob's range varies slightly.
        getAttributeInstance(AttributeUtil.FOLLOW_RANGE).applyModifier(new AttributeModifier2((WorldServerMultiOF.e(Session.e(""))), rand.nextGaussian() * 0.05D, 1));
        return data;
    }

    public EntityLivingBase3(World world) {
        super(world);
        // Both selectors share the world's profiler when one exists, and receive null otherwise.
        this.goalSelector = new AiGoalSelector(world != null && world.profiler != null ? world.profiler : null);
        this.targetSelector = new AiGoalSelector(world != null && world.profiler != null ? world.profiler : null);
        this.lookHelper = new LookHelper(this);
        this.moveHelper = new MoveHelper2(this);
        this.bodyHelper = new ToggleState(this);
        this.jumpHelper = new CameraSmoother(this);
        this.navigator = this.createNavigator(world);
        this.lookController = new PathCache(this);

        // Every slot starts at an 8.5% drop chance.
        for (int i = 0; i < dropChances.length; ++i) {
            dropChances[i] = 0.085F;
        }
    }

    protected void updateAITasks() {}

    /**
     * The timer rises by one per tick, and a sound fires when nextInt(1000) is below it; the reset
     * to -80 gives about 80 silent ticks before the chance starts growing by 1/1000 per tick.
     */
    @Override
    public void updateAmbientSounds() {
        super.updateAmbientSounds();
        this.world.profiler.push(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")));
        if (isEntityAlive() && rand.nextInt(1000) < ambientSoundTimer++) {
            ambientSoundTimer = -this.getAmbientSoundInterval();
            playAmbientSound();
        }

        this.world.profiler.pop();
    }

    public void setVehicle(EntityLivingBase2 vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Equipment drops if the kill was by a player or the slot is flagged (chance above 1.0), and
     * the roll minus 1% per looting level beats the chance; flagged stacks therefore always drop.
     */
    @Override
    protected void dropEquipment(boolean playerkill, int looting) {
        for (int i = 0; i < getEquipment().length; ++i) {
            ItemStack2 itemstack = getEquipmentAt(i);
            boolean flag = dropChances[i] > 1.0F;

            if (itemstack != null && (playerkill || flag) && rand.nextFloat() - looting * 0.01F < dropChances[i]) {
                // Unflagged damageable drops get a random damage value clamped to [1, k]; for
                // example, maxDamage 100 gives k = 75 and a value between 26 and 75.
                if (!flag && itemstack.isStackValid()) {
                    int k = Math.max(itemstack.getMaxDamage() - 25, 1);
                    int l = itemstack.getMaxDamage() - rand.nextInt(rand.nextInt(k) + 1);

                    if (l > k) { l = k; }

                    if (l < 1) { l = 1; }

                    itemstack.setItemDamage(l);
                }

                dropItemWithOffset(itemstack, 0.0F);
            }
        }
    }

    // type is the armor slot (1-4), index the material tier
    public static Block2 getArmorItem(int type, int index) {
        // The cases fall through, but each one tests the same index, so any index outside 0 to 4,
        // or any unknown type, ends with null.
        switch (type) {
            case 4:
                if (index == 0) return RegistryEntries.helmetTier0;
                else if (index == 1) return RegistryEntries.helmetTier1;
                else if (index == 2) return RegistryEntries.helmetTier2;
                else if (index == 3) return RegistryEntries.helmetTier3;
                else if (index == 4) return RegistryEntries.helmetTier4;
            case 3:
                if (index == 0) return RegistryEntries.chestplateTier0;
                else if (index == 1) return RegistryEntries.chestplateTier1;
                else if (index == 2) return RegistryEntries.chestplateTier2;
                else if (index == 3) return RegistryEntries.chestplateTier3;
                else if (index == 4) return RegistryEntries.chestplateTier4;
            case 2:
                if (index == 0) return RegistryEntries.leggingsTier0;
                else if (index == 1) return RegistryEntries.leggingsTier1;
                else if (index == 2) return RegistryEntries.leggingsTier2;
                else if (index == 3) return RegistryEntries.leggingsTier3;
                else if (index == 4) return RegistryEntries.leggingsTier4;
            case 1:
                if (index == 0) return RegistryEntries.bootsTier0;
                else if (index == 1) return RegistryEntries.bootsTier1;
                else if (index == 2) return RegistryEntries.bootsTier2;
                else if (index == 3) return RegistryEntries.bootsTier3;
                else if (index == 4) return RegistryEntries.bootsTier4;
        }

        return null;
    }

    /**
     * Each key is optional in the tag; missing ones leave the current values, except the booleans
     * read directly, which default to false.
     */
    @Override
    public void readEntityFromNBT(CompoundTag tag) {
        String s = Session.e("");
        super.readEntityFromNBT(tag);

        if (tag.hasTagOfType(WorldServerMultiOF.e(s), 1)) { this.setAIDisabled(tag.getBoolean(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")))); }

        persistenceRequired = tag.getBoolean(WorldServerMultiOF.e(Session.e("")));
        ListTag list;
        int i;
        // Type 9 is a list; equipment entries are compounds (10), and absent positions load as
        // empty slots.
        if (tag.hasTagOfType(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")), 9)) {
            list = tag.getList(WorldServerMultiOF.e(Session.e("")), 10);

            for (i = 0; i < equipment2.length; ++i) {
                equipment2[i] = ItemStack2.loadFromNBT(list.getCompound(i));
            }
        }

        // The drop chances list holds floats (type 5), and each stored value overwrites its slot.
        if (tag.hasTagOfType(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")), 9)) {
            list = tag.getList(WorldServerMultiOF.e(Session.e("")), 5);

            for (i = 0; i < list.size(); ++i) {
                dropChances[i] = list.getFloat(i);
            }
        }

        leashed = tag.getBoolean(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")));

        // Only the raw holder compound is kept here; the live holder is found later by
        // restoreLeashFromNbt on the server tick.
        if (leashed && tag.hasTagOfType(WorldServerMultiOF.e(Session.e("")), 10)) {
            savedLeashTag = tag.getCompound(ChunkPos.decryptA(ChunkSerializer.xorDecodeC("")));
        }

        setPickUpFlag(tag.getBoolean(WorldServerMultiOF.e(Session.e(""))));
    }

    /**
     * Setting the pick-up flag makes this report false even when the parent reports true.
     */
    @Override
    public boolean isServerSide() {
        return super.isServerSide() && !hasPickUpFlag();
    }

    protected Block2 getDropItem() {
        return null;
    }

    // 99 maps to the held item, 100 and up to the armor slots
    @Override
    public boolean setInventorySlot(int mappedIndex, ItemStack2 itemStackIn) {
        int i;
        // Index 99 is the held slot; 100 to 103 map to slots 1 to 4, and anything else is
        // rejected.
        if (mappedIndex == 99) {
            i = 0;
        } else {
            i = mappedIndex - 100 + 1;

            if (i < 0 || i >= equipment2.length) { return false; }
        }

        // A non-null stack must belong to the slot according to getArmorSlot, except that the head
        // slot also takes any BlockItem; null always clears the slot.
        if (itemStackIn != null && getArmorSlot(itemStackIn) != i && (i != 4 || !(itemStackIn.getItem() instanceof BlockItem))) { return false; }
        else {
            setInventorySlotContents(i, itemStackIn);
            return true;
        }
    }

    protected boolean processInteract(PlayerEntity player) {
        return false;
    }

    public void setRenderYawOffset(float offset) {
        renderYawOffset = offset;
    }

    @Override
    public ItemStack2 getEquipmentAt(int slot) { return equipment2[slot]; }

    public ItemStack2 getCurrentArmor(int slot) { return equipment2[slot + 1]; }

    public void setCurrentItemOrArmor(int slot, ItemStack2 stack) { this.setInventorySlotContents(slot, stack); }

    public void onLeashDetached() {}

    /**
     * Order per tick: despawn check, look-cache clear, target goals, goals, navigation, subclass
     * tasks, then movement, look and body; every profiler push is matched by a pop or popPush.
     */
    @Override
    protected final void onLivingUpdateStep() {
        // Counts ticks for despawnIfFar, which resets it.
        ++comboCount;
        world.profiler.push(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC("")));
        despawnIfFar();
        world.profiler.pop();
        world.profiler.push(ChunkPos.decryptA(Session.e("")));
        lookController.clearCache();
        world.profiler.pop();
        world.profiler.push(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC("")));
        targetSelector.tickGoals();
        world.profiler.pop();
        world.profiler.push(ChunkPos.decryptA(Session.e("")));
        goalSelector.tickGoals();
        world.profiler.pop();
        world.profiler.push(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC("")));
        navigator.onUpdateNavigation();
        world.profiler.pop();
        world.profiler.push(ChunkPos.decryptA(Session.e("")));
        updateAITasks();
        world.profiler.pop();
        world.profiler.push(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC("")));
        world.profiler.push(ChunkPos.decryptA(Session.e("")));
        moveHelper.updateMovement();
        world.profiler.popPush(WorldServerMultiOF.e(ChunkSerializer.xorDecodeC("")));
        lookHelper.updateRotation();
        world.profiler.popPush(ChunkPos.decryptA(Session.e("")));
        bodyHelper.deactivate();
        world.profiler.pop();
        world.profiler.pop();
    }

    /**
     * Status 20 is the one that spawnParticles sends from the server, so clients show the burst.
     */
    @Override
    public void handleStatus(byte id) {
        if (id == 20) { spawnParticles(); }
        else { super.handleStatus(id); }
    }

    public PathCache getLookController() {
        return lookController;
    }

    /**
     * On the server it broadcasts status 20 instead; on the client it spawns 20 particles around
     * the box with small Gaussian velocities, offset backwards by ten times that velocity.
     */
    public void spawnParticles() {
        if (this.world.isRemote) {
            for (int i = 0; i < 20; ++i) {
                double d0 = rand.nextGaussian() * 0.02D;
                double d1 = rand.nextGaussian() * 0.02D;
                double d2 = rand.nextGaussian() * 0.02D;
                double d3 = 10.0D;
                this.world.spawnParticle(EnumParticleTypes.SPAWN_BURST, posX + rand.nextFloat() * width * 2.0F - width - d0 * d3, posY + rand.nextFloat() * height - d1 * d3, posZ + rand.nextFloat() * width * 2.0F - width - d2 * d3, d0, d1, d2);
            }
        } else { this.world.setEntityState(this, (byte) 20); }
    }

    public LookHelper getLookHelper() {
        return lookHelper;
    }

    public Entity2 getLeashHolder() {
        return leashHolder;
    }

    public ToggleState getBodyHelper() {
        return bodyHelper;
    }

    public int getAmbientSoundInterval()
    {
        return 80;
    }

    /**
     * Leashing is refused when the entity is already leashed or is Targetable.
     */
    public boolean canLeash() { return !isLeashed() && !(this instanceof Targetable); }

    /**
     * Runs each server tick: it first restores any saved leash, then drops the leash if the mob is
     * dead or the holder is missing or removed.
     */
    protected void updateLeashState() {
        if (savedLeashTag != null) { restoreLeashFromNbt(); }
        if (!leashed) { return; }
        if (!isEntityAlive()) { clearLeash(true, true); }
        if (leashHolder == null || leashHolder.removed) { clearLeash(true, true); }
    }

    /**
     * With chance 0.15 times the difficulty fraction, picks a tier from 0 to 4: a base of 0 or 1
     * plus up to three 9.5% bumps.
     */
    protected void addRandomArmor(DaylightLevel difficulty) {
        if (rand.nextFloat() < 0.15F * difficulty.getFraction()) {
            int i = rand.nextInt(2);
            // On hard difficulty each further piece is less likely to be cut off (0.1 against
            // 0.25).
            float f = world.getDifficulty() == GraphicsMode.HARD ? 0.1F : 0.25F;
            if (rand.nextFloat() < 0.095F) { ++i; }
            if (rand.nextFloat() < 0.095F) { ++i; }
            if (rand.nextFloat() < 0.095F) { ++i; }
            // Walks from the head slot (armor index 3) down; the first piece is always tried, and
            // each later one first risks stopping the whole loop.
            for (int j = 3; j >= 0; --j) {
                ItemStack2 armor = getEquipmentAt2(j);

                if (j < 3 && rand.nextFloat() < f) { break; }

                // Only empty slots are filled, so existing armor is kept.
                if (armor == null) {
                    Block2 item = EntityLivingBase3.getArmorItem(j + 1, i);
                    if (item != null) { setInventorySlotContents(j + 1, new ItemStack2(item)); }
                }
            }
        }
    }

    public int getTalkInterval() {
        return 40;
    }

    @Override
    protected int getExperiencePoints(PlayerEntity player) {
        // With a positive base, each equipped slot that is not flagged (chance at most 1.0) adds 1
        // to 3; for example, base 5 with two default items gives 7 to 11.
        if (this.experienceValue > 0) {
            int i = this.experienceValue;
            ItemStack2[] aobject = getEquipment();

            for (int j = 0; j < aobject.length; ++j) {
                if (aobject[j] != null && dropChances[j] <= 1.0F) { i += 1 + rand.nextInt(3); }
            }

            return i;
        }
        return this.experienceValue;
    }

    public float getSpeedFactor() {
        return 1.0F;
    }

    /**
     * Delegates to onInitialSpawn with the same arguments.
     */
    public SpawnRecord applyNbtData(DaylightLevel difficulty, SpawnRecord data) { return this.onInitialSpawn(difficulty, data); }
}
