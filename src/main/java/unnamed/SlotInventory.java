/*
 * Stores item stacks in a fixed-size array and tells registered Visitor listeners about changes
 * through addToWorld. Items go in through insertAt, which caps a stack at 64, or through addStack,
 * which merges into compatible stacks. takeItem and peekItem remove items, and several public
 * methods only forward to these core methods.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class SlotInventory implements ItemContainer {
    public void setInventorySlotContents(int slot, ItemStack2 stack) { this.insertAt(slot, stack); }
    public ItemStack2 getStackInSlot(int slot) { return this.getItem(slot); }
    public ItemStack2 addItem(ItemStack2 stack) { return this.addStack(stack); }
    public ItemStack2 decreaseStack(int slot, int count) { return this.takeItem(slot, count); }
    public ItemStack2 getStack(int slot) { return this.getItem(slot); }
    public void setStack(int slot, ItemStack2 stack) { this.insertAt(slot, stack); }
    public int getSize() { return this.size2(); }
    /**
     * Set by the constructor or by setCustomName and returned by isEmpty, which createNbt uses to
     * choose the title component type.
     */
    private boolean stackable;
    private int size;
    private ItemStack2[] slots;
    private String name;
    private List listeners;

    @Override
    public boolean isEmpty() {
        return this.stackable;
    }

    @Override
    public void addViewer(PlayerEntity player) {
    }

    @Override
    public ItemStack2 getItem(int slot) {
        // Out-of-range slots return null here, while insertAt, takeItem and peekItem index the
        // array directly, so callers must pass a valid slot.
        if (slot >= 0 && slot < this.slots.length) {
            return this.slots[slot];
        }
        return null;
    }

    @Override
    public boolean canStore(PlayerEntity player) {
        return true;
    }

    @Override
    public void setProperty(int rowIndex, int columnIndex) {
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean canAccept(int index, ItemStack2 stack) {
        return true;
    }

    @Override
    public int getFirstSlot() {
        return 0;
    }

    @Override
    public void markDirty() {
        int n2;
        int n;
        // n2 is resynced to n on each pass, so each slot is cleared once, and no listeners are
        // notified.
        for (n = n2 = 0; n < this.slots.length; ++n, n2 = n) {
            this.slots[n2++] = null;
        }
    }

    @Override
    public int getLimit() {
        return 64;
    }

    @Override
    public void insertAt(int slot, ItemStack2 stack) {
        this.slots[slot] = stack;
        // Clamping changes the caller's stack object after it is stored, so a 70-item stack
        // becomes 64.
        if (stack != null && stack.stackSize > this.getLimit()) {
            stack.stackSize = this.getLimit();
        }
        this.addToWorld();
    }

    @Override
    public void removeViewer(PlayerEntity player) {
    }

    @Override
    public ItemStack2 peekItem(int rowIndex) {
        // Removes the whole stack without splitting it and without notifying listeners.
        if (this.slots[rowIndex] != null) {
            ItemStack2 stack;
            stack = this.slots[rowIndex];
            this.slots[rowIndex] = null;
            return stack;
        }
        return null;
    }

    public void removeListener(Visitor listener) {
        this.listeners.remove((Object)listener);
    }

    public void addListener(Visitor listener) {
        // The list is created on the first registration, which is why addToWorld checks for null.
        if (this.listeners == null) {
            this.listeners = Lists.newArrayList();
        }
        this.listeners.add((Object)listener);
    }

    public ItemStack2 addStack(ItemStack2 stack) {
        // The leftover returned at the end is this copy, so comparing its size with the argument's
        // tells whether anything moved.
        ItemStack2 remaining = stack.copy();
        int slot = 0;
        while (slot < this.size) {
            ItemStack2 existing;
            // Slots are tried in order, and the first empty slot takes everything that remains,
            // even when a compatible partial stack sits in a later slot.
            if ((existing = this.getItem(slot)) == null) {
                this.insertAt(slot, remaining);
                this.addToWorld();
                return null;
            }
            if (ItemStack2.areStacksCompatible(existing, remaining)) {
                // Room is bounded by both the inventory limit and the item's own maximum. For
                // example, an existing 60 with a max of 64 and 10 remaining moves 4 and carries 6
                // to the next slot.
                int maxSize = Math.min(this.getLimit(), existing.getMaxStackSize());
                int moved;
                if ((moved = Math.min(remaining.stackSize, maxSize - existing.stackSize)) > 0) {
                    existing.stackSize += moved;
                    remaining.stackSize -= moved;
                    if (remaining.stackSize <= 0) {
                        this.addToWorld();
                        return null;
                    }
                }
            }
            ++slot;
        }
        if (remaining.stackSize != stack.stackSize) {
            this.addToWorld();
        }
        return remaining;
    }

    @Override
    public int getLimitFor(int n) {
        return 0;
    }

    public SlotInventory(String title, boolean stackable, int slotCount) {
        this.name = title;
        this.stackable = stackable;
        this.size = slotCount;
        this.slots = new ItemStack2[slotCount];
    }

    public SlotInventory(Component title, int slotCount) {
        this(title.getUnformattedTextForChat(), true, slotCount);
    }

    @Override
    public ItemStack2 takeItem(int rowIndex, int n) {
        ItemStack2 stack;
        if (this.slots[rowIndex] != null) {
            // Asking for at least the whole stack hands over the slot's own stack and empties the
            // slot. A smaller count splits off n items and clears the slot if it drops to 0.
            if (this.slots[rowIndex].stackSize <= n) {
                stack = this.slots[rowIndex];
                this.slots[rowIndex] = null;
                this.addToWorld();
                return stack;
            }
            stack = this.slots[rowIndex].splitStack(n);
            if (this.slots[rowIndex].stackSize == 0) {
                this.slots[rowIndex] = null;
            }
            this.addToWorld();
            return stack;
        }
        return null;
    }

    public void setCustomName(String name) {
        this.stackable = true;
        this.name = name;
    }

    @Override
    public int size2() {
        return this.size;
    }

    @Override
    public void addToWorld() {
        if (this.listeners != null) {
            for (int index = 0; index < this.listeners.size(); ++index) {
                ((Visitor)this.listeners.get(index)).visit(this);
            }
        }
    }

    @Override
    public Component createNbt() {
        if (this.isEmpty()) {
            return new ConstantTextValue(this.getName());
        }
        return new FormattedComponent(this.getName());
    }
}
