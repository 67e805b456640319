/*
 * A trading villager mob that sells offers drawn from a fixed table, grows that list tier by tier
 * as it trades, and ties its behaviour to the nearest village. The profession is stored in watched
 * slot 16: setCareer writes it and getProfession reads it back modulo 5. Offers are built lazily
 * by updateOffers on the first call to getOffers or getDisplayName. After that, useOffer records
 * each trade and can arm a countdown that updateAITasks finishes by adding the next tier.
 * readEntityFromNBT and writeEntityToNBT persist the trade state and the food inventory.
 * setRevengeTarget, onDeath and rewarded trades adjust village reputation through the village
 * found in updateAITasks.
 */
package unnamed;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.network.NettyEncryptionTranslator;

public class TradingVillager extends AgeableMob implements Npc, Merchant {
    /**
     * Player currently in the trade screen, or null. While it is non-null, hasCustomer is true,
     * which pauses the effectCooldown countdown and blocks a second player from interacting.
     */
    private PlayerEntity customer;
    /**
     * Ticks left before pending rewards are applied. useOffer sets it to 40, and updateAITasks
     * counts it down only while no customer is present.
     */
    private int effectCooldown;
    /**
     * Indexed as [profession][careerId - 1][tradeLevel - 1]. Each innermost entry adds its offers
     * to the list through addOffers. The five top-level groups hold 4, 1, 1, 3 and 2 careers,
     * which matches the 0..4 range of getProfession.
     */
    private static final FeatureGenerator[][][][] TRADES = new FeatureGenerator[][][][]
    {
        {
            {
                {new BlockPatchPlacer(RegistryEntries.WHEAT, new IntRange(18, 22)), new BlockPatchPlacer(RegistryEntries.POTATO, new IntRange(15, 19)), new BlockPatchPlacer(RegistryEntries.CARROT, new IntRange(15, 19)), new DirectionalLinePlacer(RegistryEntries.BREAD, new IntRange(-4, -2))}, 
                {new BlockPatchPlacer(Block2.getBlock(Blocks2.PUMPKIN), new IntRange(8, 13)), new DirectionalLinePlacer(RegistryEntries.PUMPKIN_PIE, new IntRange(-3, -2))}, 
                {new BlockPatchPlacer(Block2.getBlock(Blocks2.MELON_BLOCK), new IntRange(7, 12)), new DirectionalLinePlacer(RegistryEntries.APPLE, new IntRange(-5, -7))}, 
                {new DirectionalLinePlacer(RegistryEntries.COOKIE, new IntRange(-6, -10)), new DirectionalLinePlacer(RegistryEntries.CAKE, new IntRange(1, 1))}
            }, 
            {
                {new BlockPatchPlacer(RegistryEntries.STRING, new IntRange(15, 20)), new BlockPatchPlacer(RegistryEntries.COAL, new IntRange(16, 24)), new PairedBlockPlacer(RegistryEntries.FISH, new IntRange(6, 6), RegistryEntries.COOKED_FISH, new IntRange(6, 6))}, 
                {new LayeredBlockPlacer(RegistryEntries.FISHING_ROD, new IntRange(7, 8))}
            }, 
            {
                {new BlockPatchPlacer(Block2.getBlock(Blocks2.WOOL), new IntRange(16, 22)), new DirectionalLinePlacer(RegistryEntries.SHEARS, new IntRange(3, 4))}, 
                {new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 0), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 1), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 2), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 3), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 4), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 5), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 6), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 7), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 8), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 9), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 10), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 11), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 12), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 13), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 14), new IntRange(1, 2)), new DirectionalLinePlacer(new ItemStack2(Block2.getBlock(Blocks2.WOOL), 1, 15), new IntRange(1, 2))}
            }, 
            {
                {new BlockPatchPlacer(RegistryEntries.STRING, new IntRange(15, 20)), new DirectionalLinePlacer(RegistryEntries.ARROW, new IntRange(-12, -8))}, 
                {new DirectionalLinePlacer(RegistryEntries.BOW, new IntRange(2, 3)), new PairedBlockPlacer(Block2.getBlock(Blocks2.GRAVEL), new IntRange(10, 10), RegistryEntries.FLINT, new IntRange(6, 10))}
            }
        }, 
        {
            {
                {new BlockPatchPlacer(RegistryEntries.PAPER, new IntRange(24, 36)), new RandomEnchantBookPlacer()}, 
                {new BlockPatchPlacer(RegistryEntries.BOOK, new IntRange(8, 10)), new DirectionalLinePlacer(RegistryEntries.COMPASS, new IntRange(10, 12)), new DirectionalLinePlacer(Block2.getBlock(Blocks2.BOOKSHELF), new IntRange(3, 4))}, 
                {new BlockPatchPlacer(RegistryEntries.WRITTEN_BOOK, new IntRange(2, 2)), new DirectionalLinePlacer(RegistryEntries.CLOCK, new IntRange(10, 12)), new DirectionalLinePlacer(Block2.getBlock(Blocks2.GLASS), new IntRange(-5, -3))}, 
                {new RandomEnchantBookPlacer()}, 
                {new RandomEnchantBookPlacer()}, 
                {new DirectionalLinePlacer(RegistryEntries.NAME_TAG, new IntRange(20, 22))}
            }
        }, 
        {
            {
                {new BlockPatchPlacer(RegistryEntries.ROTTEN_FLESH, new IntRange(36, 40)), new BlockPatchPlacer(RegistryEntries.GOLD_INGOT, new IntRange(8, 10))}, 
                {new DirectionalLinePlacer(RegistryEntries.REDSTONE, new IntRange(-4, -1)), new DirectionalLinePlacer(new ItemStack2(RegistryEntries.DYE, 1, DyeColor.BLUE.getDyeDamage()), new IntRange(-2, -1))}, 
                {new DirectionalLinePlacer(RegistryEntries.ENDER_EYE, new IntRange(7, 11)), new DirectionalLinePlacer(Block2.getBlock(Blocks2.GLOWSTONE), new IntRange(-3, -1))}, 
                {new DirectionalLinePlacer(RegistryEntries.EXPERIENCE_BOTTLE, new IntRange(3, 11))}
            }
        }, 
        {
            {
                {new BlockPatchPlacer(RegistryEntries.COAL, new IntRange(16, 24)), new DirectionalLinePlacer(RegistryEntries.IRON_HELMET, new IntRange(4, 6))}, 
                {new BlockPatchPlacer(RegistryEntries.IRON_INGOT, new IntRange(7, 9)), new DirectionalLinePlacer(RegistryEntries.IRON_CHESTPLATE, new IntRange(10, 14))}, 
                {new BlockPatchPlacer(RegistryEntries.DIAMOND, new IntRange(3, 4)), new LayeredBlockPlacer(RegistryEntries.DIAMOND_CHESTPLATE, new IntRange(16, 19))}, 
                {new DirectionalLinePlacer(RegistryEntries.CHAINMAIL_BOOTS, new IntRange(5, 7)), new DirectionalLinePlacer(RegistryEntries.CHAINMAIL_LEGGINGS, new IntRange(9, 11)), new DirectionalLinePlacer(RegistryEntries.CHAINMAIL_HELMET, new IntRange(5, 7)), new DirectionalLinePlacer(RegistryEntries.CHAINMAIL_CHESTPLATE, new IntRange(11, 15))}
            }, 
            {
                {new BlockPatchPlacer(RegistryEntries.COAL, new IntRange(16, 24)), new DirectionalLinePlacer(RegistryEntries.IRON_AXE, new IntRange(6, 8))}, 
                {new BlockPatchPlacer(RegistryEntries.IRON_INGOT, new IntRange(7, 9)), new LayeredBlockPlacer(RegistryEntries.IRON_SWORD, new IntRange(9, 10))}, 
                {new BlockPatchPlacer(RegistryEntries.DIAMOND, new IntRange(3, 4)), new LayeredBlockPlacer(RegistryEntries.DIAMOND_SWORD, new IntRange(12, 15)), new LayeredBlockPlacer(RegistryEntries.DIAMOND_AXE, new IntRange(9, 12))}
            }, 
            {
                {new BlockPatchPlacer(RegistryEntries.COAL, new IntRange(16, 24)), new LayeredBlockPlacer(RegistryEntries.IRON_SHOVEL, new IntRange(5, 7))}, 
                {new BlockPatchPlacer(RegistryEntries.IRON_INGOT, new IntRange(7, 9)), new LayeredBlockPlacer(RegistryEntries.IRON_PICKAXE, new IntRange(9, 11))}, 
                {new BlockPatchPlacer(RegistryEntries.DIAMOND, new IntRange(3, 4)), new LayeredBlockPlacer(RegistryEntries.DIAMOND_PICKAXE, new IntRange(12, 15))}
            }
        }, 
        {
            {
                {new BlockPatchPlacer(RegistryEntries.PORKCHOP, new IntRange(14, 18)), new BlockPatchPlacer(RegistryEntries.CHICKEN, new IntRange(14, 18))}, 
                {new BlockPatchPlacer(RegistryEntries.COAL, new IntRange(16, 24)), new DirectionalLinePlacer(RegistryEntries.COOKED_PORKCHOP, new IntRange(-7, -5)), new DirectionalLinePlacer(RegistryEntries.COOKED_CHICKEN, new IntRange(-8, -6))}
            }, 
            {
                {new BlockPatchPlacer(RegistryEntries.LEATHER, new IntRange(9, 12)), new DirectionalLinePlacer(RegistryEntries.LEATHER_LEGGINGS, new IntRange(2, 4))}, 
                {new LayeredBlockPlacer(RegistryEntries.LEATHER_CHESTPLATE, new IntRange(7, 12))}, 
                {new DirectionalLinePlacer(RegistryEntries.SADDLE, new IntRange(8, 10))}
            }
        }
    };

    /**
     * Set by a rewarded trade, by setUnlocked, or when checkRestockItems consumes food. It is
     * saved and loaded with the entity.
     */
    private boolean unlocked;
    private boolean willRestock;
    /**
     * One-based trade tier. Zero means no career has been chosen yet, and updateOffers treats it
     * that way.
     */
    private int tradeLevel;
    /**
     * Name of the customer at the moment a reward was armed. It receives +1 reputation when the
     * reward is applied, and the reward works even if that player has since left.
     */
    private String customerName;
    /**
     * Nearest village within 32 blocks, refreshed in updateAITasks. It is null when no village is
     * near, and every reputation call checks for that first.
     */
    Village2 interactor;
    /**
     * Keeps addIdleGoals from adding its goals twice, because both readEntityFromNBT and
     * onInitialSpawn call it.
     */
    private boolean aiInitialized;
    /**
     * Null until updateOffers runs or saved offers are loaded. processInteract treats null as
     * "trade allowed".
     */
    private MerchantOfferList offers;
    /**
     * One-based index into the profession's career group. Zero means unassigned, and updateOffers
     * then picks a random career.
     */
    private int careerId;

    /**
     * Sum of the emeralds received through trades.
     */
    private int experience;
    /**
     * Set by requestRestock and cleared only on a village refresh that finds a village. Until then
     * the request stays pending.
     */
    private boolean restockRequested;
    /**
     * Ticks until the next village refresh. Each refresh resets it to a value from 70 to 119.
     */
    private int restockCooldown;
    /**
     * Eight slots of food picked up from the ground. setInventorySlot also exposes these slots as
     * numbers 300 to 307.
     */
    private SlotInventory inventory;
    /**
     * Marks that a rewarded trade is waiting for the next offer tier and for restocking of
     * disabled offers.
     */
    private boolean pendingRewards;
    private boolean wantsCareer;

    /**
     * Ignores the supplied list. Offers change only through updateOffers and through loading saved
     * data.
     */
    @Override
    public void setOffers(MerchantOfferList offers) {}

    /**
     * Starts with profession 0. onInitialSpawn may later replace it with a random one.
     */
    public TradingVillager(final World world) {
        this(world, 0);
    }

    /**
     * Counts the use and resets the ambient sound timer to minus one interval, so the regular idle
     * sound is held back after a trade. Then it plays a trade sound and decides the experience
     * reward.
     */
    @Override
    public void useOffer(final MerchantOffer offer) {
        offer.incrementUses();
        this.ambientSoundTimer = -this.getAmbientSoundInterval();
        this.playSound(NettyEncryptionTranslator.e(EntityMoveHelper.e("")), this.getSoundVolume(), this.getSoundPitch());
        // Base experience is 3 to 6, because nextInt(4) returns 0 to 3.
        int xp = 3 + this.random.nextInt(4);
        // Only an offer's first use, or a 1-in-5 roll, arms the reward. For example, a third use
        // with a roll of 2 gives plain 3 to 6 experience, while a first use gives 8 to 11.
        if (offer.getUses() == 1 || this.random.nextInt(5) == 0) {
            this.effectCooldown = 40;
            this.pendingRewards = true;
            this.unlocked = true;
            if (this.customer != null) {
                this.customerName = this.customer.getName();
            }
            else {
                this.customerName = null;
            }
            xp += 5;
        }
        // Only sales paid in emeralds add to experience, and they add the full size of the sold
        // stack.
        if (offer.getSellItem().getItem() == RegistryEntries.EMERALD) {
            this.experience += offer.getSellItem().stackSize;
        }
        // The orb appears half a block above the villager's feet, and only when the offer allows
        // experience.
        if (offer.rewardsExp()) {
            this.world.spawnEntity(new ExperienceOrbEntity(this.world, this.posX, this.posY + 0.5, this.posZ, xp));
        }
    }

    /**
     * Client-side handler for entity status bytes. Byte 12 shows hearts, 13 shows angry particles
     * and 14 shows happy particles. Byte 13 comes from setRevengeTarget and byte 14 from
     * updateAITasks. Byte 18 from checkRestockItems is not matched here and goes to the
     * superclass.
     */
    @Override
    public void handleStatusUpdate(final byte b) {
        if (b == 12) {
            this.spawnParticles(EnumParticleTypes.HEART);
        }
        else if (b == 13) {
            this.spawnParticles(EnumParticleTypes.ANGRY_VILLAGER);
        }
        else if (b == 14) {
            this.spawnParticles(EnumParticleTypes.HAPPY_VILLAGER);
        }
        else {
            super.handleStatusUpdate(b);
        }
    }

    /**
     * Adds age-dependent goals once. A child gets a goal at priority 8 with speed 0.32, and an
     * adult farmer (profession 0) gets the harvest goal at priority 6. Adults of other professions
     * get nothing here.
     */
    private void addIdleGoals() {
        if (this.aiInitialized) {
            return;
        }
        this.aiInitialized = true;
        if (this.isChild()) {
            this.goalSelector.addTask(8, new FindTargetGoal2(this, 0.32));
        }
        else if (this.getProfession() == 0) {
            this.goalSelector.addTask(6, new FarmHarvestGoal(this, 0.6));
        }
    }

    /**
     * The flag is consumed by the next village refresh in updateAITasks.
     */
    public void requestRestock() {
        this.restockRequested = true;
    }

    /**
     * Returns true if already unlocked. Otherwise, when the caller passes true and
     * hasRestockMaterials holds, it consumes food from the first qualifying slot. For example, a
     * slot with 5 bread drops to 2, status 18 is sent, and unlocked becomes true. A farmer holding
     * only wheat passes the materials check, but no wheat is taken here, so the result stays
     * false.
     */
    public boolean checkRestockItems(boolean b) {
        if (!this.unlocked && b && this.hasRestockMaterials()) {
            // Reset so that only an actual consumption below can set the result.
            b = false;
            for (int i = 0; i < this.inventory.getSize(); ++i) {
                ItemStack2 stack;
                if ((stack = this.inventory.getStack(i)) != null) {
                    if (stack.getItem() == RegistryEntries.BREAD && stack.stackSize >= 3) {
                        b = true;
                        this.inventory.decreaseStack(i, 3);
                    }
                    else if ((stack.getItem() == RegistryEntries.POTATO || stack.getItem() == RegistryEntries.CARROT) && stack.stackSize >= 12) {
                        b = true;
                        this.inventory.decreaseStack(i, 12);
                    }
                }
                // Returns at the first slot that was consumed, so at most one slot is reduced per
                // call.
                if (b) {
                    this.world.setEntityState(this, (byte)18);
                    return this.unlocked = true;
                }
            }
        }
        return this.unlocked;
    }

    @Override
    protected String getDeathSound() {
        return NettyEncryptionTranslator.e(TextDecoder.decode(""));
    }

    @Override
    protected String getHurtSound() {
        return ElementRotation.unscrambleD(EntityMoveHelper.e(""));
    }

    /**
     * Writes the raw value to watched slot 16, which getProfession reduces modulo 5. The careerId
     * field is not changed. For example, setCareer(7) yields profession 2.
     */
    public void setCareer(final int n) {
        this.dataWatcher.updateObject(16, n);
    }

    /**
     * With a village and a target, the target is recorded as an aggressor. A player attacker also
     * loses 1 reputation, or 3 if this villager is a child, and the angry particles are broadcast
     * only while the villager is alive.
     */
    @Override
    public void setRevengeTarget(final EntityLivingBase2 target) {
        super.setRevengeTarget(target);
        if (this.interactor != null && target != null) {
            this.interactor.addAggressor(target);
            if (target instanceof PlayerEntity) {
                int delta = -1;
                if (this.isChild()) {
                    delta = -3;
                }
                this.interactor.modifyReputation(target.getName(), delta);
                if (this.isAlive()) {
                    this.world.setEntityState(this, (byte)13);
                }
            }
        }
    }

    /**
     * A farmer that grows up needs the harvest goal here. As a child, addIdleGoals gave it only
     * the child goal, and the aiInitialized guard stops addIdleGoals from running again.
     */
    @Override
    protected void onGrowUp() {
        if (this.getProfession() == 0) {
            this.goalSelector.addTask(8, new FarmHarvestGoal(this, 0.6));
        }
        super.onGrowUp();
    }

    /**
     * Uses doubled thresholds: 6 bread, 24 potatoes or carrots, or 18 wheat for a farmer.
     */
    public boolean hasEnoughForTrade() {
        return this.hasEnoughMaterials(2);
    }

    @Override
    public void setCustomer(final PlayerEntity player) {
        this.customer = player;
    }

    @Override
    protected boolean isLeashable() {
        return false;
    }

    /**
     * Spawns five particles spread horizontally within one body width either side of the villager
     * and vertically from 1 block up to 1 plus its height. Each has a small Gaussian velocity with
     * standard deviation 0.02 per axis.
     */
    private void spawnParticles(final EnumParticleTypes particle) {
        for (int i = 0; i < 5; ++i) {
            final double n = this.random.nextGaussian() * 0.02;
            final double n2 = this.random.nextGaussian() * 0.02;
            final double n3 = this.random.nextGaussian() * 0.02;
            this.world.spawnParticle(particle, this.posX + this.random.nextFloat() * this.width * 2.0f - this.width, this.posY + 1.0 + this.random.nextFloat() * this.height, this.posZ + this.random.nextFloat() * this.width * 2.0f - this.width, n, n2, n3, new int[0]);
        }
    }

    /**
     * Registers watched slot 16 with 0. setCareer updates this slot and getProfession reads it.
     */
    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, 0);
    }

    /**
     * Restores the profession, experience, careerId, tradeLevel and unlocked flag, using keys
     * produced by the shared string helpers.
     */
    @Override
    public void readEntityFromNBT(final CompoundTag compound) {
        final String offersKey = TextDecoder.decode("");
        final String unlockedKey = EntityMoveHelper.e("");
        final String tradeLevelKey = TextDecoder.decode("");
        final String careerIdKey = EntityMoveHelper.e("");
        final String experienceKey = TextDecoder.decode("");
        final String professionKey = EntityMoveHelper.e("");
        super.readEntityFromNBT(compound);
        this.setCareer(compound.getInteger(NettyEncryptionTranslator.e(professionKey)));
        this.experience = compound.getInteger(ElementRotation.unscrambleD(experienceKey));
        this.careerId = compound.getInteger(NettyEncryptionTranslator.e(careerIdKey));
        this.tradeLevel = compound.getInteger(ElementRotation.unscrambleD(tradeLevelKey));
        this.unlocked = compound.getBoolean(NettyEncryptionTranslator.e(unlockedKey));
        // Offers are loaded only when a compound tag (type 10) exists under the key. Otherwise
        // offers stays null and is rebuilt later as a fresh first tier.
        if (compound.hasKey(ElementRotation.unscrambleD(offersKey), 10)) {
            final CompoundTag offersTag = compound.getCompoundTag(NettyEncryptionTranslator.e(TextDecoder.decode("")));
            this.offers = new MerchantOfferList(offersTag);
        }
        // Each saved stack is added through addItem rather than put back in its slot, so stacks
        // may merge or move. Entries that fail to load are skipped.
        final ListTag inventoryTag = compound.getTagList(ElementRotation.unscrambleD(EntityMoveHelper.e("")), 10);
        for (int i = 0; i < inventoryTag.tagCount(); ++i) {
            final ItemStack2 stack;
            if ((stack = ItemStack2.loadFromNbt(inventoryTag.getCompoundTagAt(i))) != null) {
                this.inventory.addItem(stack);
            }
        }
        // Loot pickup and idle goals are re-applied after loading, because they are not part of
        // the saved data.
        this.setCanPickUpLoot(true);
        this.addIdleGoals();
    }

    /**
     * The food set that pickUpItem accepts from the ground.
     */
    private boolean isWantedItem(Block2 block) {
        return block == RegistryEntries.BREAD || block == RegistryEntries.POTATO || block == RegistryEntries.CARROT || block == RegistryEntries.WHEAT || block == RegistryEntries.WHEAT_SEEDS;
    }

    public void setUnlocked(final boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setWillRestock(final boolean willRestock) {
        this.willRestock = willRestock;
    }

    /**
     * A different sound is returned while a customer is trading.
     */
    @Override
    protected String getAmbientSound() {
        if (this.hasCustomer()) {
            return NettyEncryptionTranslator.e(TextDecoder.decode(""));
        }
        return ElementRotation.unscrambleD(EntityMoveHelper.e(""));
    }

    /**
     * The comparison with false is just the farmer test. A farmer returns true until a single slot
     * holds 15 bread, 60 potatoes or carrots, or 45 wheat. Other professions return true until a
     * slot holds 3 bread or 12 potatoes or carrots.
     */
    public boolean canRestockNow() {
        if (this.getProfession() == 0 != false) {
            if (!this.hasEnoughMaterials(5)) {
                return true;
            }
        }
        else if (!this.hasEnoughMaterials(1)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.5);
    }

    /**
     * Runs each AI tick. It refreshes the village link when the cooldown runs out, then applies
     * pending trade rewards once the effect countdown expires.
     */
    @Override
    protected void updateAITasks() {
        if (--this.restockCooldown <= 0) {
            final BlockPos2 pos = new BlockPos2(this);
            this.world.getVillageCollection().addVillagerPosition(pos);
            // Spreads refreshes over 70 to 119 ticks.
            this.restockCooldown = 70 + this.random.nextInt(50);
            if ((this.interactor = this.world.getVillageCollection().getNearestVillage(pos, 32)) == null) {
                // With no village within 32 blocks, the home restriction is removed. A pending
                // restock request then waits for a later refresh.
                this.detachHome();
            }
            else {
                this.setHomePosAndDistance(this.interactor.getCenter(), (int)(this.interactor.getRadius() * 1.0f));
                if (this.restockRequested) {
                    this.restockRequested = false;
                    this.interactor.setDefaultReputation(5);
                }
            }
        }
        // The countdown pauses while a player is trading, so rewards apply only after the trade
        // screen closes.
        if (!this.hasCustomer() && this.effectCooldown > 0) {
            --this.effectCooldown;
            if (this.effectCooldown <= 0) {
                if (this.pendingRewards) {
                    for (final MerchantOffer offer : this.offers) {
                        if (offer.isDisabled()) {
                            // Each disabled offer gains 2 to 12 extra uses, from two 0..5 rolls
                            // plus 2.
                            offer.increaseMaxUses(this.random.nextInt(6) + this.random.nextInt(6) + 2);
                        }
                    }
                    // Adds the next tier of offers, or nothing once the career's tiers are used
                    // up.
                    this.updateOffers();
                    this.pendingRewards = false;
                    if (this.interactor != null && this.customerName != null) {
                        this.world.setEntityState(this, (byte)14);
                        this.interactor.modifyReputation(this.customerName, 1);
                    }
                }
                // Regeneration for 200 ticks at amplifier 0 is given whenever the countdown
                // expires, whether or not rewards were pending.
                this.addPotionEffect(new PotionEffectState(Potion2.REGENERATION.id, 200, 0));
            }
        }
        super.updateAITasks();
    }

    /**
     * Selects the profession's career group. The first call picks a random career (1 to the
     * group's size) at tier 1, and each later call raises the tier by one. The tier's generators
     * then append to the existing list, so earlier offers stay.
     */
    private void updateOffers() {
        final FeatureGenerator[][][] array2 = TradingVillager.TRADES[this.getProfession()];
        if (this.careerId == 0 || this.tradeLevel == 0) {
            this.careerId = this.random.nextInt(array2.length) + 1;
            this.tradeLevel = 1;
        }
        else {
            ++this.tradeLevel;
        }
        if (this.offers == null) {
            this.offers = new MerchantOfferList();
        }
        final int n = this.careerId - 1;
        final int n2 = this.tradeLevel - 1;
        final FeatureGenerator[][] array3 = array2[n];
        // Past the last tier the level still rises but nothing is added. For example, profession
        // 4, career 2 has three tiers, so tier 4 adds no offers.
        if (n2 < array3.length) {
            final FeatureGenerator[] array4 = array3[n2];
            for (int length = array4.length, i = 0; i < length; ++i) {
                array4[i].addOffers(this.offers, this.random);
            }
        }
    }

    /**
     * Builds the eight-slot inventory, stores profession n and sets a 0.6 by 1.8 size. It lets the
     * navigator pass and break doors, and registers the fixed goal list. Age-dependent goals are
     * left to addIdleGoals and onGrowUp.
     */
    public TradingVillager(final World world, final int n) {
        super(world);
        this.inventory = new SlotInventory(ElementRotation.unscrambleD(TextDecoder.decode("")), false, 8);
        this.setCareer(n);
        this.setSize(0.6f, 1.8f);
        ((PathNavigator)this.getNavigator()).setBreakDoors(true);
        ((PathNavigator)this.getNavigator()).setEnterDoors(true);
        this.goalSelector.addTask(0, new RestOnSpotTask(this));
        this.goalSelector.addTask(1, new AvoidEntityGoal(this, new InstanceOfFilter(this), 8.0f, 0.6, 0.6));
        this.goalSelector.addTask(1, new AiFleeTask(this));
        this.goalSelector.addTask(1, new LookAtCustomerGoal(this));
        this.goalSelector.addTask(2, new DoorInteractGoal(this));
        this.goalSelector.addTask(3, new RestrictOpenDoorGoal(this));
        this.goalSelector.addTask(4, new OpenDoorGoal(this, true));
        this.goalSelector.addTask(5, new MoveTowardsRestrictionGoal(this, 0.6));
        this.goalSelector.addTask(6, new BreedGoal(this));
        this.goalSelector.addTask(7, new AiBreedTask(this));
        this.goalSelector.addTask(9, new NearestTargetGoal(this, PlayerEntity.class, 3.0f, 1.0f));
        this.goalSelector.addTask(9, new AiDropItemsTask(this));
        this.goalSelector.addTask(9, new RandomWanderGoal(this, 0.6));
        this.goalSelector.addTask(10, new NearestTargetGoal(this, EntityLivingBase3.class, 8.0f));
        this.setCanPickUpLoot(true);
    }

    public boolean isWillRestock() {
        return this.willRestock;
    }

    /**
     * True if any slot holds seeds, potatoes or carrots, in any amount. Bread and wheat do not
     * count here.
     */
    public boolean hasTradeMaterial() {
        for (int i = 0; i < this.inventory.getSize(); ++i) {
            final ItemStack2 stack;
            if ((stack = this.inventory.getStack(i)) != null && (stack.getItem() == RegistryEntries.WHEAT_SEEDS || stack.getItem() == RegistryEntries.POTATO || stack.getItem() == RegistryEntries.CARROT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses single thresholds: 3 bread, 12 potatoes or carrots, or 9 wheat for a farmer.
     */
    public boolean hasRestockMaterials() {
        return this.hasEnoughMaterials(1);
    }

    /**
     * With a village, a player killer loses 2 reputation and a Targetable killer ends the mating
     * season. A death with no attacker ends it only if a player is within 16 blocks.
     */
    @Override
    public void onDeath(final DamageSource source) {
        if (this.interactor != null) {
            final Entity2 attacker = source.getEntity();
            if (attacker != null) {
                if (attacker instanceof PlayerEntity) {
                    this.interactor.modifyReputation(attacker.getName(), -2);
                }
                else if (attacker instanceof Targetable) {
                    this.interactor.endMatingSeason();
                }
            }
            else if (this.world.getClosestPlayerToEntity(this, 16.0) != null) {
                this.interactor.endMatingSeason();
            }
        }
        super.onDeath(source);
    }

    /**
     * The partner has no effect. The child starts as profession 0 and then gets a random
     * profession from onInitialSpawn.
     */
    @Override
    public TradingVillager createChild(final AgeableMob partner) {
        final TradingVillager child = new TradingVillager(this.world);
        child.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos2(child)), null);
        return child;
    }

    /**
     * Adults look from 1.62 and children from 0.81, half the adult height.
     */
    @Override
    public float getEyeHeight() {
        float n = 1.62f;
        if (this.isChild()) {
            n = (float)(n - 0.81);
        }
        return n;
    }

    public boolean getWantsCareer() {
        return this.wantsCareer;
    }

    public boolean hasCustomer() {
        return this.customer != null;
    }

    /**
     * Slot numbers the superclass does not handle are offset by 300 into the food inventory. For
     * example, 302 sets slot 2, while 299 or 308 returns false.
     */
    @Override
    public boolean setInventorySlot(final int n, final ItemStack2 stack) {
        if (super.setInventorySlot(n, stack)) {
            return true;
        }
        final int n2 = n - 300;
        if (n2 >= 0 && n2 < this.inventory.getSize()) {
            this.inventory.setStack(n2, stack);
            return true;
        }
        return false;
    }

    @Override
    public boolean canLeash() {
        return false;
    }

    /**
     * Only wanted food is taken. If the whole stack fits, the item entity is removed; otherwise
     * the ground stack shrinks to the part that did not fit.
     */
    @Override
    protected void pickUpItem(final EntityFishHook itemEntity) {
        final ItemStack2 picked;
        if (this.isWantedItem((picked = itemEntity.getItemStack()).getItem())) {
            final ItemStack2 remainder;
            if ((remainder = this.inventory.addItem(picked)) == null) {
                itemEntity.setDead();
            }
            else {
                picked.stackSize = remainder.stackSize;
            }
        }
    }

    @Override
    public PlayerEntity getCustomer() {
        return this.customer;
    }

    public SlotInventory getInventory() {
        return this.inventory;
    }

    /**
     * Server-only. A witch is spawned at the same position and rotation, and this villager is
     * removed.
     */
    @Override
    public void onStruckByLightning(final LightningBolt lightning) {
        if (this.world.isRemote) {
            return;
        }
        final WitchEntity witch = new WitchEntity(this.world);
        witch.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        witch.onInitialSpawn(this.world.getDifficultyForLocation(new BlockPos2(witch)), null);
        this.world.spawnEntity(witch);
        this.setDead();
    }

    /**
     * Builds the first tier on first access. The player argument is not used.
     */
    @Override
    public MerchantOfferList getOffers(final PlayerEntity player) {
        if (this.offers == null) {
            this.updateOffers();
        }
        return this.offers;
    }

    /**
     * Succeeds only when a single slot holds enough, and stacks in separate slots are not summed.
     * For n = 2, one slot of 24 carrots passes but two slots of 12 do not. Wheat counts only for
     * farmers.
     */
    private boolean hasEnoughMaterials(final int n) {
        final boolean isFarmer = this.getProfession() == 0;
        for (int i = 0; i < this.inventory.getSize(); ++i) {
            final ItemStack2 stack;
            if ((stack = this.inventory.getStack(i)) != null) {
                if ((stack.getItem() == RegistryEntries.BREAD && stack.stackSize >= 3 * n) || ((stack.getItem() == RegistryEntries.POTATO && stack.stackSize >= 12 * n) || (stack.getItem() == RegistryEntries.CARROT && stack.stackSize >= 12 * n))) {
                    return true;
                }
                if (isFarmer && stack.getItem() == RegistryEntries.WHEAT && stack.stackSize >= 9 * n) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the result in 0..4. A negative stored value gives a negative remainder that is clamped
     * to 0, for example -3 % 5 = -3, giving 0.
     */
    public int getProfession() {
        return Math.max(this.dataWatcher.getWatchableObjectInt(16) % 5, 0);
    }

    /**
     * Mirrors readEntityFromNBT. The profession is written in its reduced 0..4 form, offers only
     * once built, and the inventory as a list of non-empty stacks without slot indices.
     */
    @Override
    public void writeEntityToNBT(final CompoundTag compound) {
        super.writeEntityToNBT(compound);
        final String tradeLevelKey = EntityMoveHelper.e("");
        final String careerIdKey = TextDecoder.decode("");
        final String experienceKey = EntityMoveHelper.e("");
        compound.setInteger(ElementRotation.unscrambleD(TextDecoder.decode("")), this.getProfession());
        compound.setInteger(NettyEncryptionTranslator.e(experienceKey), this.experience);
        compound.setInteger(ElementRotation.unscrambleD(careerIdKey), this.careerId);
        compound.setInteger(NettyEncryptionTranslator.e(tradeLevelKey), this.tradeLevel);
        compound.setBoolean(ElementRotation.unscrambleD(EntityMoveHelper.e("")), this.unlocked);
        if (this.offers != null) {
            compound.setTag(NettyEncryptionTranslator.e(TextDecoder.decode("")), this.offers.toNbt());
        }
        final ListTag inventoryTag = new ListTag();
        for (int i = 0; i < this.inventory.getSize(); ++i) {
            final ItemStack2 stack;
            if ((stack = this.inventory.getStack(i)) != null) {
                inventoryTag.appendTag(stack.writeToNbt(new CompoundTag()));
            }
        }
        compound.setTag(ElementRotation.unscrambleD(EntityMoveHelper.e("")), inventoryTag);
    }

    /**
     * Replaces the profession with a random one from 0 to 4, then adds the age-dependent goals.
     */
    @Override
    public SpawnRecord onInitialSpawn(final DaylightLevel difficultyInstance, final SpawnRecord spawnData) {
        final SpawnRecord onInitialSpawn = super.onInitialSpawn(difficultyInstance, spawnData);
        this.setCareer(this.world.rand.nextInt(5));
        this.addIdleGoals();
        return onInitialSpawn;
    }

    public void setOutput(final ItemStack2 stack) { this.onInventoryChanged(stack); }

    /**
     * Server-only. A sound plays only when the ambient timer has moved more than 20 above the
     * value a reset gives it, which limits how often it repeats. The sound differs depending on
     * whether a stack is present, and the timer is reset each time the sound plays.
     */
    @Override
    public void onInventoryChanged(final ItemStack2 stack) {
        if (!this.world.isRemote && this.ambientSoundTimer > -this.getAmbientSoundInterval() + 20) {
            this.ambientSoundTimer = -this.getAmbientSoundInterval();
            if (stack != null) {
                this.playSound(NettyEncryptionTranslator.e(TextDecoder.decode("")), this.getSoundVolume(), this.getSoundPitch());
            }
            else {
                this.playSound(ElementRotation.unscrambleD(EntityMoveHelper.e("")), this.getSoundVolume(), this.getSoundPitch());
            }
        }
    }

    /**
     * Spawn eggs, dead villagers, villagers already trading and children all go to the superclass.
     * Otherwise the trade screen opens on the server only when offers are unbuilt or non-empty,
     * and the talk statistic is recorded either way.
     */
    @Override
    public boolean processInteract(final PlayerEntity player) {
        final ItemStack2 held;
        if (((held = player.inventory.getCurrentItem()) != null && held.getItem() == RegistryEntries.SPAWN_EGG) || !this.isAlive() || this.hasCustomer() || this.isChild()) {
            return super.processInteract(player);
        }
        if (!this.world.isRemote && (this.offers == null || this.offers.size() > 0)) {
            this.setCustomer(player);
            player.openTradeScreen((Merchant)this);
        }
        player.addStat(ObjectRegistry.TALKED_TO_VILLAGER);
        return true;
    }

    public void setWantsCareer(final boolean wantsCareer) {
        this.wantsCareer = wantsCareer;
    }

    /**
     * A non-empty custom name wins. Otherwise offers are built first so careerId is set, and a
     * title is chosen from the profession and careerId.
     */
    @Override
    public Component getDisplayName() {
        final String customName;
        if ((customName = this.getCustomNameTag()) != null && customName.length() > 0) {
            return new ConstantTextValue(customName);
        }
        if (this.offers == null) {
            this.updateOffers();
        }
        String s2 = null;
        switch (this.getProfession()) {
            case 0: {
                // This test always passes, so case 0 always ends at its own break and never falls
                // into case 1.
                if (0 == 0) {
                    if (this.careerId == 1) {
                        s2 = NettyEncryptionTranslator.e(TextDecoder.decode(""));
                    }
                    else if (this.careerId == 2) {
                        s2 = ElementRotation.unscrambleD(EntityMoveHelper.e(""));
                    }
                    else if (this.careerId == 3) {
                        s2 = NettyEncryptionTranslator.e(TextDecoder.decode(""));
                    }
                    else if (this.careerId == 4) {
                        s2 = ElementRotation.unscrambleD(EntityMoveHelper.e(""));
                    }
                    break;
                }
            }
            case 1: {
                s2 = NettyEncryptionTranslator.e(TextDecoder.decode(""));
                break;
            }
            case 2: {
                s2 = ElementRotation.unscrambleD(EntityMoveHelper.e(""));
                break;
            }
            case 3: {
                if (this.careerId == 1) {
                    s2 = NettyEncryptionTranslator.e(TextDecoder.decode(""));
                    break;
                }
                if (this.careerId == 2) {
                    s2 = ElementRotation.unscrambleD(EntityMoveHelper.e(""));
                    break;
                }
                // Only careers 1 to 3 have titles for profession 3. Any other value leaves the
                // title null.
                if (this.careerId != 3) {
                    break;
                }
                s2 = NettyEncryptionTranslator.e(TextDecoder.decode(""));
                break;
            }
            case 4: {
                if (this.careerId == 1) {
                    s2 = ElementRotation.unscrambleD(EntityMoveHelper.e(""));
                    break;
                }
                if (this.careerId != 2) {
                    break;
                }
                s2 = NettyEncryptionTranslator.e(TextDecoder.decode(""));
                break;
            }
        }
        // The title gets the entity's hover event and its UUID as insertion text. With no title,
        // the superclass name is used.
        if (s2 != null) {
            final FormattedComponent title;
            (title = new FormattedComponent(ElementRotation.unscrambleD(EntityMoveHelper.e("")) + s2)).getChatStyle().setHoverEvent(this.getHoverEvent());
            title.getChatStyle().setInsertion(this.getUniqueId().toString());
            return title;
        }
        return super.getDisplayName();
    }
}
