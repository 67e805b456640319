// Stand-in for the host game's entity, the base of every thing in a world: position, motion, rotation, size and flags as state; no physics.
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public abstract class Entity2 implements CommandSender {
    private static int nextEntityId;
    private int entityId = nextEntityId++;
    private UUID uniqueId = UUID.randomUUID();
    private String customName = "";
    /**
     * Sneaking, sprinting, invisibility, silence and air live in plain fields here, while the host
     * game keeps them in the entity's synced data; so the setters below never change dataWatcher
     * or syncedData.
     */
    private boolean sneaking;
    private boolean sprinting;
    private boolean invisible;
    private boolean silent;
    private int air = 300;
    private int fire;
    /**
     * Null until setBoundingBox is called, where the host game starts each entity with an empty
     * box; setPosition and setSize leave it alone here, though the host game rebuilds it in both.
     */
    private AxisAlignedBB2 boundingBox;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public double managedPosX;
    public double managedPosZ;
    public double interpTargetX;
    public double interpTargetY;
    public double interpTargetZ;
    public double interpTargetYaw;
    public double prevX;
    public double prevY;
    public double prevZ;
    public double renderPosX;
    public double renderPosY;
    public double renderPosZ;
    public double renderPosPrevX;
    public double renderPosPrevY;
    public double renderPosPrevZ;
    public double renderX;
    public double renderY;
    public double renderZ;
    public double chasingX;
    public double chasingZ;
    public double prevChasingX;
    public double prevChasingZ;
    public double renderDistanceWeight;
    public double swingScale;
    public double y;
    public float rotationYaw;
    public float rotationPitch;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public float yaw;
    public float pitch;
    public float prevYaw;
    public float prevPitch;
    public float rotYaw;
    public float rotPitch;
    public float width;
    public float height;
    public float fallDistance;
    public float stepHeight;
    public float cameraPitch;
    public float prevCameraYaw;
    public float distanceWalked;
    public float prevDistanceWalked;
    public float limbSwing;
    public float prevLimbSwing;
    public float rotationYawHead;
    public float lookYaw;
    public float lastHeadYaw;
    public float attackedAtYaw;
    public float rotationAmount;
    public float rollOffset;
    public float pitchOffset;
    public float ySize;
    public float yawSpeed;
    public float moveSpeedFactor;
    public float heightOffset;
    public float saturation;
    public float vignetteBrightness;
    public float prevVignetteBrightness;
    public float bodyYaw;
    public float prevWalkDistanceSmooth;
    public boolean onGround;
    public boolean isDead;
    public boolean isAirBorne;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public boolean collidedHorizontally;
    public boolean noClip;
    public boolean inWater;
    public boolean immuneToFire;
    public boolean isImmuneToFire;
    public boolean preventEntitySpawning;
    public boolean preventSpawning;
    public boolean forceSpawn;
    public boolean ignoreFrustumCheck;
    public boolean velocityChanged;
    public boolean removed;
    public boolean addToChunk;
    public boolean inBed;
    public boolean inLimbo;
    public boolean isJumping;
    public boolean isMoving;
    public boolean isTrading;
    public boolean canFlee;
    public boolean isWitherSkeleton;
    public boolean dying;
    public boolean persistent;
    public boolean boundingBoxDirty;
    public boolean setFlag;
    public boolean sitting;
    public boolean armsFlag;
    public boolean shouldFlee;
    public boolean wingPhase;
    public int ticksExisted;
    public int dimension;
    public int chunkCoordX;
    public int chunkCoordZ;
    public int chunkX;
    public int chunkZ;
    public int timeUntilPortal;
    public int hurtResistantTime;
    public int fireResistance;
    public int foodLevel;
    public int totalExperience;
    public int attackCooldownTicks;
    public int attackEntities;
    public int scoreValue;
    public int entityAge;
    public int colorTicks;
    public int glowTicks;
    public int beamTicks;
    public int teleportDirection;
    public int serverPosX;
    public int serverPosY;
    public int serverPosZ;
    public Random rand = new Random();
    public Random random = new Random();
    public World world;
    public World worldObj;
    public SyncedDataStore dataWatcher = new SyncedDataStore(this);
    public SyncedDataStore syncedData = new SyncedDataStore(this);
    public Entity2 ridingEntity;
    public Entity2 riddenByEntity;
    public Entity2 rider;
    public Entity2 vehicle;
    public Entity2 passenger;
    public Entity2 riding;
    public CompoundTag entityData;
    public CompoundTag worldData;
    public EnumFacing2 facingDirection;
    public EntityLivingBase2 attackTarget;

    /**
     * The host game's constructor also registers the synced values and calls entityInit; this one
     * only keeps the world.
     */
    public Entity2(World world) {
        this.world = world;
        this.worldObj = world;
    }

    public Entity2() {
    }

    public void addChatMessage(FormattedComponent a) {}
    public void addChatMessage(TextComponent a) {}
    public void addChatMessage(Component a) {}
    public void addEntityCrashInfo(CrashReport2 a) {}
    public void addFood(int a) {}
    public void addPassenger(Entity2 a) {}
    /**
     * Unlike the host game, which also sets isAirBorne, this only adds to the motion fields.
     */
    public void addVelocity(double a, double b, double c) { this.motionX += a; this.motionY += b; this.motionZ += c; }
    public boolean allowLeashing() { return false; }
    protected float applyArmorModifier(DamageSource a, float b) { return b; }
    public void applyEnchantments(Entity2 a, Entity2 b) {}
    protected void applyEntityAttributes() {}
    public void applyEntityCollision(Entity2 a) {}
    public void attackEntity(Entity2 a) {}
    public boolean attackEntityFrom(DamageSource a, float b) { return false; }
    public void attackTargetEntity(Entity2 a) {}
    public void breakArmorSlot(int a) {}
    public void calculateAffectedBlocks() {}
    public boolean canAttackEntity(Entity2 a) { return false; }
    public boolean canBeAttackedWithItem() { return false; }
    protected boolean canBeCollidedWith() { return false; }
    protected boolean canBePushed() { return false; }
    public boolean canDropHead() { return false; }
    public boolean canEnterCombat() { return false; }
    public boolean canEntityBeSeen(Entity2 a) { return false; }
    public boolean canExplosionDestroyBlock(Explosion2 a, World b, BlockPos2 c, BlockState d, float e) { return false; }
    /**
     * Always false, where the host game answers with isBurning().
     */
    public boolean canRenderOnFire() { return false; }
    public boolean canUseCommand(int a, String b) { return false; }
    public void clearAffectedBlockPositions() {}
    public void clearLeashed(boolean a, boolean b) {}
    public void clearVillage() {}
    public void closeScreenAndDropStack() {}
    public void consumeFood(int a) {}
    public void copyLocationAndAnglesFrom(Entity2 a) {}
    public SpawnLocation createVec(float a, float b) { return null; }
    public void damageArmorSlot(float a) {}
    public void destroyCrystal() {}
    public void detachHome() {}
    public void displayGuiChest(TileEntityInventory a) {}
    public double distanceSqTo(BlockPos2 a) { return 0; }
    public double distanceSqTo(Entity2 a) { return getDistanceSqToEntity(a); }
    public double distanceSqToPoint(double a, double b, double c) { return 0; }
    public boolean doesNotTriggerPressurePlate() { return false; }
    public void dropBlock(Block2 a, int b) {}
    public void dropInventory() {}
    /**
     * These drop methods spawn nothing and give null, where the host game adds an item entity to
     * the world and returns it; entityDropItemWithMeta passes that null on.
     */
    public EntityFishHook dropItem(Block2 a, int b) { return null; }
    public EntityFishHook dropItem(ItemStack2 a, float b) { return null; }
    public EntityFishHook dropItem(ItemStack2 a, boolean b) { return null; }
    public EntityFishHook dropItemStack(ItemStack2 a, float b) { return null; }
    public EntityFishHook dropItemWithOffset(ItemStack2 a, float b) { return null; }
    public void enablePersistence() {}
    public EntityFishHook entityDropItem(ItemStack2 a, float b) { return null; }
    public EntityFishHook entityDropItemWithMeta(Block2 item, int count, int meta) { return this.entityDropItem(new ItemStack2(item, count, meta), 0.0F); }
    public void extinguish() { this.fire = 0; }
    public void fall(float a, float b) {}
    public boolean fireTimer() { return false; }
    public float getAbsorption() { return 0; }
    public PotionEffectState getActivePotionEffect(Potion2 a) { return null; }
    public Collection getActivePotionEffects() { return null; }
    public List getAffectedBlockPositions() { return null; }
    public int getAir() { return this.air; }
    protected int getAttackDamage() { return 0; }
    public EntityLivingBase2 getAttackTarget() { return null; }
    public EntityLivingBase2 getAttackingEntity() { return null; }
    public AttributeMap getAttribute(Attribute a) { return null; }
    public BlockPos2 getBlockAt() { return null; }
    public float getBlockBreakSpeed(Block3 a) { return 0; }
    public AxisAlignedBB2 getBoundingBox() { return this.boundingBox; }
    public float getBrightness(float a) { return 0; }
    public int getBrightnessForRender(float a) { return 0; }
    public ChatVisibility getChatVisibility() { return null; }
    public float getCollisionBorderSize() { return 0; }
    public int getColorIndex() { return 0; }
    private final EnumStringStore commandStats = new EnumStringStore();
    public EnumStringStore getCommandStats() { return this.commandStats; }
    public ItemStack2 getCurrentEquippedItem() { return null; }
    public String getCustomName() { return this.customName; }
    public String getCustomNameTag() { return this.customName; }
    public float getDamageReduced(DamageSource a, float b) { return 0; }
    public SyncedDataStore getDataStore() { return this.dataWatcher; }
    public SyncedDataStore getDataWatcher() { return this.dataWatcher; }
    /**
     * Null here, where the host game builds a chat component from the name and never returns null.
     */
    public Component getDisplayName() { return null; }
    public double getDistance(double a, double b, double c) { return Math.sqrt(getDistanceSq(a, b, c)); }
    /**
     * Distances to a block position give 0 here, as do distanceSqTo, getDistanceSqToBlock,
     * getDistanceSqToCenter and getDistanceSqToPos, where the host game measures from the entity's
     * position.
     */
    public double getDistanceSq(BlockPos2 a) { return 0; }
    public double getDistanceSq(Entity2 a) { return getDistanceSqToEntity(a); }
    public double getDistanceSq(double a, double b, double c) { double dx = this.posX - a, dy = this.posY - b, dz = this.posZ - c; return dx * dx + dy * dy + dz * dz; }
    public double getDistanceSqToBlock(BlockPos2 a) { return 0; }
    public double getDistanceSqToCenter(BlockPos2 a) { return 0; }
    public double getDistanceSqToEntity(Entity2 a) { return getDistanceSq(a.posX, a.posY, a.posZ); }
    public double getDistanceSqToEntity(EntityIronGolem a) { return 0; }
    public double getDistanceSqToPos(BlockPos2 a) { return 0; }
    public float getDistanceTo(Entity2 a) { return (float) Math.sqrt(getDistanceSqToEntity(a)); }
    public float getDistanceToEntity(Entity2 a) { return (float) Math.sqrt(getDistanceSqToEntity(a)); }
    public AttributeMap getEntityAttribute(Attribute a) { return null; }
    public AxisAlignedBB2 getEntityBoundingBox() { return this.boundingBox; }
    public int getEntityId() { return this.entityId; }
    public CompoundTag getEntityNbt() { return null; }
    public Object getEntitySenses() { return null; }
    public ItemStack2[] getEquipment() { return null; }
    public ItemStack2 getEquipmentAt2(int a) { return null; }
    public ItemStack2 getEquipmentInSlot(int a) { return null; }
    public float getExplosionResistance(Explosion2 a, World b, BlockPos2 c, BlockState d) { return 0; }
    public float getEyeHeight() { return this.height * 0.85F; }
    public EnumFacing2 getFacing() { return null; }
    public EnumFacing2 getFacingDirection() { return null; }
    public int getGrowingAge() { return 0; }
    public ItemStack2 getHeldItem() { return null; }
    public EnumFacing2 getHorizontalFacing() { return null; }
    public float getHorseJumpPower() { return 0; }
    public SlotPair getHoverEvent() { return null; }
    public SpawnLocation getInterpolatedPosition(float a) { return null; }
    public TileEntityInventory getInventoryEnderChest() { return null; }
    public ItemStack2 getInventoryItem(int a) { return null; }
    public int getItemUseCountdown() { return 0; }
    public Component getListDisplayName() { return null; }
    /**
     * Null here, as is getLookVec, where the host game builds a unit vector from yaw and pitch.
     */
    public SpawnLocation getLook(float a) { return null; }
    public int getMaxFallHeight() { return 3; }
    public double getMountedYOffset() { return 0; }
    /**
     * Gives the custom name, which is empty by default; the host game falls back to the translated
     * name of the entity type when no custom name is set.
     */
    public String getName() { return this.customName; }
    public int getNewAir() { return 0; }
    public EntityLivingBase2 getOwnerEntity() { return null; }
    public String getOwnerName() { return null; }
    public double[] getPartPosition(int a, float b) { return null; }
    public Entity2[] getParts() { return null; }
    public Map getPlayerKnockbackMap() { return null; }
    public int getPortalCooldown() { return 300; }
    /**
     * The host game builds this from posY + 0.5; the stub passes posY unchanged.
     */
    public BlockPos2 getPosition() { return new BlockPos2(this.posX, this.posY, this.posZ); }
    public Random getRNG() { return this.rand; }
    public float getRotationYawHead() { return this.rotationYawHead; }
    public Object getStatFileWriter() { return null; }
    public Object getStatistics() { return null; }
    public int getTeleportDirection() { return 0; }
    public UUID getUniqueID() { return this.uniqueId; }
    public UUID getUniqueId() { return this.uniqueId; }
    public UUID getUUID() { return this.uniqueId; }
    public String getUniqueIdString() { return this.uniqueId.toString(); }
    public int getVerticalFaceSpeed() { return 0; }
    public World getWorld() { return this.world; }
    public ServerWorld getWorldObj() { return null; }
    public int getXpNeeded() { return 0; }
    public double getYOffset() { return 0; }
    public void grantStat(Achievement a) {}
    public void grantStat(StatBase a) {}
    public void handleDeath() {}
    public void handleStatus(byte a) {}
    public void handleStatusUpdate(int a) {}
    public void handleWaterMovement() {}
    public boolean hasArmor() { return false; }
    public boolean hasCustomName() { return this.customName != null && this.customName.length() > 0; }
    public boolean hasPath() { return false; }
    public boolean hasReducedDebug() { return false; }
    public boolean hitByEntity(Entity2 a) { return false; }
    public boolean hurt(DamageSource a, float b) { return false; }
    protected void initDataWatcher() {}
    public void interact(Entity2 a) {}
    public boolean interact(PlayerEntity a) { return false; }
    public boolean interactAt(Entity2 a, SpawnLocation b) { return false; }
    public void interactEntity(Entity2 a) {}
    public boolean interactFirst(Entity2 a) { return false; }
    public boolean isAlive() { return !this.isDead; }
    public boolean isAllowEdit() { return false; }
    public boolean isAllowFlying() { return false; }
    public boolean isAngry() { return false; }
    /**
     * Checks only the fire counter; the host game also gives false when the entity is immune to
     * fire.
     */
    public boolean isBurning() { return this.fire > 0; }
    public boolean isCooldownOver() { return false; }
    public boolean isCustomNameVisible() { return false; }
    public boolean isEntityAlive() { return !this.isDead; }
    public boolean isEntityInsideOpaqueBlock() { return false; }
    public boolean isEntityInvulnerable(DamageSource a) { return false; }
    public boolean isFireTimerActive() { return false; }
    public boolean isHandActive() { return false; }
    public boolean isImmuneTo(DamageSource a) { return false; }
    public boolean isImmuneToExplosions() { return false; }
    public boolean isInAir() { return false; }
    public boolean isInLava() { return false; }
    public boolean isInRangeAt(double a, double b, double c) { return false; }
    public boolean isInWall() { return false; }
    /**
     * Always false even when the inWater field is true, where the host game returns that field.
     */
    public boolean isInWater() { return false; }
    public boolean isInWater2() { return false; }
    public boolean isInsideBlock(Material2 a) { return false; }
    public boolean isInsideOpaqueBlock() { return false; }
    public boolean isInsideWater() { return false; }
    public boolean isInvisible() { return this.invisible; }
    public boolean isInvulnerable(DamageSource a) { return false; }
    public boolean isInvulnerable() { return false; }
    public boolean isInvulnerableTo(DamageSource a) { return false; }
    public boolean isJeb() { return false; }
    public boolean isLocalEntity() { return false; }
    public boolean isLowHealth() { return false; }
    public boolean isMovementBlocked() { return false; }
    public boolean isOnLadder() { return false; }
    public boolean isPVPEnabled() { return false; }
    public boolean isPassengerOf(Entity2 a) { return false; }
    public boolean isPassengerOf(EntityLivingBase2 a) { return false; }
    public boolean isPotionActive(Potion2 a) { return false; }
    public boolean isPotionActive(int a) { return false; }
    public boolean isPotionApplicable(PotionEffectState a) { return false; }
    public boolean isReducedDebugInfo() { return false; }
    public boolean isRiding() { return this.ridingEntity != null; }
    public boolean isRidingPlayer() { return false; }
    public boolean isShortRange() { return false; }
    public boolean isSilent() { return this.silent; }
    public boolean isSitting() { return false; }
    public boolean isSleeping() { return false; }
    public boolean isSneaking() { return this.sneaking; }
    public boolean isSpectatedByPlayer(Entity2 a) { return false; }
    public boolean isSpectatedByPlayer(ServerPlayer a) { return false; }
    public boolean isSprinting() { return this.sprinting; }
    public boolean isTame() { return false; }
    public boolean isValidTarget() { return false; }
    public boolean isVisible() { return false; }
    public boolean isVisibleTo(Entity2 a) { return false; }
    public boolean isWet() { return false; }
    public boolean isWithinHomeDistanceFromPosition(BlockPos2 a) { return false; }
    public void livingTick() {}
    public void markDirty() {}
    public void markPersistent() {}
    public void markPotionsDirty() {}
    protected float modifyAppliedDamage(DamageSource a, float b) { return 0; }
    public void mount(Entity2 a) {}
    public void mountEntity(Entity2 a) {}
    public void move(double a, double b, double c) {}
    /**
     * Both move methods do nothing, so position, onGround and the collision flags stay as they
     * are; the host game moves the box against blocks and updates them.
     */
    public void moveEntity(double a, double b, double c) {}
    public void moveFlying(float a, float b, float c) {}
    public void moveRelative(float a, float b, float c) {}
    public void moveToBlockPosAndAngles(BlockPos2 a, float b, float c) {}
    public void notifyDataManagerChange(int a) {}
    protected void onChangedPotionEffect(PotionEffectState a, boolean b) {}
    public void onCollide() {}
    public void onCollideWithPlayer(Entity2 a) {}
    public void onCollideWithPlayer(PlayerEntity a) {}
    public void onCombatEnd() {}
    public void onCombatStart() {}
    public void onDataChanged(int a) {}
    public void onDeathWithSign() {}
    public void onEntityDamaged(DamageSource a) {}
    public void onEntityUpdate() {}
    public void onFall(float a, float b) {}
    public void onFall(PotionEffectState a) {}
    protected void onFinishedPotionEffect(PotionEffectState a) {}
    public void onFoodEaten() {}
    public void onItemBreak(ItemStack2 a) {}
    public void onItemBroken(ItemStack2 a) {}
    public void onItemPickup(Entity2 a, int b) {}
    public void onItemPickup(ItemStack2 a) {}
    public void onKillEntity(Entity2 a, int b) {}
    public void onKillEntityLiving(Entity2 a) {}
    public void onKillEntityLiving(EntityLivingBase2 a) {}
    protected void onLanded(double a, boolean b, Block3 c, BlockPos2 d) {}
    protected void onLanded(double a, boolean b, Block2 c, BlockPos2 d) {}
    public void onLivingUpdate() {}
    protected void onRemoved() {}
    public void onStruckByBolt(Entity2 a) {}
    public void onStruckByLightning(Entity2 a) {}
    public void onStruckByLightning(LightningBolt a) {}
    public void onSwimmingTick() {}
    /**
     * Does nothing, and neither does onEntityUpdate; in the host game onUpdate calls
     * onEntityUpdate, which copies the position into prevPos and counts fire down, so here neither
     * changes by itself.
     */
    public void onUpdate() {}
    protected void onUpdateEnd() {}
    public void openGUI(Entity2 a) {}
    public void openSign(ItemContainer a) {}
    public void openSign(CommandBlockLogic a) {}
    public void openSignEditor(Sign a) {}
    public void performHurtAnimation() {}
    public void playBreakSound() {}
    public void playExplosion(boolean a) {}
    public void playSound(CommandResultType a, int b) {}
    public void playSound(String a, float b, float c) {}
    public void playSplashSound() {}
    protected void preparePlayerToSpawn() {}
    public void randomOffset() {}
    public void readAdditional(CompoundTag a) {}
    public void readEntityFromNbt(CompoundTag a) {}
    /**
     * Reads nothing, where the host game restores position, motion, rotation, fall distance, fire,
     * air and the UUID from the tag.
     */
    public void readFromNBT(CompoundTag a) {}
    public boolean receiveDamage(DamageSource a, float b) { return false; }
    public void renderBrokenItemStack(ItemStack2 a) {}
    public void renderPosZ() {}
    public boolean replaceItemInInventory(int a, ItemStack2 b) { return false; }
    public void resetAfterPlace() {}
    public void resetSleeping() {}
    public void revokeStat(Achievement a) {}
    public void revokeStat(StatBase a) {}
    public void sendContainer(Menu a) {}
    public void sendContainerAndContentsToPlayer(Menu a, List b) {}
    public void sendEndCombat() {}
    public void sendEnterCombat() {}
    public void sendMessage(Component a) {}
    public void sendMessage(FormattedComponent a) {}
    public void setAIMoveSpeed(float a) {}
    public void setAbsorption(PotionEffectState a) {}
    public void setActive(boolean a) {}
    public void setAir(int a) { this.air = a; }
    public void setAttackTarget(Entity2 a) {}
    public void setAttackTarget(EntityLivingBase2 a) {}
    protected void setBeenAttacked() {}
    public void setBoundingBox(AxisAlignedBB2 a) { this.boundingBox = a; }
    public void setCanPickUpLoot(boolean a) {}
    public void setCustomName(String a) { this.customName = a; }
    public void setCustomNameTag(String a) { this.customName = a; }
    protected void setDead() { this.isDead = true; }
    public void setDim(float a, float b) {}
    public void setEmpty(boolean a) {}
    public void setEntityId(int a) { this.entityId = a; }
    public void setEquipment(int a, ItemStack2 b) {}
    /**
     * Sets the counter to seconds * 20 outright, so setFire(3) leaves 60 ticks even if 200
     * remained; the host game keeps the larger value and first lowers the new time by fire
     * protection.
     */
    public void setFire(int a) { this.fire = a * 20; }
    public void setFromPlayer(Entity2 a) {}
    public void setGameMode(ChatComponent a) {}
    public void setGameType(ChatComponent a) {}
    public void setGrowingAge(int a) {}
    public void setHomePosAndDistance(BlockPos2 a, int b) {}
    public void setInPortal() {}
    public void setInWeb() {}
    public void setInvisible(boolean a) { this.invisible = a; }
    public void setLeashedTo(Entity2 a, boolean b) {}
    /**
     * The host game also copies the new position into prevPos and lastTickPos and the angles into
     * prevRotationYaw and prevRotationPitch; here only the position and the two angles change, as
     * in setPositionAndRotation below.
     */
    public void setLocationAndAngles(double a, double b, double c, float d, float e) { setPosition(a, b, c); this.rotationYaw = d; this.rotationPitch = e; }
    public void setOwnerName(String a) {}
    public void setPersistent(boolean a) {}
    public void setPosition(double a, double b, double c) { this.posX = a; this.posY = b; this.posZ = c; }
    public void setPositionAndRotation(double a, double b, double c, float d, float e) { setPosition(a, b, c); this.rotationYaw = d; this.rotationPitch = e; }
    public void setPositionAndRotation(float a, int b, int c) {}
    public void setPositionAndRotation(double a, double b, double c, float d, float e, int f, boolean g) {}
    public void setPositionAndRotationLerp(double a, double b, double c, float d, float e, int f, boolean g) {}
    public void setPositionAndUpdate(double a, double b, double c) { setPosition(a, b, c); }
    public void setRevengeTarget(Entity2 a) {}
    public void setRevengeTarget(EntityLivingBase2 a) {}
    protected void setSize(float a, float b) { this.width = a; this.height = b; }
    public void setSneaking(boolean a) { this.sneaking = a; }
    public void setSneakingState(boolean a) {}
    public void setSpawnPosition(double a, double b, double c) {}
    public void setSpectating(boolean a) {}
    public void setSprinting(boolean a) { this.sprinting = a; }
    public void setUsingItem(boolean a) {}
    public void setWorld(ServerWorld a) { this.world = a; this.worldObj = a; }
    public void startAttackAnimation() {}
    public void startRiding(Entity2 a) {}
    public void travelToDimension(int a) {}
    public void updateAbilities() {}
    public void updateAmbientSounds() {}
    public void updateArmSwingProgress() {}
    protected void updateFallState(double a, boolean b, Block3 c, BlockPos2 d) {}
    protected void updateFallState(double a, boolean b, Block2 c, BlockPos2 d) {}
    protected void updateLeashState() {}
    public void updateMotion() {}
    public void updatePlayer() {}
    public void updateRidden() {}
    public void updateRiderPosition() {}
    public void updateRiding(DamageSource a) {}
    public void updateSwimming2() {}
    public void wakeUp(boolean a, boolean b, boolean c) {}
    public void writeAdditional(CompoundTag a) {}
    protected void writeEntityToNBT(CompoundTag a) {}
    public void writeEntityToNbt(CompoundTag a) {}
    /**
     * Writes nothing into the tag, where the host game stores the values that readFromNBT
     * restores; writeToNBTOptional below also writes nothing and gives false.
     */
    public void writeToNBT(CompoundTag a) {}
    public boolean writeToNBTOptional(CompoundTag a) { return false; }
    protected void kill() {}
    protected void entityInit() {}
    public void setRotationYawHead(float a) {}
    public void setPositionAndRotation2(double a, double b, double c, float d, float e, int f, boolean g) {}
    public void setCurrentItemOrArmor(int a, ItemStack2 b) {}
    public SpawnLocation getLookVec() { return null; }
    protected void readEntityFromNBT(CompoundTag a) {}
    public boolean canBeCollided() { return false; }
    protected void markFleeing() {}
    public void resetHurtTimers() {}
    public void onKillCommand() {}
    public boolean getAlwaysRenderNameTagForRender() { return false; }
    public void setInventorySlotContents(int a, ItemStack2 b) {}
    protected float updateRotationTowardsMove(float a, float b) { return 0; }
    public int getAttackStrength() { return 0; }
    protected void onLivingUpdateStep() {}
    protected int getExperiencePoints(PlayerEntity a) { return 0; }
    public ItemStack2[] getArmorInventory() { return null; }
    protected boolean isSurvivalMode() { return false; }
    /**
     * False here, where the host game's base entity gives true.
     */
    public boolean isPushedByWater() { return false; }
    public float getAIMoveSpeed() { return 0; }
    public int getTotalArmorValue() { return 0; }
    public boolean sendCommandFeedback() { return false; }
    /**
     * False here, where the host game's base entity gives true.
     */
    protected boolean canTriggerWalking() { return false; }
    protected void handleFallDamage(float a) {}
    protected String getSwimSound() { return null; }
    protected String getSplashSound() { return null; }
    protected boolean canBreathe() { return false; }
    public boolean canAttackPlayer(PlayerEntity a) { return false; }
    public boolean isInBed() { return false; }
    public boolean canAttackWithItem() { return false; }
    public void onPlayerDeath(EntityLivingBase2 a) {}
    protected void playStepSound(BlockPos2 a, Block2 b) {}
    protected void playStepSound(BlockPos2 a, Block3 b) {}
    protected String getEatSound() { return null; }
    public void setSaddled(boolean a) {}
    public void setPanicked(boolean a) {}
    public int getLimitPerChunk() { return 0; }
    public void onInventoryChanged(ItemStack2 a) {}
    public void onInventoryChanged(SlotInventory a) {}
    protected boolean isDead() { return false; }
    public boolean attackByEntity(Entity2 a) { return false; }
    /**
     * Always false; the host game gives true when the squared distance is under (average box side
     * * 64 * renderDistanceWeight) squared.
     */
    public boolean isInRangeToRender(double a) { return false; }
    public void displayInventory(ItemContainer a) {}
    public void handleCommand(MenuProvider a) {}
    public void sendChat(ConstantTextValue a) {}
    public void sendChat(Component a) {}
    public void sendClientInfo() {}
    public void openMerchant(EntityCat a, ItemContainer b) {}
    public void openSignScreen(Merchant a) {}
    protected void spawnEntity(EntityFishHook a) {}
    protected boolean pushOutOfBlocks(double a, double b, double c) { return false; }
    public boolean hasPermission(int a, String b) { return false; }
    public boolean isLocal() { return false; }
    public BlockPos2 getSpawnPosition() { return null; }
    public void setHealthUpdate(float a) {}
    public void updateCraftingInventory(Menu a, List b) {}
    public void sendProgressBarUpdate(Menu a, int b, int c) {}
    public void sendAllWindowProperties(Menu a, ItemContainer b) {}
    public boolean canCommandSenderUseCommand(int a, String b) { return false; }
    public void takeStat(StatBase a) {}
    public void moveTo(double a) {}
    public void moveTo(double a, double b, double c) {}
    public void closeScreen() {}
    public void displayGui(MenuProvider a) {}
    public void displayGUIChest(ItemContainer a) {}
    public void displayGUIHorse(EntityCat a, ItemContainer b) {}
    public void openBook(ItemStack2 a) {}
    public void addChatComponentMessage(Component a) {}
    public void openEditSign(Sign a) {}
    public void sendPlayerAbilities() {}
    public void moveHanging(double a, double b, double c, float d, float e) {}
    public void setPositionAndRotationDirect(double a, double b, double c, float d, float e, int f, boolean g) {}
    protected boolean isAIEnabled() { return false; }
    public boolean canSpawnHere() { return false; }
    protected void dealDamage(int a) {}
    public void moveEntityWithHeading(float a, float b) {}
    protected boolean isPushable() { return false; }
    public void setOffers(MerchantOfferList a) {}
    public void useOffer(MerchantOffer a) {}
    public void setCustomer(PlayerEntity a) {}
    public PlayerEntity getCustomer() { return null; }
    public MerchantOfferList getOffers(PlayerEntity a) { return null; }
    protected boolean isBurnable() { return false; }
    protected String getSoundByHealth(int a) { return null; }
    protected String getAmbientSound2() { return null; }
    protected void dropItems(boolean a, int b) {}
    public ItemStack2 getInventorySlot(int a) { return null; }
    public ItemStack2 getArmorItem(int a) { return null; }
    public boolean setSlotIfValid(int a, ItemStack2 b) { return false; }
    public boolean canBeLeashed() { return false; }
    protected void onEntityCollision(Entity2 a) {}
    protected void collideWithNearbyEntities() {}
    public boolean interactWithPlayer(PlayerEntity a, SpawnLocation b) { return false; }
    protected float getStandingEyeHeight(float a, float b) { return 0; }
    protected void restoreInvisible() {}
    public void onKilled() {}
    protected void collideWith(Entity2 a) {}
    public boolean isBlockedBy(CompoundTag a) { return false; }
    public boolean onProjectileHit(ProjectileEntity a, DamageSource b, float c) { return false; }
    protected String getLivingSound() { return null; }
    protected boolean canDespawn2() { return false; }
    protected void dropRandomLoot() {}
    public void onDeath(DamageSource a) {}
    public void onDeath() {}
    public void onDeath(LightningBolt a) {}
    protected boolean isAttackable() { return false; }
    public AxisAlignedBB2 getCollisionBox(Entity2 a) { return null; }
    public AxisAlignedBB2 getCollisionBoundingBox() { return null; }
    public void setVelocity(double a, double b, double c) { this.motionX = a; this.motionY = b; this.motionZ = c; }
    public void spawnRunningParticles() {}
    protected float getMoveSpeedFactor() { return 0; }
    protected void dropEquipment2(boolean a, int b) {}
    public void clearAttackTarget(Entity2 a) {}
    protected void jumpSmall() {}
    public boolean canDealDamage() { return false; }
    protected void dropEquipment(boolean a, int b) {}
    protected void dropEquipment() {}
    public boolean canBreatheAir() { return false; }
    public void addToPlayerScore(Entity2 a, int b) {}
    public float distanceTo(Entity2 a) { return (float) Math.sqrt(getDistanceSqToEntity(a)); }
    public void dropItemType(Block2 a, int b) {}
    public SlotInventory getVillagerInventory() { return null; }
    public boolean hasFlag(SkinPart a) { return false; }
    public static boolean isArmor(Block2 a) { return false; }
    public boolean isBaby() { return false; }
    public boolean isInsideOf(Material2 a) { return false; }
    public boolean isInsideOfMaterial(Material2 a) { return false; }
    public boolean isOffsetPositionInLiquid(double a, double b, double c) { return false; }
    public boolean isSheared() { return false; }
    public void playSnortSound() {}
    public void setClientBrand(String a) {}
    public void setHomeArea(BlockPos2 a, int b) {}
    public void setRotation(float a, float b) {}
    public void setRotation(int a) {}
    public void setSitting(boolean a) {}
    public void setWalking(boolean a) {}
    public EntityFishHook dropItem(Block2 a, int b, float c) { return null; }
    public void handleStatusUpdate(byte a) {}
    public void displayTradeGui(Merchant a) {}
    public void openTradeScreen(Merchant a) { displayTradeGui(a); }
    public void openSign(Sign a) { openSignEditor(a); }
    public boolean isInWater(Material2 a) { return isInsideOfMaterial(a); }
    public void readClientData(CompoundTag a) {}
    public boolean setInventorySlot(int a, ItemStack2 b) { return false; }
}
