/*
 * A five-slot item mover ticked on the server: each time its transfer cooldown runs out and the
 * block metadata enables it, it moves one item into the container it faces and pulls one item from
 * the container or item entity in the block above. transferItems and transferItem spread a stack
 * over a target's slots, either merging into matching stacks or filling empty slots. pullItem and
 * tryPushItems take one item out, try to place it, and put a copy back if it did not fit. Any
 * successful move sets an 8-tick cooldown. Slots, cooldown and the optional custom name are saved
 * to and loaded from NBT.
 */
package unnamed;

import java.util.List;

public class Hopper extends LootableTile implements RangedTarget, Tickable2
{
    private String customName;
    /**
     * Counts down once per server tick, and a value above zero means the hopper waits. It starts
     * at -1 so that the first tick acts at once.
     */
    private int transferCooldown;
    /**
     * Starts with five slots and is reallocated to getSizeInventory() on load.
     */
    private ItemStack2[] items;
    
    @Override
    public void insertAt(final int slotIndex, final ItemStack2 item) {
        this.items[slotIndex] = item;
        // Stores the stack as given, then trims it to getLimit() (64), so a 70-item stack is left
        // holding 64.
        if (item != null && item.stackSize > this.getLimit()) {
            item.stackSize = this.getLimit();
        }
    }
    
    /**
     * Tries to put the stack into one slot of the target. An empty slot takes the whole stack and
     * the method returns null. A matching stack takes as much as fits. Otherwise the stack comes
     * back unchanged so the caller can try the next slot.
     */
    private static ItemStack2 transferItem(final ItemContainer inventory, ItemStack2 stack, final int slot, final EnumFacing2 side) {
        final ItemStack2 itemstack = inventory.getItem(slot);
        if (canInsertItem(inventory, stack, slot, side)) {
            boolean flag = false;
            if (itemstack == null) {
                inventory.insertAt(slot, stack);
                stack = null;
                flag = true;
            }
            else if (canMergeStacks(itemstack, stack)) {
                // Example: with a max stack size of 64, an existing 60 and an incoming 10, i is 4
                // and j is 4, leaving 6 in the incoming stack and 64 in the slot.
                final int i = stack.getMaxStackSize() - itemstack.stackSize;
                final int j = Math.min(stack.stackSize, i);
                stack.stackSize -= j;
                itemstack.stackSize += j;
                flag = (j > 0);
            }
            if (flag) {
                // A receiving hopper that is nearly ready (cooldown of 1 or less) is held back for
                // 8 ticks, so items do not pass straight through it on the same tick. addToWorld
                // runs for any target that received items.
                if (inventory instanceof Hopper) {
                    final Hopper te = (Hopper)inventory;
                    if (te.canTransfer()) {
                        te.setTransferCooldown(8);
                    }
                    inventory.addToWorld();
                }
                inventory.addToWorld();
            }
        }
        return stack;
    }
    
    public Hopper() {
        this.items = new ItemStack2[5];
        this.transferCooldown = -1;
    }
    
    /**
     * Floors the coordinates to a block. It returns the container tile at that block if there is
     * one, and otherwise a random entity in the one-block box there that matches
     * aliveLivingPredicate, cast to ItemContainer. It returns null if neither exists.
     */
    public static ItemContainer findContainer(final World hopperEntityIn, final double x, final double y, final double z) {
        final int i = MathHelper2.floorDoubleToInt(x);
        final int j = MathHelper2.floorDoubleToInt(y);
        final int k = MathHelper2.floorDoubleToInt(z);
        final BlockPos2 pos = new BlockPos2(i, j, k);
        final BlockEntity tileentity = hopperEntityIn.getTileEntity(new BlockPos2(i, j, k));
        ItemContainer iinventory = null;
        if (tileentity instanceof ItemContainer) {
            iinventory = (ItemContainer)tileentity;
            // For a chest tile whose block is a RedstoneWireBlock, the container is replaced by
            // whatever getInputStrength returns for that block and position.
            if (iinventory instanceof Chest) {
                final Block3 block = hopperEntityIn.getBlockState(new BlockPos2(i, j, k)).getBlock();
                if (block instanceof RedstoneWireBlock) {
                    iinventory = ((RedstoneWireBlock)block).getInputStrength(hopperEntityIn, pos);
                }
            }
        }
        if (iinventory == null) {
            final List list = hopperEntityIn.getEntities((Entity2)null, new AxisAlignedBB2(x, y, z, x + 1.0, y + 1.0, z + 1.0), Predicates2.aliveLivingPredicate);
            if (list.size() > 0) {
                // With several matching entities, one is picked at random using the world's random
                // source.
                iinventory = (ItemContainer)list.get(hopperEntityIn.rand.nextInt(list.size()));
            }
        }
        return iinventory;
    }
    
