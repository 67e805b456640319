/*
 * A slot that holds at most one item and accepts a stack only when the stack matches this slot's
 * potionIndex. Its background name is the entry at potionIndex in ColoredItem.lookupKeys.
 */
package unnamed;

class BrewingPotionSlot2 extends ItemSlot
{
    final int potionIndex;
    final BrewingMenu container;

    BrewingPotionSlot2(BrewingMenu container, ItemContainer inventory, int slotIndex, int xPosition, int yPosition, int potionIndex)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.container = container;
        this.potionIndex = potionIndex;
    }

    @Override
    public int getItemStackLimit()
    {
        return 1;
    }

    @Override
    public String getBackgroundName()
    {
        return ColoredItem.lookupKeys[this.potionIndex];
    }

    @Override
    public boolean isItemValid(ItemStack2 stack)
    {
        // A null stack is rejected. A ColoredItem must have a damageValue equal to potionIndex.
        // The item of firstSlotBlock, or firstSlotItem, is accepted only in the slot whose
        // potionIndex is 0.
        return stack == null ? false : (stack.getItem() instanceof ColoredItem ? ((ColoredItem)stack.getItem()).damageValue == this.potionIndex : (stack.getItem() == Block2.getBlock(Registry.firstSlotBlock) || stack.getItem() == RegistryEntries.firstSlotItem) && this.potionIndex == 0);
    }
}
