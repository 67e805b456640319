/*
 * Implements a breedable mob that can be ridden, with synchronized state kept in its data watcher:
 * a bit-flag int at index 16, a type byte at 19, a variant int at 20, an owner string at 21 and an
 * armor id at 22. A ContainerWindow holds slot 0 for the saddle and slot 1 for armor, plus chest
 * slots for chested types 1 and 2; updateInventorySlots copies those slots into the saddle flag
 * and index 22. Interaction, feeding and breeding run through processInteract, canMateWith and
 * createChild. onLivingUpdate advances short timers and eases three animation amounts, which
 * renderers read through interpolating getters. writeEntityToNBT and readEntityFromNBT persist the
 * state, and onInitialSpawn rolls type, variant and attributes.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;

import net.minecraft.client.renderer.ViewFrustum;

public class EntityCat
extends AbstractBreedable
implements Visitor {
    /**
     * Indexed by getColor(), the armor id 0 to 3 that getArmorTypeId writes at watcher index 22,
     * so entry n is the armor value for id n; for example id 2 gives 7.
     */
    private static final int[] maxSpeeds = new int[]{0, 5, 7, 11};
    /**
     * Zero when idle; startKicking sets it to 1, onLivingUpdate counts it up each tick and resets
     * it to 0 once it passes 8.
     */
    public int kickTimer;
    /**
     * Counts server ticks while flag 32 is set; updateMovement clears that flag through
     * setRearing(false) once this passes 50.
     */
    private int standCounter;
    /**
     * Ranged attribute with default 0.7, limited to 0..2 and saved with the entity;
     * getJumpStrength reads its total, and travel multiplies that by jumpPower to get the launch
     * speed.
     */
    private static final Attribute speedAttribute = new RangedAttribute(null, LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), (double)0.7, (double)0.0, (double)2.0).setLegacyName(Path2.unscrambleA(ViewFrustum.H(""))).setSaved(true);
    /**
     * Set to 1 on the server by setRearingAndEating; onLivingUpdate counts it up and clears the
     * standing flag once it passes 20, so a stand lasts about 20 ticks.
     */
    private int eatingTicks;
    /**
     * Looked up by the low byte of the variant in updateDescription, together with variantNamesA;
     * both are indexed by the same k after one bounds check against this array.
     */
    private static final String[] variantNames;
    private static final String[] variantNamesA;
    private static final String[] markingNamesA;
    private static final String[] markingNamesB;
    private static final String[] colorNamesB;
    public int soundTicks;
    private static final String[] colorNames;
    /**
     * Filter handed to the world entity query in findClosestHorse.
     */
    private static final Predicate mateSearchPredicate;
    private int stepCounter;
    /**
     * Plain field, not in the data watcher, so it reaches other sides only through NBT;
     * increaseTemper keeps it within 0..getMaxTemper, setTemper does not.
     */
    protected int temper;
    /**
     * Set to 1 together with flag 128 by playEatingFlag; onLivingUpdate counts it up and clears
     * flag 128 once it passes 30.
     */
    private int eatingOrRearingTicks;
    /**
     * Separate from bit 8 of the flag int, which hasChest uses; only isPanicked reads it and
     * setPanickedFlag writes it.
     */
    private boolean chested;
    private ContainerWindow inventory;
    /**
     * Zero means no jump is pending; setJumpPower sets it to 0.4..1.0 and travel uses it up on the
     * next grounded tick.
     */
    protected float jumpPower;
    /**
     * rearAmount, angryAmount and standAmount run from 0 to 1 and are eased once per tick in
     * onLivingUpdate; the prev copies hold the previous tick's values so the interpolating getters
     * can blend between ticks.
     */
    private float rearAmount;
    private float angryAmount;
    private float standAmount;
    private float prevRearAmount;
    private float prevAngryAmount;
    private float prevStandAmount;
    /**
     * Cached text; null means stale. getDescription and getMarkings rebuild it lazily. The type,
     * variant and armor setters clear it, and so does the client when the watcher is dirty.
     */
    private String description;
    protected boolean jumping;
    /**
     * Set by setJumpPower and cleared each tick the entity is not standing; while true, travel
     * keeps passing rider input during a stand instead of zeroing it.
     */
    private boolean wasRearing;
    /**
     * Result of the last updateDescription run; false if any table index was out of range.
     */
    private boolean validVariant = false;
    /**
     * Three slots filled by updateDescription; getMarkings returns this same array, so callers see
     * later rebuilds in place.
     */
    private String[] markings = new String[3];

    static {
        // Both variant tables must keep the same length, seven entries, because updateDescription
        // checks bounds only against variantNames and then indexes both.
        variantNames = new String[]{LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor(""))};
        variantNamesA = new String[]{Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H(""))};
        // Indexed by bits 8 to 15 of the variant; the bounds check uses colorNames alone, so
        // colorNamesB must keep the same five-entry length. The null at index 0 leaves markings[1]
        // null for that value.
        colorNames = new String[]{null, LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H(""))};
        colorNamesB = new String[]{"", LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H(""))};
        // Indexed by the armor id 0..3, so each table needs four entries; markingNamesA's null at
        // index 0 leaves markings[2] null when no armor is worn.
        markingNamesA = new String[]{null, LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor(""))};
        markingNamesB = new String[]{"", Path2.unscrambleA(ViewFrustum.H("")), LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), Path2.unscrambleA(ViewFrustum.H(""))};
        mateSearchPredicate = new ShearedFilterPredicate();
    }

    /**
     * Returns the armor id at watcher index 22, which only setArmorType writes after the initial
     * 0.
     */
    public int getColor() {
        return this.dataWatcher.getInt(22);
    }

    /**
     * Replaces the container with one sized by getInventorySize and copies copies of the first
     * min(old, new) slots across. Shrinking from 17 to 2 keeps only the saddle and armor slots;
     * the chest slots are not carried over.
     */
    private void updateInventory() {
        ContainerWindow oldInventory = this.inventory;
        this.inventory = new ContainerWindow(LongHashMap2.decodeXorC(ViewFrustum.H("")), this.getInventorySize());
        this.inventory.setCustomName(this.getName());
        if (oldInventory != null) {
            // Detaches from the old container so its change callbacks stop reaching this entity
            // before the new one is wired up.
            oldInventory.removeListener(this);
            int min = Math.min(oldInventory.size2(), this.inventory.size2());
            int i = 0;
            while (i < min) {
                ItemStack2 stack = oldInventory.getItem(i);
                if (stack != null) {
                    this.inventory.insertAt(i, stack.copy());
                }
                ++i;
            }
        }
        // Listener and slot sync come last, after the copy, so the saddle flag and armor id
        // reflect the rebuilt contents.
        this.inventory.addListener(this);
        this.updateInventorySlots();
    }

    /**
     * Type byte at watcher index 19; the class tests values 0 to 4.
     */
    public int getHorseType() {
        return this.dataWatcher.getByte(19);
    }

    public int getMaxTemper() {
        return 100;
    }

    /**
     * Bit 64, written by setStanding.
     */
    public boolean isStanding() {
        return this.getFlag(64);
    }

    public int getVariant() {
        return this.dataWatcher.getInt(20);
    }

    /**
     * Status byte 7 spawns positive particles and 6 negative ones; any other byte goes to the
     * parent.
     */
    @Override
    public void handleStatusUpdate(byte b0) {
        if (b0 == 7) {
            this.spawnParticles(true);
        } else if (b0 == 6) {
            this.spawnParticles(false);
        } else {
            super.handleStatusUpdate(b0);
        }
    }

    public boolean isJumping() {
        return this.jumping;
    }

    /**
     * Drops every slot, then clearChest drops the chest block itself and clears bit 8; both parts
     * return early on the client.
     */
    public void dropEquipment() {
        this.dropInventoryItems(this, this.inventory);
        this.clearChest();
    }

    /**
     * Requires the exact same class, so subclasses never pair, and both sides must pass canMate.
     * Equal types pair, and so do types 0 and 1 in either order; for example 1 with 2 is refused.
     */
    @Override
    public boolean canMateWith(AbstractBreedable ew) {
        boolean flag;
        if (ew == this) {
            return false;
        }
        if (ew.getClass() != this.getClass()) {
            return false;
        }
        EntityCat entityhorse = (EntityCat)ew;
        if (!(this.canMate() && entityhorse.canMate())) return false;
        int i = this.getHorseType();
        int j = entityhorse.getHorseType();
        if (i == j) {
            flag = true;
            return flag;
        }
        if (i == 0 && j == 1) return true;
        if (i == 1 && j == 0) return true;
        flag = false;
        return flag;
    }

    /**
     * Breeding is allowed only when nothing rides or is ridden, the rideable flag is set, no fire
     * timer runs, the type is not sterile, health is full and the love state is on.
     */
    private boolean canMate() {
        if (this.ridingEntity != null) return false;
        if (this.riddenByEntity != null) return false;
        if (!this.isRideable()) return false;
        if (!this.isNotRidden()) return false;
        if (this.isSterile()) return false;
        if (!(this.getHealth() >= this.getMaxHealth())) return false;
        if (!this.isInLove()) return false;
        return true;
    }

    public void setTame(boolean flag) {
        this.setFlag(16, flag);
    }

    /**
     * Maps external slot ids onto the container: 499 toggles the chest for types 1 and 2, 400 and
     * 401 go to slots 0 and 1 with item checks, and 500 upward goes to index id minus 498.
     */
    @Override
    public boolean setInventorySlot(int i, ItemStack2 itemstack) {
        int j;
        // A null stack removes an existing chest and a chest block adds one; both rebuild the
        // inventory. Any other stack falls through, and 499 then fails both range checks below.
        if (i == 499 && this.isAnimalHorse()) {
            if (itemstack == null && this.hasChest()) {
                this.setChested(false);
                this.updateInventory();
                return true;
            }
            if (itemstack != null && itemstack.getItem() == Block2.getBlock(Blocks2.chest) && !this.hasChest()) {
                this.setChested(true);
                this.updateInventory();
                return true;
            }
        }
        // j is the id minus 400; only 400 and 401 pass, and only if the container has that slot.
        if ((j = i - 400) >= 0 && j < 2 && j < this.inventory.size2()) {
            if (j == 0 && itemstack != null && itemstack.getItem() != RegistryEntries.saddle) {
                return false;
            }
            // Slot 1 rejects a non-armor stack, and for any type other than 0 it rejects
            // everything, null included.
            if (j == 1 && (itemstack != null && !EntityCat.isHorseArmor(itemstack.getItem())) || j == 1 && !this.isHorseType()) {
                return false;
            }
            this.inventory.insertAt(j, itemstack);
            this.updateInventorySlots();
            return true;
        }
        // j is the id minus 498, so 500 maps to 2 and 514 to 16, the last chest slot of a 17-slot
        // container; ids below 500 give j under 2 and are refused.
        if ((j = i - 500 + 2) < 2) return false;
        if (j >= this.inventory.size2()) return false;
        this.inventory.insertAt(j, itemstack);
        return true;
    }

    /**
     * A custom name wins; otherwise a translation key is chosen by type. Type 0 and unknown values
     * use the default case, and case 4 falls out of the switch to the final return.
     */
    @Override
    public String getName() {
        if (this.hasCustomName()) {
            return this.getCustomName();
        }
        switch (this.getHorseType()) {
            default: {
                return Translations.translate(Path2.unscrambleA(UiScreen.decodeOddXor("")));
            }
            case 1: {
                return Translations.translate(LongHashMap2.decodeXorC(ViewFrustum.H("")));
            }
            case 2: {
                return Translations.translate(Path2.unscrambleA(UiScreen.decodeOddXor("")));
            }
            case 3: {
                return Translations.translate(Path2.unscrambleA(UiScreen.decodeOddXor("")));
            }
            case 4: 
        }
        return Translations.translate(LongHashMap2.decodeXorC(ViewFrustum.H("")));
    }

    /**
     * Same three registry entries that getArmorTypeId maps to ids 1 to 3.
     */
    public static boolean isHorseArmor(Block2 item) {
        if (item == RegistryEntries.horseArmorLight) return true;
        if (item == RegistryEntries.horseArmorMedium) return true;
        if (item == RegistryEntries.horseArmorHeavy) return true;
        return false;
    }

    /**
     * Types 3 and 4 can never be leashed; other types defer to the parent.
     */
    @Override
    public boolean canLeash() {
        if (this.isAnimalHorseFlag()) return false;
        if (!super.canLeash()) return false;
        return true;
    }

    /**
     * Registers AI goals, where a lower number is a higher priority. The last call builds the
     * first container, which has no predecessor to copy, so inventory is set once construction
     * ends.
     */
    public EntityCat(World world) {
        super(world);
        this.setSize(1.4f, 1.6f);
        this.immuneToFire = false;
        this.setChested(false);
        ((PathNavigator)this.getNavigator()).setCanPassDoors(true);
        this.goalSelector.addTask(0, new RestOnSpotTask(this));
        this.goalSelector.addTask(1, new RandomStrollGoal(this, 1.2));
        this.goalSelector.addTask(1, new AiStealTask(this, 1.2));
        this.goalSelector.addTask(2, new BreedTask(this, 1.0));
        this.goalSelector.addTask(4, new AiFollowTarget(this, 1.0));
        this.goalSelector.addTask(6, new RandomWanderGoal(this, 0.7));
        this.goalSelector.addTask(7, new NearestTargetGoal(this, PlayerEntity.class, 6.0f));
        this.goalSelector.addTask(8, new LookIdleGoal(this));
        this.updateInventory();
    }

    public boolean isAnimalHorseRearing() {
        return this.getFlag(16);
    }

    /**
     * Returns 17, the saddle and armor slots plus 15 chest slots, only for chested types 1 and 2;
     * every other case gets 2.
     */
    private int getInventorySize() {
        int i = this.getHorseType();
        if (!(this.hasChest() && (i == 1 || i == 2))) return 2;
        return 17;
    }

    /**
     * Eyes are placed at the full bounding height.
     */
    @Override
    public float getEyeHeight() {
        return this.height;
    }

    /**
     * Uses the sound type of surfaceLayer when that block lies below, and returns silently when
     * the given block's material is solid.
     */
    @Override
    protected void playStepSound(BlockPos2 blockpos, Block3 block) {
        TextLabel atx = block.soundType;
        if (this.world.getBlockState(blockpos.down()).getBlock() == Blocks2.surfaceLayer) {
            atx = Blocks2.surfaceLayer.soundType;
        }
        if (block.getMaterial().isSolid()) return;
        int i = this.getHorseType();
        // When something rides and the type is neither 1 nor 2, stepCounter paces the sound:
        // counts 1 to 5 each play, then only counts divisible by 3 play, for example 6 and 9 but
        // not 7 or 8. Type 0 adds a louder sound with a 1-in-10 chance.
        if (this.ridingEntity != null && i != 1 && i != 2) {
            ++this.stepCounter;
            if (this.stepCounter > 5 && this.stepCounter % 3 == 0) {
                this.playSound(Path2.unscrambleA(ViewFrustum.H("")), atx.getWidth() * 0.15f, atx.getHeight());
                if (i == 0 && this.rand.nextInt(10) == 0) {
                    this.playSound(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), atx.getWidth() * 0.6f, atx.getHeight());
                }
            } else {
                if (this.stepCounter > 5) return;
                this.playSound(Path2.unscrambleA(ViewFrustum.H("")), atx.getWidth() * 0.15f, atx.getHeight());
            }
            return;
        }
        // When nothing rides, wood gets its own step sound and other blocks share one.
        if (atx == Block3.soundWood) {
            this.playSound(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), atx.getWidth() * 0.15f, atx.getHeight());
            return;
        }
        this.playSound(Path2.unscrambleA(ViewFrustum.H("")), atx.getWidth() * 0.15f, atx.getHeight());
    }

    /**
     * Fixed gap in ticks between ambient sounds.
     */
    @Override
    public int getTalkInterval() {
        return 400;
    }

    /**
     * Bit 32, the same bit setPanicked and setRearing write.
     */
    public boolean isAnimalHorseEating() {
        return this.getFlag(32);
    }

    /**
     * Bit 2, written by setRideable and setOwnerFromPlayer.
     */
    public boolean isRideable() {
        return this.getFlag(2);
    }

    /**
     * False while the fire timer is active; canRide returns the same value.
     */
    public boolean isNotRidden() {
        if (this.isFireTimerActive()) return false;
        return true;
    }

    /**
     * Each check returns early, so their order decides which use wins: the parent item, the
     * refusal for types 3 and 4, sneaking, deferring while ridden, armor, feeding, the chest, the
     * saddle and finally mounting.
     */
    @Override
    public boolean processInteract(PlayerEntity entityplayer) {
        ItemStack2 itemstack;
        boolean flag = false;
        // The parent's interaction item skips all handling here.
        if ((itemstack = entityplayer.inventory.getCurrentItem()) != null && itemstack.getItem() == RegistryEntries.parentInteractItem) {
            return super.processInteract(entityplayer);
        }
        // Types 3 and 4 ignore interaction until the rideable flag is set.
        if (!this.isRideable() && this.isAnimalHorseFlag()) {
            return false;
        }
        // A sneaking use on a rideable entity opens its inventory screen instead of mounting.
        if (this.isRideable() && this.isNotRidden() && entityplayer.isSneaking()) {
            this.openInventory(entityplayer);
            return true;
        }
        if (this.canRide() && this.ridingEntity != null) {
            return super.processInteract(entityplayer);
        }
        if (itemstack != null) {
            // For type 0, an armor item never equips directly: an entity without the rideable flag
            // rears through startEating, and a rideable one opens the inventory screen. The stack
            // is not consumed in either case.
            if (this.isHorseType()) {
                int armorType = -1;
                if (itemstack.getItem() == RegistryEntries.horseArmorLight) {
                    armorType = 1;
                } else if (itemstack.getItem() == RegistryEntries.horseArmorMedium) {
                    armorType = 2;
                } else if (itemstack.getItem() == RegistryEntries.horseArmorHeavy) {
                    armorType = 3;
                }
                if (armorType >= 0) {
                    if (!this.isRideable()) {
                        this.startEating();
                        return true;
                    }
                    this.openInventory(entityplayer);
                    return true;
                }
            }
            // f is health healed, l is age ticks added and k is temper gained; for example
            // treatFood gives 1, 30 and 3, and foodBlock heals 20 with no temper. The two breeding
            // foods also start love, but only on a rideable entity whose age is 0.
            if (!flag && !this.isAnimalHorseFlag()) {
                float f = 0.0f;
                int l = 0;
                int k = 0;
                if (itemstack.getItem() == RegistryEntries.lightFood) {
                    f = 2.0f;
                    l = 20;
                    k = 3;
                } else if (itemstack.getItem() == RegistryEntries.treatFood) {
                    f = 1.0f;
                    l = 30;
                    k = 3;
                } else if (Block3.getBlockFromItem(itemstack.getItem()) == Blocks2.foodBlock) {
                    f = 20.0f;
                    l = 180;
                } else if (itemstack.getItem() == RegistryEntries.mediumFood) {
                    f = 3.0f;
                    l = 60;
                    k = 3;
                } else if (itemstack.getItem() == RegistryEntries.breedingFood) {
                    f = 4.0f;
                    l = 60;
                    k = 5;
                    if (this.isRideable() && this.getAge() == 0) {
                        flag = true;
                        this.fallInLove(entityplayer);
                    }
                } else if (itemstack.getItem() == RegistryEntries.richBreedingFood) {
                    f = 10.0f;
                    l = 240;
                    k = 10;
                    if (this.isRideable() && this.getAge() == 0) {
                        flag = true;
                        this.fallInLove(entityplayer);
                    }
                }
                // Healing counts as a use only when health is below maximum.
                if (this.getHealth() < this.getMaxHealth() && f > 0.0f) {
                    this.heal(f);
                    flag = true;
                }
                // Age is added only when isNotRidden is false, meaning the fire timer is active.
                if (!this.isNotRidden() && l > 0) {
                    this.addAgeUnforced(l);
                    flag = true;
                }
                // Temper rises when something else already used the food, or on an entity without
                // the rideable flag; increaseTemper clamps the total at 100.
                if (k > 0 && (flag || !this.isRideable()) && k < this.getMaxTemper()) {
                    flag = true;
                    this.increaseTemper(k);
                }
                if (flag) {
                    this.playEatSound();
                }
            }
            // A non-rideable entity that took nothing returns true either way: canAttackEntity may
            // take the use, otherwise it rears and plays its ambient sound.
            if (!(this.isRideable() || flag)) {
                if (itemstack != null && itemstack.canAttackEntity(entityplayer, this)) {
                    return true;
                }
                this.startEating();
                return true;
            }
            // An unused chest block equips on types 1 and 2 that lack a chest; the rebuild grows
            // the container to 17 slots.
            if (!(flag || !this.isAnimalHorse() || this.hasChest() || itemstack.getItem() != Block2.getBlock(Blocks2.chest))) {
                String s = UiScreen.decodeOddXor("");
                this.setChested(true);
                this.playSound(Path2.unscrambleA(s), 1.0f, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2f + 1.0f);
                flag = true;
                this.updateInventory();
            }
            // A saddle on an unsaddled entity opens the inventory so the player places it there;
            // the stack is not consumed here.
            if (!(flag || !this.canRide() || this.isSaddled() || itemstack.getItem() != RegistryEntries.saddle)) {
                this.openInventory(entityplayer);
                return true;
            }
            // Uses one item unless in creative mode, and empties the held slot when the stack
            // reaches 0.
            if (flag) {
                if (!entityplayer.abilities.isCreativeMode && --itemstack.stackSize == 0) {
                    entityplayer.inventory.setInventorySlotContents(entityplayer.inventory.currentSlot, null);
                }
                return true;
            }
        }
        // With nothing held, or an item that had no effect, the player mounts unless
        // canAttackEntity takes the use first.
        if (this.canRide() && this.ridingEntity == null) {
            if (itemstack != null && itemstack.canAttackEntity(entityplayer, this)) {
                return true;
            }
            this.bindToPlayer(entityplayer);
            return true;
        }
        return super.processInteract(entityplayer);
    }

    /**
     * Sets flag 128 before the silence check, so a silent entity still animates.
     */
    private void playEatSound() {
        this.playEatingFlag();
        if (this.isSilent()) return;
        this.world.playSoundAtEntity(this, LongHashMap2.decodeXorC(ViewFrustum.H("")), 1.0f, 1.0f + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2f);
    }

    /**
     * Fixed volume also used by startEating.
     */
    @Override
    protected float getSoundVolume() {
        return 0.8f;
    }

    /**
     * Besides choosing a sound, it sets flag 128 and the standing flag on the server. Types 3 and
     * 4 return null, 1 and 2 share one key, and all other types use another.
     */
    protected String getAmbientSound() {
        this.playEatingFlag();
        this.setRearingAndEating();
        int i = this.getHorseType();
        if (i != 3) {
            if (i == 4) return null;
            if (i == 1 || i == 2) return Path2.unscrambleA(UiScreen.decodeOddXor(""));
            return LongHashMap2.decodeXorC(ViewFrustum.H(""));
        }
        return null;
    }

    /**
     * Adults at age 0 or above use 1. A negative age maps linearly: -24000 gives 0.5, -12000 gives
     * 0.75, and values near 0 approach 1.
     */
    public float getScale() {
        int i = this.getAge();
        if (i >= 0) {
            return 1.0f;
        }
        return 0.5f + (float)(-24000 - i) / -24000.0f * 0.5f;
    }

    /**
     * Spawns seven particles within plus or minus width of the centre horizontally and 0.5 to 0.5
     * plus height above posY, each with small Gaussian velocity.
     */
    protected void spawnParticles(boolean flag) {
        EnumParticleTypes enumparticletypes = flag ? EnumParticleTypes.POSITIVE : EnumParticleTypes.NEGATIVE;
        int n = 0;
        while (n < 7) {
            double d0 = this.rand.nextGaussian() * 0.02;
            double d1 = this.rand.nextGaussian() * 0.02;
            double d2 = this.rand.nextGaussian() * 0.02;
            this.world.spawnParticle(enumparticletypes, this.posX + (double)(this.rand.nextFloat() * this.width * 2.0f) - (double)this.width, this.posY + 0.5 + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0f) - (double)this.width, d0, d1, d2, new int[0]);
            ++n;
        }
    }

    @Override
    public boolean isInWall() {
        return false;
    }

    /**
     * Server only; restarts the 20-tick countdown in onLivingUpdate and sets standing, which
     * clears flag 32 through setStanding.
     */
    private void setRearingAndEating() {
        if (this.world.isRemote) return;
        this.eatingTicks = 1;
        this.setStanding(true);
    }

    /**
     * Registering speedAttribute here is what lets getEntityAttribute(speedAttribute) resolve
     * later. onInitialSpawn and createChild overwrite these base values.
     */
    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttributes().registerAttribute(speedAttribute);
        this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(53.0);
        this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.22499999403953552);
    }

    /**
     * travel sets this when a jump starts and clears it on landing, and refuses a new jump while
     * it is true.
     */
    public void setJumping(boolean flag) {
        this.jumping = flag;
    }

    /**
     * The four timers share one rule: 0 is idle, any positive value counts up by 1 each tick and
     * resets to 0 past its limit.
     */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        // On the client, synced watcher changes can alter type, variant or armor, so the
        // description cache is dropped and rebuilt on next read.
        if (this.world.isRemote && this.dataWatcher.isDirty()) {
            this.dataWatcher.clearDirty();
            this.clearDescriptionCache();
        }
        if (this.eatingOrRearingTicks > 0 && ++this.eatingOrRearingTicks > 30) {
            this.eatingOrRearingTicks = 0;
            this.setFlag(128, false);
        }
        if (!this.world.isRemote && this.eatingTicks > 0 && ++this.eatingTicks > 20) {
            this.eatingTicks = 0;
            this.setStanding(false);
        }
        if (this.kickTimer > 0 && ++this.kickTimer > 8) {
            this.kickTimer = 0;
        }
        if (this.soundTicks > 0 && ++this.soundTicks > 300) {
            this.soundTicks = 0;
        }
        // Easing toward 1 adds 40 percent of the gap plus 0.05, so from 0 it reaches 0.45, 0.72
        // and 0.88 before clamping. Easing down goes 1, 0.55, 0.28, 0.12, 0.02, then clamps to 0.
        this.prevRearAmount = this.rearAmount;
        if (this.isAnimalHorseEating()) {
            this.rearAmount += (1.0f - this.rearAmount) * 0.4f + 0.05f;
            if (this.rearAmount > 1.0f) {
                this.rearAmount = 1.0f;
            }
        } else {
            this.rearAmount += (0.0f - this.rearAmount) * 0.4f - 0.05f;
            if (this.rearAmount < 0.0f) {
                this.rearAmount = 0.0f;
            }
        }
        // Standing forces both rearAmount and prevRearAmount to 0, so the interpolated rear pose
        // is 0 rather than blending from the old value.
        this.prevStandAmount = this.standAmount;
        if (this.isStanding()) {
            this.rearAmount = 0.0f;
            this.prevRearAmount = 0.0f;
            this.standAmount += (1.0f - this.standAmount) * 0.4f + 0.05f;
            if (this.standAmount > 1.0f) {
                this.standAmount = 1.0f;
            }
        } else {
            this.wasRearing = false;
            // The cubic term makes the first drop small: from 1 it falls to 0.83, then ever
            // faster, until the extra 0.05 pulls it to the 0 clamp.
            this.standAmount += (0.8f * this.standAmount * this.standAmount * this.standAmount - this.standAmount) * 0.6f - 0.05f;
            if (this.standAmount < 0.0f) {
                this.standAmount = 0.0f;
            }
        }
        this.prevAngryAmount = this.angryAmount;
        // Uses a 0.7 factor, so this eases faster than the other two amounts.
        if (this.getFlag(128)) {
            this.angryAmount += (1.0f - this.angryAmount) * 0.7f + 0.05f;
            if (this.angryAmount > 1.0f) {
                this.angryAmount = 1.0f;
            }
        } else {
            this.angryAmount += (0.0f - this.angryAmount) * 0.7f - 0.05f;
            if (this.angryAmount < 0.0f) {
                this.angryAmount = 0.0f;
            }
        }
    }

    /**
     * Aligns the player's facing with the entity and clears flags 32 and 64 on both sides; only
     * the server performs the mount.
     */
    private void bindToPlayer(PlayerEntity entityplayer) {
        entityplayer.rotationYaw = this.rotationYaw;
        entityplayer.rotationPitch = this.rotationPitch;
        this.setRearing(false);
        this.setStanding(false);
        if (this.world.isRemote) return;
        entityplayer.mount(this);
    }

    /**
     * Rider control applies only when ridingEntity is a living entity and the saddle flag is set;
     * otherwise the entity moves under its own input with speed factor 0.5 and air speed 0.02.
     */
    @Override
    public void travel(float f, float f1) {
        float f5;
        if (this.ridingEntity != null && this.ridingEntity instanceof EntityLivingBase2 && this.isSaddled()) {
            // Yaw follows the rider exactly and pitch at half; body and head yaw are synced so
            // rendering matches.
            this.prevRotationYaw = this.rotationYaw = this.ridingEntity.rotationYaw;
            this.rotationPitch = this.ridingEntity.rotationPitch * 0.5f;
            this.setRotation(this.rotationYaw, this.rotationPitch);
            this.yaw = this.headYaw = this.rotationYaw;
            f = ((EntityLivingBase2)this.ridingEntity).moveStrafing * 0.5f;
            f1 = ((EntityLivingBase2)this.ridingEntity).moveForward;
            // Backward input is cut to a quarter and the step counter restarts, so forward
            // movement replays the first five step sounds.
            if (f1 <= 0.0f) {
                f1 *= 0.25f;
                this.stepCounter = 0;
            }
            // A grounded stand with no pending jump freezes movement, unless setJumpPower started
            // it.
            if (this.onGround && this.jumpPower == 0.0f && this.isStanding() && !this.wasRearing) {
                f = 0.0f;
                f1 = 0.0f;
            }
            // Launch speed is strength times power, plus 0.1 per jump boost level. For example
            // strength 0.7, power 1 and amplifier 0 give 0.8. Forward input also adds a horizontal
            // push of 0.4 times power along the yaw.
            if (this.jumpPower > 0.0f && !this.isJumping() && this.onGround) {
                this.motionY = this.getJumpStrength() * (double)this.jumpPower;
                if (this.isPotionActive(Potion2.jumpBoost)) {
                    this.motionY += (double)((float)(this.getEffect(Potion2.jumpBoost).getAmplifier() + 1) * 0.1f);
                }
                this.setJumping(true);
                this.isAirBorne = true;
                if (f1 > 0.0f) {
                    f5 = MathHelper2.cosTable(this.rotationYaw * 3.1415927f / 180.0f);
                    float f4 = MathHelper2.sinTable(this.rotationYaw * 3.1415927f / 180.0f);
                    this.motionX += (double)(-0.4f * f5 * this.jumpPower);
                    this.motionZ += (double)(0.4f * f4 * this.jumpPower);
                    this.playSound(Path2.unscrambleA(UiScreen.decodeOddXor("")), 0.4f, 1.0f);
                }
                this.jumpPower = 0.0f;
            }
            // Air control is 10 percent of the current movement speed. Only the server applies the
            // movement attribute and runs the parent travel step, so clients rely on synced
            // positions.
            this.moveSpeedFactor = 1.0f;
            this.airSpeed = this.getMovementSpeed() * 0.1f;
            if (!this.world.isRemote) {
                this.setMovementSpeed((float)this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).getTotalValue());
                super.travel(f, f1);
            }
            // Landing clears any leftover power and the jumping state, allowing the next jump.
            if (this.onGround) {
                this.jumpPower = 0.0f;
                this.setJumping(false);
            }
            // Limb swing follows the horizontal distance moved: distance times 4, capped at 1,
            // then eased 40 percent per tick toward that target.
            this.prevLimbSwing = this.walkDistanceSmooth;
            double d1 = this.posX - this.prevPosX;
            double d0 = this.posZ - this.prevPosZ;
            float f2 = MathHelper2.sqrtFloat(d1 * d1 + d0 * d0) * 4.0f;
            if (f2 > 1.0f) {
                f2 = 1.0f;
            }
            this.walkDistanceSmooth += (f2 - this.walkDistanceSmooth) * 0.4f;
            this.limbSwing += this.walkDistanceSmooth;
        } else {
            this.moveSpeedFactor = 0.5f;
            this.airSpeed = 0.02f;
            super.travel(f, f1);
        }
    }

    /**
     * Sets flag 128 and, with a 1-in-3 chance, also stands; the key is chosen by type in the same
     * groups as the other sound getters.
     */
    @Override
    protected String getEatSound() {
        int i;
        this.playEatingFlag();
        if (this.rand.nextInt(3) == 0) {
            this.setRearingAndEating();
        }
        if ((i = this.getHorseType()) == 3) {
            return LongHashMap2.decodeXorC(ViewFrustum.H(""));
        }
        if (i == 4) {
            return Path2.unscrambleA(UiScreen.decodeOddXor(""));
        }
        if (i == 1 || i == 2) {
            return LongHashMap2.decodeXorC(ViewFrustum.H(""));
        }
        return Path2.unscrambleA(UiScreen.decodeOddXor(""));
    }

    /**
     * Writes flags, type, variant, temper and owner. Chest slots 2 and up are written only when a
     * chest is present, each tagged with its index as a byte, which fits because the highest index
     * is 16. Armor and saddle go in separate compounds so they persist without a chest.
     */
    @Override
    public void writeEntityToNBT(CompoundTag nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        String s = ViewFrustum.H("");
        String s1 = UiScreen.decodeOddXor("");
        String s2 = ViewFrustum.H("");
        String s3 = UiScreen.decodeOddXor("");
        String s4 = ViewFrustum.H("");
        String s5 = UiScreen.decodeOddXor("");
        String s6 = ViewFrustum.H("");
        nbttagcompound.putBoolean(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), this.isAnimalHorseEating());
        nbttagcompound.putBoolean(Path2.unscrambleA(s6), this.hasChest());
        nbttagcompound.putBoolean(LongHashMap2.decodeXorC(s5), this.isPanicked());
        nbttagcompound.putBoolean(Path2.unscrambleA(s4), this.isAnimalHorseRearing());
        nbttagcompound.putInt(LongHashMap2.decodeXorC(s3), this.getHorseType());
        nbttagcompound.putInt(Path2.unscrambleA(s2), this.getVariant());
        nbttagcompound.putInt(LongHashMap2.decodeXorC(s1), this.getTemper());
        nbttagcompound.putBoolean(Path2.unscrambleA(s), this.isRideable());
        nbttagcompound.putString(LongHashMap2.decodeXorC(ViewFrustum.H("")), this.getOwnerName());
        if (this.hasChest()) {
            ListTag nbttaglist = new ListTag();
            int i = 2;
            while (i < this.inventory.size2()) {
                ItemStack2 itemstack = this.inventory.getItem(i);
                if (itemstack != null) {
                    CompoundTag nbttagcompound1 = new CompoundTag();
                    nbttagcompound1.putByte(Path2.unscrambleA(UiScreen.decodeOddXor("")), (byte)i);
                    itemstack.writeToNBT(nbttagcompound1);
                    nbttaglist.add(nbttagcompound1);
                }
                ++i;
            }
            nbttagcompound.putList(LongHashMap2.decodeXorC(ViewFrustum.H("")), nbttaglist);
        }
        if (this.inventory.getItem(1) != null) {
            nbttagcompound.putCompound(Path2.unscrambleA(UiScreen.decodeOddXor("")), this.inventory.getItem(1).writeToNBT(new CompoundTag()));
        }
        if (this.inventory.getItem(0) != null) {
            nbttagcompound.putCompound(LongHashMap2.decodeXorC(ViewFrustum.H("")), this.inventory.getItem(0).writeToNBT(new CompoundTag()));
        }
    }

    /**
     * Writes bit 32 through setPanicked.
     */
    public void setRearing(boolean flag) {
        this.setPanicked(flag);
    }

    /**
     * The low byte selects the variantNames entry and bits 8 to 15 the colorNames entry; changing
     * it invalidates the description.
     */
    public void setVariant(int i) {
        this.dataWatcher.set(20, i);
        this.clearDescriptionCache();
    }

    /**
     * Bit 4, kept in line with slot 0 by updateInventorySlots.
     */
    public boolean isSaddled() {
        return this.getFlag(4);
    }

    /**
     * Leaves the saddle flag untouched; it only applies a size, getScale() when true and 1 when
     * false.
     */
    @Override
    public void setSaddled(boolean flag) {
        if (flag) {
            this.applySize(this.getScale());
        } else {
            this.applySize(1.0f);
        }
    }

    /**
     * Restores flags, type and chest state before touching the inventory, because updateInventory
     * sizes the container from the type and bit 8.
     */
    @Override
    public void readEntityFromNBT(CompoundTag nbttagcompound) {
        String s = UiScreen.decodeOddXor("");
        String s1 = ViewFrustum.H("");
        String s2 = UiScreen.decodeOddXor("");
        String s3 = ViewFrustum.H("");
        String s4 = UiScreen.decodeOddXor("");
        String s5 = ViewFrustum.H("");
        String s6 = UiScreen.decodeOddXor("");
        String s7 = ViewFrustum.H("");
        super.readEntityFromNBT(nbttagcompound);
        this.setRearing(nbttagcompound.getBoolean(LongHashMap2.decodeXorC(s7)));
        this.setTame(nbttagcompound.getBoolean(Path2.unscrambleA(s6)));
        this.setChested(nbttagcompound.getBoolean(LongHashMap2.decodeXorC(s5)));
        this.setPanickedFlag(nbttagcompound.getBoolean(Path2.unscrambleA(s4)));
        this.setHorseType(nbttagcompound.getInt(LongHashMap2.decodeXorC(s3)));
        this.setVariant(nbttagcompound.getInt(Path2.unscrambleA(s2)));
        this.setTemper(nbttagcompound.getInt(LongHashMap2.decodeXorC(s1)));
        this.setRideable(nbttagcompound.getBoolean(Path2.unscrambleA(s)));
        String s8 = "";
        // A string-typed tag (type 8) is taken as stored; otherwise the stored string goes through
        // UuidResolver. An empty result leaves the owner unchanged.
        String string = nbttagcompound.hasTagOfType(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), 8) ? nbttagcompound.getString(Path2.unscrambleA(ViewFrustum.H(""))) : UuidResolver.resolveUuid(nbttagcompound.getString(LongHashMap2.decodeXorC(UiScreen.decodeOddXor(""))));
        if (string.length() > 0) {
            this.setOwnerName(string);
        }
        AttributeMap iattributeinstance;
        // When the named attribute exists, movement speed is rebuilt as a quarter of its base
        // value.
        if ((iattributeinstance = this.getAttributes().getAttributeByName(Path2.unscrambleA(ViewFrustum.H("")))) != null) {
            this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(iattributeinstance.getBaseValue() * 0.25);
        }
        // The container is rebuilt to full size before slots are filled; each saved slot byte is
        // read unsigned and kept only if it lies between 2 and the container size minus 1.
        if (this.hasChest()) {
            ListTag nbttaglist = nbttagcompound.getList(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), 10);
            this.updateInventory();
            int i = 0;
            while (i < nbttaglist.size()) {
                CompoundTag nbttagcompound1;
                int i2;
                if ((i2 = (nbttagcompound1 = nbttaglist.getCompound(i)).getByte(Path2.unscrambleA(ViewFrustum.H(""))) & 255) >= 2 && i2 < this.inventory.size2()) {
                    this.inventory.insertAt(i2, ItemStack2.loadFromNBT(nbttagcompound1));
                }
                ++i;
            }
        }
        ItemStack2 itemstack;
        // The armor compound is restored only when it loads to an armor item; anything else is
        // discarded.
        if (nbttagcompound.hasTagOfType(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), 10) && (itemstack = ItemStack2.loadFromNBT(nbttagcompound.getCompound(Path2.unscrambleA(ViewFrustum.H(""))))) != null && EntityCat.isHorseArmor(itemstack.getItem())) {
            this.inventory.insertAt(1, itemstack);
        }
        // A saved saddle compound is used when present. Otherwise a true value under the fallback
        // boolean key creates a fresh saddle in slot 0.
        if (nbttagcompound.hasTagOfType(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")), 10)) {
            if ((itemstack = ItemStack2.loadFromNBT(nbttagcompound.getCompound(Path2.unscrambleA(ViewFrustum.H(""))))) != null && itemstack.getItem() == RegistryEntries.saddle) {
                this.inventory.insertAt(0, itemstack);
            }
        } else if (nbttagcompound.getBoolean(LongHashMap2.decodeXorC(UiScreen.decodeOddXor("")))) {
            this.inventory.insertAt(0, new ItemStack2(RegistryEntries.saddle));
        }
        // Re-derives the saddle flag and armor id from the restored slots.
        this.updateInventorySlots();
    }

    /**
     * Searches a cube that extends d0 from the entity's bounding box on every axis, so corner hits
     * can lie farther than d0. It keeps the match with the smallest squared distance and returns
     * null when the predicate matches nothing.
     */
    protected EntityCat findClosestHorse(Entity2 entity, double d0) {
        double d1 = Double.MAX_VALUE;
        Entity2 entity1 = null;
        Iterator iterator = this.world.getEntitiesWithinAABB(entity, entity.getEntityBoundingBox().expand(d0, d0, d0), mateSearchPredicate).iterator();
        while (iterator.hasNext()) {
            Entity2 entity2 = (Entity2)iterator.next();
            double d2;
            if (!((d2 = entity2.getDistanceSq(entity.posX, entity.posY, entity.posZ)) < d1)) continue;
            entity1 = entity2;
            d1 = d2;
        }
        return (EntityCat)entity1;
    }

    /**
     * Total value, so any attribute modifiers are included.
     */
    public double getJumpStrength() {
        return this.getEntityAttribute(speedAttribute).getTotalValue();
    }

    @Override
    public void setPanicked(boolean flag) {
        this.setFlag(32, flag);
    }

    /**
     * Server only, and only when bit 8 is set; drops one chest block and clears the bit without
     * rebuilding the container.
     */
    public void clearChest() {
        if (this.world.isRemote) return;
        if (!this.hasChest()) return;
        this.dropItemType(Block2.getBlock(Blocks2.chest), 1);
        this.setChested(false);
    }

    /**
     * Writes the chested field that isPanicked reads; the NBT methods save and restore it.
     */
    public void setPanickedFlag(boolean flag) {
        this.chested = flag;
    }

    /**
     * Rebuilds on first read after the cache is cleared.
     */
    public String getDescription() {
        if (this.description == null) {
            this.updateDescription();
        }
        return this.description;
    }

    /**
     * True only when ridingEntity is null.
     */
    @Override
    public boolean canBeSteered() {
        if (this.ridingEntity != null) return false;
        return true;
    }

    /**
     * Sets flag 128; keys are chosen by type in the same groups as the hurt and eat sounds.
     */
    @Override
    protected String getDeathSound() {
        this.playEatingFlag();
        int i = this.getHorseType();
        if (i == 3) {
            return LongHashMap2.decodeXorC(ViewFrustum.H(""));
        }
        if (i == 4) return Path2.unscrambleA(UiScreen.decodeOddXor(""));
        if (i == 1 || i == 2) return LongHashMap2.decodeXorC(ViewFrustum.H(""));
        return Path2.unscrambleA(UiScreen.decodeOddXor(""));
    }

    public void setOwnerName(String s) {
        this.dataWatcher.set(21, s);
    }

    public boolean isPanicked() {
        return this.chested;
    }

    /**
     * Looks up maxSpeeds by armor id: 0, 5, 7 or 11 for ids 0 to 3.
     */
    @Override
    public int getTotalArmorValue() {
        return maxSpeeds[this.getColor()];
    }

    /**
     * Only type 0 counts here; this gates armor handling.
     */
    public boolean isHorseType() {
        if (this.getHorseType() == 0) return true;
        return false;
    }

    /**
     * Server only. The saddle flag follows slot 0; the armor id updates only for type 0, so other
     * types keep whatever value index 22 already holds.
     */
    private void updateInventorySlots() {
        if (this.world.isRemote) return;
        this.setSaddledFlag(this.inventory.getItem(0) != null);
        if (this.isHorseType()) {
            this.setArmorType(this.inventory.getItem(1));
        }
    }

    /**
     * 0.4 plus three uniform draws of up to 0.2 gives 0.4 to 1.0, bunched around the attribute
     * default of 0.7.
     */
    private double randomJumpStrength() {
        return 0.4000000059604645 + this.rand.nextDouble() * 0.2 + this.rand.nextDouble() * 0.2 + this.rand.nextDouble() * 0.2;
    }

    /**
     * f is the partial tick: 0 returns the previous value, 1 the current one.
     */
    public float getStandAmount(float f) {
        return this.prevStandAmount + (this.standAmount - this.prevStandAmount) * f;
    }

    /**
     * Cap on this entity per chunk.
     */
    @Override
    public int getLimitPerChunk() {
        return 6;
    }

    /**
     * Bit 8, read by hasChest and getInventorySize.
     */
    public void setChested(boolean flag) {
        this.setFlag(8, flag);
    }

    public boolean hasChest() {
        return this.getFlag(8);
    }

    /**
     * Rebuilds when stale, then returns the shared markings array.
     */
    public String[] getMarkings() {
        if (this.description == null) {
            this.updateDescription();
        }
        return this.markings;
    }

    public boolean canRide() {
        return this.isNotRidden();
    }

    /**
     * True for type 0, or for any type wearing armor id 1 or higher.
     */
    public boolean canBreed() {
        if (this.getHorseType() == 0) return true;
        if (this.getColor() > 0) return true;
        return false;
    }

    /**
     * Loads the chunk at the entity's column before deferring to the parent check.
     */
    @Override
    public boolean canDespawn() {
        this.loadChunkAtPosition();
        return super.canDespawn();
    }

    /**
     * Group spawn data carries the type and the low variant byte to later members, which reroll
     * only bits 8 and up (0 to 4). Without data, 1 in 10 spawns type 1 with variant 0; otherwise
     * type 0 gets k 0..6 and l 0..4, for example k 3 and l 2 give 3 | 512 = 515.
     */
    @Override
    public SpawnRecord onInitialSpawn(DaylightLevel context, SpawnRecord spawnData) {
        spawnData = super.onInitialSpawn(context, spawnData);
        int variant = 0;
        int type;
        if (spawnData instanceof HorseSpawnData) {
            type = ((HorseSpawnData)spawnData).type;
            variant = ((HorseSpawnData)spawnData).variant & 255 | this.rand.nextInt(5) << 8;
        } else {
            if (this.rand.nextInt(10) == 0) {
                type = 1;
            } else {
                int k = this.rand.nextInt(7);
                int l = this.rand.nextInt(5);
                type = 0;
                variant = k | l << 8;
            }
            spawnData = new HorseSpawnData(type, variant);
        }
        this.setHorseType(type);
        this.setVariant(variant);
        // One in five spawns starts at age -24000.
        if (this.rand.nextInt(5) == 0) {
            this.setGrowingAge(-24000);
        }
        // Types 3 and 4 get fixed health 15 and speed 0.2. Other types roll health, and only type
        // 0 rolls speed; types 1 and 2 use 0.175.
        if (type != 4 && type != 3) {
            this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(this.randomMaxHealth());
            if (type == 0) {
                this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(this.randomMovementSpeed());
            } else {
                this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.17499999701976776);
            }
        } else {
            this.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(15.0);
            this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(0.20000000298023224);
        }
        // Types 1 and 2 get a fixed jump strength of 0.5; all others roll it.
        if (type != 2 && type != 1) {
            this.getEntityAttribute(speedAttribute).setBaseValue(this.randomJumpStrength());
        } else {
            this.getEntityAttribute(speedAttribute).setBaseValue(0.5);
        }
        // Health is set after the attributes so it starts at the rolled maximum.
        this.setHealth(this.getMaxHealth());
        return spawnData;
    }

    /**
     * Bit 4; updateInventorySlots is its only caller in this class.
     */
    public void setSaddledFlag(boolean flag) {
        this.setFlag(4, flag);
    }

    /**
     * Types 2, 3 and 4 are sterile.
     */
    public boolean isSterile() {
        if (this.isAnimalHorseFlag()) return true;
        if (this.getHorseType() == 2) return true;
        return false;
    }

    /**
     * Equal parent types pass on unchanged, types 0 and 1 together give 2, and any other mix gives
     * 0. Only a type 0 child rolls a variant.
     */
    @Override
    public AgeableMob createChild(AgeableMob entityageable) {
        int i;
        EntityCat entityhorse1 = (EntityCat)entityageable;
        EntityCat entityhorse = new EntityCat(this.world);
        int j = this.getHorseType();
        int k = entityhorse1.getHorseType();
        int l = 0;
        if (j == k) {
            l = i = j;
        } else {
            if (j == 0 && k == 1 || j == 1 && k == 0) {
                l = 2;
            }
            i = l;
        }
        if (l == 0) {
            int i1;
            int j1;
            // Low byte: 4 in 9 from this parent, 4 in 9 from the mate, and 1 in 9 random 0..6.
            if ((j1 = this.rand.nextInt(9)) < 4) {
                i1 = this.getVariant() & 255;
            } else if (j1 < 8) {
                i1 = entityhorse1.getVariant() & 255;
            } else {
                i1 = this.rand.nextInt(7);
            }
            int k1;
            int j2;
            // High byte: 2 in 5 from this parent, 2 in 5 from the mate, and 1 in 5 random 0..4,
            // shifted into bits 8 to 15.
            if ((k1 = this.rand.nextInt(5)) < 2) {
                j2 = i1 | this.getVariant() & 65280;
            } else if (k1 < 4) {
                j2 = i1 | entityhorse1.getVariant() & 65280;
            } else {
                j2 = i1 | this.rand.nextInt(5) << 8 & 65280;
            }
            entityhorse.setVariant(j2);
        }
        entityhorse.setHorseType(l);
        // Each stat averages both parents and one fresh roll; for example health 30, 24 and a roll
        // of 20 give 74 / 3, about 24.67.
        double d0 = this.getEntityAttribute(AttributeUtil.MAX_HEALTH).getBaseValue() + entityageable.getEntityAttribute(AttributeUtil.MAX_HEALTH).getBaseValue() + this.randomMaxHealth();
        entityhorse.getEntityAttribute(AttributeUtil.MAX_HEALTH).setBaseValue(d0 / 3.0);
        double d1 = this.getEntityAttribute(speedAttribute).getBaseValue() + entityageable.getEntityAttribute(speedAttribute).getBaseValue() + this.randomJumpStrength();
        entityhorse.getEntityAttribute(speedAttribute).setBaseValue(d1 / 3.0);
        double d2 = this.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).getBaseValue() + entityageable.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).getBaseValue() + this.randomMovementSpeed();
        entityhorse.getEntityAttribute(AttributeUtil.MOVEMENT_SPEED).setBaseValue(d2 / 3.0);
        return entityhorse;
    }

    /**
     * Stores the player's UUID string as owner and sets the rideable flag; it returns true in
     * every case.
     */
    public boolean setOwnerFromPlayer(PlayerEntity entityplayer) {
        this.setOwnerName(entityplayer.getUUID().toString());
        this.setRideable(true);
        return true;
    }

    /**
     * Bit 2, read by isRideable.
     */
    public void setRideable(boolean flag) {
        this.setFlag(2, flag);
    }

    private void clearDescriptionCache() {
        this.description = null;
    }

    /**
     * Server only, and a null container is ignored. Drops every non-null slot, saddle and armor
     * included, without emptying the container.
     */
    private void dropInventoryItems(Entity2 entity, ContainerWindow iinventory) {
        ItemStack2 itemstack;
        if (iinventory == null) return;
        if (this.world.isRemote) return;
        int i = 0;
        while (i < iinventory.size2()) {
            itemstack = iinventory.getItem(i);
            if (itemstack != null) {
                this.dropItem(itemstack, 0.0f);
            }
            ++i;
        }
    }

    /**
     * Server only. While ridingEntity is set, only that player may open the screen, and the
     * rideable flag is required. The name is refreshed first so the title matches the current
     * name.
     */
    public void openInventory(PlayerEntity entityplayer) {
        if (this.world.isRemote) return;
        if (this.ridingEntity != null) {
            if (this.ridingEntity != entityplayer) return;
        }
        if (!this.isRideable()) return;
        this.inventory.setCustomName(this.getName());
        entityplayer.openHorseInventory(this, this.inventory);
    }

    /**
     * Maps null and non-armor stacks to 0 and the three armor items to 1 to 3; these ids index
     * maxSpeeds and the marking tables.
     */
    private int getArmorTypeId(ItemStack2 itemstack) {
        if (itemstack == null) {
            return 0;
        }
        Block2 item = itemstack.getItem();
        if (item == RegistryEntries.horseArmorLight) {
            return 1;
        }
        if (item == RegistryEntries.horseArmorMedium) {
            return 2;
        }
        if (item == RegistryEntries.horseArmorHeavy) {
            return 3;
        }
        return 0;
    }

    /**
     * Interpolates between ticks, in the same way as getStandAmount.
     */
    public float getRearAmount(float f) {
        return this.prevRearAmount + (this.rearAmount - this.prevRearAmount) * f;
    }

    /**
     * Server only; starts the 30-tick timer that clears flag 128 again.
     */
    private void playEatingFlag() {
        if (this.world.isRemote) return;
        this.eatingOrRearingTicks = 1;
        this.setFlag(128, true);
    }

    /**
     * Builds the description and markings from type, variant and armor id. For example variant 515
     * gives k 3 and i1 2. On any out-of-range index it stops early with validVariant false,
     * leaving a partial, non-null description that stays cached until a setter clears it.
     */
    private void updateDescription() {
        this.description = "";
        this.markings[0] = null;
        this.markings[1] = null;
        this.markings[2] = null;
        int i = this.getHorseType();
        int j = this.getVariant();
        if (i == 0) {
            int k = j & 255;
            int i1 = (j & 65280) >> 8;
            if (k >= variantNames.length) {
                this.validVariant = false;
                return;
            }
            this.markings[0] = variantNames[k];
            this.description = this.description + variantNamesA[k];
            if (i1 >= colorNames.length) {
                this.validVariant = false;
                return;
            }
            this.markings[1] = colorNames[i1];
            this.description = this.description + colorNamesB[i1];
        } else {
            // Types other than 0 ignore the variant; their text is a prefix, the type number and a
            // suffix.
            this.markings[0] = "";
            this.description = this.description + LongHashMap2.decodeXorC(ViewFrustum.H("")) + i + Path2.unscrambleA("");
        }
        int k = this.getColor();
        if (k >= markingNamesA.length) {
            this.validVariant = false;
            return;
        }
        this.markings[2] = markingNamesA[k];
        this.description = this.description + markingNamesB[k];
        this.validVariant = true;
    }

    /**
     * While the stand amount from the previous tick is positive, moves ridingEntity forward along
     * the head yaw by 0.7 times that amount and up by 0.15 times it; at amount 1 that is 0.7
     * forward and 0.15 up.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.prevStandAmount > 0.0f) {
            float f = MathHelper2.cosTable(this.headYaw * (float)Math.PI / 180.0f);
            float f2 = MathHelper2.sinTable(this.headYaw * (float)Math.PI / 180.0f);
            float f4 = 0.7f * this.prevStandAmount;
            float f3 = 0.15f * this.prevStandAmount;
            this.ridingEntity.setPosition(this.posX + (double)(f4 * f), this.posY + this.getYOffset() + this.ridingEntity.getMountedYOffset() + (double)f3, this.posZ - (double)(f4 * f2));
            if (this.ridingEntity instanceof EntityLivingBase2) {
                ((EntityLivingBase2)this.ridingEntity).headYaw = this.headYaw;
            }
        }
    }

    /**
     * Standing clears bit 32 first, so this path never leaves both bits set.
     */
    public void setStanding(boolean flag) {
        if (flag) {
            this.setRearing(false);
        }
        this.setFlag(64, flag);
    }

    /**
     * A fall over 6 with flag 32 set clears that flag; the parent is not called here.
     */
    @Override
    protected void handleFallDamage(float f) {
        if (f > 6.0f && this.isAnimalHorseEating()) {
            this.setRearing(false);
        }
    }

    /**
     * 0.45 plus three draws of up to 0.3, then quartered, gives 0.1125 to 0.3375 with a mean of
     * 0.225, the initAttributes base.
     */
    private double randomMovementSpeed() {
        return (0.44999998807907104 + this.rand.nextDouble() * 0.3 + this.rand.nextDouble() * 0.3 + this.rand.nextDouble() * 0.3) * 0.25;
    }

    /**
     * Ignored unless saddled. A negative input is clamped to 0 without standing; a non-negative
     * one marks wasRearing and starts a stand. Power is 0.4 plus 0.4 times i / 90, so 0 gives 0.4
     * and 45 gives 0.6; 90 and above give 1.
     */
    public void setJumpPower(int i) {
        if (!this.isSaddled()) return;
        if (i < 0) {
            i = 0;
        } else {
            this.wasRearing = true;
            this.setRearingAndEating();
        }
        if (i >= 90) {
            this.jumpPower = 1.0f;
        } else {
            this.jumpPower = 0.4f + 0.4f * (float)i / 90.0f;
        }
    }

    /**
     * 15 plus 0..7 plus 0..8, so 15 to 30.
     */
    private float randomMaxHealth() {
        return 15.0f + (float)this.rand.nextInt(8) + (float)this.rand.nextInt(9);
    }

    /**
     * Uses the floored x and z with y 0; it returns true in every case.
     */
    public boolean loadChunkAtPosition() {
        int i = MathHelper2.floorDoubleToInt(this.posX);
        int j = MathHelper2.floorDoubleToInt(this.posZ);
        this.world.ensureChunk(new BlockPos2(i, 0, j));
        return true;
    }

    /**
     * The 1-in-4 roll is made for every type but matters only for type 3, which then drops
     * nothing. Type 4 always drops typeFourDrop and the remaining types commonDrop.
     */
    @Override
    protected Block2 getDropItem() {
        int i = this.rand.nextInt(4) == 0 ? 1 : 0;
        int j;
        if ((j = this.getHorseType()) == 4) {
            return RegistryEntries.typeFourDrop;
        }
        if (j == 3) {
            if (i != 0) return null;
            return RegistryEntries.typeThreeDrop;
        }
        return RegistryEntries.commonDrop;
    }

    /**
     * Does not rebuild; it reports the last updateDescription result and stays false until a
     * description or markings read runs one.
     */
    public boolean isValidVariant() {
        return this.validVariant;
    }

    /**
     * Damage is ceil((f * 0.5 - 3) * f1); for example f 10 and f1 1 give 2, while f 6 or less
     * gives none. Any entity in ridingEntity takes the same damage.
     */
    @Override
    public void fall(float f, float f1) {
        int i;
        if (f > 1.0f) {
            this.playSound(Path2.unscrambleA(UiScreen.decodeOddXor("")), 0.4f, 1.0f);
        }
        if ((i = MathHelper2.ceilFloatToInt((f * 0.5f - 3.0f) * f1)) <= 0) {
            return;
        }
        this.attackEntityFrom(DamageSource.fall, i);
        if (this.ridingEntity != null) {
            this.ridingEntity.attackEntityFrom(DamageSource.fall, i);
        }
        Block3 atr;
        // Plays the step sound of the block below unless it is air or the entity is silent.
        if ((atr = this.world.getBlockState(new BlockPos2(this.posX, this.posY - 0.2 - (double)this.prevRotationYaw, this.posZ)).getBlock()).getMaterial() == Material2.air) return;
        if (this.isSilent()) return;
        TextLabel atx = atr.soundType;
        this.world.playSoundAtEntity(this, atx.getColoredText(), atx.getWidth() * 0.5f, atx.getHeight() * 0.75f);
    }

    /**
     * Stores the armor id at index 22 and invalidates the description, which includes an armor
     * marking.
     */
    public void setArmorType(ItemStack2 itemstack) {
        this.dataWatcher.set(22, this.getArmorTypeId(itemstack));
        this.clearDescriptionCache();
    }

    /**
     * Sets flag 128 and, 1 in 10, stands unless isDead() reports true.
     */
    @Override
    protected String getHurtSound() {
        int i;
        this.playEatingFlag();
        if (this.rand.nextInt(10) == 0 && !this.isDead()) {
            this.setRearingAndEating();
        }
        if ((i = this.getHorseType()) == 3) {
            return Path2.unscrambleA(ViewFrustum.H(""));
        }
        if (i == 4) {
            return LongHashMap2.decodeXorC(UiScreen.decodeOddXor(""));
        }
        if (i == 1 || i == 2) {
            return Path2.unscrambleA(ViewFrustum.H(""));
        }
        return LongHashMap2.decodeXorC(UiScreen.decodeOddXor(""));
    }

    /**
     * Unclamped; increaseTemper is the clamped path.
     */
    public void setTemper(int i) {
        this.temper = i;
    }

    /**
     * True for types 3 and 4.
     */
    public boolean isAnimalHorseFlag() {
        int i;
        if ((i = this.getHorseType()) == 3) return true;
        if (i == 4) return true;
        return false;
    }

    // Boolean states are packed as bits into the int at watcher index 16.
    private void setFlag(int i, boolean flag) {
        // The argument is a bit mask: setting ORs it in and clearing ANDs with its complement; for
        // example setting 8 on 0x12 gives 0x1A.
        int j = this.dataWatcher.getInt(16);
        if (flag) {
            this.dataWatcher.set(16, j | i);
            return;
        }
        this.dataWatcher.set(16, j & ~i);
    }

    private boolean getFlag(int i) {
        // True when any bit of the mask is set.
        if ((this.dataWatcher.getInt(16) & i) != 0) return true;
        return false;
    }

    @Override
    public boolean attackEntityFrom(DamageSource damagesource, float f) {
        // Damage whose true source is ridingEntity is ignored entirely.
        Entity2 entity = damagesource.getTrueSource();
        if (this.ridingEntity != null) {
            if (this.ridingEntity.equals(entity)) return false;
        }
        return super.attackEntityFrom(damagesource, f);
    }

    /**
     * Interpolates between ticks, in the same way as getStandAmount.
     */
    public float getAngryAmount(float f) {
        return this.prevAngryAmount + (this.angryAmount - this.prevAngryAmount) * f;
    }

    /**
     * Owner string at index 21; it starts empty.
     */
    public String getOwnerName() {
        return this.dataWatcher.getString(21);
    }

    public void setHorseType(int i) {
        // Stored as a byte, so values outside the byte range wrap. It does not resize the
        // inventory; the new type takes effect on the next updateInventory.
        this.dataWatcher.set(19, (byte)i);
        this.clearDescriptionCache();
    }

    /**
     * True for types 1 and 2, the only types that accept a chest.
     */
    public boolean isAnimalHorse() {
        int i;
        if ((i = this.getHorseType()) == 2) return true;
        if (i == 1) return true;
        return false;
    }

    /**
     * Equipment drops only on the server, after the parent death handling.
     */
    @Override
    public void onDeath(DamageSource damagesource) {
        super.onDeath(damagesource);
        if (this.world.isRemote) return;
        this.dropEquipment();
    }

    /**
     * Returns the raw field.
     */
    public int getTemper() {
        return this.temper;
    }

    private void startKicking() {
        // Starts the 8-tick count in onLivingUpdate.
        this.kickTimer = 1;
    }

    public void visit(SlotInventory inventory) { this.onInventoryChanged(inventory); }

    @Override
    public void onInventoryChanged(SlotInventory iinventory) {
        int i = this.getColor();
        boolean flag = this.isSaddled();
        this.updateInventorySlots();
        if (this.ticksExisted <= 20) return;
        // Armor put on from none plays one sound and any other armor change another; a saddle
        // newly present plays a third.
        if (i == 0 && i != this.getColor()) {
            this.playSound(LongHashMap2.decodeXorC(ViewFrustum.H("")), 0.5f, 1.0f);
        } else if (i != this.getColor()) {
            this.playSound(Path2.unscrambleA(UiScreen.decodeOddXor("")), 0.5f, 1.0f);
        }
        if (flag) return;
        if (!this.isSaddled()) return;
        this.playSound(LongHashMap2.decodeXorC(ViewFrustum.H("")), 0.5f, 1.0f);
    }

    public int increaseTemper(int i) {
        // Clamps the sum to 0..100 and stores it; for example 98 plus 5 gives 100, and a negative
        // amount cannot go below 0.
        i = MathHelper2.clampInt(this.getTemper() + i, 0, this.getMaxTemper());
        this.setTemper(i);
        return i;
    }

    @Override
    protected void initDataWatcher() {
        super.initDataWatcher();
        this.dataWatcher.add(16, 0);
        this.dataWatcher.add(19, (byte)0);
        this.dataWatcher.add(20, 0);
        this.dataWatcher.add(21, String.valueOf(""));
        this.dataWatcher.add(22, 0);
    }

    @Override
    public void updateMovement() {
        EntityCat entityhorse;
        // A 1-in-200 kick roll runs on both sides; the rest of the method is server only.
        if (this.rand.nextInt(200) == 0) {
            this.startKicking();
        }
        super.updateMovement();
        if (this.world.isRemote) return;
        // A 1-in-900 chance heals 1 point while idleTimer is 0.
        if (this.rand.nextInt(900) == 0 && this.idleTimer == 0) {
            this.heal(1.0f);
        }
        // When not already set and not ridden, a 1-in-300 chance sets flag 32 while standing on
        // grazingBlock; it clears again after 50 ticks.
        if (!this.isAnimalHorseEating() && this.ridingEntity == null && this.rand.nextInt(300) == 0 && this.world.getBlockState(new BlockPos2(MathHelper2.floorDoubleToInt(this.posX), MathHelper2.floorDoubleToInt(this.posY) - 1, MathHelper2.floorDoubleToInt(this.posZ))).getBlock() == Blocks2.grazingBlock) {
            this.setRearing(true);
        }
        if (this.isAnimalHorseEating() && ++this.standCounter > 50) {
            this.standCounter = 0;
            this.setRearing(false);
        }
        // Paths toward the nearest match within 16 only when flag 16 is set, isNotRidden is false
        // and flag 32 is clear, and only if that match is more than 2 blocks away (4 squared).
        if (!this.isAnimalHorseRearing() || this.isNotRidden() || this.isAnimalHorseEating() || (entityhorse = this.findClosestHorse(this, 16.0)) == null) return;
        if (!(this.getDistanceSqToEntity(entityhorse) > 4.0)) return;
        this.getNavigator().createPathToEntity(entityhorse);
    }

    /**
     * Returns false for every stack; this class starts love through fallInLove in processInteract.
     */
    @Override
    public boolean isBreedingItem(ItemStack2 itemstack) {
        return false;
    }

    /**
     * True while ridden with a saddle, or while flag 32 or flag 64 is set.
     */
    @Override
    protected boolean isDead() {
        if (this.ridingEntity != null && this.isSaddled()) {
            return true;
        }
        if (this.isAnimalHorseEating() || this.isStanding()) {
            return true;
        }
        return false;
    }

    /**
     * Stands and sets flag 128, then plays the ambient sound unless the type has none, as types 3
     * and 4 do.
     */
    public void startEating() {
        this.setRearingAndEating();
        String s = this.getAmbientSound();
        if (s == null) return;
        this.playSound(s, this.getSoundVolume(), this.getSoundPitch());
    }
}
