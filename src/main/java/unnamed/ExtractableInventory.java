/*
 * Extends ItemContainer with side-aware slot access: per-face slot lists plus insert and extract
 * checks.
 */
package unnamed;

public interface ExtractableInventory
extends ItemContainer {
    public boolean canInsertItem(int slot, ItemStack2 stack, EnumFacing2 side);

    public int[] getSlotsForFace(EnumFacing2 side);

    public boolean canExtractItem(int slot, ItemStack2 stack, EnumFacing2 side);
}
