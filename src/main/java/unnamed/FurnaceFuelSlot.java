/*
 * A slot that is enabled only while the EntityCat's isHorseType is true. It accepts a stack only
 * if the base check passes, isHorseType is true, and EntityCat.isArmor accepts the stack's item.
 */
package unnamed;

class FurnaceFuelSlot extends ItemSlot
{
    final EntityCat furnaceTile;
    final ContainerFurnace container;

    FurnaceFuelSlot(ContainerFurnace container, ItemContainer inventory, int slotIndex, int xPosition, int yPosition, EntityCat furnaceTile)
    {
        super(inventory, slotIndex, xPosition, yPosition);
        this.container = container;
        this.furnaceTile = furnaceTile;
    }

    @Override
    public boolean isItemValid(ItemStack2 stack)
    {
        return super.isItemValid(stack) && this.furnaceTile.isHorseType() && EntityCat.isArmor(stack.getItem());
    }

    @Override
    public boolean isEnabled()
    {
        return this.furnaceTile.isHorseType();
    }
}
