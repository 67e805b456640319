package unnamed;

public class ItemSlot
{
    /** Reference to the containing inventory */
    public final ItemContainer inventory;

    public int amount;

    /** the Y coordinate this slot is anchored to */
    public int yPosition;

    /** the X coordinate this slot is anchored to */
    public int xPosition;

    /** The slot index within the containing inventory */
    private final int slotIndex;

    public static String unscrambleA(String text)
    {
        int unusedKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 5;
        int index = length - 1;
        int firstKey = (3 ^ 5) << 3 ^ (3 ^ 5);

        // walks backwards, alternating between the two keys
        while (index >= 0)
        {
            chars[index] = (char)(text.charAt(index--) ^ firstKey);

            if (index < 0)
            {
                break;
            }

            chars[index] = (char)(text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    public boolean hasStack()
    {
        return this.getStack() != null;
    }

    /**
     * Returns the maximum stack size for a given slot.
     */
    public int getSlotStackLimit(ItemStack2 stack)
    {
        return this.getItemStackLimit();
    }

    public ItemSlot(ItemContainer inventory, int slotIndex, int xPosition, int yPosition)
    {
        this.inventory = inventory;
        this.slotIndex = slotIndex;
        this.xPosition = xPosition;
        this.yPosition = yPosition;
    }

    public static String unscrambleB(String text)
    {
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 1;
        int index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 5 << 1;

        // walks backwards, alternating between the two keys
        while (index >= 0)
        {
            chars[index] = (char)(text.charAt(index--) ^ firstKey);

            if (index < 0)
            {
                break;
            }

            chars[index] = (char)(text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    public ItemStack2 getStack()
    {
        return this.inventory.getItem(this.slotIndex);
    }

    public ItemStack2 takeStack(int count)
    {
        return this.inventory.takeItem(this.slotIndex, count);
    }

    public boolean canTakeStack(PlayerEntity player)
    {
        return true;
    }

    /**
     * Puts the stack into this slot.
     */
    public void putStack(ItemStack2 stack)
    {
        this.inventory.insertAt(this.slotIndex, stack);
        this.onSlotChanged();
    }

    protected void onCrafting(ItemStack2 stack, int amount) {}

    /**
     * Called when the stack in a Slot changes
     */
    public void onSlotChanged()
    {
        this.inventory.addToWorld();
    }

    /**
     * Check if the stack is allowed to be placed in this slot.
     */
    public boolean isItemValid(ItemStack2 stack)
    {
        return true;
    }

    public boolean isSameSlot(ItemContainer inventory, int index)
    {
        return inventory == this.inventory && index == this.slotIndex;
    }

    public boolean isEnabled()
    {
        return true;
    }

    protected void onTake(ItemStack2 stack) {}

    public void onStackMerge(ItemStack2 merged, ItemStack2 original)
    {
        if (merged != null && original != null)
        {
            if (merged.getItem() != original.getItem())
            {
                return;
            }
            else
            {
                int difference = original.stackSize - merged.stackSize;

                if (difference > 0)
                {
                    this.onCrafting(merged, difference);
                }
            }
        }
    }

    public void onSlotUpdate(PlayerEntity player, ItemStack2 stack)
    {
        this.onSlotChanged();
    }

    public int getItemStackLimit()
    {
        return this.inventory.getLimit();
    }

    public String getBackgroundName()
    {
        return null;
    }
}