    @Override
    public boolean canAccept(final int floor_double, final ItemStack2 possibleItem) {
        return true;
    }
    
    @Override
    public boolean isEmpty() {
        // True only when a non-empty custom name is set. getName and writeToNBT use this to decide
        // whether to use or save customName.
        return this.customName != null && this.customName.length() > 0;
    }
    
    public boolean isOnCooldown() {
        return this.transferCooldown > 0;
    }
    
    @Override
    public ItemStack2 peekItem(final int index) {
        if (this.items[index] != null) {
            final ItemStack2 itemstack = this.items[index];
            this.items[index] = null;
            return itemstack;
        }
        return null;
    }
    
    /**
     * Returns the first entity of that class in the one-block box at the given corner that matches
     * alivePredicate, or null if there is none.
     */
    public static EntityFishHook findItemEntity(final World worldIn, final double x, final double y, final double z) {
        final List<EntityFishHook> list = worldIn.getEntities((Class<? extends EntityFishHook>)EntityFishHook.class, new AxisAlignedBB2(x, y, z, x + 1.0, y + 1.0, z + 1.0), Predicates2.alivePredicate);
        return (list.size() > 0) ? list.get(0) : null;
    }
    
    @Override
    public ItemStack2 getItem(final int index) {
        return this.items[index];
    }
    
