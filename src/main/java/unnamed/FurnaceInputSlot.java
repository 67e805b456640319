/*
 * A slot that accepts only RegistryEntries.inputSlotItem, and only while it is empty, so a second
 * stack cannot be placed on top of one already there.
 */
package unnamed;

class FurnaceInputSlot extends ItemSlot
{
    final ContainerFurnace container;

    FurnaceInputSlot(ContainerFurnace container, ItemContainer inventory, int slotIndex, int xPosition, int yPosition)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.container = container;
    }

    @Override
    public boolean isItemValid(ItemStack2 stack)
    {
        return super.isItemValid(stack) && stack.getItem() == RegistryEntries.inputSlotItem && !this.hasStack();
    }
}
