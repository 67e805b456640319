/*
 * A one-slot inventory that ignores every index passed in and always uses slot 0. As a result,
 * size2 reports 1 and any index reads, writes or removes the same stack. It accepts every player
 * and every stack, and its viewer, property and world hooks do nothing.
 */
package unnamed;

import net.minecraft.util.ReportedException;

public class SingleSlotInventory implements ItemContainer
{
    /** Inventory contents */
    private ItemStack2[] slots = new ItemStack2[1];

    /**
     * Gets the name of this inventory.
     */
    @Override
    public String getName()
    {
        return ReportedException.e(Waypoint.e(""));
    }

    @Override
    public void setProperty(int id, int value)
    {
    }

    @Override
    public ItemStack2 takeItem(int index, int count)
    {
        // The count is ignored and the whole stack is removed: asking for 1 from a stack of 16
        // returns all 16 and leaves the slot empty.
        if (this.slots[0] != null)
        {
            ItemStack2 stack = this.slots[0];
            this.slots[0] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean canStore(PlayerEntity player)
    {
        return true;
    }

    @Override
    public void markDirty()
    {
        int index = 0;

        // Clears the single slot.
        for (ItemStack2 contents[] = this.slots; index < contents.length; ++index)
        {
            contents[index] = null;
        }
    }

    @Override
    public void insertAt(int index, ItemStack2 stack)
    {
        // The stack is stored as given, with no trim to getLimit.
        this.slots[0] = stack;
    }

    @Override
    public boolean canAccept(int index, ItemStack2 stack)
    {
        return true;
    }

    @Override
    public void addViewer(PlayerEntity player)
    {
    }

    @Override
    public int getLimitFor(int id)
    {
        return 0;
    }

    @Override
    public ItemStack2 peekItem(int index)
    {
        // Behaves like takeItem: removes and returns the whole stack.
        if (this.slots[0] != null)
        {
            ItemStack2 stack = this.slots[0];
            this.slots[0] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the inventory name as a text component.
     */
    @Override
    public ComponentBase createNbt()
    {
        // isEmpty returns false, so a FormattedComponent is built from the name.
        return (ComponentBase)(this.isEmpty() ? new ConstantTextValue(this.getName()) : new FormattedComponent(this.getName()));
    }

    @Override
    public void removeViewer(PlayerEntity player)
    {
    }

    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int size2()
    {
        return 1;
    }

    @Override
    public int getFirstSlot()
    {
        return 0;
    }

    @Override
    public ItemStack2 getItem(int slotIndex)
    {
        return this.slots[0];
    }

    @Override
    public int getLimit()
    {
        return 64;
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public void addToWorld() {}
}
