/*
 * Runs a three-slot furnace: slot 0 holds the input, slot 1 the fuel and slot 2 the output. Each
 * tick counts down the remaining burn time and lights fresh fuel when the input can be smelted. It
 * then advances cook progress and, when progress reaches the total, moves one smelting result into
 * the output through canSmelt and smeltItem. The four counters are exposed by index through
 * getLimitFor and setProperty, and are written to and read back from NBT along with the slot
 * contents and the custom name. Per-face slot tables and the insert and extract checks govern
 * automated access.
 */
package unnamed;

import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.JsonUtils;
import net.minecraft.world.gen.FlatGeneratorInfo;

public class FurnaceBlockEntity extends LootableTile implements Tickable2, ExtractableInventory
{
    private String customName;
    /**
     * Indexed as 0 input, 1 fuel, 2 output; readFromNBT replaces the array with a new one of the
     * same length.
     */
    private ItemStack2[] items = new ItemStack2[3];
    /**
     * Ticks of progress on the current input; an item is smelted when this equals cookTimeTotal.
     */
    private int cookTime;
    /**
     * Remaining ticks of fuel; the furnace counts as burning while this is above zero.
     */
    private int burnTime;
    /**
     * Full burn time of the fuel item last lit, reported as property index 1.
     */
    private int currentItemBurnTime;
    private int cookTimeTotal;

    // Arrays
    private static final int[] slotsDown;
    /**
     * Face slot tables: the top exposes only the input, the bottom the output then the fuel, and
     * the sides only the fuel; the other two are filled in the static block.
     */
    private static final int[] slotsUp = { 0 };
    private static final int[] slotsSides;

    @Override
    public ItemStack2 peekItem(int slot) {
        if (this.items[slot] != null) {
            ItemStack2 stack = this.items[slot];
            this.items[slot] = null;
            return stack;
        }
        return null;
    }

    @Override
    public boolean canAccept(int itemIndex, ItemStack2 stack) {
        if (itemIndex == 2) {
          return false;
        }
        if (itemIndex == 1) {
          if (isFuel(stack) || FuelSlot.isFuelItem(stack)) {
            return true;
          }
          return false;
        }
        return true;

    }

    public void setCustomName(final String customName) {
        this.customName = customName;
    }

    @Override
    public String getTitle() {
        return FlatGeneratorInfo.H(StatFileWriter.e(""));
    }

    public static boolean isBurningInventory(final ItemContainer inventory) {
        // Property 0 is burnTime, so this is true while the given inventory still has fuel
        // burning.
        return inventory.getLimitFor(0) > 0;
    }

    /**
     * True only when the input has a smelting result and the output is empty or holds the same
     * item and damage with room to grow. Room means being below both the inventory limit of 64 and
     * the output's own max size; failing that, the result's max stack size decides.
     */
    private boolean canSmelt() {
        if (this.items[0] == null) {
            return false;
        }
        final ItemStack2 itemStack;
        if ((itemStack = FurnaceRecipes.getInstance().getSmeltingResult(this.items[0])) == null) {
            return false;
        }
        if (this.items[2] == null) {
            return true;
        }
        if (!this.items[2].isSameItemDamage(itemStack)) {
            return false;
        }
        if (this.items[2].stackSize < this.getLimit() && this.items[2].stackSize < this.items[2].getMaxStackSize()) {
            return true;
        }
        return this.items[2].stackSize < itemStack.getMaxStackSize();
    }

    public void smeltItem() {
        if (!this.canSmelt()) {
            return;
        }
        // The result is looked up again rather than passed from canSmelt, so both lookups must
        // agree for the same input.
        final ItemStack2 resultItemStack = FurnaceRecipes.getInstance().getSmeltingResult(this.items[0]);
        if (this.items[2] == null) {
            this.items[2] = resultItemStack.copy();
        }
        else if (this.items[2].getItem() == resultItemStack.getItem()) {
            ++this.items[2].stackSize;
        }
        // a wet sponge fills an empty bucket in the fuel slot
        if (this.items[0].getItem() == Block2.getBlock(Registry.SPONGE) && this.items[0].getItemDamage() == 1 && this.items[1] != null && this.items[1].getItem() == RegistryEntries.BUCKET) {
            this.items[1] = new ItemStack2(RegistryEntries.WATER_BUCKET);
        }
        final ItemStack2 itemStack = this.items[0];
        // One input item is used per smelt, and an emptied input stack is cleared to null.
        --itemStack.stackSize;
        if (this.items[0].stackSize <= 0) {
            this.items[0] = null;
        }
    }


