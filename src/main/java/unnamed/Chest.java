/*
 * Keeps a 27-slot chest inventory and animates its lid. Each tick, findNeighbors caches adjacent
 * chests of the same type, and the server periodically recounts the players viewing the chest.
 * lidAngle then moves by 0.1 toward open or closed, with a sound on opening and another when
 * closing passes the halfway point. addViewer and removeViewer adjust playersUsing and broadcast
 * it as block event 1, which receiveClientEvent applies. Neighbor links are reset by clearCache
 * and invalidate, and slots plus an optional custom name are saved to and loaded from tags.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.util.CombatTracker;
import net.minecraft.world.WorldSavedData;

public class Chest extends LootableTile implements Tickable2, ItemContainer
{
    private ItemStack2[] slots;
    /**
     * Set once the four neighbor fields are filled; clearing it makes the next findNeighbors look
     * again.
     */
    public boolean neighborsChecked;
    public float prevLidAngle;
    /**
     * Lid openness from 0 (closed) to 1 (open); prevLidAngle holds the previous tick's value.
     */
    public float lidAngle;
    /**
     * Number of players viewing the chest. addViewer and removeViewer change it, block event 1
     * overwrites it, and the server recounts it every 200 ticks.
     */
    public int playersUsing;
    /**
     * Tick counter combined with the position to decide when the server recounts viewers.
     */
    private int ticksSinceSync;
    /**
     * Starts at -1 in the no-argument constructor and is then resolved lazily from the block's
     * powerType by getChestType.
     */
    private int chestType;
    /**
     * Adjacent same-type chests found by findNeighbors, or null when there is none on that side.
     */
    public Chest westChest;
    public Chest northChest;
    public Chest eastChest;
    public Chest southChest;
    private String customName;
    
    public Chest() {
        super();
        this.slots = new ItemStack2[27];
        this.chestType = -1;
    }
    
    public Chest(final int chestType) {
        super();
        this.slots = new ItemStack2[27];
        this.chestType = chestType;
    }
    
    public int getChestType() {
        // With no world, or with a block that is not a RedstoneWireBlock, it returns 0 without
        // caching, so a later call can still read the real powerType.
        if (this.chestType == -1) {
            if (this.world == null || !(this.getBlockType() instanceof RedstoneWireBlock)) {
                return 0;
            }
            this.chestType = ((RedstoneWireBlock)this.getBlockType()).powerType;
        }
        return this.chestType;
    }
    
    @Override
    public int size2() {
        return 27;
    }
    
    @Override
    public ItemStack2 takeItem(final int n, final int amount) {
        // A stack no larger than amount is taken whole; for example, asking for 64 from a stack of
        // 20 returns all 20 and empties the slot. Otherwise splitStack divides it, and a slot left
        // with zero items becomes null.
        if (this.slots[n] != null) {
            if (this.slots[n].stackSize <= amount) {
                final ItemStack2 itemStack = this.slots[n];
                this.slots[n] = null;
                this.addToWorld();
                return itemStack;
            }
            final ItemStack2 splitStack = this.slots[n].splitStack(amount);
            if (this.slots[n].stackSize == 0) {
                this.slots[n] = null;
            }
            this.addToWorld();
            return splitStack;
        }
        return null;
    }
    
    @Override
    public ItemStack2 peekItem(final int n) {
        // Empties the slot and returns its stack without calling addToWorld.
        if (this.slots[n] != null) {
            final ItemStack2 itemStack = this.slots[n];
            this.slots[n] = null;
            return itemStack;
        }
        return null;
    }
    
    public void findNeighbors() {
        // Runs once until neighborsChecked is cleared. Each lookup also lets the neighbor check
        // its own link back to this chest.
        if (this.neighborsChecked) {
            return;
        }
        this.neighborsChecked = true;
        this.westChest = this.getNeighbor(EnumFacing2.WEST);
        this.eastChest = this.getNeighbor(EnumFacing2.EAST);
        this.northChest = this.getNeighbor(EnumFacing2.NORTH);
        this.southChest = this.getNeighbor(EnumFacing2.SOUTH);
    }
    
    @Override
    public void insertAt(final int n, final ItemStack2 itemStack) {
        this.slots[n] = itemStack;
        // Trims an oversized stack to getLimit; for example, a stack of 80 is stored as 64.
        if (itemStack != null && itemStack.stackSize > this.getLimit()) {
            itemStack.stackSize = this.getLimit();
        }
        this.addToWorld();
    }
    
    @Override
    public void removeViewer(final PlayerEntity player) {
        // Spectators are not counted, and the block must be a RedstoneWireBlock. The new count
        // goes out as block event 1, and neighbors at this position and to its south are notified.
        if (!player.isSpectator() && this.getBlockType() instanceof RedstoneWireBlock) {
            --this.playersUsing;
            this.world.addBlockEvent(this.pos, this.getBlockType(), 1, this.playersUsing);
            this.world.notifyNeighborsOfStateChange(this.pos, this.getBlockType());
            this.world.notifyNeighborsOfStateChange(this.pos.south(), this.getBlockType());
        }
    }
    
    @Override
    public void addViewer(final PlayerEntity player) {
        if (!player.isSpectator()) {
            // A negative count is reset to 0 before it is incremented.
            if (this.playersUsing < 0) {
                this.playersUsing = 0;
            }
            ++this.playersUsing;
            this.world.addBlockEvent(this.pos, this.getBlockType(), 1, this.playersUsing);
            this.world.notifyNeighborsOfStateChange(this.pos, this.getBlockType());
            this.world.notifyNeighborsOfStateChange(this.pos.south(), this.getBlockType());
        }
    }
    
    protected Chest getNeighbor(final EnumFacing2 enumFacing2) {
        // Returns the chest entity one step in the given direction if its block has the same chest
        // type. That chest is told about this one from the opposite side.
        final BlockPos2 offset = this.pos.offset(enumFacing2);
        if (this.isChestAt(offset)) {
            final BlockEntity tile = this.world.getTileEntity(offset);
            if (tile instanceof Chest) {
                final Chest chest = (Chest)tile;
                chest.updateNeighborState(this, enumFacing2.getOpposite());
                return chest;
            }
        }
        return null;
    }
    
    /**
     * Called by a neighbor that found this chest. If that neighbor is invalid, or this chest
     * already cached a different chest on that side, neighborsChecked is cleared so the next
     * findNeighbors reloads all four links.
     */
    private void updateNeighborState(final Chest chest, final EnumFacing2 enumFacing2) {
        if (chest.isInvalid()) {
            this.neighborsChecked = false;
        }
        else if (this.neighborsChecked) {
            switch (enumFacing2) {
                case NORTH: {
                    // The loop body runs once, since both paths break.
                    while (0 == 0) {
                        if (this.northChest != chest) {
                            this.neighborsChecked = false;
                            break;
                        }
                        break;
                    }
                    break;
                }
                case SOUTH: {
                    if (this.southChest != chest) {
                        this.neighborsChecked = false;
                        break;
                    }
                    break;
                }
                case EAST: {
                    if (this.eastChest != chest) {
                        this.neighborsChecked = false;
                        break;
                    }
                    break;
                }
                case WEST: {
                    if (this.westChest != chest) {
                        this.neighborsChecked = false;
                        break;
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    public int getLimitFor(final int n) {
        // The chest exposes no properties, so every index reads 0.
        return 0;
    }
    
    public void setCustomName(final String customName) {
        this.customName = customName;
    }
    
    @Override
    public boolean canStore(final PlayerEntity player) {
        // The same reach test as the brewing stand: still this entity at its position, and within
        // squared distance 64 of the block centre.
        return this.world.getTileEntity(this.pos) == this && !(player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) > 64.0);
    }
    
    @Override
    public ItemStack2 getItem(final int n) {
        // There is no bounds check, so the index must be from 0 to 26.
        return this.slots[n];
    }
    
    @Override
    public void readFromNBT(final CompoundTag compoundTag) {
        final String key = UiLayer.decodeOddXorB("");
        super.readFromNBT(compoundTag);
        final ListTag list = compoundTag.getList(WorldSavedData.e(key), 10);
        // The slot array is rebuilt before loading, so absent slots stay null.
        this.slots = new ItemStack2[this.size2()];
        if (compoundTag.hasTagOfType(CombatTracker.H(NetworkPlayerInfo.H("")), 8)) {
            this.customName = compoundTag.getString(WorldSavedData.e(UiLayer.decodeOddXorB("")));
        }
        int i = 0;
        while (i < list.size()) {
            final CompoundTag compound = list.getCompound(i);
            // Masking with 0xFF reads the byte as 0 to 255, and only values below 27 are kept.
            final int slot = compound.getByte(CombatTracker.H(NetworkPlayerInfo.H(""))) & 0xFF;
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack2.loadFromNBT(compound);
            }
            ++i;
        }
    }
    
    @Override
    public boolean isEmpty() {
        return this.customName != null && this.customName.length() > 0;
    }
    
    @Override
    public Menu createContainer(final PlayerInventory playerInventory, final PlayerEntity player) {
        return new ChestContainer(playerInventory, this, player);
    }
    
    @Override
    public boolean canAccept(final int n, final ItemStack2 itemStack) {
        // Any item is accepted in any slot.
        return true;
    }
    
    @Override
    public String getName() {
        return this.isEmpty() ? this.customName : CombatTracker.H(UiLayer.decodeOddXorB(""));
    }
    
    private boolean isChestAt(final BlockPos2 blockPos) {
        if (this.world == null) {
            return false;
        }
        final Block3 block = this.world.getBlockState(blockPos).getBlock();
        // Only a RedstoneWireBlock whose powerType equals this chest's type counts, so chests of
        // different types never link.
        return block instanceof RedstoneWireBlock && ((RedstoneWireBlock)block).powerType == this.getChestType();
    }
    
    @Override
    public int getLimit() {
        return 64;
    }
    
    @Override
    public void tick() {
        this.findNeighbors();
        final int x = this.pos.getX();
        final int y = this.pos.getY();
        final int z = this.pos.getZ();
        ++this.ticksSinceSync;
        // Runs only on the server, while someone is counted, when ticksSinceSync plus x+y+z is a
        // multiple of 200; the coordinates spread chests across different ticks. It recounts
        // players in a box from 5 below to 6 above the block coordinates whose open ChestContainer
        // shows this chest directly or inside a CompositeContainer.
        if (!this.world.isRemote && this.playersUsing != 0 && (this.ticksSinceSync + x + y + z) % 200 == 0) {
            this.playersUsing = 0;
            final float range = 5.0f;
            for (final PlayerEntity playerEntity : (List<PlayerEntity>) this.world.getEntitiesWithinAABB(PlayerEntity.class, new AxisAlignedBB2(x - range, y - range, z - range, x + 1 + range, y + 1 + range, z + 1 + range))) {
                if (playerEntity.activeWatcher instanceof ChestContainer) {
                    final ItemContainer inventory = ((ChestContainer)playerEntity.activeWatcher).getChestInventory();
                    if (inventory != this && (!(inventory instanceof CompositeContainer) || !((CompositeContainer)inventory).containsContainer(this))) {
                        continue;
                    }
                    ++this.playersUsing;
                }
            }
        }
        this.prevLidAngle = this.lidAngle;
        final float step = 0.1f;
        // The opening sound comes only from a chest with no north or west neighbor, so a pair
        // plays it once. It is shifted half a block toward a south or east partner.
        if (this.playersUsing > 0 && this.lidAngle == 0.0f && this.northChest == null && this.westChest == null) {
            double soundX = x + 0.5;
            double soundZ = z + 0.5;
            if (this.southChest != null) {
                soundZ += 0.5;
            }
            if (this.eastChest != null) {
                soundX += 0.5;
            }
            this.world.playSound(soundX, y + 0.5, soundZ, CombatTracker.H(NetworkPlayerInfo.H("")), 0.5f, this.world.rand.nextFloat() * 0.1f + 0.9f);
        }
        // lidAngle moves by 0.1 per tick toward 1 while viewed and toward 0 otherwise, clamped to
        // that range; a full swing takes about ten ticks.
        if ((this.playersUsing == 0 && this.lidAngle > 0.0f) || (this.playersUsing > 0 && this.lidAngle < 1.0f)) {
            final float oldAngle = this.lidAngle;
            if (this.playersUsing > 0) {
                this.lidAngle += step;
            }
            else {
                this.lidAngle -= step;
            }
            if (this.lidAngle > 1.0f) {
                this.lidAngle = 1.0f;
            }
            final float half = 0.5f;
            // The closing sound plays on the tick the lid falls below 0.5 from at or above it,
            // again only from a chest with no north or west neighbor.
            if (this.lidAngle < half && oldAngle >= half && this.northChest == null && this.westChest == null) {
                double soundX = x + 0.5;
                double soundZ = z + 0.5;
                if (this.southChest != null) {
                    soundZ += 0.5;
                }
                if (this.eastChest != null) {
                    soundX += 0.5;
                }
                this.world.playSound(soundX, y + 0.5, soundZ, WorldSavedData.e(UiLayer.decodeOddXorB("")), 0.5f, this.world.rand.nextFloat() * 0.1f + 0.9f);
            }
            if (this.lidAngle < 0.0f) {
                this.lidAngle = 0.0f;
            }
        }
    }
    
    @Override
    public int getFirstSlot() {
        return 0;
    }
    
    @Override
    public boolean receiveClientEvent(final int n, final int playersUsing) {
        // Event id 1 carries the viewer count sent by addViewer and removeViewer; other ids go to
        // the superclass.
        if (n == 1) {
            this.playersUsing = playersUsing;
            return true;
        }
        return super.receiveClientEvent(n, playersUsing);
    }
    
    @Override
    public void invalidate() {
        super.invalidate();
        // Clearing the cache before findNeighbors makes the search rerun. Any neighbor that sees
        // this chest as invalid then clears its own neighborsChecked.
        this.clearCache();
        this.findNeighbors();
    }
    
    @Override
    public void clearCache() {
        super.clearCache();
        this.neighborsChecked = false;
    }
    
    @Override
    public void markDirty() {
        // Sets all 27 slots to null.
        int i = 0;
        while (i < this.slots.length) {
            this.slots[i++] = null;
        }
    }
    
    @Override
    public String getTitle() {
        return WorldSavedData.e(NetworkPlayerInfo.H(""));
    }
    
    @Override
    public void writeToNBT(final CompoundTag compoundTag) {
        super.writeToNBT(compoundTag);
        final ListTag list = new ListTag();
        int i = 0;
        // Each non-empty slot becomes a compound carrying its index as a byte, and a custom name
        // is added only when one is set.
        while (i < this.slots.length) {
            if (this.slots[i] != null) {
                final CompoundTag compound = new CompoundTag();
                compound.putByte(CombatTracker.H(UiLayer.decodeOddXorB("")), (byte)i);
                this.slots[i].writeToNBT(compound);
                list.add(compound);
            }
            ++i;
        }
        compoundTag.put(WorldSavedData.e(NetworkPlayerInfo.H("")), list);
        if (this.isEmpty()) {
            compoundTag.putString(CombatTracker.H(UiLayer.decodeOddXorB("")), this.customName);
        }
    }
    
    /**
     * The chest has no properties, so nothing is stored.
     */
    @Override
    public void setProperty(final int n, final int n2) {
    }
}