    private boolean isInventoryEmpty() {
        for (final ItemStack2 itemstack : this.items) {
            if (itemstack != null) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void removeViewer(final PlayerEntity player) {
    }
    
    @Override
    public void tick() {
        // Runs only on the server side of a loaded world. Trace: after a successful move the
        // cooldown is 8; ticks 1 to 7 bring it to 1 and skip, and tick 8 reaches 0 and runs
        // updateHopper.
        if (this.world != null && !this.world.isRemote) {
            --this.transferCooldown;
            if (!this.isOnCooldown()) {
                // Resets negative values to 0 so the counter does not keep sinking below zero
                // while nothing moves.
                this.setTransferCooldown(0);
                this.updateHopper();
            }
        }
    }
    
    @Override
    public String getName() {
        // Without a custom name, a fixed default string is returned.
        return this.isEmpty() ? this.customName : Waypoint.decode(WeaponRecipes.decodeText(""));
    }
    
    /**
     * Moves a copy of the entity's stack into the inventory from no particular side. Any remainder
     * is written back to the entity. If nothing is left, the entity is killed and the method
     * returns true. A null entity gives false.
     */
    public static boolean pickupItem(final ItemContainer inventory, final EntityFishHook itemEntity) {
        boolean flag = false;
        if (itemEntity == null) {
            return false;
        }
        ItemStack2 itemstack = transferItems(inventory, itemEntity.getItemStack().copy(), null);
        if (itemstack != null && itemstack.stackSize != 0) {
            itemEntity.setItem(itemstack);
        }
        else {
            flag = true;
            itemEntity.setDead();
        }
        return flag;
    }
    
    @Override
    public double getRangeX() {
        return this.pos.getX();
    }
    
    public boolean updateHopper() {
        if (this.world == null || this.world.isRemote) {
            return false;
        }
        // Push runs only if the hopper holds something, and pull runs only if not every slot is at
        // its max stack size. Either success sets the 8-tick cooldown and calls addToWorld.
        if (!this.isOnCooldown() && ItemFunnelBlock.isEnabled(this.getBlockMetadata())) {
            boolean flag = false;
            if (!this.isInventoryEmpty()) {
                flag = this.tryPushItems();
            }
            if (!this.isAllFull()) {
                // pullItems is evaluated before flag, so a pull is still tried when the push
                // already succeeded.
                flag = (pullItems(this) || flag);
            }
            if (flag) {
                this.setTransferCooldown(8);
                this.addToWorld();
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int getLimit() {
        return 64;
    }
    
    /**
     * For a sided container with a known side, only the slots exposed on that face are tried.
     * Otherwise every slot is tried in index order. The loop stops once the stack is used up, and
     * a leftover empty stack is returned as null.
     */
    public static ItemStack2 transferItems(final ItemContainer invFrom, ItemStack2 stack, final EnumFacing2 side) {
        if (invFrom instanceof ExtractableInventory && side != null) {
            final ExtractableInventory isidedinventory = (ExtractableInventory)invFrom;
            final int[] aint = isidedinventory.getSlotsForFace(side);
            for (int k = 0; k < aint.length && stack != null && stack.stackSize > 0; stack = transferItem(invFrom, stack, aint[k++], side)) {}
        }
        else {
            final int j = invFrom.getSizeInventory();
            for (int i = 0; i < j && stack != null && stack.stackSize > 0; stack = transferItem(invFrom, stack, i++, side)) {}
        }
        if (stack != null && stack.stackSize == 0) {
            stack = null;
        }
        return stack;
    }
    
    /**
     * True only when every slot considered on that face is null. pullItems uses this to skip a
     * source with nothing to take.
     */
    private static boolean isFull(final ItemContainer inventoryIn, final EnumFacing2 side) {
        if (inventoryIn instanceof ExtractableInventory) {
            final ExtractableInventory isidedinventory = (ExtractableInventory)inventoryIn;
            final int[] aint = isidedinventory.getSlotsForFace(side);
            for (final int k : aint) {
                if (isidedinventory.getItem(k) != null) {
                    return false;
                }
            }
        }
        else {
            final int j = inventoryIn.getSizeInventory();
            for (int i = 0; i < j; ++i) {
                if (inventoryIn.getItem(i) != null) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public boolean canStore(final PlayerEntity player) {
        // Refuses use if this tile is no longer the one at its position, or if the player is more
        // than 8 blocks (squared distance 64) from the block centre.
        if (this.world.getTileEntity(this.pos) != this) {
            return false;
        }
        if (player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) > 64.0) {
            return false;
        }
        return true;
    }
    
    public void setCustomName(final String name) {
        this.customName = name;
    }
    
    /**
     * Takes one item from the source slot and tries to place it in the hopper. On failure the
     * source slot is overwritten with the copy taken beforehand, which restores the original
     * count.
     */
    private static boolean pullItem(final RangedTarget hopper, final ItemContainer inventoryIn, final int index, final EnumFacing2 direction) {
        final ItemStack2 itemstack = inventoryIn.getItem(index);
        if (itemstack != null && canTakeItem(inventoryIn, itemstack, index, direction)) {
            final ItemStack2 itemstack2 = itemstack.copy();
            final ItemStack2 itemstack3 = transferItems(hopper, inventoryIn.takeItem(index, 1), null);
            if (itemstack3 == null || itemstack3.stackSize == 0) {
                inventoryIn.addToWorld();
                return true;
            }
            inventoryIn.insertAt(index, itemstack2);
        }
        return false;
    }
    
    private static boolean canInsertItem(final ItemContainer inventoryIn, final ItemStack2 item, final int slot, final EnumFacing2 side) {
        // Requires canAccept on the target, and for sided containers also canExtractItem for that
        // slot and side.
        return inventoryIn.canAccept(slot, item) && (!(inventoryIn instanceof ExtractableInventory) || ((ExtractableInventory)inventoryIn).canExtractItem(slot, item, side));
    }
    
    @Override
    public void readFromNBT(final CompoundTag compound) {
        final String s = VersionInfoCallable.decodeStringForward("");
        super.readFromNBT(compound);
        final ListTag nbttaglist = compound.getList(Waypoint.decode(s), 10);
        // Reset before reading so that slots missing from the saved list end up empty.
        this.items = new ItemStack2[this.getSizeInventory()];
        if (compound.hasTagOfType(PlayerEntity.decryptA(WeaponRecipes.decodeText("")), 8)) {
            this.customName = compound.getString(Waypoint.decode(VersionInfoCallable.decodeStringForward("")));
        }
        this.transferCooldown = compound.getInt(PlayerEntity.decryptA(WeaponRecipes.decodeText("")));
        for (int i = 0; i < nbttaglist.size(); ++i) {
            final CompoundTag nbttagcompound = nbttaglist.getCompound(i);
            final byte b0 = nbttagcompound.getByte(Waypoint.decode(VersionInfoCallable.decodeStringForward("")));
            // Slot bytes outside 0 to 4 are ignored, so a bad entry cannot index past the array.
            if (b0 >= 0 && b0 < this.items.length) {
                this.items[b0] = ItemStack2.loadFromNBT(nbttagcompound);
            }
        }
    }
    
    /**
     * Pulls from the container above through its DOWN face, and stops after the first slot that
     * yields an item. With no container above, it tries to pick up an item entity there instead.
     */
    public static boolean pullItems(final RangedTarget hopper) {
        final ItemContainer iinventory = getSourceInventory(hopper);
        if (iinventory != null) {
            final EnumFacing2 enumfacing = EnumFacing2.DOWN;
            if (isFull(iinventory, enumfacing)) {
                return false;
            }
            if (iinventory instanceof ExtractableInventory) {
                final ExtractableInventory isidedinventory = (ExtractableInventory)iinventory;
                final int[] aint = isidedinventory.getSlotsForFace(enumfacing);
                for (int k = 0; k < aint.length; ++k) {
                    if (pullItem(hopper, iinventory, aint[k], enumfacing)) {
                        return true;
                    }
                }
            }
            else {
                final int j = iinventory.getSizeInventory();
                for (int i = 0; i < j; ++i) {
                    if (pullItem(hopper, iinventory, i, enumfacing)) {
                        return true;
                    }
                }
            }
        }
        else {
            // getRangeZ returns the block's y and getRangeY returns its z, so this looks at (x, y
            // + 1, z), the block above.
            final EntityFishHook entityitem = findItemEntity(hopper.getWorld(), hopper.getRangeX(), hopper.getRangeZ() + 1.0, hopper.getRangeY());
            if (entityitem != null) {
                return pickupItem(hopper, entityitem);
            }
        }
        return false;
    }
    
    public boolean canTransfer() {
        // True at a cooldown of 1 or less. transferItem checks this on a receiving hopper.
        return this.transferCooldown <= 1;
    }
    
    @Override
    public void addToWorld() {
        super.addToWorld();
    }
    
    public static ItemContainer getSourceInventory(final RangedTarget hopper) {
        return findContainer(hopper.getWorld(), hopper.getRangeX(), hopper.getRangeZ() + 1.0, hopper.getRangeY());
    }
    
    @Override
    public void addViewer(final PlayerEntity player) {
    }
    
    @Override
    public int getLimitFor(final int id) {
        return 0;
    }
    
    private ItemContainer getSourceContainer() {
        // The target is the neighbouring block in the facing stored in the block metadata.
        final EnumFacing2 enumfacing = ItemFunnelBlock.getFacing(this.getBlockMetadata());
        return findContainer(this.getWorld(), this.pos.getX() + enumfacing.getOffsetX(), this.pos.getY() + enumfacing.getOffsetY(), this.pos.getZ() + enumfacing.getOffsetZ());
    }
    
    private static boolean canMergeStacks(final ItemStack2 stack1, final ItemStack2 stack2) {
        // Stacks merge only with the same item, the same damage value and equal tags, and only
        // while the existing stack is not over its max size.
        return stack1.getItem() == stack2.getItem() && stack1.getItemDamage() == stack2.getItemDamage() && stack1.stackSize <= stack1.getMaxStackSize() && ItemStack2.areTagsEqual(stack1, stack2);
    }
    
    public void setTransferCooldown(final int cooldown) {
        this.transferCooldown = cooldown;
    }
    
    @Override
    public void markDirty() {
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i] = null;
        }
    }
    
    @Override
    public double getRangeY() {
        // Returns the z coordinate. getRangeZ returns y, and the pull lookup relies on this
        // pairing.
        return this.pos.getZ();
    }
    
    @Override
    public int getFirstSlot() {
        return 0;
    }
    
    @Override
    public Menu createContainer(final PlayerInventory playerInventory, final PlayerEntity playerIn) {
        return (Menu)new InventoryContainer(playerInventory, this, playerIn);
    }
    
    private boolean isAllFull() {
        // True only when every slot holds a stack at its max size. An empty slot counts as not
        // full.
        for (final ItemStack2 itemstack : this.items) {
            if (itemstack == null || itemstack.stackSize != itemstack.getMaxStackSize()) {
                return false;
            }
        }
        return true;
    }
    
    private boolean isFullyStocked(final ItemContainer inventoryIn, final EnumFacing2 side) {
        // True only when every slot on the given face holds a stack at its max size. tryPushItems
        // uses this to skip a target that cannot take anything.
        if (inventoryIn instanceof ExtractableInventory) {
            final ExtractableInventory isidedinventory = (ExtractableInventory)inventoryIn;
            final int[] aint = isidedinventory.getSlotsForFace(side);
            for (final int k : aint) {
                final ItemStack2 itemstack1 = isidedinventory.getItem(k);
                if (itemstack1 == null || itemstack1.stackSize != itemstack1.getMaxStackSize()) {
                    return false;
                }
            }
        }
        else {
            final int j = inventoryIn.getSizeInventory();
            for (int i = 0; i < j; ++i) {
                final ItemStack2 itemstack2 = inventoryIn.getItem(i);
                if (itemstack2 == null || itemstack2.stackSize != itemstack2.getMaxStackSize()) {
                    return false;
                }
            }
        }
        return true;
    }
    
    private static boolean canTakeItem(final ItemContainer inventoryIn, final ItemStack2 stack, final int index, final EnumFacing2 side) {
        // Non-sided containers always allow taking. Sided ones are asked through canInsertItem for
        // that slot and side.
        return !(inventoryIn instanceof ExtractableInventory) || ((ExtractableInventory)inventoryIn).canInsertItem(index, stack, side);
    }
    
    @Override
    public int getSizeInventory() {
        return this.items.length;
    }
    
    @Override
    public void setProperty(final int id, final int value) {
    }
    
    @Override
    public void writeToNBT(final CompoundTag compound) {
        super.writeToNBT(compound);
        final ListTag nbttaglist = new ListTag();
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
                final CompoundTag nbttagcompound = new CompoundTag();
                nbttagcompound.putByte(PlayerEntity.decryptA(WeaponRecipes.decodeText("")), (byte)i);
                this.items[i].writeToNBT(nbttagcompound);
                nbttaglist.add(nbttagcompound);
            }
        }
        final String s = VersionInfoCallable.decodeStringForward("");
        compound.put(Waypoint.decode(WeaponRecipes.decodeText("")), nbttaglist);
        compound.putInt(PlayerEntity.decryptA(s), this.transferCooldown);
        if (this.isEmpty()) {
            compound.putString(Waypoint.decode(VersionInfoCallable.decodeStringForward("")), this.customName);
        }
    }
    
    @Override
    public double getRangeZ() {
        return this.pos.getY();
    }
    
    @Override
    public String getTitle() {
        return PlayerEntity.decryptA(WeaponRecipes.decodeText(""));
    }
    
    /**
     * Pushes a single item, from the first slot whose item fits into the facing container. A
     * failed try restores that slot from a copy and moves on to the next slot.
     */
    private boolean tryPushItems() {
        final ItemContainer iinventory = this.getSourceContainer();
        if (iinventory == null) {
            return false;
        }
        // The target is entered from the side opposite the hopper's facing.
        final EnumFacing2 enumfacing = ItemFunnelBlock.getFacing(this.getBlockMetadata()).getOpposite();
        if (this.isFullyStocked(iinventory, enumfacing)) {
            return false;
        }
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            if (this.getItem(i) != null) {
                final ItemStack2 itemstack = this.getItem(i).copy();
                final ItemStack2 itemstack2 = transferItems(iinventory, this.takeItem(i, 1), enumfacing);
                if (itemstack2 == null || itemstack2.stackSize == 0) {
                    iinventory.addToWorld();
                    return true;
                }
                this.insertAt(i, itemstack);
            }
        }
        return false;
    }
    
    @Override
    public ItemStack2 takeItem(final int index, final int count) {
        if (this.items[index] != null) {
            if (this.items[index].stackSize <= count) {
                final ItemStack2 itemstack1 = this.items[index];
                this.items[index] = null;
                return itemstack1;
            }
            final ItemStack2 itemstack2 = this.items[index].splitStack(count);
            if (this.items[index].stackSize == 0) {
                this.items[index] = null;
            }
            return itemstack2;
        }
        else {
            return null;
        }
    }

    public int size2() {
        return this.getSizeInventory();
    }
}