    @Override
    public int getLimitFor(int id) {
        // Index order 0 burnTime, 1 currentItemBurnTime, 2 cookTime, 3 cookTimeTotal matches
        // setProperty; unknown ids read as 0.
        switch (id) {
            case 0: return burnTime;
            case 1: return currentItemBurnTime;
            case 2: return cookTime;
            case 3: return cookTimeTotal;
            default: return 0;
        }
    }

    public static boolean isFuel(final ItemStack2 itemStack) {
        return getItemBurnTime(itemStack) > 0;
    }



    @Override
    public void readFromNBT(final CompoundTag nbtTagCompound) {

        final String itemsKey = JsonUtils.H("");
        // Each slot entry carries its own byte index, and entries outside 0 to length minus one
        // are skipped, so slots without an entry stay null.
        super.readFromNBT(nbtTagCompound);
        final ListTag list = nbtTagCompound.getList(FlatGeneratorInfo.H(itemsKey), 10);
        // The array is rebuilt at its current length so earlier contents are dropped before
        // loading.
        this.items = new ItemStack2[this.size2()];
        for (int j = 0; j < list.size(); ++j) {
            final CompoundTag compound;
            final byte index;
            if ((index = (compound = list.getCompound(j)).getByte(NodeProcessor2.unscrambleB(StatFileWriter.e("")))) >= 0 && index < this.items.length) {
                this.items[index] = ItemStack2.loadFromNBT(compound);
            }
        }

        final String cookTimeTotalKey = JsonUtils.H("");
        final String cookTimeKey = StatFileWriter.e("");
        // The counters are stored as shorts.
        this.burnTime = nbtTagCompound.getShort(FlatGeneratorInfo.H(JsonUtils.H("")));
        this.cookTime = nbtTagCompound.getShort(NodeProcessor2.unscrambleB(cookTimeKey));
        this.cookTimeTotal = nbtTagCompound.getShort(FlatGeneratorInfo.H(cookTimeTotalKey));
        // The full burn time is not stored; it is recomputed from whatever sits in the fuel slot,
        // which can differ from the fuel that was lit.
        this.currentItemBurnTime = getItemBurnTime(this.items[1]);
        // Type 8 is the NBT string tag type, so a name stored under another type is ignored.
        if (nbtTagCompound.hasTagOfType(NodeProcessor2.unscrambleB(StatFileWriter.e("")), 8)) {
            this.customName = nbtTagCompound.getString(FlatGeneratorInfo.H(JsonUtils.H("")));
        }
    }

