/*
 * Runs a four-slot brewing inventory: slots 0 to 2 take potions or glass bottles, and slot 3 takes
 * an ingredient. When canBrew finds an ingredient that would change at least one potion, tick sets
 * brewTime to 400 and counts it down. At zero, brewPotions rewrites each affected potion's damage
 * through applyModifier and uses up the ingredient. On the server, each tick also compares which
 * bottle slots are filled with the last pattern seen and copies any change into the block state.
 * Slots, brew time and an optional custom name are saved to and loaded from tags.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import net.minecraft.optifine.ModelSprite;
import net.minecraft.util.Vec3;

public class BrewingStand extends LootableTile implements Tickable2, ExtractableInventory
{
    /**
     * Item that was in slot 3 when the current brew began; tick cancels the brew if slot 3 later
     * holds a different item.
     */
    private Block2 ingredient;
    /**
     * Slot indexes exposed to automation: getSlotsForFace gives the top face only the ingredient
     * slot and every other face the three bottle slots.
     */
    private static final int[] INGREDIENT_SLOTS;
    /**
     * Ticks left in the current brew, with zero meaning idle; exposed as property 0 through
     * getLimitFor and setProperty.
     */
    private int brewTime;
    private ItemStack2[] slots;
    private static final int[] BOTTLE_SLOTS;
    /**
     * Bottle-slot occupancy last seen by the server tick. It starts null, so the first server tick
     * always finds a difference and tries to write the state.
     */
    private boolean[] lastBottleStates;
    private String customName;
    
    static {
        INGREDIENT_SLOTS = new int[] { 3 };
        BOTTLE_SLOTS = new int[] { 0, 1, 2 };
    }
    
    public BrewingStand() {
        super();
        this.slots = new ItemStack2[4];
    }
    
    /**
     * Reports which of slots 0 to 2 are non-null, whatever item they hold. For example, bottles in
     * slots 0 and 2 give {true, false, true}.
     */
    public boolean[] getBottleStates() {
        final boolean[] array = new boolean[3];
        int i = 0;
        while (i < 3) {
            if (this.slots[i] != null) {
                array[i] = true;
            }
            ++i;
        }
        return array;
    }
    
    @Override
    public void removeViewer(final PlayerEntity player) {
    }
    
    /**
     * Rechecks canBrew first, so nothing happens if the contents no longer form a valid brew.
     * Otherwise it applies the slot 3 ingredient to each potion in slots 0 to 2 and then uses up
     * the ingredient.
     */
    private void brewPotions() {
        if (!this.canBrew()) {
            return;
        }
        final ItemStack2 stack = this.slots[3];
        int i = 0;
        while (i < 3) {
            if (this.slots[i] != null && this.slots[i].getItem() == RegistryEntries.POTION) {
                final int damage = this.slots[i].getItemDamage();
                final int newDamage = this.applyModifier(damage, stack);
                final List effects = RegistryEntries.POTION.getEffectsForFlags(damage);
                final List newEffects = RegistryEntries.POTION.getEffectsForFlags(newDamage);
                // This mirrors canBrew. The new damage is written when it differs and either the
                // old effect list is null, or the new list is non-null and not equal to the old
                // one. Failing that, it is written when the change adds the special flag.
                if ((damage <= 0 || effects != newEffects) && (effects == null || (!effects.equals(newEffects) && newEffects != null))) {
                    if (damage != newDamage) {
                        this.slots[i].setItemDamage(newDamage);
                    }
                }
                else if (!PotionItem.hasSpecialFlag(damage) && PotionItem.hasSpecialFlag(newDamage)) {
                    this.slots[i].setItemDamage(newDamage);
                }
            }
            ++i;
        }
        // An ingredient whose item has a parent is replaced by a single stack of that parent item.
        // Otherwise one item is removed, and a slot that reaches zero becomes null.
        if (stack.getItem().hasParent()) {
            this.slots[3] = new ItemStack2(stack.getItem().getParent());
        }
        else {
            --this.slots[3].stackSize;
            if (this.slots[3].stackSize <= 0) {
                this.slots[3] = null;
            }
        }
    }
    
    @Override
    public int getLimitFor(final int n) {
        // Property 0 is the remaining brew time; every other index reads as 0.
        switch (n) {
            case 0: {
                return this.brewTime;
            }
            default: {
                return 0;
            }
        }
    }
    
    @Override
    public int size2() {
        return this.slots.length;
    }
    
    @Override
    public boolean canExtractItem(final int n, final ItemStack2 itemStack, final EnumFacing2 enumFacing2) {
        // Uses the same per-slot item rules as insertion through canAccept; the face is ignored.
        return this.canAccept(n, itemStack);
    }
    
    @Override
    public ItemStack2 getItem(final int n) {
        if (n >= 0 && n < this.slots.length) {
            return this.slots[n];
        }
        return null;
    }
    
    @Override
    public String getName() {
        // isEmpty is true when a custom name is set, so that name is returned; otherwise a fixed
        // default name is used.
        return this.isEmpty() ? this.customName : ProtocolException.unscrambleA(Vec3.H(""));
    }
    
    /**
     * True only when slot 3 holds an ingredient that passes hasUnlocalizedName, and applying it
     * would change at least one potion the way brewPotions writes it. It returns at the first such
     * potion.
     */
    private boolean canBrew() {
        if (this.slots[3] != null && this.slots[3].stackSize > 0) {
            final ItemStack2 itemStack = this.slots[3];
            if (!itemStack.getItem().hasUnlocalizedName(itemStack)) {
                return false;
            }
            boolean b = false;
            int i = 0;
            while (i < 3) {
                if (this.slots[i] != null && this.slots[i].getItem() == RegistryEntries.POTION) {
                    final int damage = this.slots[i].getItemDamage();
                    final int newDamage = this.applyModifier(damage, itemStack);
                    if (!PotionItem.hasSpecialFlag(damage) && PotionItem.hasSpecialFlag(newDamage)) {
                        return b = true;
                    }
                    final List effects = RegistryEntries.POTION.getEffectsForFlags(damage);
                    final List newEffects = RegistryEntries.POTION.getEffectsForFlags(newDamage);
                    // A potion with positive damage whose two lookups return the same list object
                    // is skipped. So is a change whose new effects are equal or null, unless the
                    // old list is null.
                    if (damage <= 0 || effects != newEffects) {
                        if (effects != null && (effects.equals(newEffects) || newEffects == null)) {
                            ++i;
                            continue;
                        }
                        if (damage != newDamage) {
                            return b = true;
                        }
                    }
                }
                ++i;
            }
            return b;
        }
        return false;
    }
    
    @Override
    public void tick() {
        // While brewing, the counter drops by one per tick. The brew is reset to 0 if canBrew
        // fails or slot 3 now holds a different item, and it completes on the tick the counter
        // reaches zero.
        if (this.brewTime > 0) {
            --this.brewTime;
            if (this.brewTime != 0) {
                if (!this.canBrew()) {
                    this.brewTime = 0;
                    this.addToWorld();
                }
                else if (this.ingredient != this.slots[3].getItem()) {
                    this.brewTime = 0;
                    this.addToWorld();
                }
            }
            else {
                this.brewPotions();
                this.addToWorld();
            }
        }
        else if (this.canBrew()) {
            // An idle stand with a valid recipe starts a 400-tick brew and records the ingredient
            // so that a swap can be detected.
            this.brewTime = 400;
            this.ingredient = this.slots[3].getItem();
        }
        // Only the server updates the block state. If the block is not a BlockMultiSwitch, the new
        // pattern is still recorded but the tick ends without touching the state. The loop indexes
        // bottleStates by side, so SIDES must have at most three entries.
        if (!this.world.isRemote) {
            final boolean[] bottleStates = this.getBottleStates();
            if (!Arrays.equals(bottleStates, this.lastBottleStates)) {
                this.lastBottleStates = bottleStates;
                BlockState state = this.world.getBlockState(this.getPos());
                if (!(state.getBlock() instanceof BlockMultiSwitch)) {
                    return;
                }
                for (int i = 0; i < BlockMultiSwitch.SIDES.length; ++i) {
                    state = state.withProperty(BlockMultiSwitch.SIDES[i], bottleStates[i]);
                }
                this.world.setBlockState(this.pos, state, 2);
            }
        }
    }
    
    @Override
    public void writeToNBT(final CompoundTag compoundTag) {
        // Writes the base data, then the brew time as a short, then a list with one compound per
        // non-empty slot carrying its index as a byte. The custom name is written only when one is
        // set.
        final String key = PackingNode.unscramble("");
        super.writeToNBT(compoundTag);
        compoundTag.putShort(ProtocolException.unscrambleA(key), (short)this.brewTime);
        final ListTag list = new ListTag();
        int i = 0;
        while (i < this.slots.length) {
            if (this.slots[i] != null) {
                final CompoundTag compound = new CompoundTag();
                compound.putByte(ModelSprite.e(Vec3.H("")), (byte)i);
                this.slots[i].writeToNBT(compound);
                list.add(compound);
            }
            ++i;
        }
        compoundTag.put(ProtocolException.unscrambleA(PackingNode.unscramble("")), list);
        if (this.isEmpty()) {
            compoundTag.putString(ModelSprite.e(Vec3.H("")), this.customName);
        }
    }
    
    @Override
    public boolean canAccept(final int n, final ItemStack2 itemStack) {
        // Slot 3 accepts any item that passes its hasUnlocalizedName check; every other index
        // accepts only potions and glass bottles.
        if (n == 3) {
            return itemStack.getItem().hasUnlocalizedName(itemStack);
        }
        return itemStack.getItem() == RegistryEntries.POTION || itemStack.getItem() == RegistryEntries.GLASS_BOTTLE;
    }
    
    @Override
    public ItemStack2 takeItem(final int n, final int n2) {
        // Removes and returns the whole stack at a valid index, ignoring the requested amount; an
        // out-of-range index gives null.
        if (n >= 0 && n < this.slots.length) {
            final ItemStack2 itemStack = this.slots[n];
            this.slots[n] = null;
            return itemStack;
        }
        return null;
    }
    
    @Override
    public void insertAt(final int n, final ItemStack2 itemStack) {
        if (n >= 0 && n < this.slots.length) {
            this.slots[n] = itemStack;
        }
    }
    
    @Override
    public void addViewer(final PlayerEntity player) {
    }
    
    @Override
    public int getLimit() {
        return 64;
    }
    
    @Override
    public void markDirty() {
        // Sets every slot to null.
        int i = 0;
        while (i < this.slots.length) {
            this.slots[i++] = null;
        }
    }
    
    @Override
    public ItemStack2 peekItem(final int n) {
        // Like takeItem, this empties the slot whose stack it returns.
        if (n >= 0 && n < this.slots.length) {
            final ItemStack2 itemStack = this.slots[n];
            this.slots[n] = null;
            return itemStack;
        }
        return null;
    }
    
    /**
     * Returns the damage unchanged for a null ingredient or one rejected by hasUnlocalizedName.
     * Otherwise EnchantmentColorUtil.parseEnchantmentString computes the new value from the damage
     * and the ingredient's unlocalized name.
     */
    private int applyModifier(final int n, final ItemStack2 itemStack) {
        if (itemStack == null) {
            return n;
        }
        if (itemStack.getItem().hasUnlocalizedName(itemStack)) {
            return EnchantmentColorUtil.parseEnchantmentString(n, itemStack.getItem().getUnlocalizedName(itemStack));
        }
        return n;
    }
    
    @Override
    public int getFirstSlot() {
        return 1;
    }
    
    @Override
    public boolean canInsertItem(final int n, final ItemStack2 itemStack, final EnumFacing2 enumFacing2) {
        return true;
    }
    
    @Override
    public String getTitle() {
        return ProtocolException.unscrambleA(PackingNode.unscramble(""));
    }
    
    @Override
    public Menu createContainer(final PlayerInventory playerInventory, final PlayerEntity player) {
        return new BrewingStandContainer(playerInventory, this);
    }
    
    @Override
    public boolean canStore(final PlayerEntity player) {
        // Usable only while this entity is still the one registered at its position and the player
        // is within 8 blocks of the block centre (squared distance 64).
        return this.world.getTileEntity(this.pos) == this && !(player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) > 64.0);
    }
    
    @Override
    public int[] getSlotsForFace(final EnumFacing2 enumFacing2) {
        return (enumFacing2 == EnumFacing2.UP) ? BrewingStand.INGREDIENT_SLOTS : BrewingStand.BOTTLE_SLOTS;
    }
    
    @Override
    public void readFromNBT(final CompoundTag compoundTag) {
        // The slot array is rebuilt at full size before loading, so slots missing from the list
        // stay null. Entries whose signed byte index is negative or 4 and above are dropped. List
        // type 10 selects compound entries, and type 8 selects a string tag.
        final String key = Vec3.H("");
        super.readFromNBT(compoundTag);
        final ListTag list = compoundTag.getList(ModelSprite.e(key), 10);
        this.slots = new ItemStack2[this.size2()];
        int i = 0;
        while (i < list.size()) {
            final CompoundTag compound = list.getCompound(i);
            final byte slot = compound.getByte(ProtocolException.unscrambleA(PackingNode.unscramble("")));
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack2.loadFromNBT(compound);
            }
            ++i;
        }
        this.brewTime = compoundTag.getShort(ModelSprite.e(Vec3.H("")));
        if (compoundTag.hasTagOfType(ProtocolException.unscrambleA(PackingNode.unscramble("")), 8)) {
            this.customName = compoundTag.getString(ModelSprite.e(Vec3.H("")));
        }
    }
    
    @Override
    public boolean isEmpty() {
        // True when a non-empty custom name is set; getName and writeToNBT both test this.
        return this.customName != null && this.customName.length() > 0;
    }
    
    @Override
    public void setProperty(final int n, final int brewTime) {
        // Only property 0 stores a value, as the brew time; case 0 falls through into an empty
        // default, which does nothing.
        switch (n) {
            case 0: {
                this.brewTime = brewTime;
            }
            default: {}
        }
    }
    
    public void setCustomName(final String customName) {
        this.customName = customName;
    }
}
