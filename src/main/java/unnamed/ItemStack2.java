/*
 * Holds one stack of a Block2 item: its count, its damage (which also serves as metadata), an
 * optional CompoundTag of extra data, a cooldown counter and an optional ItemFrame reference. Most
 * gameplay calls, such as use, attack, block break and stopping use, forward to the item with this
 * stack as an argument, and several of them add a player statistic when the item reports success.
 * Tag data is read and written under fixed keys, and setters create the root compound lazily. Two
 * one-entry caches remember the last block checked against the tag's block lists. The short
 * methods at the top are aliases of longer methods below.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class ItemStack2 {
    /**
     * canPlaceOn goes through the cached tag lookup in isEffectiveAgainst, while isBlockSupported
     * asks the item's own harvest rule.
     */
    public boolean canPlaceOn(Block3 block) { return this.isEffectiveAgainst(block); }
    public boolean isFood() { return this.getItem() instanceof ItemFood; }
    public boolean isBlockSupported(Block3 block) { return this.canItemHarvest(block); }
    public boolean isEnchanted() { return this.hasEnchantments(); }
    public boolean hasDisplayName() { return this.hasCustomName(); }
    public boolean isItemStackDamageable() { return this.isDamageable(); }
    public boolean isStackable() { return this.canSplit(); }
    public void damageItem(int amount, EntityLivingBase2 entity) { this.onPlayerUse(amount, entity); }
    public void hitEntity(EntityLivingBase2 target, PlayerEntity player) { this.onAttackEntity(target, player); }
    public EnumAction getItemUseAction() { return this.getUseAction(); }
    public int getUseDuration() { return this.getMaxItemUseDuration(); }
    public ItemStack2 onFoodEaten(World world, PlayerEntity player) { return this.onItemUseFinish(world, player); }
    public CompoundTag writeToNbt(CompoundTag compound) { return this.writeToNBT(compound); }
    public static ItemStack2 loadFromNbt(CompoundTag compound) { return loadFromNBT(compound); }
    public static boolean areStacksCompatible(ItemStack2 first, ItemStack2 second) { return first.isEquivalentTo(second); }
    /**
     * Two nulls are equal, and one null is unequal. Otherwise size, item, damage and tag must all
     * match, and the size check repeats inside matchesStack.
     */
    public static boolean areItemStacksEqual(ItemStack2 first, ItemStack2 second) { return first == null ? second == null : second != null && first.stackSize == second.stackSize && first.isEquivalentTo(second); }
    /**
     * Formats the attribute modifier amounts in getTooltip.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")));

    /**
     * Size of the stack.
     */
    public int stackSize;
    /**
     * Counts down by one on each update while positive.
     */
    public int cooldown;
    /**
     * The item that this stack is made of.
     */
    private Block2 item;
    /**
     * Null means the stack has no extra data. copy and splitStack give the new stack its own copy.
     */
    private CompoundTag tagCompound;
    /**
     * Damage dealt to the item or block.
     */
    private int itemDamage;
    /**
     * Set only from outside; hasExtraData reports whether one is attached.
     */
    private ItemFrame extraProvider;
    /**
     * lastBlock and lastHarvestResult cache canHarvestBlock, and block and lastEffectiveResult
     * cache isEffectiveAgainst. Only the block identity is the key, so editing the tag list after
     * a lookup leaves a cached answer for the same block unchanged.
     */
    private Block3 lastBlock = null;
    private Block3 block = null;
    private boolean lastHarvestResult = false;
    private boolean lastEffectiveResult = false;

    /**
     * Used only by loadFromNBT. item stays null until readFromNBT fills it.
     */
    private ItemStack2() {
    }

    public ItemStack2(Block3 blockIn) {
        this(blockIn, 1);
    }

    public ItemStack2(Block3 blockIn, int size) {
        this(blockIn, size, 0);
    }

    /**
     * Block3 constructors turn the block into its Block2 item through Block2.getBlock.
     */
    public ItemStack2(Block3 blockIn, int size, int damage) {
        this(Block2.getBlock(blockIn), size, damage);
    }

    public ItemStack2(Block2 itemIn) {
        this(itemIn, 1);
    }

    public ItemStack2(Block2 itemIn, int size) {
        this(itemIn, size, 0);
    }

    /**
     * Negative damage is clamped, e.g. -3 becomes 0. size is stored unchecked.
     */
    public ItemStack2(Block2 itemIn, int size, int damage) {
        this.item = itemIn;
        this.stackSize = size;
        this.itemDamage = damage;

        if (this.itemDamage < 0) {
            this.itemDamage = 0;
        }
    }

    /**
     * Creates a new stack from a serialized CompoundTag.
     */
    public static ItemStack2 loadFromNBT(CompoundTag compound) {
        // Returns null when the tag names no known item, so callers must handle a null stack.
        ItemStack2 stack = new ItemStack2();
        stack.readFromNBT(compound);
        return stack.getItem() != null ? stack : null;
    }

    /**
     * Splits off a stack of the given amount of this stack and reduces this stack by the amount.
     */
    public ItemStack2 splitStack(int amount) {
        // The amount is not checked against stackSize, e.g. splitting 5 from a stack of 3 leaves
        // this stack at -2.
        ItemStack2 split = new ItemStack2(item, amount, itemDamage);

        if (tagCompound != null) {
            split.tagCompound = (CompoundTag) tagCompound.copy();
        }

        stackSize -= amount;
        return split;
    }

    public Block2 getItem() {
        return item;
    }

    public void setItem(Block2 newItem) {
        item = newItem;
    }

    /**
     * Called when a Block2 is right-clicked with this Item
     */
    public boolean onItemUse(PlayerEntity playerIn, World worldIn, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        // The statistic is indexed by the item's numeric id and is recorded only when the item
        // reports the click as used.
        boolean used = getItem().onBlockActivatedAt(this, playerIn, worldIn, pos, side, hitX, hitY, hitZ);

        if (used) {
            playerIn.addStat(ObjectRegistry.itemStats[Block2.getIdFor(item)]);
        }

        return used;
    }

    /**
     * Gets the strength of the stack against a given Block2.
     */
    public float getStrengthVsBlock(Block3 blockIn) {
        return getItem().getSlipperiness(this, blockIn);
    }

    /**
     * Lets the item handle a right click with this stack.
     */
    public ItemStack2 useItemRightClick(World worldIn, PlayerEntity playerIn) {
        return getItem().onBlockUpdate(this, worldIn, playerIn);
    }

    /**
     * Lets the item finish using this stack.
     */
    public ItemStack2 onItemUseFinish(World worldIn, PlayerEntity playerIn) {
        return getItem().getStateForPlacement(this, worldIn, playerIn);
    }

    /**
     * Write the stack fields to a NBT object. Return the new NBT object.
     */
    public CompoundTag writeToNBT(CompoundTag compound) {
        // An item without a registry key is written under a fallback name string instead of
        // failing.
        final ResourceLocation2 name = (ResourceLocation2) Block2.registry.getKeyFor(item);
        compound.putString("", name == null ? PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")) : name.toString());
        // Size is cast to a byte and damage to a short, so a size of 200 is stored as -56.
        compound.putByte(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), (byte) stackSize);
        compound.putShort(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), (short) itemDamage);

        // The tag is written only when present, so reading it back gives a stack with a null tag.
        if (tagCompound != null) {
            compound.put(StructureStart2.xorDecode(SessionProfile.encodeText("")), tagCompound);
        }

        return compound;
    }

    /**
     * Read the stack fields from a NBT object.
     */
    public void readFromNBT(CompoundTag compound) {
        // Type 8 is the NBT string type. A string entry is resolved by name, and anything else is
        // read as a short numeric id.
        if (compound.hasTagOfType("", 8)) {
            item = Block2.getByName(compound.getString(""));
        } else {
            item = Block2.getById(compound.getShort(""));
        }

        // Damage is clamped to zero here as well, so a stored negative short never reaches the
        // stack.
        stackSize = compound.getByte(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")));
        itemDamage = compound.getShort(StructureStart2.xorDecode(SessionProfile.encodeText("")));

        if (itemDamage < 0) {
            itemDamage = 0;
        }

        // Type 10 is the NBT compound type. The item is given the loaded tag only when an item was
        // resolved.
        if (compound.hasTagOfType(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")), 10)) {
            tagCompound = compound.getCompound(StructureStart2.xorDecode(SessionProfile.encodeText("")));

            if (this.item != null) {
                this.item.canBeReplaced(tagCompound);
            }
        }
    }

    /**
     * Whether the item is damageable comes from the item's isTranslucent flag.
     */
    public boolean isDamageable() {
        return item.isTranslucent();
    }

    /**
     * Returns true if the ItemStack can be damaged.
     */
    public boolean isStackValid() {
        // A stack can take damage only if the item has a positive getLightOpacity, the same value
        // getMaxDamage returns, and the tag's boolean flag under this key is not set.
        return item != null && item.getLightOpacity() > 0
                && !(hasTagCompound() && getTagCompound().getBoolean(StructureStart2.xorDecode(DataRegistry.unscrambleA(""))));
    }

    /**
     * Attempts to damage the ItemStack with par1 amount of damage, If the ItemStack has the Unbreaking enchantment
     * there is a chance for each point of damage to be negated. Returns true if it takes more damage than
     * getMaxDamage(). Returns false otherwise or if the ItemStack can't be damaged or if all points of damage are
     * negated.
     */
    public boolean attemptDamageItem(int amount, Random random) {
        // Stacks that cannot take damage are left unchanged and never report breaking.
        if (!isStackValid()) {
            return false;
        } else {
            if (amount > 0) {
                // Each damage point is rolled once against the unbreaking level, e.g. amount 3
                // with two ignored rolls adds 1 damage. At level 0 the loop does not run.
                final int unbreakingLevel = EnchantmentHelper.getEnchantmentLevel(Enchantment2.UNBREAKING.id, this);
                int ignored = 0;

                for (int attempt = 0; unbreakingLevel > 0 && attempt < amount; ++attempt) {
                    if (UnbreakingEnchantment.shouldIgnoreDamage(this, unbreakingLevel, random)) {
                        ++ignored;
                    }
                }

                amount -= ignored;

                if (amount <= 0) {
                    return false;
                }
            }
            // Zero or negative amounts skip the rolls and are added directly, so a negative amount
            // lowers damage without clamping. The result is true only past the maximum, e.g. with
            // a maximum of 59, damage 59 gives false and 60 gives true.
            itemDamage += amount;
            return itemDamage > getMaxDamage();
        }
    }

    /**
     * Returns the maximum size of the stack depending on the item.
     */
    public int getMaxStackSize() {
        return getItem().getMaxStackSize();
    }

    /**
     * Returns true if this itemstack can be stacked with other itemstacks
     */
    public boolean canSplit() {
        // A stack merges with others only if the item stacks above one and the stack either cannot
        // take damage or is undamaged.
        return getMaxStackSize() > 1 && (!isStackValid() || !isItemDamaged());
    }

    public boolean isHandheld() {
        return getItem().isFullBlock();
    }

    /**
     * Returns true if the item within the ItemStack can be damaged or it already took damage.
     */
    public boolean isItemDamaged() {
        // Damage counts only for stacks that can take damage, so metadata on other items is not
        // treated as wear.
        return isStackValid() && itemDamage > 0;
    }

    /**
     * Metadata and damage share one field, so getMetadata and getItemDamage always return the same
     * value.
     */
    public int getMetadata() {
        return itemDamage;
    }

    /**
     * Gets the item damage.
     */
    public int getItemDamage() {
        return itemDamage;
    }

    /**
     * Sets the item damage of the ItemStack.
     */
    public void setItemDamage(int damage) {
        // Negative values are clamped to 0, matching the constructor.
        itemDamage = damage;

        if (itemDamage < 0) {
            itemDamage = 0;
        }
    }

    /**
     * Returns the max damage an item in the stack can take.
     */
    public int getMaxDamage() {
        // The same value that isStackValid requires to be positive.
        return item.getLightOpacity();
    }

    /**
     * Returns whether the block is named in this stack's tag list, caching the last result.
     */
    public boolean canHarvestBlock(Block3 blockIn) {
        // A repeated call with the same block returns the cached answer without reading the tag.
        if (blockIn == lastBlock) {
            return lastHarvestResult;
        }
        lastBlock = blockIn;
        // Type 9 is the NBT list type, and its elements are read as strings. The first block name
        // that resolves to blockIn caches true.
        if (hasTagCompound() && tagCompound.hasTagOfType(StructureStart2.xorDecode(SessionProfile.encodeText("")), 9)) {
            final ListTag names = tagCompound.getList(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")), 8);

            for (int index = 0; index < names.size(); ++index) {
                final Block3 listed = Block3.getBlockByName(names.getString(index));

                if (listed == blockIn) {
                    lastHarvestResult = true;
                    return true;
                }
            }
        }
        lastHarvestResult = false;
        return false;
    }

    /**
     * This uses the same lookup as canHarvestBlock, but against a separately keyed list and with
     * its own cache.
     */
    public boolean isEffectiveAgainst(Block3 blockIn) {
        if (blockIn == block) {
            return lastEffectiveResult;
        }
        block = blockIn;
        if (hasTagCompound() && tagCompound.hasTagOfType(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), 9)) {
            final ListTag names = tagCompound.getList(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 8);

            for (int index = 0; index < names.size(); ++index) {
                final Block3 listed = Block3.getBlockByName(names.getString(index));

                if (listed == blockIn) {
                    lastEffectiveResult = true;
                    return true;
                }
            }
        }
        lastEffectiveResult = false;
        return false;
    }

    /**
     * Called when the player hits an entity with this stack.
     */
    public void onAttackEntity(EntityLivingBase2 target, PlayerEntity playerIn) {
        // The statistic is added only when the item reports the hit as handled.
        if (this.getItem().onAttackEntity(this, target, playerIn)) {
            playerIn.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this.item)]);
        }
    }

    /**
     * Called when a Block2 is destroyed using this ItemStack
     */
    public void onBlockBreak(World worldIn, Block3 blockIn, BlockPos2 pos, PlayerEntity playerIn) {
        if (item.onBlockInteract(this, worldIn, blockIn, pos, playerIn)) {
            playerIn.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this.item)]);
        }
    }

    public boolean isFull3D() {
        return this.getItem().canHarvestWith(this);
    }

    public boolean canItemHarvest(Block3 blockIn) {
        return item.canHarvestBlock(blockIn);
    }

    public ItemStack2 copy() {
        // Copies the item, size, damage and a deep copy of the tag. The cooldown, extraProvider
        // and block caches start fresh.
        final ItemStack2 result = new ItemStack2(item, stackSize, itemDamage);

        if (tagCompound != null) {
            result.tagCompound = (CompoundTag) tagCompound.copy();
        }

        return result;
    }

    /**
     * Returns a copy of the stack, or null if the stack is null
     */
    public static ItemStack2 copyOrNull(ItemStack2 stack) {
        return stack == null ? null : stack.copy();
    }

    /**
     * Returns true if the two 'ItemStacks' are equal. Checks to see if one stack is null or if the items, damage, or
     * size are different.
     */
    public static boolean areItemsEqual(ItemStack2 first, ItemStack2 second) {
        // A null-safe wrapper over matchesStack, so stack size counts toward equality.
        return first == null && second == null ? true : first != null && second != null ? first.matchesStack(second) : false;
    }

    /**
     * Returns true if both stacks are null, or both have the same item and damage.
     */
    public static boolean areSameItemDamage(ItemStack2 first, ItemStack2 second) {
        // Ignores stack size and tag, and compares only item and damage.
        return first == null && second == null ? true : first != null && second != null ? first.isSameItemDamage(second) : false;
    }

    /**
     * Returns true if this stack and the given one have equal size, item, damage and tag.
     */
    boolean matchesStack(ItemStack2 other) {
        // A null tag matches only a null tag. A present tag must equal the other's through
        // CompoundTag.equals.
        if (stackSize != other.stackSize) return false;

        if (item != other.item) return false;

        if (itemDamage != other.itemDamage) return false;

        if (tagCompound == null && other.tagCompound != null) return false;

        return !(tagCompound != null && !tagCompound.equals(other.tagCompound));
    }


    public boolean isEquivalentTo(ItemStack2 other) {
        return this.matchesStack(other);
    }

    public static boolean areTagsEqual(ItemStack2 first, ItemStack2 second) {
        // Uses the same tag rule as matchesStack, with two null stacks counted as equal.
        return first == null && second == null ? true : first != null && second != null ? first.tagCompound == null && second.tagCompound != null ? false : first.tagCompound == null || first.tagCompound.equals(second.tagCompound) : false;
    }

    /**
     * Returns true if the given stack is not null and has the same item and damage as this one.
     */
    public boolean isSameItemDamage(ItemStack2 other) {
        // Ignores stack size and tag; a null argument gives false.
        return other != null && item == other.item && itemDamage == other.itemDamage;
    }

    /**
     * Returns the unlocalized name of this stack.
     */
    public String getUnlocalizedName() {
        return item.getNameWithPrefix(this);
    }

    @Override
    public String toString() {
        // Joins the size, the item's full name, a separator and the damage.
        return stackSize + "" + item.getFullName() + SessionProfile.encodeText("") + itemDamage;
    }

    /**
     * Counts down the cooldown and lets the item update.
     */
    public void onUpdate(World worldIn, Entity2 entityIn, int slot, boolean selected) {
        // The cooldown counts down to 0 and stops there, before the item gets its update.
        if (cooldown > 0) {
            --cooldown;
        }

        item.onBlockDestroyedBy(this, worldIn, entityIn, slot, selected);
    }

    /**
     * Adds the given amount to the player's item statistic and notifies the item.
     */
    public void onItemStartUsing(World worldIn, PlayerEntity playerIn, int amount) {
        // Adds amount to the craft statistic for this item's id, then notifies the item.
        playerIn.addStat(ObjectRegistry.craftStats[Block2.getIdFor(item)], amount);
        this.getItem().onBlockAdded(this, worldIn, playerIn);
    }

    public CompoundTag getTagCompound() {
        return tagCompound;
    }

    /**
     * Returns the existing compound under key. Otherwise, with create set, it stores a new one
     * through setTagValue, which also creates the root tag and replaces any non-compound value
     * under that key. Without create it returns null.
     */
    public CompoundTag getSubCompound(String key, boolean create) {
        if (tagCompound != null && tagCompound.hasTagOfType(key, 10)) {
            return tagCompound.getCompound(key);
        } else {
            if (create) {
                CompoundTag created = new CompoundTag();
                this.setTagValue(key, created);
                return created;
            } else {
                return null;
            }
        }
    }

    public ListTag getEnchantmentList() {
        // Null when there is no tag at all; otherwise the list holds compound entries.
        return tagCompound == null ? null : tagCompound.getList(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 10);
    }

    public void setTagCompound(CompoundTag nbtTagCompound) {
        tagCompound = nbtTagCompound;
    }

    public String getDisplayName() {
        // The localized item name is used unless the display compound holds a string name.
        String name = getItem().getLocalizedName(this);

        if (tagCompound != null && tagCompound.hasTagOfType("", 10)) {
            CompoundTag display = tagCompound.getCompound("");

            if (display.hasTagOfType(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 8)) {
                name = display.getString(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")));
            }
        }

        return name;
    }

    /**
     * Sets a custom display name to this item.
     */
    public ItemStack2 setDisplayName(String displayName) {
        // Creates the root tag and the display compound as needed, then stores the name. It
        // returns this so calls can be chained.
        if (tagCompound == null) {
            tagCompound = new CompoundTag();
        }

        if (!tagCompound.hasTagOfType("", 10)) {
            tagCompound.put("", new CompoundTag());
        }

        tagCompound.getCompound("").putString(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), displayName);
        return this;
    }

    /**
     * Removes a custom display name from this item.
     */
    public void removeCustomName() {
        // After removing the name, an empty display compound is dropped, and then an empty root,
        // so hasTagCompound turns false again.
        if (tagCompound != null) {
            if (tagCompound.hasTagOfType("", 10)) {
                final CompoundTag display = tagCompound.getCompound("");
                display.remove(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")));

                if (display.isEmpty()) {
                    tagCompound.remove("");

                    if (tagCompound.isEmpty()) {
                        tagCompound = null;
                    }
                }
            }
        }
    }

    /**
     * Returns true if the itemStack has a display name
     */
    public boolean hasCustomName() {
        // True only when the root tag, the display compound and a string name all exist.
        return tagCompound == null ? false : !tagCompound.hasTagOfType("", 10) ? false : tagCompound.getCompound("").hasTagOfType(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), 8);
    }

    public boolean hasTagCompound() {
        return tagCompound != null;
    }

    public List getTooltip(PlayerEntity playerIn, boolean advanced) {
        final List lines = Lists.newArrayList();
        String title = this.getDisplayName();

        // Custom names get an extra formatting prefix. The reset code follows every title.
        if (this.hasCustomName()) {
            title = ScoreComparison.tail3 + title;
        }

        title = title + ScoreComparison.RESET;

        // Advanced mode appends the item id, plus the damage for damageable items, through format
        // strings. The suffix is filled only when the title is non-empty.
        if (advanced) {
            String suffix = "";

            if (title.length() > 0) {
                title = title + PacketUtil.xorDecodeAlt(SessionProfile.encodeText(""));
                suffix = StructureStart2.xorDecode(DataRegistry.unscrambleA(""));
            }

            final int itemId = Block2.getIdFor(item);

            if (isDamageable()) {
                title = title + String.format(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), itemId, itemDamage, suffix);
            } else {
                title = title + String.format(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), itemId, suffix);
            }
        } else if (!this.hasCustomName() && item == RegistryEntries.NUMBERED_ITEM) {
            title = title + PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")) + itemDamage;
        }

        lines.add(title);
        int hideFlags = 0;

        // hideFlags is a bit mask. 32 hides the item's own info, 1 the enchantments, 2 the
        // attribute modifiers, 4 the boolean flag line, and 8 and 16 the two block-name lists.
        if (hasTagCompound() && tagCompound.hasTagOfType(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 99)) {
            hideFlags = tagCompound.getInt(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")));
        }

        if ((hideFlags & 32) == 0) {
            item.addInformation(this, playerIn, lines, advanced);
        }

        if (hasTagCompound()) {
            if ((hideFlags & 1) == 0) {
                final ListTag enchantments = getEnchantmentList();

                if (enchantments != null) {
                    for (int index = 0; index < enchantments.size(); ++index) {
                        // Each entry holds an id and a level as shorts. Ids with no registered
                        // enchantment are skipped.
                        final short enchantmentId = enchantments.getCompound(index).getShort("");
                        final short level = enchantments.getCompound(index).getShort(StructureStart2.xorDecode(DataRegistry.unscrambleA("")));

                        if (Enchantment2.getById(enchantmentId) != null) {
                            lines.add(Enchantment2.getById(enchantmentId).getFullName(level));
                        }
                    }
                }
            }

            if (tagCompound.hasTagOfType("", 10)) {
                final CompoundTag display = tagCompound.getCompound("");
                ListTag lore;
                int loreIndex;

                // Type 3 is the NBT int type. Advanced mode shows the value as upper-case hex,
                // e.g. 16711680 becomes FF0000; otherwise a translated line is shown.
                if (display.hasTagOfType(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), 3)) {
                    if (advanced) {
                        lines.add(StructureStart2.xorDecode(DataRegistry.unscrambleA("")) + Integer.toHexString(display.getInt(PacketUtil.xorDecodeAlt(SessionProfile.encodeText(""))))
                                .toUpperCase());
                    } else {
                        lines.add(ScoreComparison.tail3 + Translations.translate(StructureStart2.xorDecode(DataRegistry.unscrambleA(""))));
                    }
                }

                // Lore is shown only when stored as a list. Each string is prefixed with two
                // formatting codes.
                if (display.getTagType(PacketUtil.xorDecodeAlt(SessionProfile.encodeText(""))) == 9) {
                    lore = display.getList(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 8);

                    if (lore.size() > 0) {
                        for (loreIndex = 0; loreIndex < lore.size(); ++loreIndex) {
                            lines.add(ScoreComparison.DARK_PURPLE + "" + ScoreComparison.tail3 + lore.getString(loreIndex));
                        }
                    }
                }
            }
        }

        // Tag modifiers replace the item's defaults, as built in getAttributeModifiers.
        Multimap modifiers = getAttributeModifiers();

        if (!modifiers.isEmpty() && (hideFlags & 2) == 0) {
            lines.add("");
            final Iterator entries = modifiers.entries().iterator();

            while (entries.hasNext()) {
                final Map.Entry entry = (Map.Entry) entries.next();
                final AttributeModifier2 modifier = (AttributeModifier2) entry.getValue();
                double amount = modifier.getAmount();
                double shown;

                // The UUIDs are compared by reference, and only a match receives the UNDEAD
                // creature bonus from enchantments.
                if (modifier.getUuid() == Block2.identifierUuid) {
                    amount += EnchantmentHelper.getCreatureModifier(this, CreatureAttribute.UNDEAD);
                }

                // Operations 1 and 2 are shown as percentages, e.g. 0.15 becomes 15.
                if (modifier.getOperation() == 1 || modifier.getOperation() == 2) {
                    shown = amount * 100.0D;
                } else {
                    shown = amount;
                }

                // Positive amounts are shown in blue and negative ones in red with the sign
                // removed. Zero amounts add no line.
                if (amount > 0.0D) {
                    lines.add(ScoreComparison.BLUE + Translations.format(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")) + modifier.getOperation(), ItemStack2.DECIMAL_FORMAT.format(shown), Translations.translate(StructureStart2.xorDecode(DataRegistry.unscrambleA("")) + entry.getKey())));
                } else if (amount < 0.0D) {
                    shown *= -1.0D;
                    lines.add(ScoreComparison.RED + Translations.format(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")) + modifier.getOperation(), ItemStack2.DECIMAL_FORMAT.format(shown), Translations.translate(StructureStart2.xorDecode(DataRegistry.unscrambleA("")) + entry.getKey())));
                }
            }
        }

        if (hasTagCompound() && getTagCompound().getBoolean(PacketUtil.xorDecodeAlt(SessionProfile.encodeText(""))) && (hideFlags & 4) == 0) {
            lines.add(ScoreComparison.BLUE + Translations.translate(StructureStart2.xorDecode(DataRegistry.unscrambleA(""))));
        }

        ListTag blockNames;
        int nameIndex;

        // Names that resolve to no block still get a line, with a fallback text.
        if (hasTagCompound() && tagCompound.hasTagOfType(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), 9) && (hideFlags & 8) == 0) {
            blockNames = tagCompound.getList(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 8);

            if (blockNames.size() > 0) {
                lines.add("");
                lines.add(ScoreComparison.GOLD + Translations.translate(PacketUtil.xorDecodeAlt(SessionProfile.encodeText(""))));

                for (nameIndex = 0; nameIndex < blockNames.size(); ++nameIndex) {
                    final Block3 listed;
                    if ((listed = Block3.getBlockByName(blockNames.getString(nameIndex))) != null) {
                        lines.add(ScoreComparison.DARK_GREEN + listed.getLocalizedName());
                    } else {
                        lines.add(ScoreComparison.DARK_GREEN + DataRegistry.unscrambleA(""));
                    }
                }
            }
        }

        if (hasTagCompound() && tagCompound.hasTagOfType(StructureStart2.xorDecode(SessionProfile.encodeText("")), 9) && (hideFlags & 16) == 0) {
            blockNames = tagCompound.getList(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")), 8);

            if (blockNames.size() > 0) {
                lines.add("");
                lines.add(ScoreComparison.GOLD + Translations.translate(StructureStart2.xorDecode(SessionProfile.encodeText(""))));

                for (nameIndex = 0; nameIndex < blockNames.size(); ++nameIndex) {
                    final Block3 listed;
                    if ((listed = Block3.getBlockByName(blockNames.getString(nameIndex))) != null) {
                        lines.add(ScoreComparison.DARK_GREEN + listed.getLocalizedName());
                    } else {
                        lines.add(ScoreComparison.DARK_GREEN + DataRegistry.unscrambleA(""));
                    }
                }
            }
        }

        if (advanced) {
            // Shows durability left out of the maximum, e.g. maximum 250 with damage 10 gives 240
            // and 250.
            if (this.isItemDamaged()) {
                lines.add(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")) + (this.getMaxDamage() - this.getItemDamage()) + StructureStart2.xorDecode(DataRegistry.unscrambleA("")) + this.getMaxDamage());
            }

            // The registry key is cast and used without a null check, so advanced tooltips need
            // the item to be registered.
            lines.add(ScoreComparison.DARK_GREEN + ((ResourceLocation2) Block2.registry.getKeyFor(item)).toString());

            if (hasTagCompound()) {
                // Counts only the root tag's top-level keys.
                lines.add(ScoreComparison.DARK_GREEN + PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")) + this.getTagCompound().keySet().size() + StructureStart2.xorDecode(DataRegistry.unscrambleA("")));
            }
        }

        return lines;
    }

    public boolean hasEnchantments() {
        // True once the enchantment list exists, even when it is empty.
        return tagCompound != null && tagCompound.hasTagOfType(StructureStart2.xorDecode(SessionProfile.encodeText("")), 9);
    }

    /**
     * Write the given enchantment to the tag list of this item.
     */
    public void addEnchantment(Enchantment2 enchantment, int level) {
        // The root tag and the list are created on first use. The level is cast to a byte before
        // being stored as a short, so level 200 is stored as -56.
        if (tagCompound == null) {
            this.setTagCompound(new CompoundTag());
        }

        if (!tagCompound.hasTagOfType(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), 9)) {
            tagCompound.put(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), new ListTag());
        }

        final ListTag enchantments = tagCompound.getList(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")), 10);
        final CompoundTag entry = new CompoundTag();
        entry.putShort("", (short) enchantment.id);
        entry.putShort(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), (byte) level);
        enchantments.add(entry);
    }

    public boolean canBeEnchanted() {
        // A stack can be enchanted only if the item allows it and the stack has no enchantment
        // list yet, even an empty one.
        return !this.getItem().canPlaceIn(this) ? false : !this.hasEnchantments();
    }

    public EnumRarity getItemProperties() {
        return this.getItem().getPushReaction(this);
    }

    public void setRepairCost(int cost) {
        if (!hasTagCompound()) {
            tagCompound = new CompoundTag();
        }

        // Creates the root tag if needed, so setting a cost of 0 still leaves a tag behind.
        tagCompound.putInt(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")), cost);
    }

    public int getRepairCost() {
        // Returns 0 unless an int value is present under the key.
        return !hasTagCompound() ? 0 : !tagCompound.hasTagOfType(StructureStart2.xorDecode(DataRegistry.unscrambleA("")), 3) ? 0 : tagCompound.getInt(PacketUtil.xorDecodeAlt(SessionProfile.encodeText("")));
    }

    public Multimap getAttributeModifiers() {
        Multimap modifiers;

        // A tag list fully replaces the item's defaults, even when no entry survives, giving an
        // empty map.
        if (hasTagCompound() && tagCompound.hasTagOfType(StructureStart2.xorDecode(SessionProfile.encodeText("")), 9)) {
            modifiers = HashMultimap.create();
            final ListTag list = tagCompound.getList(PacketUtil.xorDecodeAlt(DataRegistry.unscrambleA("")), 10);

            for (int index = 0; index < list.size(); ++index) {
                final CompoundTag entry;
                final AttributeModifier2 modifier;

                // Entries are skipped when they cannot be read or when either half of the UUID is
                // zero.
                if ((modifier = AttributeUtil.readModifier(entry = list.getCompound(index))) != null && modifier.getUuid().getLeastSignificantBits() != 0L && modifier.getUuid().getMostSignificantBits() != 0L) {
                    modifiers.put(entry.getString(StructureStart2.xorDecode(SessionProfile.encodeText(""))), modifier);
                }
            }
        } else {
            modifiers = getItem().getAttributeModifiers();
        }

        return modifiers;
    }

    public Component getChatComponent() {
        // The display name is bold for custom-named stacks and is wrapped between two text pieces.
        // Only a stack with an item gets the hover event, with its serialized NBT, and its rarity
        // color.
        Component entityChatComponent = new ConstantTextValue(getDisplayName());
        if (this.hasCustomName()) {
            entityChatComponent.getStyle().setBold(true);
        }
        Component chatcomponent = new ConstantTextValue(PacketUtil.xorDecodeAlt("")).addChild(entityChatComponent).appendText(StructureStart2.xorDecode(DataRegistry.unscrambleA("")));
        if (item != null) {
            CompoundTag nbttagcompound = new CompoundTag();
            this.writeToNBT(nbttagcompound);
            chatcomponent.getStyle().setHoverEvent(new SlotPair(ResourceType.SHOW_ITEM, new ConstantTextValue(nbttagcompound.toString())));
            chatcomponent.getStyle().setColor(this.getItemProperties().color);
        }
        return chatcomponent;
    }

    public void onPlayerUse(int amount, EntityLivingBase2 entityIn) {
        // Damage is skipped for players whose abilities.needsNewTarget is set, and for stacks that
        // cannot take damage.
        if (!(entityIn instanceof PlayerEntity) || !((PlayerEntity) entityIn).abilities.needsNewTarget) {
            if (this.isStackValid()) {
                // On breaking, the stack loses one item and is never left negative. The statistic
                // is added for players, and use of the last potion is cleared. Damage then resets
                // to 0 so the next item starts whole.
                if (this.attemptDamageItem(amount, entityIn.getRandom())) {
                    entityIn.onItemBreak(this);
                    --stackSize;

                    if (entityIn instanceof PlayerEntity) {
                        final PlayerEntity player = (PlayerEntity) entityIn;
                        player.addStat(ObjectRegistry.extraItemStats[Block2.getIdFor(item)]);

                        if (stackSize == 0 && this.getItem() instanceof ItemPotion2) {
                            player.clearItemInUse();
                        }
                    }

                    if (stackSize < 0) {
                        stackSize = 0;
                    }

                    itemDamage = 0;
                }
            }
        }
    }

    /**
     * Returns true if the item was used on the given entity.
     */
    public boolean interactWithEntity(PlayerEntity playerIn, EntityLivingBase2 target) {
        return this.item.onBlockActivated(this, playerIn, target);
    }

    public ItemFrame getExtraProvider() {
        return extraProvider;
    }

    public void setExtraProvider(ItemFrame extra) {
        this.extraProvider = extra;
    }

    public boolean hasExtraData() {
        return extraProvider != null;
    }

    public EnumAction getUseAction() {
        return getItem().getMobilityFlag(this);
    }

    /**
     * How long the player must hold right click to use this item.
     */
    public int getMaxItemUseDuration() {
        return getItem().getExpDrop(this);
    }

    /**
     * Called when the player stops using an Item (stops holding the right mouse button).
     */
    public void onPlayerStoppedUsing(World worldIn, PlayerEntity playerIn, int timeLeft) {
        getItem().onBlockHarvested(this, worldIn, playerIn, timeLeft);
    }

    /**
     * Creates the root tag on first use, then stores or overwrites value under key.
     */
    public void setTagValue(String key, Tag value) {
        if (tagCompound == null) {
            setTagCompound(new CompoundTag());
        }
        tagCompound.put(key, value);
    }

    /**
     * An alias of interactWithEntity, so it returns whether the item was used on the target.
     */
    public boolean canAttackEntity(PlayerEntity playerIn, EntityLivingBase2 target) { return this.interactWithEntity(playerIn, target); }
}