    @Override
    public boolean canStore(final PlayerEntity playerEntity) {
        // Access ends once the world no longer holds this entity at its position, and the player
        // must be within 8 blocks of the block centre (squared distance 64).
        if (this.world.getTileEntity(this.pos) != this) {
            return false;
        }
        return playerEntity.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public void insertAt(final int index, final ItemStack2 itemStack) {
        // Compared before the slot is overwritten: replacing the input with an identical item,
        // damage and tags keeps cook progress, while anything else resets it.
        final boolean sameItemDamage = itemStack != null && itemStack.isSameItemDamage(this.items[index]) && ItemStack2.areTagsEqual(itemStack, this.items[index]);
        this.items[index] = itemStack;
        // Stacks above the inventory limit are trimmed in place, so a 70-item stack becomes 64.
        if (itemStack != null && itemStack.stackSize > this.getLimit()) {
            itemStack.stackSize = this.getLimit();
        }
        if (index == 0 && !sameItemDamage) {
            this.cookTimeTotal = this.getCookTime(itemStack);
            this.cookTime = 0;
            // addToWorld is called here only when cook progress was reset.
            this.addToWorld();
        }
    }

    public boolean isBurning() {
        return this.burnTime > 0;
    }

    @Override
    public boolean canInsertItem(final int index, final ItemStack2 itemStack, final EnumFacing2 direction) {
        final Block2 item;
        // Only the bottom face restricts the fuel slot, letting just buckets and water buckets
        // through; other faces and slots pass this check.
        return direction != EnumFacing2.DOWN || index != 1 || (item = itemStack.getItem()) == RegistryEntries.WATER_BUCKET || item == RegistryEntries.BUCKET;
    }

    @Override
    public ItemStack2 takeItem(final int index, final int count) {
        if (this.items[index] != null) {
            // With 10 items, a count of 4 splits off 4 and leaves 6, while a count of 10 or more
            // hands over the whole stack and clears the slot.
            if (this.items[index].stackSize <= count) {
                final ItemStack2 itemStack = this.items[index];
                this.items[index] = null;
                return itemStack;
            }
            final ItemStack2 result = this.items[index].splitStack(count);
            if (this.items[index].stackSize == 0) {
                this.items[index] = null;
            }
            return result;
        }
        else {
            return null;
        }
    }

    @Override
    public boolean canExtractItem(final int index, final ItemStack2 itemStack, final EnumFacing2 direction) {
        return this.canAccept(index, itemStack);
    }

    public int getCookTime(final ItemStack2 itemStack) {
        // Every input takes 200 ticks; the stack is not inspected.
        return 200;
    }

    @Override
    public int[] getSlotsForFace(final EnumFacing2 side) {
        if (side == EnumFacing2.DOWN) {
            return FurnaceBlockEntity.slotsDown;
        }
        if (side == EnumFacing2.UP) {
            return FurnaceBlockEntity.slotsUp;
        }
        return FurnaceBlockEntity.slotsSides;
    }

    public static int getItemBurnTime(final ItemStack2 itemStack) {
        // Burn times in ticks, checked in order: block items first, with wooden slabs tested
        // before the general wood-material rule so they get 150 even if their material is wood.
        // Tools, weapons and hoes of one named material come next, then single items. Anything
        // unmatched, or null, gives 0, which isFuel treats as not fuel.
        if (itemStack == null) {
            return 0;
        }
        final Block2 block;
        if ((block = itemStack.getItem()) instanceof BlockItem && Block3.getBlockFromItem(block) != Registry.AIR) {
            final Block3 block2;
            if ((block2 = Block3.getBlockFromItem(block)) == Registry.WOODEN_SLAB) {
                return 150;
            }
            if (block2.getMaterial() == Material2.WOOD) {
                return 300;
            }
            if (block2 == Registry.COAL_BLOCK) {
                return 16000;
            }
        }
        if (block instanceof ItemSwordTool && ((ItemSwordTool)block).getToolMaterialName().equals(NodeProcessor2.unscrambleB(JsonUtils.H("")))) {
            return 200;
        }
        if (block instanceof WeaponItem && ((WeaponItem)block).getMaterialName().equals(FlatGeneratorInfo.H(StatFileWriter.e("")))) {
            return 200;
        }
        if (block instanceof ItemHoe2 && ((ItemHoe2)block).getMaterialName().equals(NodeProcessor2.unscrambleB(JsonUtils.H("")))) {
            return 200;
        }
        if (block == RegistryEntries.STICK) {
            return 100;
        }
        if (block == RegistryEntries.COAL) {
            return 1600;
        }
        if (block == RegistryEntries.LAVA_BUCKET) {
            return 20000;
        }
        if (block == Block2.getBlock(Registry.SAPLING)) {
            return 100;
        }
        if (block == RegistryEntries.BLAZE_ROD) {
            return 2400;
        }
        return 0;
    }

    @Override
    public void removeViewer(final PlayerEntity playerEntity) {
    }

    @Override
    public void tick() {
        // Burning state before this tick, compared at the end to decide whether the lit block
        // state must change.
        final boolean burning = this.isBurning();
        boolean markDirty = false;
        if (this.isBurning()) {
            --this.burnTime;
        }
        // Fuel lighting, cooking and lit-state updates run only when the world is not remote,
        // while the burn countdown above runs on both sides.
        if (!this.world.isRemote) {
            if ((this.isBurning() || this.items[1] != null && this.items[0] != null)) {
                if (!this.isBurning() && this.canSmelt()) {
                    // Fresh fuel is lit only once the old fuel is spent and the input can actually
                    // be smelted, so fuel is not used up on an unsmeltable input.
                    this.currentItemBurnTime = (this.burnTime = getItemBurnTime(this.items[1]));
                    if (this.isBurning()) {
                        markDirty = true;
                        if (this.items[1] != null) {
                            final ItemStack2 itemStack = this.items[1];
                            --itemStack.stackSize;
                            if (this.items[1].stackSize == 0) {
                                // When the last fuel item is used, its parent item takes its
                                // place, so a used container can stay in the slot; without a
                                // parent the slot is emptied.
                                final Block2 hasCraftParent = this.items[1].getItem().getParent();
                                this.items[1] = ((hasCraftParent != null) ? new ItemStack2(hasCraftParent) : null);
                            }
                        }
                    }
                }
                if (this.isBurning() && this.canSmelt()) {
                    ++this.cookTime;
                    // Progress resets and the total is recomputed before the item is smelted.
                    if (this.cookTime == this.cookTimeTotal) {
                        this.cookTime = 0;
                        this.cookTimeTotal = this.getCookTime(this.items[0]);
                        this.smeltItem();
                        markDirty = true;
                    }
                }
                else {
                    // Running out of fuel or a blocked output discards all progress at once.
                    this.cookTime = 0;
                }
            }
            else if (!this.isBurning() && this.cookTime > 0) {
                // With no fuel and no input pair, progress drains two ticks at a time, e.g. 5, 3,
                // 1, then 0 because the clamp stops at zero.
                this.cookTime = MathHelper2.clampInt(this.cookTime - 2, 0, this.cookTimeTotal);
            }
            if (burning != this.isBurning()) {
                markDirty = true;
                // The block's lit state switches only when burning starts or stops.
                DirectionalBlock.setLitState(this.isBurning(), this.world, this.pos);
            }
        }
        if (markDirty) {
            // A single addToWorld call per tick covers fuel use, a finished smelt and a lit-state
            // change.
            this.addToWorld();
        }
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : NodeProcessor2.unscrambleB(StatFileWriter.e(""));
    }

    @Override
    public Menu createContainer(final PlayerInventory inventoryPlayer , final PlayerEntity playerEntity) {
        // The menu is built from the player's inventory and this furnace.
        return new FurnaceContainer(inventoryPlayer , this);
    }

    @Override
    public int getFirstSlot() {
        return 4;
    }

    @Override
    public void addViewer(final PlayerEntity playerEntity) {
    }

    @Override
    public int getLimit() {
        return 64;
    }

    @Override
    public int size2() {
        return this.items.length;
    }

    @Override
    public ItemStack2 getItem(final int index) {
        return this.items[index];
    }

    @Override
    public void markDirty() {
        // Empties every slot; the counters and the custom name are left unchanged.
        for (int j = 0; j < this.items.length; ++j) {
            this.items[j] = null;
        }
    }

    @Override
    public void writeToNBT(final CompoundTag nbtTagCompound) {
        super.writeToNBT(nbtTagCompound);
        final String cookKey = StatFileWriter.e("");
        // Keys must match those read in readFromNBT, and the counters are written as shorts.
        nbtTagCompound.putShort(FlatGeneratorInfo.H(JsonUtils.H("")), (short)this.burnTime);
        nbtTagCompound.putShort(NodeProcessor2.unscrambleB(cookKey), (short)this.cookTime);
        nbtTagCompound.putShort(FlatGeneratorInfo.H(StatFileWriter.e("")), (short)this.cookTimeTotal);
        final ListTag list = new ListTag();
        // Only non-empty slots are written, each tagged with its byte slot index so readFromNBT
        // can place it back.
        for (int j = 0; j < this.items.length; ++j) {
            if (this.items[j] != null) {
                final CompoundTag compound = new CompoundTag();
                compound.putByte(NodeProcessor2.unscrambleB(JsonUtils.H("")), (byte)j);
                this.items[j].writeToNBT(compound);
                list.add(compound);
            }
        }
        nbtTagCompound.put(FlatGeneratorInfo.H(StatFileWriter.e("")), list);
        // A name is written only when it is non-empty, matching hasCustomName.
        if (this.hasCustomName()) {
            nbtTagCompound.putString(NodeProcessor2.unscrambleB(JsonUtils.H("")), this.customName);
        }
    }

    @Override
    public boolean hasCustomName() {
        return this.customName != null && this.customName.length() > 0;
    }

    @Override
    public void setProperty(final int id, final int count) {
        // Ids outside 0 to 3 are ignored.
        switch (id) {
            case 0: {
                this.burnTime = count;
                break;
            }
            case 1: {
                this.currentItemBurnTime = count;
                break;
            }
            case 2: {
                this.cookTime = count;
                break;
            }
            case 3: {
                this.cookTimeTotal = count;
                break;
            }
        }
    }

    static {
        // The bottom lists the output before the fuel.
        slotsDown = new int[] { 2, 1 };
        slotsSides = new int[] { 1 };
    }

    public boolean isEmpty() {
        return this.hasCustomName();
    }
}
