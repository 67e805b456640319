/*
 * Builds the enchanting menu and its offer logic. Slot 0 holds the item, slot 1 the blue lapis,
 * and slots 2-28 and 29-37 are the player's main rows and hotbar. When slot 0 changes on the
 * server, the menu counts bookshelves around the table and seeds random from seed. It rolls three
 * offer levels and, for each offer, a preview packed as enchantment id | level << 8. These seven
 * values go to listeners as progress-bar ids 0-6 and are read back in updateProgressBar.
 * enchantItem rebuilds the chosen offer's list from the same seed plus index, applies it, charges
 * food and lapis, then takes a new seed and re-rolls.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.gui.GuiSlot;

public class EnchantingContainer extends Menu {

    private Random random;
    /**
     * Level of each of the three offers; 0 marks an offer that is unavailable.
     */
    public int[] enchantLevels;
    public ItemContainer enchantInventory;
    /**
     * Preview of each offer, packed as enchantment id | level << 8; -1 means no preview.
     */
    public int[] enchantSeeds;
    private BlockPos2 position;
    private World world;
    /**
     * Seed that every roll uses; it is taken from the player's getXpSeed, so the offers stay the
     * same until an enchant succeeds.
     */
    public int seed;

    public int getLapisCount() {
        ItemStack2 stack2;
        // An empty lapis slot counts as 0.
        return (stack2 = this.enchantInventory.getItem(1)) == null ? 0 : stack2.stackSize;
    }

    public EnchantingContainer(PlayerInventory playerInventory, World world) {
        this(playerInventory, world, BlockPos2.ORIGIN);
    }

    @Override
    public ItemStack2 transferStackInSlot(PlayerEntity player, int slotId) {
        ItemStack2 stack2 = null;
        ItemSlot slot;

        if ((slot = (ItemSlot) this.slots.get(slotId)) != null && slot.hasStack()) {
            ItemStack2 stack2Slot = slot.getStack();
            stack2 = stack2Slot.copy();

            // Slots 0 and 1 both send their stack to the player range 2 up to 38.
            if (slotId == 0) {
                if (!this.mergeItemStack(stack2Slot, 2, 38, true)) {
                    return null;
                }
            }
            else if (slotId == 1) {
                if (!this.mergeItemStack(stack2Slot, 2, 38, true)) {
                    return null;
                }
            }
            else if (stack2Slot.getItem() == RegistryEntries.LAPIS && DyeColor.fromMetadata(stack2Slot.getItemDamage()) == DyeColor.BLUE) {
                if (!this.mergeItemStack(stack2Slot, 1, 2, true)) {
                    return null;
                }
            }
            else {
                // Any other item needs an empty slot 0 that accepts it; otherwise nothing moves
                // and null is returned.
                if (((ItemSlot) this.slots.get(0)).hasStack() || !((ItemSlot) this.slots.get(0)).isItemValid(stack2Slot)) {
                    return null;
                }

                // A tagged single item moves whole. Otherwise one item is split off, keeping only
                // its item and damage, because slot 0 holds at most one; for example, a stack of 5
                // leaves 4 behind.
                if (stack2Slot.hasTagCompound() && stack2Slot.stackSize == 1) {
                    ((ItemSlot) this.slots.get(0)).putStack(stack2Slot.copy());
                    stack2Slot.stackSize = 0;
                }
                else if (stack2Slot.stackSize >= 1) {
                    ((ItemSlot) this.slots.get(0)).putStack(new ItemStack2(stack2Slot.getItem(), 1, stack2Slot.getItemDamage()));
                    --stack2Slot.stackSize;
                }
            }

            // An emptied source slot is cleared; otherwise it is told that it changed.
            if (stack2Slot.stackSize == 0) {
                slot.putStack((ItemStack2) null);
            }
            else {
                slot.onSlotChanged();
            }

            if (stack2Slot.stackSize == stack2.stackSize) {
                return null;
            }

            slot.onSlotUpdate(player, stack2Slot);
        }

        return stack2;
    }

    @Override
    public boolean canInteractWith(PlayerEntity player) {
        if (this.world.getBlockState(position).getBlock() != Registry.ENCHANTING_TABLE) {
            return false;
        }
        else if (player.getDistanceSq((double) this.position.getX() + 0.5D, (double) this.position.getY() + 0.5D, (double) this.position.getZ() + 0.5D) > 64.0D) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void onContainerClosed(PlayerEntity player) {
        super.onContainerClosed(player);

        if (this.world.isRemote) {
            return;
        }

        for (int i = 0; i < this.enchantInventory.size2(); ++i) {
            ItemStack2 stack2;
            if ((stack2 = this.enchantInventory.peekItem(i)) != null) {
                player.dropItem(stack2, false);
            }
        }
    }

    @Override
    public void onCraftMatrixChanged(ItemContainer inventory) {
        // Reacts only to the menu's own two-slot inventory.
        if (inventory == this.enchantInventory) {
            ItemStack2 stack2;
            if ((stack2 = inventory.getItem(0)) != null && stack2.canBeEnchanted()) {
                // Offers are rolled only on the server; the client receives them through
                // updateProgressBar.
                if (!this.world.isRemote) {
                    int bookshelves = 0;

                    int dir;
                    int dx;
                    // Checks the 8 neighbours of the table (dir is the z offset). A neighbour
                    // counts only if it is air at heights 0 and 1. The shelves two steps out are
                    // then counted at both heights, and diagonal neighbours also count the two
                    // cells beside that corner. This covers the 16 cells of the 5x5 ring, so the
                    // count runs from 0 to 32.
                    for (dir = -1; dir <= 1; ++dir) {
                        for (dx = -1; dx <= 1; ++dx) {
                            if ((dir != 0 || dx != 0) && this.world.isAirBlock(this.position.add2(dx, 0, dir)) && this.world.isAirBlock(this.position.add2(dx, 1, dir))) {
                                if (this.world.getBlockState(this.position.add2(dx * 2, 0, dir * 2)).getBlock() == Registry.BOOKSHELF) {
                                    ++bookshelves;
                                }

                                if (this.world.getBlockState(this.position.add2(dx * 2, 1, dir * 2)).getBlock() == Registry.BOOKSHELF) {
                                    ++bookshelves;
                                }

                                if (dx != 0 && dir != 0) {
                                    if (this.world.getBlockState(this.position.add2(dx * 2, 0, dir)).getBlock() == Registry.BOOKSHELF) {
                                        ++bookshelves;
                                    }

                                    if (this.world.getBlockState(this.position.add2(dx * 2, 1, dir)).getBlock() == Registry.BOOKSHELF) {
                                        ++bookshelves;
                                    }

                                    if (this.world.getBlockState(this.position.add2(dx, 0, dir * 2)).getBlock() == Registry.BOOKSHELF) {
                                        ++bookshelves;
                                    }

                                    if (this.world.getBlockState(this.position.add2(dx, 1, dir * 2)).getBlock() == Registry.BOOKSHELF) {
                                        ++bookshelves;
                                    }
                                }
                            }
                        }
                    }

                    // Reseeding from seed makes the same seed, shelf count and item give the same
                    // three levels.
                    this.random.setSeed((long)this.seed);

                    for (dir = 0; dir < 3; ++dir) {
                        this.enchantLevels[dir] = EnchantmentHelper.getEnchantmentLevelForRoll(this.random, dir, bookshelves, stack2);
                        // Clearing the preview first means an offer that gets no option list keeps
                        // -1.
                        this.enchantSeeds[dir] = -1;

                        // An offer below its position number is dropped; for example, offer index
                        // 2 needs a level of at least 3.
                        if (this.enchantLevels[dir] < dir + 1) {
                            this.enchantLevels[dir] = 0;
                        }
                    }

                    for (dir = 0; dir < 3; ++dir) {
                        List<EnchantmentData> list;
                        // getEnchantmentOptions reseeds random with seed + index, so the preview
                        // is drawn from the stream left after building that list.
                        if (this.enchantLevels[dir] > 0 && (list = this.getEnchantmentOptions(stack2, dir, this.enchantLevels[dir])) != null && !list.isEmpty()) {
                            EnchantmentData enchantmentdata;
                            enchantmentdata = list.get(this.random.nextInt(list.size()));
                            // The level is shifted above the low 8 bits; for example, id 16 at
                            // level 3 packs to 16 | 768 = 784.
                            this.enchantSeeds[dir] = enchantmentdata.enchantment.id | enchantmentdata.level << 8;
                        }
                    }

                    // Pushes the new levels, seed and previews to every listener.
                    this.detectAndSendChanges();
                }
            }
            else {
                // With no enchantable item, all three offers are cleared to level 0 with no
                // preview.
                for (int i = 0; i < 3; ++i) {
                    this.enchantLevels[i] = 0;
                    this.enchantSeeds[i] = -1;
                }
            }
        }
    }

    /**
     * Seeding with seed + index makes the list repeatable, so enchantItem applies the same list
     * that the preview was drawn from.
     */
    private List<EnchantmentData> getEnchantmentOptions(ItemStack2 stack2, int index, int level) {
        this.random.setSeed((long)(this.seed + index));

        List<EnchantmentData> list = EnchantmentHelper.buildEnchantments(this.random, stack2, level);

        // A book with more than one option loses one entry, chosen at random.
        if (stack2.getItem() == RegistryEntries.BOOK && list != null && list.size() > 1) {
            list.remove(this.random.nextInt(list.size()));
        }

        return list;
    }

    @Override
    public boolean enchantItem(PlayerEntity player, int index) {
        ItemStack2 stack2 = this.enchantInventory.getItem(0);
        ItemStack2 stack2a = this.enchantInventory.getItem(1);
        // Offer index 0-2 costs index + 1 lapis and index + 1 food. Food must also reach the
        // offer's level; for example, index 2 needs 3 lapis and foodLevel of at least 3 and at
        // least enchantLevels[2]. Creative mode skips the lapis and food checks.
        int enchantLevel = index + 1;

        if ((stack2a == null || stack2a.stackSize < enchantLevel) && !player.abilities.isCreativeMode) {
            return false;
        }
        else if (this.enchantLevels[index] > 0 && stack2 != null && (player.foodLevel >= enchantLevel && player.foodLevel >= this.enchantLevels[index] || player.abilities.isCreativeMode)) {
            // The client only reports that the checks passed; the server applies the enchantment.
            // Once the checks pass, true is returned even when no list was built.
            if (!this.world.isRemote) {
                List<EnchantmentData> list = this.getEnchantmentOptions(stack2, index, this.enchantLevels[index]);
                boolean isBook = stack2.getItem() == RegistryEntries.BOOK;

                if (list != null) {
                    player.consumeFood(enchantLevel);

                    // The book becomes an enchanted book before the enchantments are stored on it.
                    if (isBook) {
                        stack2.setItem(RegistryEntries.ENCHANTED_BOOK);
                    }

                    for (int i = 0; i < list.size(); ++i) {
                        EnchantmentData enchantmentData;
                        enchantmentData = list.get(i);

                        if (isBook) {
                            RegistryEntries.ENCHANTED_BOOK.storeEnchantment(stack2, enchantmentData);
                        }
                        else {
                            stack2.addEnchantment(enchantmentData.enchantment, enchantmentData.level);
                        }
                    }

                    // Lapis is charged only outside creative mode, which is also why a null lapis
                    // slot is never touched in creative; a slot at 0 or less is emptied.
                    if (!player.abilities.isCreativeMode) {
                        stack2a.stackSize -= enchantLevel;

                        if (stack2a.stackSize <= 0) {
                            this.enchantInventory.insertAt(1, null);
                        }
                    }

                    // addToWorld on EnchantingInventory already re-rolls the offers, with the old
                    // seed; the call after the seed update re-rolls them again with the new one.
                    this.enchantInventory.addToWorld();
                    this.seed = player.getXpSeed();
                    this.onCraftMatrixChanged(this.enchantInventory);
                }
            }

            return true;
        }
        else {
            return false;
        }
    }

    public EnchantingContainer(PlayerInventory playerInventory, World world, BlockPos2 position) {
        // The inventory keeps a reference to this menu, so its addToWorld calls come back to
        // onCraftMatrixChanged.
        this.enchantInventory = new EnchantingInventory(this, GuiSlot.e(ItemEntry.get("")), true, 2);
        this.random = new Random();
        this.enchantLevels = new int[3];
        this.enchantSeeds = new int[] {-1, -1, -1};
        this.world = world;
        this.position = position;
        this.seed = playerInventory.player.getXpSeed();
        // The two enchanting slots are added first, so they are menu slots 0 and 1, which
        // transferStackInSlot relies on.
        this.addSlot(new EnchantingItemSlot(this, this.enchantInventory, 0, 15, 47));
        this.addSlot(new LapisSlot(this, this.enchantInventory, 1, 35, 47));
        int i;

        for (i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new ItemSlot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            this.addSlot(new ItemSlot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void addListener(ContainerListener listener) {
        super.addListener(listener);
        // A new listener gets the full state right away. Id 3 sends the seed with its low 4 bits
        // cleared by & -16; for example, 0x1234 is sent as 0x1230.
        listener.sendProgressBar(this, 0, this.enchantLevels[0]);
        listener.sendProgressBar(this, 1, this.enchantLevels[1]);
        listener.sendProgressBar(this, 2, this.enchantLevels[2]);
        listener.sendProgressBar(this, 3, this.seed & -16);
        listener.sendProgressBar(this, 4, this.enchantSeeds[0]);
        listener.sendProgressBar(this, 5, this.enchantSeeds[1]);
        listener.sendProgressBar(this, 6, this.enchantSeeds[2]);
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();

        // All seven values are sent on every call, whether or not they changed.
        for (int i = 0; i < this.listeners.size(); ++i) {
            ContainerListener watcher = (ContainerListener) this.listeners.get(i);
            watcher.sendProgressBar(this, 0, this.enchantLevels[0]);
            watcher.sendProgressBar(this, 1, this.enchantLevels[1]);
            watcher.sendProgressBar(this, 2, this.enchantLevels[2]);
            watcher.sendProgressBar(this, 3, this.seed & -16);
            watcher.sendProgressBar(this, 4, this.enchantSeeds[0]);
            watcher.sendProgressBar(this, 5, this.enchantSeeds[1]);
            watcher.sendProgressBar(this, 6, this.enchantSeeds[2]);
        }
    }

    @Override
    public void updateProgressBar(int id, int value) {
        // Uses the same id mapping as the sender: 0-2 are levels, 3 is the seed, 4-6 are previews;
        // other ids go to the parent.
        if (id >= 0 && id <= 2) {
            this.enchantLevels[id] = value;
        }
        else if (id == 3) {
            this.seed = value;
        }
        else if (id >= 4 && id <= 6) {
            this.enchantSeeds[id - 4] = value;
        }
        else {
            super.updateProgressBar(id, value);
        }
    }
}
